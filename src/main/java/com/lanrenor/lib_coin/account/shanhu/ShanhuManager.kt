/*
 * Starts the ad engine and requests reward app-download ads for two task types. initShanhuSDK is a
 * suspend call that builds the engine config from AdConfig keys and starts the engine. A channel
 * turns the engine's state callback into a Boolean result, and the call waits at most six seconds
 * for it. sdkInited and mutex keep concurrent callers from starting the engine twice. The load
 * functions attach the task type, member id and login key as extras, and loadCoralAdRandomly picks
 * one of the two loads by percentage.
 */
package com.lanrenor.lib_coin.account.shanhu

import android.content.Context
import com.rallebex.lib.app_proxy.utils.LogUtil
import com.tz.sdk.coral.callback.CoralADListener
import com.tz.sdk.core.ad.ADSource
import com.tz.sdk.core.ad.ADType
import com.tz.sdk.core.engine.ADEngine
import com.tz.sdk.core.engine.ADEngineConfig
import com.tz.sdk.core.engine.IADEngineState
import com.tz.sdk.core.loader.ADLoader
import app.coin.core.AccountManager
import app.coin.core.AdConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout

object ShanhuManager {

    /**
     * This is null before any attempt and becomes true only in onStarted; failures never set it,
     * so a later call tries the start again.
     */
    @Volatile
    var sdkInited: Boolean? = null
    val mutex = Mutex()

    /**
     * 初始化珊瑚sdk
     */
    suspend fun initShanhuSDK(context: Context, appChannel: String) {
        // This fast path skips the lock, and the recheck inside the lock covers callers that were
        // waiting while another caller started the engine.
        if (sdkInited == true) {
            return
        }

        mutex.withLock {
            if (sdkInited != true) {
                val engineConfig = ADEngineConfig.Builder(context)
                    .appKey(AdConfig.getConfig().appKey) // 填写项目 appKey
                    .appSecret(AdConfig.getConfig().appSecret) // 填写项目 appSecret
                    .appChannel(appChannel)
                    .log(false) // 是否开启 log
                    .verbose(false) // 是否开启 verbose log
                    .forTest(false)
                    .source(ADSource.CORAL) // 填写想要初始化的引擎数据源
                    .build()

                // A conflated channel lets trySend from the callback never suspend, and it keeps
                // only the latest result.
                val iChannel = Channel<Boolean>(Channel.CONFLATED)

                try {
                    ADEngine.getInstance(context).start(engineConfig, object : IADEngineState {

                        override fun onStarting() {
                            LogUtil.log("shanhu", "引擎启动中")
                        }

                        override fun onStarted() {
                            iChannel.trySend(true)
                            sdkInited = true
                            LogUtil.log("shanhu", "引擎已启动")
                        }

                        override fun onIdle() {
                            LogUtil.log("shanhu", "引擎空闲")
                        }

                        override fun onFailed(errorCode: Int, errorMsg: String?) {
                            iChannel.trySend(false)
                            LogUtil.log("shanhu", "引擎启动失败" + errorCode + " , " + errorMsg)
                        }
                    })

                    // If neither onStarted nor onFailed fires within 6000 ms, a
                    // TimeoutCancellationException leaves the function, and withLock still
                    // releases the mutex.
                    val res = withTimeout(6 * 1000) {
                        iChannel.receive()
                    }
                    LogUtil.log("shanhu", "res $res")
                    // A failure report becomes a thrown exception, so callers cannot continue past
                    // a failed start.
                    if (res != true) {
                        throw RuntimeException("初始化失败")
                    }
                } finally {
                    // After the close, late engine callbacks get a failed trySend result instead
                    // of queuing a value.
                    iChannel.close()
                }
            }
        }

    }

    fun loadCoralAdTask103(context: Context, adListener: CoralADListener) {
        val extra: MutableMap<String, Any?> = HashMap()
        extra["task_type"] = 103
        val userInfo = AccountManager.getUserInfo()
        if (userInfo != null) {
            extra["account_id"] = userInfo.memberId
        }
        // login_key is always sent, while account_id is added only when user info exists.
        extra["login_key"] = AdConfig.getConfig().loginKey

        // Requests six reward ads, and the results reach adListener through the loader's
        // callbacks.
        ADLoader(context).get(ADType.APP_DOWNLOAD)
            .from(ADSource.CORAL)
            .count(6)
            .reward(true)
            .with(extra)
            .load(adListener)
    }

    /**
     * Same request as loadCoralAdTask103, differing only in task_type 134.
     */
    fun loadCoralAdTask134(context: Context, adListener: CoralADListener) {
        val extra: MutableMap<String, Any?> = HashMap()
        extra["task_type"] = 134
        val userInfo = AccountManager.getUserInfo()
        if (userInfo != null) {
            extra["account_id"] = userInfo.memberId
        }
        extra["login_key"] = AdConfig.getConfig().loginKey

        ADLoader(context).get(ADType.APP_DOWNLOAD)
            .from(ADSource.CORAL)
            .count(6)
            .reward(true)
            .with(extra)
            .load(adListener)
    }

    /**
     * 按概率加载 103 或 134 任务，返回所加载的任务类型
     */
    fun loadCoralAdRandomly(context: Context, adListener: CoralADListener, percent103: Int): Int {
        val task: Int
        // The range 0..100 is inclusive, so it has 101 values. With percent103 = 30, values 0 to
        // 29 choose 103; a value of 0 or less always gives 134, and a value above 100 always gives
        // 103.
        val schedule = (0..100).random()
        if (schedule < percent103) {
            task = 103
            loadCoralAdTask103(context, adListener)
        } else {
            task = 134
            loadCoralAdTask134(context, adListener)
        }
        // Returns the chosen task type so the caller knows which request was sent to adListener.
        return task
    }
}
