package usersource

import base.channel.ChannelUtil
import com.rallebex.lib.app_proxy.app.AppProxy

/** Where this user came from: the install channel. */
class UserSourceManager private constructor() {
    fun getUserSource(): String = ChannelUtil.getChannel(AppProxy.getApp())

    companion object {
        private val instance = UserSourceManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
