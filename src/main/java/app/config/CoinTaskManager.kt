package app.config

import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.ad.AdLoader
import app.exec.CoroutineLauncher
import app.sign.remind.model.ApiRequestBuilder
import com.doads.sdk.IDoRewardAd
import com.google.gson.annotations.SerializedName
import com.lanrenor.lib_coin.video.timer.TimerSurprisedDialogActivity
import com.rallebex.lib.app_proxy.utils.LogUtil
import dl.ActivityTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.greenrobot.eventbus.EventBus
import shared.coin.app.net.event.TaskFinishedEvent
import shared.coin.app.video.ks.PlayingState

/**
 * The watch-time coin timer. It counts seconds while a registered video page plays; a full round
 * is reported to `/timer/report`, which pays its coins, and the round's reward then waits in
 * [currentTask] for the timer popup (opened here) until [resetTimer] starts the next round.
 */
object CoinTaskManager {
    private const val TAG = "CoinTaskManager"
    private const val TICK = 1000L

    /** A paid round: [reward] coins paid, [total] more coins a watched [rewardAd] doubles it by. */
    class TaskInfo(private val reward: Int, private val total: Int, private val rewardAd: IDoRewardAd?) {
        fun rewardAd(): IDoRewardAd? = rewardAd
        fun total(): Int = total
        fun reward(): Int = reward
    }

    /** `/timer/info` and `/timer/report`: status 1 while rounds are left today, second = round length. */
    class Timer(
        @SerializedName("status") val status: Int = 0,
        @SerializedName("second") val second: Int = 0,
        @SerializedName("amount") val amount: Int = 0,
        @SerializedName("incentive") val incentive: Int = 0,
        @SerializedName("count_down") val countDown: Int = 0
    )

    private val handler = Handler(Looper.getMainLooper())
    private val states = LinkedHashSet<PlayingState>()
    private var timer: Timer? = null
    private var elapsed = 0
    private var ticking = false
    private var reporting = false
    private var task: TaskInfo? = null
    private var dialogShown = false

    private val tick = object : Runnable {
        override fun run() {
            ticking = false
            if (!canCount()) return
            elapsed++
            if (elapsed >= (timer?.second ?: Int.MAX_VALUE)) report() else refreshState()
        }
    }

    fun register(state: PlayingState) {
        states.add(state)
        if (timer == null) refresh() else refreshState()
    }

    fun unregister(state: PlayingState) {
        states.remove(state)
        refreshState()
    }

    /** The last paid round; reward 0 when none waits. */
    fun currentTask(): TaskInfo = task ?: TaskInfo(0, 0, null)

    fun reportPlayed(type: Int) = report("played", type)

    fun reportPaused(type: Int) = report("paused", type)

    fun reportFinished(type: Int) = report("finished", type)

    private fun report(event: String, type: Int) {
        LogUtil.log(TAG, "$event $type at $elapsed")
        refreshState()
    }

    /** A coin dialog is on screen: a waiting round counts as shown. */
    fun notifyDialogShown() {
        if (task != null) dialogShown = true
    }

    /** Counts while a page plays, today has rounds left and no paid round waits. */
    fun refreshState() {
        if (canCount()) {
            if (!ticking) {
                ticking = true
                handler.postDelayed(tick, TICK)
            }
        } else {
            handler.removeCallbacks(tick)
            ticking = false
        }
    }

    /** Ends the shown round and starts counting the next. */
    fun resetTimer() {
        task = null
        dialogShown = false
        elapsed = 0
        refresh()
    }

    /** Reads the timer's state from the server again. */
    fun refresh() {
        CoroutineLauncher.launch {
            val info = try {
                ApiRequestBuilder.create().path("/timer/info").request(Timer::class.java).execute()
            } catch (e: Exception) {
                LogUtil.log(TAG, "info failed: ${e.message}")
                null
            }
            UiDispatcher.post {
                if (info != null) timer = info
                refreshState()
            }
        }
    }

    /** Opens the timer popup over the top screen for a paid round no coin dialog has shown yet. */
    private fun showPopup() {
        if (task == null || dialogShown) return
        val activity = ActivityTracker.instance.top() ?: return
        activity.startActivity(Intent(activity, TimerSurprisedDialogActivity::class.java))
    }

    private fun canCount(): Boolean =
        timer?.status == 1 && task == null && !reporting && states.any { it.running() }

    private fun report() {
        reporting = true
        refreshState()
        CoroutineLauncher.launch {
            val paid = try {
                ApiRequestBuilder.create().path("/timer/report").request(Timer::class.java).execute()
            } catch (e: Exception) {
                // Too early or no rounds left: the server's count wins.
                LogUtil.log(TAG, "report failed: ${e.message}")
                null
            }
            val info = paid ?: try {
                ApiRequestBuilder.create().path("/timer/info").request(Timer::class.java).execute()
            } catch (e: Exception) {
                null
            }
            val ad = if (paid != null) loadDoubleAd() else null
            UiDispatcher.post {
                reporting = false
                if (info != null) timer = info
                if (paid != null) {
                    task = TaskInfo(paid.amount, paid.amount, ad)
                    dialogShown = false
                    showPopup()
                } else {
                    elapsed = maxOf(0, (info?.second ?: 0) - (info?.countDown ?: 0))
                }
                refreshState()
            }
        }
    }

    /** The reward video that doubles a paid round; null when none loads within 6 s. */
    private suspend fun loadDoubleAd(): IDoRewardAd? {
        val activity = ActivityTracker.instance.top() ?: return null
        return try {
            withTimeoutOrNull(6000L) {
                AdLoader.loadRewardAd("RewardTimer", activity, "timer_double", reward = { double() }, closed = {})
            }
        } catch (e: AdLoader.AdLoadException) {
            null
        }
    }

    /** The watched video pays the round again, then the popup closes and the next round starts. */
    private fun double() {
        CoroutineLauncher.launch {
            try {
                ApiRequestBuilder.create().path("/timer/double").request(Timer::class.java).execute()
            } catch (e: Exception) {
                LogUtil.log(TAG, "double failed: ${e.message}")
            }
            withContext(Dispatchers.Main) {
                resetTimer()
                EventBus.getDefault().post(TaskFinishedEvent())
            }
        }
    }
}
