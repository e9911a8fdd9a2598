package com.lanrenor.lib_coin.account.shanhu

import android.os.Looper
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.coral.callback.CoralADListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShanhuManagerTest {
    @Test
    fun engineStartsThenTheChosenDownloadTaskLoadsSixAds() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { ShanhuManager.initShanhuSDK(app, "test") }
        assertEquals(true, ShanhuManager.sdkInited)

        var loaded = 0
        val listener = object : CoralADListener() {
            override fun onAdLoaded(ads: MutableList<CoralAD>?) { loaded = ads?.size ?: 0 }
        }
        assertEquals(103, ShanhuManager.loadCoralAdRandomly(app, listener, 101))
        assertEquals(134, ShanhuManager.loadCoralAdRandomly(app, listener, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(6, loaded)
    }
}
