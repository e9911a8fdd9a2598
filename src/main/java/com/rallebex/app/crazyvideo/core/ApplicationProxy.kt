/*
 * Sets up app-wide services at startup: crash reporting, analytics, a logging bridge, activity
 * tracking and login forwarding. The proxy gets lifecycle calls through ApplicationLifecycle, and
 * onCreate reads its keys from the config provider in ProviderRegistry. When that provider is
 * absent, the report setup is skipped and Bugly gets an empty app id. Every Logger line is passed
 * to DebugLogger, which queues it on a background HandlerThread. That thread appends the line to
 * an hourly log file and prunes old files at most once every five hours.
 */
package com.rallebex.app.crazyvideo.core

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.rallebex.app.crazyvideo.core.providers.ILoginProvider
import com.rallebex.app.crazyvideo.core.providers.IConfigProvider
import com.rallebex.lib.app_proxy.app.AppProxy
import com.tencent.bugly.Bugly
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dl.ActivityTracker
import dl.ApplicationLifecycle
import dl.AppInfo
import dl.AppInitializer
import dl.ChannelInfo
import dl.FileUtils
import dl.LogFlusher
import dl.LogPrinter
import dl.LoginTracker
import dl.Logger
import dl.ProviderRegistry
import dl.ReportCallback
import dl.ReportConfig
import dl.ReportManager
import dl.ScopeLauncher
import java.io.File
import java.io.FilenameFilter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApplicationProxy : ApplicationLifecycle {
    /**
     * Only writes a log line; the base context is not stored or used.
     */
    override fun attachBaseContext(base: Context) {
        Logger.info("applog", "!!")
    }
    fun getBuglyAppId(): String{
        // Falls back to an empty string when there is no config provider or it has no Bugly id.
        return ProviderRegistry.getConfigProvider()?.buglyAppId?:""
    }

    override fun onCreate() {
        val app = AppProxy.getClient()
        AppInitializer.initialize(app.application)
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO )

        // The printer still calls the base printLog but returns false for file and console
        // logging. It sends every line to DebugLogger with async false, so each Logger call
        // becomes a queued file write.
        Logger.setPrinter(object: LogPrinter() {
            override fun printLog(logLevel: Int, tag: String, text: String) {
                super.printLog(logLevel, tag, text)
                DebugLogger.postLog(tag, text, false)
            }

            override fun isFileLogEnabled(): Boolean {
                return false
            }

            override fun isConsoleEnabled(): Boolean {
                return false
            }
        });
        //bugly
        if(TextUtils.isEmpty(AppInfo.getProcessName())){
            val strategy = CrashReport.UserStrategy(AppProxy.getClient().application)
            strategy.isUploadProcess = true;
            strategy.appChannel = ChannelInfo.getChannel();
            Bugly.init(AppProxy.getClient().application,  getBuglyAppId(),false, strategy)

        }

        // Report setup runs only when the config provider supplies a non-null Umeng key; otherwise
        // this whole block is skipped.
        ProviderRegistry.getConfigProvider()?.umengAppKey?.let {
            val conf = ReportConfig(it, ChannelInfo.getChannel())
            conf.setLogLevel(0)
            conf.setCallback(
                ReportCallback(
                    AppProxy.getClient().application, conf))

            conf.setEnabledUpload(true);
            conf.setEnabledReport(true);
            ReportManager.init(AppProxy.getClient().applicationContext, conf);
        }

        //Lifecycle
        AppProxy.getClient().application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks{
            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                ActivityTracker.instance.add(activity)
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                ActivityTracker.instance.remove(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {

            }

        })
        // Flushes pending logs off the startup path; any exception from flush is swallowed so
        // startup carries on.
        ScopeLauncher.launch {
            try {
                LogFlusher.instance.flush()
            }catch ( e :Exception){
            }
        }
        // Forwards login state changes to LoginTracker. Nothing is forwarded if no login provider
        // is registered.
        ProviderRegistry.getLoginProvider()?.registerLoginListener(object :ILoginProvider.LoginListener{
            override fun onLoginChanged(value: Long) {
                Logger.info("applog", "onLogin $value")
                LoginTracker.instance.manager.onLogin(value);
            }

            override fun onLogoutChanged(value: Long) {
                LoginTracker.instance.manager.onLogout(value);
                Logger.info("applog", "onLogout $value")
            }
        })
    }

    override fun registerComponentCallbacks(callback: ComponentCallbacks) {
    }

    override fun registerOnProvideAssistDataListener(callback: Application.OnProvideAssistDataListener) {
    }

    override fun onTerminate() {
    }

    override fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks) {
    }

    override fun unregisterComponentCallbacks(callback: ComponentCallbacks) {
    }

    override fun unregisterOnProvideAssistDataListener(callback: Application.OnProvideAssistDataListener) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    /**
     * Single-threaded file logger. All formatting, writing and cleanup run on the "logger"
     * HandlerThread, so the two SimpleDateFormat instances are only used from that one thread.
     */
    object DebugLogger{
        /**
         * Hour-level file stamp, so all lines logged within the same hour share one file. The
         * cleanup code parses this same pattern back out of file names.
         */
        private val fileNameFormat = SimpleDateFormat("yyyy-MM-dd-HH", Locale.US)
        private val timeFormat = SimpleDateFormat("mm:ss", Locale.US)
        val logHandler:Handler
        init {
            val thread = HandlerThread("logger")
            thread.start()
            logHandler = object : Handler(thread.looper){
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // only messages with what == 1 are written to the log file
                    when(msg.what){
                        1 ->{
                            msg.obj.let {
                                if(it is LoggerObj){
                                    writeToFile(it)
                                }
                            }
                        }
                    }
                }
            }
        }
        /**
         * Starts at 0, so the first write always triggers a cleanup pass.
         */
        private var lastCleanTime: Long = 0
        private fun appendToFile(filename: String, msg:String){
            // For a single-line msg, trimIndent reduces the template to msg followed by one line
            // break, so each entry ends up on its own line.
            FileUtils.appendText(filename,"""
     $msg

     """.trimIndent(), true)
        }
        class  LoggerObj{
            var tag: String? = null
            var text: String? = null
        }
        private fun getLogDir(context: Context): File {
            var result: File? = null
            // Uses the app's external "log" directory when storage is mounted or is not removable.
            // Falls back to filesDir/log when that is not chosen or getExternalFilesDir returns
            // null.
            if ((("mounted") == Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                result = context.getExternalFilesDir("log")
            }
            if (result == null) {
                return File(context.filesDir, "log");
            }
            return result
        }
        /**
         * The async flag only picks the message code. true gives 0, which the handler ignores; the
         * only caller in this code passes false.
         */
        fun postLog(key:String, values: String, async:Boolean){
            val b = LoggerObj()
            b.tag = key
            b.text = values
            logHandler.obtainMessage(if(async) 0 else 1).apply {
                this.obj = b
                this.sendToTarget()
            }
        }
       @WorkerThread
        private fun writeToFile(b: LoggerObj) {
           // If there is no application context, the entry is dropped without being written.
           val context = AppProxy.getClient().applicationContext;
            if (context != null) {
                val date = Date()
                val filename =
                    File(getLogDir(context), "Lumora" + fileNameFormat.format(date) + ".log").path
                // Each entry looks like "mm:ss/versionName/tag:text". The date and hour are
                // carried by the file name.
                appendToFile(filename, "${timeFormat.format(date)}/${AppInfo.getVersionName()}/${b.tag}:${b.text}")
                cleanOldLogs();
            }
        }
        private fun cleanOldLogs() {
            val current = System.currentTimeMillis()
            // Throttles cleanup to once every 18,000,000 ms (5 hours). Math.abs also lets cleanup
            // run again if the clock moves backwards.
            if (Math.abs(lastCleanTime - current) > 5 * 60 * 60 * 1000) {
                try {
                    val context = AppProxy.getClient().applicationContext
                    val root = getLogDir(context)
                    if (root.isDirectory && root.exists()) {
                        // Selects files whose hour stamp is more than 86,400,000 ms (24 hours)
                        // from now, in either direction. For example, a file stamped 25 hours ago
                        // is deleted, while one stamped 23 hours ago is kept. A name that does not
                        // parse is logged and kept.
                        val filterList = root.list(FilenameFilter { dir, filename ->
                            if (TextUtils.isEmpty(filename)) {
                                false
                            } else try {
                                val timeString =
                                    filename!!.replace("Lumora", "").replace(".log", "")
                                val date = fileNameFormat.parse(timeString)
                                val time = date.time - current
                                return@FilenameFilter Math.abs(time) > 24 * 60 * 60 * 1000
                            } catch (e: Exception) {
                                Logger.error("applog", "[cached]", e)
                                return@FilenameFilter false
                            }
                        })
                        if(filterList!=null){

                            for(filename in filterList) {
                                try {
                                    // A failed delete is ignored, and the remaining files are
                                    // still processed.
                                    File(root, filename).delete()
                                } catch ( e :Exception){
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                }
                // Set even when listing or deleting failed, so the next attempt waits another five
                // hours.
                lastCleanTime = current
            }
        }
    }
}
