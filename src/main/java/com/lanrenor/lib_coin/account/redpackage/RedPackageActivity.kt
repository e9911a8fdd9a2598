package com.lanrenor.lib_coin.account.redpackage

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.coin.base.logic.redpackage.RedPackageInfo
import app.coin.base.logic.redpackage.RedPackagePresenter
import app.coin.base.logic.redpackage.RedPackageView
import app.coin.core.helper.NewUserGuideHelper
import app.config.ConfigManager
import app.ui.widget.toast.ToastUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

/**
 * The new user's red packet: its money, frozen until thawed. Each thaw is a reward video, announced
 * by [TipsAdDialog]; each watched part shows [ThawAdDialog] with the progress, the last one
 * [RedPackageRewardAdDialog] with the coins the packet became, then [ThawSucActivity].
 */
class RedPackageActivity : AbsMvpActivity(R.layout.coin__account_activity_red_package), RedPackageView {
    companion object {
        const val REQUEST_THAW_SUC = 88
    }

    private var info: RedPackageInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.pic_view).setOnClickListener { finish() }
        registerPresenters(arrayOf(RedPackagePresenter()))
        getPresenter(RedPackagePresenter::class.java).load()
        findViewById<TextView>(R.id.btn_thaw).setOnClickListener { thaw() }
    }

    private fun thaw() {
        val info = info ?: return
        if (info.progress >= 100f) {
            ToastUtil.show("红包已解冻")
            return
        }
        TipsAdDialog(
            "解冻红包",
            ConfigManager.getConfig().extend?.redPackageIntroduce ?: "每看完一个视频解冻一部分红包，全部解冻后红包金额转为金币存入余额",
            "看视频解冻"
        ) { getPresenter(RedPackagePresenter::class.java).thaw(this) }.show(supportFragmentManager)
    }

    override fun onLoadSucc(info: RedPackageInfo) {
        this.info = info
        findViewById<TextView>(R.id.money).text = "%.2f".format(info.money / 100.0)
        findViewById<TextView>(R.id.progress).text = "已解冻 ${info.progress}%"
    }

    override fun onThawSucc(info: RedPackageInfo) {
        onLoadSucc(info)
        if (info.coin > 0) {
            RedPackageRewardAdDialog(info.coin) { ThawSucActivity.start(this, REQUEST_THAW_SUC) }.show(supportFragmentManager)
        } else {
            ThawAdDialog(info.progress) {}.show(supportFragmentManager)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_THAW_SUC) NewUserGuideHelper.callback?.markRewarded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Back on the screen that opened the guide: it may now offer the withdrawal.
        if (isFinishing) NewUserGuideHelper.callback?.let {
            it.onDialogDismissed()
            it.showWithdrawDialog()
        }
    }
}
