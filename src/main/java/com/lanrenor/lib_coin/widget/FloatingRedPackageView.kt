/*
 * Shows a red-package prompt as an overlay window. show() adds the view centred at wrap-content
 * size. A tap on the big close icon or on the body scales the content to 0.3 over 300 ms, after
 * which the window is resized to match and moved to the left edge. Once small, the body can be
 * dragged by rewriting the window params from raw touch offsets, and on release welt() animates it
 * to an edge. Every position change goes through updateView(), which clamps y before applying the
 * params.
 */
package com.lanrenor.lib_coin.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallebex.lib.app_proxy.app.AppProxy
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.redpackage.RedPackageActivity
import lib.helper.app.device.ScreenSize
import app.coin.core.helper.NewUserGuideHelper
import app.coin.core.helper.WithdrawDialogCallback
import app.coin.core.common.util.ScreenUtil
import app.coin.core.data.scene.SceneLauncher
import app.coin.core.common.util.DensityUtil
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * Floating window that shows full-size and centred first, then shrinks to a draggable chip. Most
 * callers require show() to have run first, because they dereference mWindowParams with !!.
 */
class FloatingRedPackageView(context: Context, attributeSet: AttributeSet?) :
        ConstraintLayout(context, attributeSet) {

    private var statusBarHeight = 0
    private var navigationBarHeight = 0
    /**
     * Target scale and length of the shrink; init sets them to 0.3 and 300 ms.
     */
    private var scaleValue: Float = 0f
    private var scaleDuration: Long = 0

    /**
     * True when welt() animates x toward a side edge and false when it animates y toward the top
     * or bottom; the animator's update listener reads it to pick the coordinate to write.
     */
    private var moveVertical = false
    /**
     * The running edge-snap animator, kept so that onDetachedFromWindow can cancel it.
     */
    private var mValueAnimator: ValueAnimator? = null
    /**
     * Null until show() runs; the shrink end handler, welt() and updateView() dereference it with
     * !!.
     */
    private var mWindowParams: WindowManager.LayoutParams? = null
    /**
     * Raw screen coordinates at ACTION_DOWN and the window position at that moment; each move sets
     * the window to the start position plus the finger's offset.
     */
    private var inputStartX = 0
    private var inputStartY = 0
    private var viewStartX = 0
    private var viewStartY = 0
    private var inMovingX = 0
    private var inMovingY = 0
    /**
     * Finger travel in pixels at or under which a move is not a drag; welt() also uses it as the
     * margin from the side edges when choosing top or bottom.
     */
    private var slop = 20

    private var windowManager: WindowManager? = null
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    private var container: ConstraintLayout? = null
    /**
     * Becomes true when shrinking is triggered and is never reset; it enables dragging and turns a
     * body tap from shrink into open.
     */
    private var isSmallStatus: Boolean = false

    private var floatingRedPackageListener: WithdrawDialogCallback? = null
    private var isDrag: Boolean = false
    /**
     * Set when a body tap asks for the scene to open after the shrink, and cleared in the end
     * handler, so a second tap during the shrink does not launch it again.
     */
    private var openPending = false
    /**
     * The looping driver from ivStartAnim; it is cancelled on detach and restarted on attach.
     */
    private var openAnimator: ValueAnimator? = null

    init {
        statusBarHeight = DensityUtil.getStatusBarHeight(context)
        navigationBarHeight = DensityUtil.getNavigationBarHeight(context)

        scaleValue = 0.3f
        scaleDuration = 300

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.coin__account_floating_red_package_layout, this)
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mScreenWidth = ScreenSize.width()
        mScreenHeight = ScreenSize.height()
        container = findViewById(R.id.container)
        val ivOpen = findViewById<ImageView>(R.id.open)
        // The bounce loop starts at construction, before the view is attached to any window.
        ivStartAnim(ivOpen)

        // At full size only the big close icon shows; both shrink paths swap it for the small one,
        // which closes the window.
        findViewById<ImageView>(R.id.iv_close).visibility = GONE
        findViewById<ImageView>(R.id.iv_close_big).visibility = VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            floatingRedPackageListener?.onClose()
            disMiss()
        }
        findViewById<ImageView>(R.id.iv_close_big).setOnClickListener {
            // The big close icon only minimizes: onMinimize fires before the animation and
            // onMinimized after it ends.
            if (!isSmallStatus) {
                floatingRedPackageListener?.onMinimize()
                startAnim(container!!, false)
                isSmallStatus = true
                findViewById<ImageView>(R.id.iv_close).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_close_big).visibility = GONE
            }
        }
        container?.setOnClickListener {
            if (!isSmallStatus) {
                openPending = true
                startAnim(container!!, true)
                isSmallStatus = true
                findViewById<ImageView>(R.id.iv_close).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_close_big).visibility = GONE
            } else if (!openPending) {
                SceneLauncher.openRedPackageActivity(context)
            }
        }
    }

    /**
     * A 1 s driver repeats forever and restarts the bounce set whenever its value reads 0. The set
     * lifts the icon 40 px and back, then tilts it -40 degrees and back; the set's duration
     * applies to each of the two animators.
     */
    private fun ivStartAnim(iv: View) {
        val animator1: ObjectAnimator =
                ObjectAnimator.ofFloat(iv, "translationY", 0f, -40f, 0f)
        val animator2: ObjectAnimator =
                ObjectAnimator.ofFloat(iv, "rotation", 0f, -40f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator1).before(animator2)

        animatorSet.duration = 1000
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100)
        // -1 is ValueAnimator.INFINITE, so the driver loops until it is cancelled.
        valueAnimator.repeatCount = -1
        valueAnimator.duration = 1000
        valueAnimator.addUpdateListener { animation ->
            if (animation.getAnimatedValue() == 0) {
                animatorSet.start()
            }
        }
        openAnimator = valueAnimator
        valueAnimator.start()
    }

    private fun startAnim(view: View, openPackage: Boolean) {
        // The pivot sits at the top-left corner, so the content shrinks toward the window origin,
        // the same corner the resized window keeps.
        view.setPivotX(0f)
        view.setPivotY(0f)
        val animatorLen: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "scaleX", 1.0f, scaleValue)
        val animatorWid: ObjectAnimator =
                ObjectAnimator.ofFloat(view, "scaleY", 1.0f, scaleValue)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorLen, animatorWid)
        animatorSet.duration = scaleDuration
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The window may have been removed while the animation ran, so the params are
                // applied only while the view is still attached.
                if (!isAttachedToWindow) return
                mWindowParams!!.x = 1
                // With the gravity now left and top, x and y are absolute offsets; height is still
                // the unscaled size, so a 2000 px screen and an 800 px view give y = 600, which
                // updateView then clamps.
                mWindowParams!!.y = (mScreenHeight - height) / 2
                mWindowParams!!.gravity = Gravity.LEFT or Gravity.TOP
                // With scaleValue 0.3, a 600 by 800 view gives a 180 by 240 window.
                mWindowParams!!.width = (width * scaleValue).toInt()
                mWindowParams!!.height = (height * scaleValue).toInt()
                requestLayout()
                updateView()
                floatingRedPackageListener?.onMinimized()
                // Only the body-tap path opens the scene, and only after the window has been
                // resized.
                if (openPackage) {
                    openPending = false
                    SceneLauncher.openRedPackageActivity(context)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Snaps the window after a drag. If y is within one view height of the top, or beyond screen
     * height minus two view heights, and x is at least slop from both sides, it animates y to that
     * edge. Otherwise it animates x to the side nearer the view's centre. With screen width 1080
     * and width 180, x = 400 is under 450 and goes to 0, while x = 500 goes to 900.
     */
    private fun welt() {
        var targetX: Int = mWindowParams!!.x
        var targetY: Int = mWindowParams!!.y

        moveVertical = false

        when {
            // 贴上边
            mWindowParams!!.y < (height) &&
                    mWindowParams!!.x >= slop && mWindowParams!!.x <= (mScreenWidth - width - slop) -> {
                targetY = 0
            }
            // 贴下边
            mWindowParams!!.y > (mScreenHeight - height * 2) &&
                    mWindowParams!!.x >= slop && mWindowParams!!.x <= (mScreenWidth - width - slop) -> {
                targetY = mScreenHeight - height
            }
            // 贴左边或右边
            else -> {
                moveVertical = true
                targetX = if (mWindowParams!!.x < (mScreenWidth / 2) - (width / 2)) {
                    0
                } else {
                    mScreenWidth - width
                }
            }
        }

        // Signed distance to travel; its absolute value becomes the duration in ms, so a 300 px
        // snap takes 300 ms and a zero distance ends at once.
        val slop = if (moveVertical) {
            mValueAnimator = ValueAnimator.ofInt(mWindowParams!!.x, targetX)
            targetX - mWindowParams!!.x
        } else {
            mValueAnimator = ValueAnimator.ofInt(mWindowParams!!.y, targetY)
            targetY - mWindowParams!!.y
        }
        mValueAnimator?.run {
            duration = abs(slop).toLong()
            addUpdateListener {
                var value = it.animatedValue as Int
                if (moveVertical) {
                    mWindowParams!!.x = value
                } else {
                    mWindowParams!!.y = value
                }
                // Each frame goes through updateView, so a top snap to y = 0 is pushed back down
                // to the minimum y.
                updateView()
            }
            interpolator = AccelerateInterpolator()
        }
        mValueAnimator?.start()
    }

    /**
     * Dismiss the popup window.
     */
    fun disMiss() {
        // Removing the view triggers onDetachedFromWindow, which cancels both animators.
        windowManager?.removeView(this@FloatingRedPackageView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The shared guide flag is cleared whenever the window goes away, whether by the close
        // icon or some other removal.
        NewUserGuideHelper.isShowing = false
        openAnimator?.cancel()
        mValueAnimator?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the bounce loop only if it is not running, as after a detach cancelled it; on
        // the first attach it is already running from init.
        if (openAnimator?.isStarted == false) {
            openAnimator?.start()
        }
    }

    fun setFloatingRedPackageListener(floatingRedPackageListener: WithdrawDialogCallback) {
        this.floatingRedPackageListener = floatingRedPackageListener
    }

    /**
     * Must run once before any shrink, drag or updateView, since it creates mWindowParams. The
     * flags keep the window unfocusable and let touches outside it reach what lies beneath.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun show() {
        // Create the layout params for the floating window.
        mWindowParams = WindowManager.LayoutParams()
        mWindowParams!!.format = PixelFormat.RGBA_8888
        mWindowParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowParams!!.gravity = Gravity.CENTER
        // Set the behavior of the layout for user interactions.
        mWindowParams!!.flags = (WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Add the view to the window manager.
        windowManager?.addView(this@FloatingRedPackageView, mWindowParams)

        // The touch listener returns false for every event, so the click listener on the same
        // container still receives taps.
        container?.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // 没有动画结束 不允许移动
                if (!isSmallStatus) {
                    return false
                }
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isDrag = false
                        // The value of RawX and event.getX is different.
                        inputStartX = event.rawX.toInt()
                        inputStartY = event.rawY.toInt()
                        viewStartX = mWindowParams!!.x
                        viewStartY = mWindowParams!!.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        inMovingX = event.rawX.toInt()
                        inMovingY = event.rawY.toInt()

                        // Example: window at (1, 600), finger down at (50, 700) and now at (90,
                        // 760) gives (41, 660); the window moves because the offset's length, 72,
                        // exceeds slop 20.
                        val newX = viewStartX + inMovingX - inputStartX
                        val newY = viewStartY + inMovingY - inputStartY

                        val changeX = inMovingX - inputStartX
                        val changeY = inMovingY - inputStartY

                        val distance = sqrt((changeX * changeX + changeY * changeY).toDouble()).toInt()
                        // At or under slop the window stays put and isDrag stays false, so the
                        // gesture still counts as a tap.
                        if (distance == 0 || distance <= slop) {
                            isDrag = false
                            return false
                        } else {
                            isDrag = true
                            mWindowParams!!.x = newX
                            mWindowParams!!.y = newY
                            updateView()
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (isDrag) {
                            this@FloatingRedPackageView.isPressed = false
                        }
                        // Snapping runs on every release, plain taps included.
                        welt()
                    }
                }
                return false
            }
        })
    }

    /**
     * Clamps y to at least 80 dp minus the status bar height, and at most the screen height minus
     * the view height, 56 dp, the status bar and the navigation bar, then pushes the params to the
     * window manager; x is not clamped. With density 3, a 72 px status bar, a 126 px navigation
     * bar, a 2000 px screen and a 240 px view, y ranges from 168 to 1394.
     */
    fun updateView() {
        //更新浮动窗位置参数
        val minY: Int = ScreenUtil.dp2px(
            AppProxy.getApp(),
            80f
        ) - statusBarHeight
        if (mWindowParams!!.y < minY) {
            mWindowParams!!.y = minY
        }

        val maxY = mScreenHeight - height-ScreenUtil.dp2px(
                AppProxy.getApp(),
                56f
        )-statusBarHeight-navigationBarHeight
        if (mWindowParams!!.y > maxY) {
            mWindowParams!!.y = maxY
        }
        // 刷新
        windowManager!!.updateViewLayout(this@FloatingRedPackageView, mWindowParams)
    }
}
