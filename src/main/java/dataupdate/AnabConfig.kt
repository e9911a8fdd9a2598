package dataupdate

import com.rallebex.lib.app_proxy.app.AppProxy
import com.tools.lib.dataupdate.bean.AnabBean

/** The analytics A/B whitelist (`anab.dat`). */
object AnabConfig {
    /** The whitelist of the current `anab.dat`, or null when there is none. */
    @JvmStatic
    fun getWv2Bean(): AnabBean.WV2Bean? =
        (DataLoader.getInstance(AppProxy.getApp()).load("anab.dat", AnabBean::class.java) as AnabBean?)?.let { toWv2Bean(it) }

    /** The first whitelist of the file. */
    @JvmStatic
    fun toWv2Bean(bean: AnabBean): AnabBean.WV2Bean? = bean.v2B?.firstOrNull()
}
