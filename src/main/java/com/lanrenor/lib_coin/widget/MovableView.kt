/*
 * A draggable view shown in its own window, whose position is the x and y of its WindowManager
 * params. show() creates the params and adds the window. Touch moves then shift the window by the
 * finger's offset, and on release welt() animates it to an edge. Every position change goes
 * through updateView(), which clamps y before pushing the params to the window.
 */
package com.lanrenor.lib_coin.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallebex.lib.app_proxy.app.AppProxy
import com.rallebex.lib.app_proxy.utils.LogUtil
import lib.helper.app.device.ScreenSize
import app.coin.core.common.util.ScreenUtil
import app.coin.core.common.util.DensityUtil
import kotlin.math.sqrt

/**
 * 可移动的悬浮视图
 */
class MovableView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    /**
     * 手指落下屏幕时的X值
     */
    private var inputStartX = 0

    /**
     * 手指落下屏幕时的Y值
     */
    private var inputStartY = 0

    /**
     * 控件在屏幕中落下的X值
     */
    private var viewStartX = 0

    /**
     * 控件在屏幕中落下的Y值
     */
    private var viewStartY = 0

    /**
     * 手指在屏幕中移动X值
     */
    private var inMovingX = 0

    /**
     * 手指在屏幕中移动Y值
     */
    private var inMovingY = 0

    /**
     * 是否是拖动
     */
    private var isDrag = false

    /**
     * Drag threshold in pixels from the down point. welt() also uses it as the margin that keeps
     * the view away from the side edges.
     */
    private val slop = 20
    private val mScreenHeight = ScreenSize.height()

    private val mScreenWidth = ScreenSize.width()

    //状态栏高度
    var statusBarHeight = 0

    //导航栏高度
    var navigationBarHeight = 0
    private lateinit var windowManager: WindowManager
    /**
     * Created by show(). Its x and y are offsets from the screen's top-left because of the gravity
     * set there.
     */
    private var mWindowParams: WindowManager.LayoutParams? = null

    private var mValueAnimator: ValueAnimator? = null
    /**
     * True when the snap animates x to a side, false when it animates y. The update listener reads
     * it to pick which coordinate to write.
     */
    private var moveVertical: Boolean = false
    init {
        statusBarHeight = DensityUtil.getStatusBarHeight(context)
        navigationBarHeight = DensityUtil.getNavigationBarHeight(context)
        windowManager = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    }



    /**
     * Picks a snap target from the current position and animates there. Near the top (y less than
     * one view height) or near the bottom (y within two view heights of the screen bottom), with x
     * at least slop from both sides, y goes to that edge. Otherwise x goes to the closer side.
     * Example: with screen width 1080 and view width 200 the threshold is 540 - 100 = 440, so x =
     * 300 snaps to 0 and x = 500 snaps to 880.
     */
    private fun welt() {
        var endX = mWindowParams!!.x
        var endY = mWindowParams!!.y

        moveVertical = false
        when {
            mWindowParams!!.y < this.height && mWindowParams!!.x >= slop && mWindowParams!!.x <=  mScreenWidth - this.width -slop -> {
                endY = 0
            }
            mWindowParams!!.y > mScreenHeight - (this.height * 2) && mWindowParams!!.x >= slop && mWindowParams!!.x <=  mScreenWidth - this.width -slop -> {
                endY = mScreenHeight - this.height
            }
            else -> {
                moveVertical = true
                if (mWindowParams!!.x < mScreenWidth / 2 - this.width / 2) {
                    endX = 0
                } else {
                    endX = mScreenWidth - this.width
                }
            }
        }

        val distance: Int
        if (moveVertical) {
            LogUtil.log("alder", "动画启动 >>> ${mWindowParams!!.x} ,动画结束 >>> $endX")
            mValueAnimator = ValueAnimator.ofInt(mWindowParams!!.x, endX)
            distance = endX - mWindowParams!!.x
        } else {
            LogUtil.log("alder", "动画启动 >>> ${mWindowParams!!.y} ,动画结束 >>> $endY")
            mValueAnimator = ValueAnimator.ofInt(mWindowParams!!.y, endY)
            distance = endY - mWindowParams!!.y
        }

        mValueAnimator?.run {
            // Duration in ms equals the pixel distance, so a 300 px snap takes 300 ms and a zero
            // distance ends at once.
            duration = Math.abs(distance).toLong()
            addUpdateListener {
                val value = it.animatedValue as Int
                if (moveVertical) {
                    mWindowParams!!.x = value
                } else {
                    mWindowParams!!.y = value
                }
                // Each frame passes through updateView's clamp, so a top target of 0 ends at minY
                // rather than at 0.
                updateView()
            }
            interpolator = AccelerateInterpolator()
        }
        mValueAnimator?.start()
    }



    /**
     * 移除视图
     */
    fun dismiss() {
        // Cancelling first stops further animation frames from calling updateViewLayout after the
        // view is removed.
        mValueAnimator?.cancel()
        windowManager!!.removeView(this)
    }


    /**
     * Every branch reads mWindowParams, which only show() sets, so show() must run first.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stopping a running snap lets the finger pick the view up where the animation
                // left it.
                mValueAnimator?.cancel()
                isDrag = false
                inputStartX = event.rawX.toInt()
                inputStartY = event.rawY.toInt()
                viewStartX = mWindowParams!!.x
                viewStartY = mWindowParams!!.y
            }
            MotionEvent.ACTION_MOVE -> {
                inMovingX = event.rawX.toInt()
                inMovingY = event.rawY.toInt()
                val movedX = viewStartX + inMovingX - inputStartX//控件移动后的X坐标
                val movedY = viewStartY + inMovingY - inputStartY//控件移动后的Y坐标
                // Straight-line distance from the down point. For example, dx 12 and dy 16 give
                // 20, which is still within slop, so the view does not move.
                val distance =
                    sqrt(((inMovingX - inputStartX) * (inMovingX - inputStartX) + (inMovingY - inputStartY)
                            * (inMovingY - inputStartY)).toDouble()).toInt()

                // Inside the slop radius the event goes to the superclass and the view stays put,
                // so small jitters on a tap do not move it.
                if (distance == 0 || distance <= slop) {
                    isDrag = false
                    LogUtil.log("alder","distance == 0")
                    return super.onTouchEvent(event)
                }
                isDrag = true
                mWindowParams!!.x = movedX
                mWindowParams!!.y = movedY
                updateView()
            }
            MotionEvent.ACTION_UP -> {
                if (isDrag) {
                    isPressed = false
                }
                /**
                 * 抬起后自动吸附到最近的边缘
                 */
                welt()
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * 设置参数并显示在界面上
     */
    fun show() {
        //获取LayoutParams对象
        mWindowParams = WindowManager.LayoutParams().apply {
            //像素格式
            format = PixelFormat.RGBA_8888
            //设置宽高
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.LEFT or Gravity.TOP
            //设置是否可触摸，可聚焦，可移动
            flags = flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        windowManager.addView(this, mWindowParams)
    }


    /**
     * 更新视图
     */
    fun updateView() {
        // The allowed y runs from 80 dp minus the status bar height down to the screen height less
        // the view height, 56 dp, the status bar and the navigation bar. Example: if 80 dp is 240
        // px and the status bar is 72 px, minY is 168.
        val minY = ScreenUtil.dp2px(AppProxy.getApp(),80f) - statusBarHeight
        if (mWindowParams!!.y < minY) {
            mWindowParams!!.y = minY
        }

        if (mWindowParams!!.y > mScreenHeight - this.height - ScreenUtil.dp2px(AppProxy.getApp(),56f) - statusBarHeight - navigationBarHeight){
            mWindowParams!!.y = mScreenHeight - this.height - ScreenUtil.dp2px(AppProxy.getApp(),56f) - statusBarHeight - navigationBarHeight
        }

        LogUtil.log("alder", "mWindowParams!!.y  ${mWindowParams!!.y}")
        // Changes to mWindowParams reach the screen only through this call.
        windowManager.updateViewLayout(this, mWindowParams)
    }
}
