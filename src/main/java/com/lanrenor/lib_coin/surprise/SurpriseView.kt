/*
 * Shows a coin reward tip as a floating overlay window with a pulsing icon. The constructor
 * inflates the layout, fills the tip from the config's luckRewardTip format string and starts the
 * icon animation. show() attaches the view through the WindowManager. dismiss() removes it and
 * cancels the animation, which the next show() restarts.
 */
package com.lanrenor.lib_coin.surprise

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.config.ConfigManager

import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R

class SurpriseView:ConstraintLayout {
    private var windowManager: WindowManager? = null
    private var iconAnimator: ObjectAnimator? = null
    private val mWindowParams :WindowManager.LayoutParams  by lazy {
        WindowManager.LayoutParams()
    }

    constructor(
        context: Context,
        attrs: AttributeSet? ,
        coin : Long
    ) : super(context, attrs) {
        windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        LayoutInflater.from(context)
            .inflate(R.layout.coin__surprise_view_layout, this)
        findViewById<TextView>(R.id.tv_tips).apply {
            val text = ConfigManager.getInstance().getConfig()?.extend?.luckRewardTip
            if (text != null) {
                LogUtil.log("cherry", text)
                // The tip is a format string that takes the amount and is then read as HTML: a tip
                // of "Got <b>%d</b>" with coin 50 reads "Got 50", with 50 in bold. With no config
                // or no tip, the layout's own text stays.
                this.text = Html.fromHtml(String.format(text, coin))
            }
            ivAnimStart()
        }
    }

    fun updateCoin(newCoin: Long) {
        findViewById<TextView>(R.id.tv_tips).apply {
            val text = ConfigManager.getInstance().getConfig()?.extend?.luckRewardTip
            if (text != null) {
                LogUtil.log("cherry", text)
                this.text = Html.fromHtml(String.format(text, newCoin))
            }
        }
    }

    private fun ivAnimStart() {
        // Scales the icon from 1 down to 0.8, up to 1.2 and back to 1 in 2000 ms, then plays in
        // reverse, without end.
        iconAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findViewById<ImageView>(R.id.rp_icon),
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1.2f, 1f),
        ).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }.also { it.start() }
    }

    fun show() {
        mWindowParams.format = PixelFormat.RGBA_8888
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowParams.gravity = Gravity.CENTER
        // Not focusable, so key input stays with the window behind. Not touch modal, so touches
        // outside the view pass through, while still being reported to it as outside touches.
        mWindowParams.flags = (mWindowParams.flags
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        mWindowParams.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        } else {
            WindowManager.LayoutParams.TYPE_TOAST
        }
        windowManager?.addView(this, mWindowParams)
        // Skips the start while the animation begun in the constructor is still running. After
        // dismiss() cancels it, isStarted is false and it starts again.
        if (iconAnimator?.isStarted == false) iconAnimator?.start()
    }

    fun dismiss() {
        windowManager?.removeView(this)
        iconAnimator?.cancel()
    }
}
