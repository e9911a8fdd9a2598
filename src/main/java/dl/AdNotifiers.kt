package dl

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo

/** Hands the download dialog the ad it installs. */
object AdInfoNotifier {
    interface Listener {
        fun onAdInfo(adMetaInfo: AdMetaInfo)
    }

    @Volatile
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getInstance(): AdInfoNotifier = this
}

/** Hands the download dialog an ad's APK to download. */
object DownloadNotifier {
    interface Listener {
        fun onDownload(adMetaInfo: AdMetaInfo, apkName: String?)
    }

    @Volatile
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getInstance(): DownloadNotifier = this
}

/** Tells the open download dialog that an app was installed (`package:<name>`, as broadcast). */
object InstallNotifier {
    interface Listener {
        fun onInstalled(packageName: String)
    }

    @Volatile
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun notifyInstalled(packageName: String?) {
        if (packageName != null) listener?.onInstalled(packageName)
    }

    @JvmStatic
    fun getInstance(): InstallNotifier = this
}

/** Announces a tap on the download dialog's button (true: download asked for). */
object DownloadClickNotifier {
    fun notifyClick(download: Boolean) = AppUtil.log("download click: $download")

    @JvmStatic
    fun getInstance(): DownloadClickNotifier = this
}

/** Announces a reward earned on a coin-ad page (the number of rewards). */
object RewardNotifier {
    fun notifyReward(count: Int) = AppUtil.log("reward: $count")

    @JvmStatic
    fun getInstance(): RewardNotifier = this
}

/** Announces how a coin ad ended: its type, whether it counts, a message and the page's mode. */
object AdResultNotifier {
    fun notifyResult(type: String, success: Boolean, message: String, mode: String?) =
        AppUtil.log("ad result: $type $success $message $mode")

    @JvmStatic
    fun getInstance(): AdResultNotifier = this
}
