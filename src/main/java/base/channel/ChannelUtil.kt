package base.channel

import android.app.Application
import dl.ChannelInfo

/** The install channel and its attribution. */
object ChannelUtil {
    @JvmStatic
    fun getChannel(app: Application): String = ChannelInfo.getChannel()

    /** No Adjust attribution in this app: no campaign and no network are known. */
    @JvmStatic
    fun getAdjustCampaign(): String = ""

    @JvmStatic
    fun getAdjustNetwork(): String = ""
}
