package com.lanrenor.lib_coin.core.mvp

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.coin.base.core.config.AppUpgradeInfo
import app.coin.core.reward.SignRemindDialog
import app.reward.RewardApi
import app.update.sdk.manager.DownloadManager
import com.lanrenor.lib_coin.account.redpackage.RedPackageRewardAdDialog
import com.lanrenor.lib_coin.account.redpackage.ThawAdDialog
import com.lanrenor.lib_coin.account.redpackage.TipsAdDialog
import com.lanrenor.lib_coin.account.shanhu.ShanhuTaskDialog
import com.lanrenor.lib_coin.account.withdraw.dialogs.RealNameDialog
import com.lanrenor.lib_coin.core.components.ExitAppDialog
import com.lanrenor.lib_coin.core.managers.AppUpgradeDialog
import com.lanrenor.lib_coin.dialog.CoinAutoWithDrawDialog
import com.lanrenor.lib_coin.dialog.SignReminderDialog
import com.lanrenor.lib_coin.dialog.WithDrawResDialog
import com.lanrenor.lib_coin.sub_adhelper.CoinAdDialog
import com.lanrenor.lib_coin.sub_adhelper.GuideShowDialog
import com.lanrenor.lib_coin.sub_adhelper.SceneCoinAdDialog
import com.lanrenor.lib_coin.sub_adhelper.TipAdDialog
import com.lanrenor.lib_coin.sub_adhelper.TipNoAdDialog
import com.tz.sdk.coral.ad.CoralAD
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbsMvpDialogFragmentTest {
    @Test
    fun aDialogTheSystemRecreatesClosesInsteadOfCrashing() {
        val sign = RewardApi.Sign().apply { list = List(30) { RewardApi.SignItem().apply { day = it } } }
        val dialogs = listOf(
            ShanhuTaskDialog(CoralAD(null), 10), RealNameDialog("实名", "请先实名"),
            SignReminderDialog("提醒", "好的", {}, {}), CoinAdDialog("金币", "+10", "领取", "luck", {}, {}),
            GuideShowDialog("guide") {}, WithDrawResDialog(100, {}, {}),
            SceneCoinAdDialog("金币", 10, "领取", {}, null, "scene", false), TipNoAdDialog("提示", "内容", "好", {}, {}),
            TipAdDialog("提示", "内容", "好", {}, {}), TipsAdDialog("提示", "内容", "好") {}, ThawAdDialog(50f) {},
            RedPackageRewardAdDialog(10) {}, CoinAutoWithDrawDialog(10) {}, ExitAppDialog("退出", "再看看", "退出", "取消", {}, {}),
            AppUpgradeDialog(AppUpgradeInfo("1.0"), DownloadManager()), SignRemindDialog(sign) {},
        )
        // Each dialog is up, then its activity is recreated: the copy the fragment manager makes must close.
        val left = dialogs.mapNotNull { dialog ->
            val name = dialog.javaClass.simpleName
            runCatching {
                val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
                dialog.show(controller.get().supportFragmentManager)
                shadowOf(Looper.getMainLooper()).idle()
                check(dialog.dialog?.isShowing == true) { "not shown" }
                controller.recreate()
                shadowOf(Looper.getMainLooper()).idle()
                name.takeIf { controller.get().supportFragmentManager.fragments.any { it.javaClass == dialog.javaClass } }
            }.getOrElse { "$name: $it" }
        }
        assertEquals(emptyList<String>(), left)
    }
}
