package com.tz.sdk.coral.callback.h5

import com.tencent.qqpim.discovery.AdDisplayModel
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.coral.callback.CoralADListener
import com.tz.sdk.coral.task.RewardTask
import com.tz.sdk.coral.task.TaskResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadProcessTest {
    private class Listener : CoralADListener() {
        val stages = ArrayList<String>()
        var submits = 0
        override fun onAppDownloading(ad: CoralAD?, url: String?) = super.onAppDownloading(ad, url).also { stages.add("downloading $url") }
        override fun onAppDownloaded(ad: CoralAD?, url: String?, path: String?) = super.onAppDownloaded(ad, url, path).also { stages.add("downloaded $path") }
        override fun onAppInstalled(ad: CoralAD?, path: String?, packageName: String?) = super.onAppInstalled(ad, path, packageName).also { stages.add("installed $path $packageName") }
        override fun onAppActivated(ad: CoralAD?, url: String?, packageName: String?) = super.onAppActivated(ad, url, packageName).also { stages.add("activated $url $packageName") }
        override fun onTaskSubmitSuccess(resultList: MutableList<TaskResult>?) { submits++ }
    }

    private val model = AdDisplayModel().apply { appDownloadUrl = "http://apps.test/game.apk"; packageName = "com.test.game" }

    @Test
    fun downloadTaskReportsItsStagesAndSubmitsItsRewardOnce() {
        val listener = Listener()
        val process = DownloadProcess(RuntimeEnvironment.getApplication(), null, null, model, RewardTask(), listener)

        process.reportDownloadStart(false)
        process.reportDownloadSuccess("/sdcard/game.apk", false)
        process.reportInstallSuccess(false)
        assertEquals(0, listener.submits)
        process.reportAppActivated()
        process.reportAppActivated()

        assertEquals(
            listOf(
                "downloading http://apps.test/game.apk", "downloaded /sdcard/game.apk",
                "installed /sdcard/game.apk com.test.game", "activated http://apps.test/game.apk com.test.game",
                "activated http://apps.test/game.apk com.test.game"
            ), listener.stages
        )
        assertEquals(1, listener.submits)
    }

    @Test
    fun interceptedStageSubmitsWithoutAskingTheListener() {
        val listener = Listener()
        val process = DownloadProcess(RuntimeEnvironment.getApplication(), null, null, model, RewardTask(), listener)
        process.reportDownloadStart(true)
        process.reportDownloadSuccess("/sdcard/game.apk", true)
        assertEquals(emptyList<String>(), listener.stages)
        assertEquals(1, listener.submits)
    }
}
