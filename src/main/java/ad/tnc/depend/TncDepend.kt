package ad.tnc.depend

import android.content.Context

/** What the host gives a TNC manager: its ad id, a context and whether to log. */
interface TncDepend {
    fun getId(): String

    fun getContext(): Context

    fun isDebug(): Boolean
}
