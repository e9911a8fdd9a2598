/*
 * Shows the result of a daily sign-in as a dialog fragment with a reward text, a close button, a
 * coin-doubling button, a native ad slot and a calendar-reminder switch. onViewCreated fills the
 * views from ret, registers an AdPresenter and loads a native ad into the RainbowContainer, and
 * the AdDialogListener callbacks then show or hide that container and a countdown. The caller
 * learns what happened through the reward, switcher and closeEvent lambdas. The switch starts from
 * CalendarReminderUtils' current state, and every change to its checked state made in code goes
 * through switch_, so only user taps reach clickCheckBox.
 */
package com.lanrenor.lib_coin.dialog

import com.blankj.utilcode.constant.PermissionConstants
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpDialogFragment
import com.lanrenor.lib_coin.widget.RainbowContainer
import app.analytics.AnalyticsTracker
import app.ui.widget.toast.ToastUtil
import app.coin.core.AdConfig
import lib.coin.core.ad.AdDialogListener
import com.doads.sdk.DoAdsSdk
import lib.coin.core.ad.AdPresenter
import lib.coin.core.drawable.DrawableWrapper
import app.reward.RewardApi
import app.base.util.CalendarReminderUtils
import app.config.UiDispatcher

/**
 * The lambdas are the only way results leave the dialog: reward for the doubling button, switcher
 * with the final reminder state, and closeEvent before each dismiss.
 */
