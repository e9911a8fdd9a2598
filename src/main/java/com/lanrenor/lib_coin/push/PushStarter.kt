package com.lanrenor.lib_coin.push

import android.content.Context
import app.base.kit.common.storage.Preferences
import com.vivo.push.PushClient
import dl.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sdk.coin.base.support.event.AgreeEvent

/** Turns vivo push on once the user has agreed to the privacy policy; the reg id reaches [PushMessageReceiverImpl]. */
object PushStarter {
    private lateinit var context: Context

    /** At start: push starts now when the user agreed before, else when [AgreeEvent] comes. */
    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
        if (Preferences.getInstance().getBoolean("agree", false)) start()
        else if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onAgree(event: AgreeEvent) {
        if (!event.agree) return
        EventBus.getDefault().unregister(this)
        start()
    }

    private fun start() {
        val client = PushClient.getInstance(context)
        client.initialize()
        client.turnOnPush { state -> Logger.info("push", "turnOnPush $state") }
    }
}
