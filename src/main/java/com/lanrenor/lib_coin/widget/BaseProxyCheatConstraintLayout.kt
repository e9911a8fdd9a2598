/*
 * A ConstraintLayout that watches its own clicks for signs of automated tapping and reports them.
 * onTouchEvent stores each ACTION_DOWN position, and performClick compares it with the previous
 * click's position. upLoadAndRecord then records an analytics event and, when the switch allows,
 * sends a server request on a coroutine. A report is triggered by a click with no recorded down
 * point, or by five repeats at the identical point.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.AnalyticsTracker
import app.coin.core.AccountManager
import app.exec.CoroutineLauncher
import app.sign.remind.model.ApiRequestBuilder
import app.coin.core.config.SplashAdSwitch

open class BaseProxyCheatConstraintLayout(context: Context) : ConstraintLayout(context){
    /**
     * Both points start at (0,0) and are mutated in place instead of being replaced.
     */
    private val lastTimeClickPoint: PointF by lazy { PointF(0f,0f) }
    private val cacheActionDownPointF: PointF by lazy { PointF(0f,0f) }
    /**
     * The number of consecutive clicks whose down coordinates exactly matched the previous click.
     */
    var countTimes = 0

    private fun upLoadAndRecord() {
        // The launch returns at once, and the coroutine reads lastTimeClickPoint when it runs, not
        // when it was launched.
        CoroutineLauncher.launch {
            HashMap<String, Any>().also {
                it["reason"] = "isAutoClicked"
                it["clickX"] = lastTimeClickPoint.x
                it["clickY"] = lastTimeClickPoint.y
                it["clickP"] = "tab"
            }.also {
                AnalyticsTracker.getInstance().record("AC",it)
            }

            // The analytics record always runs. The server request runs only when
            // SplashAdSwitch.isEnabled() is true.
            if(SplashAdSwitch.isEnabled()){
                try {
                    // Exceptions from building or executing the request are caught and printed, so
                    // a failed report ends quietly inside the coroutine.
                    ApiRequestBuilder.create().apply {
                        path("/user/adCheat")
                        param("reason","isAutoClicked")
                        param("clickP","tab")
                        param("clickX",lastTimeClickPoint.x)
                        param("clickY",lastTimeClickPoint.y)
                        // AccountManager.prepare() runs while the request is being built, before
                        // execute.
                        AccountManager.prepare()
                    }
                        .request(String::class.java)
                        .execute(false,false)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is cached, so a performClick() call with no prior touch leaves the
        // point at (0,0).
        if(event?.action == MotionEvent.ACTION_DOWN){
            cacheActionDownPointF.x = event.x
            cacheActionDownPointF.y = event.y
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // A down point still at (0,0) means no touch preceded this click. The report is sent and
        // the repeat counter is left untouched; a real touch exactly at (0,0) also lands here.
        if(cacheActionDownPointF.x == 0f){
            if(cacheActionDownPointF.y == 0f){
                //没有事件过来,所以无法计算 说明被攻击了
                upLoadAndRecord()
                return super.performClick()
            }
        }
        // For example, after (0,0), a click at (10,20) resets the count to 0, and each further
        // click there adds one, so the sixth such click reaches 5.
        countTimes = if(lastTimeClickPoint.x == cacheActionDownPointF.x){
            if(lastTimeClickPoint.y == cacheActionDownPointF.y){
                ++countTimes
            } else {
                0
            }
        } else {
            0
        }

        lastTimeClickPoint.x = cacheActionDownPointF.x
        lastTimeClickPoint.y = cacheActionDownPointF.y
        //同一位置连续点击达到5次即上报
        if(countTimes >= 5){
            // The counter is reset before reporting, so another five repeats are needed for the
            // next report.
            countTimes = 0
            upLoadAndRecord()
        }
        return super.performClick()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }
}
