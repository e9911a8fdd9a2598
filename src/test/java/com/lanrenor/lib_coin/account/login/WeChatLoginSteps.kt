package com.lanrenor.lib_coin.account.login

import android.os.Looper
import com.rallebex.app.crazyvideo.wxapi.WXEntryActivity
import com.rallebex.lib.app_proxy.app.AppProxy
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** WeChat (the stand-in) answers the auth request through the app's callback screen. */
internal fun weChatAnswers() {
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(AppProxy.getApp()).nextStartedActivity
    assertEquals(WXEntryActivity::class.java.name, intent.component?.className)
    Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
}

/** Runs the main looper, its clock moving (the screens finish 200 ms after the bind), until [condition] holds or 10 s pass. */
internal fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