class DaySignDialog(
    val ret: RewardApi.SignRet?,
    val reward: () -> Unit,
    val switcher: (open: Boolean) -> Unit,
    val closeEvent: () -> Unit
) : AbsMvpDialogFragment(R.layout.coin__account_dialog_sign_layout), AdDialogListener {
    // Used by the fragment manager when it recreates the dialog; with no sign result the dialog
    // closes itself in onViewCreated.
    constructor() : this(null, {}, {}, {})

//AdDialogListener 广告回调监听
    override fun onStart() {
        // Only logs the dialog window under the tag "kitt"; if the dialog is null the logged text
        // is "null".
        super.onStart()
        val window: Window? = dialog?.window
        LogUtil.log("kitt", window.toString())
    }

    //回调
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a sign result there is nothing to show, so the owner is told the dialog closed
        // and it dismisses itself before any view is touched.
        if (ret == null) {
            closeEvent()
            dismiss()
            return
        }

        //显示文本
        getView()?.findViewById<TextView>(R.id.text)!!.text =
            Html.fromHtml(
                getString(
                    R.string.coin__account_sign_dialog_succ_text,
                    ret.continuous,
                    ret.amount
                )
            )

        //关闭点击隐藏，并且关闭回调
        getView()?.findViewById<ImageView>(R.id.close)!!.setOnClickListener {
            // closeEvent runs before dismiss, the same order used by every closing path in this
            // class.
            closeEvent()
            dismiss()
        }
        //顶部背景
        val bg = context?.let { ContextCompat.getDrawable(it, R.drawable.coin__ic_light) }
        // If the context is null, bg and wrapper are null and the image view is cleared.
        val wrapper = bg?.let { DrawableWrapper(it) }
        getView()?.findViewById<ImageView>(R.id.bg)!!.setImageDrawable(wrapper)

        //广告区域
        activity?.apply {
            //注册广告展示器
            registerPresenters(arrayOf(AdPresenter()))
            //绑定
            getView()?.findViewById<RainbowContainer?>(R.id.rainbow_container)?.let {
                // The native ad is requested only when both the container and its inner ad
                // container exist; otherwise nothing is loaded.
                it.nativeAdContainer?.let { nativeAdContainer ->
                    getPresenter(AdPresenter::class.java)
                        .loadNativeAd(
                            this,
                            nativeAdContainer,
                            320,
                            AdConfig.instance.adIds().nativeAdId(),
                            "day_sign_dialog",
                            0
                        )
                }
            }
            // The presenter is started even when no ad request was made above.
            getPresenter(AdPresenter::class.java)
                .start()
        }

        // The doubling button is offered only while DoAdsSdk reports it is enabled.
        getView()?.findViewById<TextView>(R.id.reward_btn)!!.visibility =
            if (!DoAdsSdk.enable()){
                View.GONE
            } else{
                View.VISIBLE
            }
        // The button label is set in code and replaces whatever the layout holds.
        getView()?.findViewById<TextView>(R.id.reward_btn)!!.text = "金币翻倍"

        //金币翻倍
        getView()?.findViewById<TextView>(R.id.reward_btn)!!.setOnClickListener {
            // The reward callback runs before the dialog closes, and the click is recorded after
            // dismiss.
            reward()
            closeEvent()
            dismiss()
            AnalyticsTracker.getInstance().recordEvent(
                "Alert_Guidance_Click",
                "Name" to "CheckInDouble"
            )
        }
        //切换状态
        val state = checkCheckBox()
        // state is true when a reminder already exists, so the switch is hidden; otherwise it is
        // shown and shaken once after a one-second delay.
        getView()?.findViewById<SwitchCompat>(R.id.switch_compat)?.apply {
            if (state) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // The switch is looked up again when the delay ends, so if the view is already
                // gone getView() is null and nothing animates.
                UiDispatcher.postDelayed(1000L){
                    getView()?.findViewById<SwitchCompat>(R.id.switch_compat)?.shakeAnimation()
                }
            }
        }
        // Recorded once for each time the view is created with a sign result.
        AnalyticsTracker.getInstance().recordEvent("Alert_Guidance_Show", "Name" to "CheckIn")
    }

    override fun onAdShow() {
        // Any shown ad makes the container visible.
        getView()?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
    }

    override fun onAdShowSuc() {
        getView()?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.VISIBLE
    }

    override fun onAdCreateSucc() {

    }

    override fun onAdCreateFail() {

    }

    /**
     * A positive count shows the countdown and hides the close button, so the user cannot close
     * the dialog mid-count; for example 3 shows "3". Zero or less restores the close button.
     */
    override fun onCount(count: Int) {
        if (count > 0) {
            getView()?.findViewById<TextView>(R.id.count_view)?.apply {
                text = count.toString()
                visibility = View.VISIBLE
            }
            getView()?.findViewById<ImageView>(R.id.close)?.visibility = View.INVISIBLE
        } else {
            getView()?.findViewById<TextView>(R.id.count_view)?.visibility = View.INVISIBLE
            getView()?.findViewById<ImageView>(R.id.close)?.visibility = View.VISIBLE
        }
    }

    override fun onAdClose() {
        // GONE rather than INVISIBLE, so the dialog shrinks back once the ad closes.
        getView()?.findViewById<RainbowContainer>(R.id.rainbow_container)?.visibility = View.GONE
    }




    /**
     * 设置沉浸式状态栏和导航栏
     *
     * @param count
     *   &1: 透明状态栏，否则取消
     *   &2: 半透明导航栏，否则取消
     * @param window 窗口
     */
    private fun expandActivity(count: Int, window: Window) {
        // Bit 1 picks the status-bar mode and bit 2 the navigation mode; count 3 sets both, and
        // count 2 clears the status-bar mode while making the navigation bar translucent.
        val decorView = window.decorView

        if (count and 1 != 0) {// 沉浸式状态栏
            // From Lollipop on, the status bar is drawn transparent and the content is laid out
            // behind it; older versions fall back to the translucent-status flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.run {
                    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = Color.TRANSPARENT
                }
                val verticalArgs = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = decorView.systemUiVisibility or verticalArgs
            } else {
                window.attributes.run {
                    flags = flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.run {
                    clearFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                }
                decorView.run {
                    val verticalArgs = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                    // Clears only the two layout flags and keeps any other system UI flags the
                    // decor view has.
                    systemUiVisibility = systemUiVisibility and verticalArgs.inv()
                }
            } else {
                window.attributes.apply {
                    // Removes only the translucent-status bit and keeps the other window flags.
                    flags = flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                }
            }
        }

        if (count and 2 != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    /**
     * Kept so that a new shake cancels one still running instead of stacking animations on the
     * same view.
     */
    private var iconAnimator : Animator? = null
    private fun View.shakeAnimation(){
        iconAnimator?.cancel()
        iconAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.6f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.6f, 1f)
        ).apply {
            // Scaling pivots on the view's centre, taken from its size when the shake starts.
            pivotX = this@shakeAnimation.width/2f
            pivotY = this@shakeAnimation.height/2f

            duration = 300L
            // One repeat with RESTART plays the 300 ms shrink to 0.6 and back twice, 600 ms in
            // all.
            repeatCount = 1
            repeatMode = ObjectAnimator.RESTART
            start()
        }
    }

    private fun checkCheckBox():Boolean {
        // Returns whether a reminder exists and syncs the switch to it; this call is also what
        // first attaches lis to the switch.
        return CalendarReminderUtils.isReminderAdded().apply {
            switch_(this)
        }
    }

    /**
     * Installed only through switch_, so it fires for user toggles and never for state set in
     * code.
     */
    private val lis = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        clickCheckBox(isChecked)
    }
    private fun clickCheckBox(isChecked: Boolean) {
        if (isChecked) {
            // Turning the switch on first asks for calendar permission, and the reminder is added
            // only after it is granted.
            PermissionUtils.permission(
                    PermissionConstants.CALENDAR
            ).apply {
                callback(
                        object : PermissionUtils.FullCallback {
                            override fun onGranted(
                                    permissionsGranted: MutableList<String>
                            ) {
                                // switcher receives the real result of adding the reminder; on
                                // failure a toast shows and the switch is set back to off.
                                CalendarReminderUtils.addReminder().apply {
                                    switcher(this)
                                    if (this) {
                                        switch_(true)
                                    } else {
                                        ToastUtil.show("添加提醒失败，请检查系统设置")
                                        switch_(false)
                                    }
                                }
                            }

                            override fun onDenied(
                                    permissionsDeniedForever: MutableList<String>,
                                    permissionsDenied: MutableList<String>
                            ) {
                                // A denial reports off to the owner, reverts the switch and
                                // records the event with value 2.
                                switcher(false)
                                ToastUtil.show("添加提醒失败，请开启日历权限")
                                switch_(false)
                                AnalyticsTracker.getInstance().recordEvent(
                                    "analytics_calendar_reminder",
                                    "on" to 2)
                            }
                        }
                )
            }.request()
        } else {
            // Turning the switch off always reports off, even if the removal below throws; the
            // exception only produces a toast.
            switcher(false)
            try {
                CalendarReminderUtils.removeReminder()
            } catch (e: Exception) {
                ToastUtil.show("关闭提醒失败，请开启日历权限")
            }
            // Recorded with value 3 whether or not the removal succeeded.
            AnalyticsTracker.getInstance().recordEvent(
                    "analytics_calendar_reminder",
                    "on" to 3)
        }
    }

    /**
     * Detaching the listener while setting the state keeps clickCheckBox from running; without it,
     * reverting to off after a denial would run the removal branch and report off a second time.
     */
    private fun switch_(check: Boolean) {
        getView()?.findViewById<SwitchCompat>(R.id.switch_compat)?.setOnCheckedChangeListener(null)
        getView()?.findViewById<SwitchCompat>(R.id.switch_compat)?.isChecked = check
        getView()?.findViewById<SwitchCompat>(R.id.switch_compat)?.setOnCheckedChangeListener(lis)
    }
}
