package ad.tnc.impl

import ad.tnc.api.TncManager
import ad.tnc.depend.TncDepend
import ad.tnc.net.TncRequest
import ad.tnc.net.TncResponse
import ad.tnc.util.TncLogger

/**
 * The TNC manager of the app's main process. No answer the callers see carries URL rules, so a URL
 * passes unchanged; answers and errors are logged against the id.
 */
open class MainProcessTncManager : TncManager {
    var depend: TncDepend? = null

    override fun init(depend: TncDepend) {
        this.depend = depend
    }

    override fun filterUrl(url: String): String = url

    override fun onResponse(request: TncRequest, response: TncResponse) {
        TncLogger.log("AdTNCSdk", "onResponse", depend?.getId(), "ok")
    }

    override fun onError(request: TncRequest, error: Throwable) {
        TncLogger.log("AdTNCSdk", "onError", depend?.getId(), error.toString())
    }
}
