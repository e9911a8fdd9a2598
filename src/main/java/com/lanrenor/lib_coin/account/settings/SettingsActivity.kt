/*
 * Shows the account settings screen, where each settings row gets a click action: agreement and
 * version pages, logout through SettingsPresenter, account cancellation, a clipboard copy, a help
 * dialog and a feedback dialog. The header shows the user's avatar and name, and the logout row
 * appears only when the user is logged in. The activity registers with AccountManager in onCreate
 * and unregisters in onDestroy, so bind and unbind events refresh the header through updateLogout
 * while the screen is alive. An offline notification closes the screen.
 */
package com.lanrenor.lib_coin.account.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.rallebex.lib.app_proxy.app.AppProxy
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.cancel.CancelActivity
import com.lanrenor.lib_coin.account.report.ReportDialog
import com.lanrenor.lib_coin.core.components.TipsDialog
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.SettingsItem
import dl.AppInfo as AppUtils
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import app.coin.core.RouterManager
import app.config.ConfigManager
import app.coin.core.data.scene.SceneLauncher
import app.coin.core.ui.settings.AccountStatusListener
import app.coin.core.ui.settings.SettingsPresenter
import app.ui.widget.toast.ToastUtil

/**
 * Implements both listener interfaces so account events arrive here directly; only the bind,
 * unbind and offline callbacks do any work, and login and logout events change nothing on screen.
 */
class SettingsActivity : AbsMvpActivity(R.layout.coin__account_activity_settings),
    AccountManager.AccountListener, AccountStatusListener {
    override fun light() = true
    override fun onLogout(uid: Long) {

    }

    override fun onLogin(uid: Long, newUser: Boolean, bind: Boolean) {


    }

    override fun onBindWeChat(uid: Long) {
        updateLogout()
    }

    override fun onUnBindWeChat(uid: Long) {
        updateLogout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SettingsItem>(R.id.service).setOnClickListener {
            RouterManager.BrowserRouter.getInstance().openServiceAgreement()
        }

        findViewById<SettingsItem>(R.id.privacy).setOnClickListener {
            RouterManager.BrowserRouter.getInstance().openPrivacyPolicy()
        }

        // Adds a "v" prefix, so a version name of 1.2.3 shows as "v1.2.3".
        findViewById<SettingsItem>(R.id.version).setDes("v${AppUtils.getVersionName()}")
        findViewById<SettingsItem>(R.id.version).setOnClickListener {
            RouterManager.BrowserRouter.getInstance().openVersion()
        }

        findViewById<SettingsItem>(R.id.logout).setOnClickListener {
            // The presenter is looked up at click time, which is after registerPresenters at the
            // end of onCreate has run.
            getPresenter(SettingsPresenter::class.java).logout()
        }

        findViewById<SettingsItem>(R.id.cancel).setOnClickListener {
            SceneLauncher.launch<CancelActivity>(this)
        }

        // The row shows only when loginKey equals 1; any other value, for example 0, hides it.
        findViewById<SettingsItem>(R.id.get_download).visibility = if (AdConfig.getConfig().loginKey == 1) View.VISIBLE else View.GONE
        findViewById<SettingsItem>(R.id.get_download).setOnClickListener {
            val cm = AppProxy.getContext().getSystemService(CLIPBOARD_SERVICE)
            // If the service is not a ClipboardManager, nothing is copied and no toast appears.
            if (cm is ClipboardManager) {
                cm.setPrimaryClip(ClipData.newPlainText("疯看浏览器下载", "http://apk.download.example/crazy.apk"))
                ToastUtil.show("打开浏览器黏贴地址，即可下载")
            }
        }

        findViewById<SettingsItem>(R.id.qa).setOnClickListener {
            val builder: TipsDialog.Builder = TipsDialog.BUILDER()
            builder.setTitle("哪些情况会提现失败或金币异常？")
            builder.setMessage("1、微信未实名认证\n2、微信单日收款次数过多\n3、在被篡改过的手机上使用\n4、使用特殊脚本或软件刷量\n5、多设备、多账号刷金币 \n6、其他异常的使用或广告行为\n恶意破解本软件属于违法行为，请自查无上述问题后，通过用户反馈联系客服；个别情况的提现需3-7个工作日审核，请耐心等待。")
            builder.create(this).show()
        }

        // Shows an empty description when the config, its extend block or feedBackDesc is null.
        findViewById<SettingsItem>(R.id.feed_back).setDes(ConfigManager.config?.extend?.feedBackDesc ?: "")
        findViewById<SettingsItem>(R.id.feed_back).setOnClickListener {
            val dialog: AbsMvpDialogFragment = ReportDialog()
            dialog.show(supportFragmentManager)
        }

        // The listener added here must stay paired with the removal in onDestroy, and the first
        // updateLogout call draws the current state before any account event arrives.
        registerPresenters(SettingsPresenter())
        AccountManager.addListener(this)
        updateLogout()

    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops AccountManager from calling into a destroyed activity.
        AccountManager.removeListener(this)
    }

    override fun onOffLine() {
        finish()
    }

    private fun updateLogout() {
        // The url is null when logged out, so only the default avatar can appear.
        val url: String? = if (AccountManager.isLoggedIn()) AccountManager.getUserInfo()?.avatar else null
        // The default avatar is set as both placeholder and error, so it also shows while a real
        // avatar loads or if loading fails.
        Glide.with(this).load(url)
            .placeholder(R.mipmap.coin__default_avatar)
            .error(R.mipmap.coin__default_avatar)
            .into(findViewById<ImageView>(R.id.pic_view))

        // If there is no user info, the name text keeps its layout value; when logged in it reads
        // nickname(memberId), for example "A(42)".
        AccountManager.getUserInfo()?.let{
            findViewById<TextView>(R.id.user_name).text = if (AccountManager.isLoggedIn())
                "${it.nickname}(${it.memberId})"
            else "游客"
        }

        if (AccountManager.isLoggedIn()) {
            findViewById<SettingsItem>(R.id.logout).visibility = View.VISIBLE
        } else {
            findViewById<SettingsItem>(R.id.logout).visibility = View.GONE
        }
    }
}
