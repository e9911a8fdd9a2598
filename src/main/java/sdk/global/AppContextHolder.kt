package sdk.global

import android.content.Context
import com.rallebex.lib.app_proxy.app.AppProxy

/** The application context for the live glue. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = AppProxy.getContext()
}
