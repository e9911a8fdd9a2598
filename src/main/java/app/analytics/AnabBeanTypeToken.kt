/*
 * Gson type token that carries the generic AnabBean type for DataLoader.
 */
package app.analytics

import com.google.gson.reflect.TypeToken
import com.tools.lib.dataupdate.bean.AnabBean

class AnabBeanTypeToken : TypeToken<AnabBean>()
