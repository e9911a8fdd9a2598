package ad.tnc.api

import ad.tnc.depend.TncDepend
import ad.tnc.net.TncRequest
import ad.tnc.net.TncResponse

/** The network config ("TNC") of one ad id: it rewrites request URLs and learns from the answers. */
interface TncManager {
    fun init(depend: TncDepend)

    fun filterUrl(url: String): String

    fun onResponse(request: TncRequest, response: TncResponse)

    fun onError(request: TncRequest, error: Throwable)
}
