/*
 * Treasure-box widget that counts down until the box may be opened, then counts taps until it
 * opens. setTimeGap shows the seconds left, shifts the view down and starts a per-second
 * coroutine. When that coroutine reaches zero, it enables the Lottie view, plays an endless shake
 * and shifts the view back up. Each counted tap plays a sound, raises the progress bar toward
 * randomOpenTimes and restarts a 50-second idle timer. Reaching randomOpenTimes notifies the
 * listener and plays the open animation; the sound pool is released on detach and rebuilt on
 * attach.
 */
package com.lanrenor.lib_coin.widget

import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.rallebex.lib.app_proxy.app.AppProxy
import com.lanrenor.lib_coin.R
import app.base.kit.common.storage.Preferences
import app.config.UiDispatcher
import app.exec.CoroutineLauncher
import app.coin.core.common.util.DensityUtil
import lib.base.app.runtime.util.FormatUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class TreasureBox(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    /**
     * Idle timer from startCount(): after 50 seconds without a counted tap it resets times and
     * hides the progress bar.
     */
    private var job: Job? = null
    private var clicked = false
    /**
     * Countdown coroutine from startCount(endTime); cancelled on detach and on each new
     * setTimeGap.
     */
    private var lastJob: Job? = null
    /**
     * Counted taps toward randomOpenTimes; reset to 0 on open, on idle timeout, and when more than
     * 50 seconds pass between taps.
     */
    var times = 0
    /**
     * Taps needed to open: 5 after construction, 1 once setTimeGap has run.
     */
    var randomOpenTimes = 0
    private var startClickTime = 0L

    private var soundPlayer: SoundPool? = null
    private var sound: Int? = null

    /**
     * Set by callCollapse so the per-second calls in the countdown loop shift the view only once;
     * callExpand clears it.
     */
    private var alreadyExpanded: Boolean = false

    private var treasureBoxRewardListener: TreasureBoxRewardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.coin__account_treasure_box_layout, this)
        initView()
        randomOpenTimes = 5
    }

    private fun callCollapse() {
        if (alreadyExpanded) return
        alreadyExpanded = true

        // Holds the view 27dp down while the countdown runs; callExpand moves it to 12dp when it
        // ends.
        this.translationY = DensityUtil.dp2px(context, 27f).toFloat()
    }

    private fun callExpand() {
        alreadyExpanded = false

        this.translationY = DensityUtil.dp2px(context, 12f).toFloat()
    }

    private fun initView() {
        // Persisted flag that the box has been opened before; written only at the first open.
        clicked = Preferences.getInstance().getBoolean("treasure_box_history_clicked", false)
        findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE

        // A disabled view does not fire its click listener, so taps do nothing until the countdown
        // ends and enables it.
        findViewById<LottieAnimationView>(R.id.lottie_anim).isEnabled = false
        findViewById<LottieAnimationView>(R.id.lottie_anim).setOnClickListener {
            treasureClick()
        }

        loadSound()
    }

    private fun loadSound() {
        try {
            val soundPool =
                SoundPool.Builder().apply { setMaxStreams(10) }.build()
            this.soundPlayer = soundPool
            // SoundPool loads asynchronously, and the returned id is kept for play() in
            // treasureClick. If this throws, sound stays null and taps are silent.
            sound = soundPool.load(AppProxy.getContext(), R.raw.coin__blessing_bag_play, 1)
        } catch (ignore: Exception) {
        }
    }

    private fun startCount() {
        job?.cancel()
        job = CoroutineLauncher.launch {
            // Each counted tap cancels and relaunches this job, so the reset fires only after 50
            // quiet seconds.
            delay(50 * 1000L)
            times = 0
            UiDispatcher.post {
                findViewById<ProgressBar>(R.id.progress).progress = 0
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }
        }
    }

    private fun treasureClick() {
        try {
            if (sound != null) {
                soundPlayer?.play(sound!!, 1f, 1f, 0, 0, 1f)
            }
        } catch (ignore: Exception) {
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Milliseconds since the previous tap; on the first tap startClickTime is 0, so t is the
        // whole clock value.
        val t = currentTimeMillis - startClickTime
        startClickTime = currentTimeMillis
        if (t > 50 * 1000 && times != 0) {
            times = 0
        }
        // If more than 3 seconds have passed since the last tap while progress is pending, the tap
        // only replays the coin animation for the next step and is not counted. Otherwise the
        // listener gets onBoxClicked and the tap counts.
        if (t > 3000 && times != 0) {
            findViewById<HashCoinView>(R.id.hash_coin).showCoinAnimation(times + 1)
            return
        } else {
            treasureBoxRewardListener?.onBoxClicked()
        }
        findViewById<LottieAnimationView>(R.id.lottie_anim).imageAssetsFolder = "boxclick"
        findViewById<LottieAnimationView>(R.id.lottie_anim).setAnimation("box_click.json")
        // A repeat count of 1 plays the click animation twice.
        findViewById<LottieAnimationView>(R.id.lottie_anim).repeatCount = 1
        findViewById<LottieAnimationView>(R.id.lottie_anim).playAnimation()

        times += 1 //这次点击有效
        // Percentage done: with randomOpenTimes 5 and times 2, 100f / 5 * 2 = 40; with
        // randomOpenTimes 1, one tap gives 100.
        findViewById<ProgressBar>(R.id.progress).progress = (100f / randomOpenTimes * times).toInt()
        //改变进度
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        //开始50秒倒计时
        startCount()
        //显示这次的奖励
        findViewById<HashCoinView>(R.id.hash_coin).showCoinAnimation(times)
        //达到开启次数
        if (times == randomOpenTimes) {
            times = 0
            // Disabled again, so taps are ignored until the next countdown ends.
            findViewById<LottieAnimationView>(R.id.lottie_anim).isEnabled = false
            //开红包
            treasureBoxRewardListener?.onBoxOpened()
            //修改标记
            if (!clicked) {
                Preferences.getInstance().putBoolean("treasure_box_history_clicked", true)
                findViewById<TextView>(R.id.tv_tip).visibility = View.GONE
            }
            clicked = true

            findViewById<ProgressBar>(R.id.progress).progress = 0
            findViewById<ProgressBar>(R.id.progress).visibility = View.GONE

            findViewById<LottieAnimationView>(R.id.lottie_anim).imageAssetsFolder = "boxopen"
            findViewById<LottieAnimationView>(R.id.lottie_anim).setAnimation("box_open.json")
            findViewById<LottieAnimationView>(R.id.lottie_anim).repeatCount = 1
            findViewById<LottieAnimationView>(R.id.lottie_anim).playAnimation()
        }
    }

    fun disMissTime() {
        findViewById<TextView>(R.id.treasure_box_count).visibility = View.INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lastJob?.cancel()
        // sound is cleared too, so treasureClick skips playback until onAttachedToWindow loads a
        // new pool.
        soundPlayer?.release()
        soundPlayer = null
        sound = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (soundPlayer == null) loadSound()
    }

    @SuppressLint("SetTextI18n")
    fun setTimeGap(time: Long) {
        // Negative gaps are ignored; a gap of 0 makes the loop stop at once and enable the box.
        if (time < 0) return
        if (findViewById<LottieAnimationView>(R.id.lottie_anim).isAnimating) {
            findViewById<LottieAnimationView>(R.id.lottie_anim).cancelAnimation()
        }
        findViewById<LottieAnimationView>(R.id.lottie_anim).imageAssetsFolder = "boxshake"
        findViewById<LottieAnimationView>(R.id.lottie_anim).setAnimation("box_shake.json")
        findViewById<LottieAnimationView>(R.id.lottie_anim).repeatCount = 0
        findViewById<LottieAnimationView>(R.id.lottie_anim).playAnimation()

        findViewById<TextView>(R.id.treasure_box_count).visibility = View.VISIBLE
        findViewById<TextView>(R.id.treasure_box_count).text = FormatUtil.formatCountdown(time)
        callCollapse()
        startCount(SystemClock.elapsedRealtime() + time * 1000)

        randomOpenTimes = 1
    }

    fun setTreasureBoxRewardListener(treasureBoxRewardListener: TreasureBoxRewardListener) {
        this.treasureBoxRewardListener = treasureBoxRewardListener
    }

    fun startShake() {
        findViewById<LottieAnimationView>(R.id.lottie_anim).imageAssetsFolder = "boxshake"
        findViewById<LottieAnimationView>(R.id.lottie_anim).setAnimation("box_shake.json")
        findViewById<LottieAnimationView>(R.id.lottie_anim).repeatCount = LottieDrawable.INFINITE
        findViewById<LottieAnimationView>(R.id.lottie_anim).playAnimation()
    }

    private fun startCount(endTime: Long) {
        lastJob?.cancel()
        lastJob = CoroutineLauncher.launch {
            while (true) {
                // Whole seconds left, truncated. For setTimeGap(3) the loop reads 2, waits and
                // shows 2, then reads 1, waits and shows 1. It then reads 0 and stops, so the
                // label goes 3, 2, 1 before hiding.
                val currentLeft = (endTime - SystemClock.elapsedRealtime()) / 1000
                if (currentLeft <= 0) {
                    break
                }
                delay(1000)
                UiDispatcher.post {
                    findViewById<TextView>(R.id.treasure_box_count).text =
                        FormatUtil.formatCountdown(currentLeft)
                    findViewById<TextView>(R.id.treasure_box_count).visibility = View.VISIBLE
                }
                callCollapse()
            }
            UiDispatcher.post {
                findViewById<TextView>(R.id.treasure_box_count).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_anim).isEnabled = true
                startShake()
            }
            callExpand()
        }
    }

    interface TreasureBoxRewardListener {
        fun onBoxOpened()
        fun onBoxClicked()
    }
}
