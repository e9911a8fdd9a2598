package dl

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo

/** Hands the download dialog the ad it installs. */
class AdInfoNotifier private constructor() {
    interface Listener {
        fun onAdInfo(adMetaInfo: AdMetaInfo)
    }

    @Volatile
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        private val shared = AdInfoNotifier()

        @JvmStatic
        fun getInstance(): AdInfoNotifier = shared
    }
}

/** Hands the download dialog an ad's APK to download. */
class DownloadNotifier private constructor() {
    interface Listener {
        fun onDownload(adMetaInfo: AdMetaInfo, apkName: String?)
    }

    @Volatile
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        private val shared = DownloadNotifier()

        @JvmStatic
        fun getInstance(): DownloadNotifier = shared
    }
}

/** Tells the open download dialog that an app was installed (`package:<name>`, as broadcast). */
class InstallNotifier private constructor() {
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

    companion object {
        private val shared = InstallNotifier()

        @JvmStatic
        fun getInstance(): InstallNotifier = shared
    }
}

/** Announces a tap on the download dialog's button (true: download asked for). */
class DownloadClickNotifier private constructor() {
    fun notifyClick(download: Boolean) = AppUtil.log("download click: $download")

    companion object {
        private val shared = DownloadClickNotifier()

        @JvmStatic
        fun getInstance(): DownloadClickNotifier = shared
    }
}

/** Announces a reward earned on a coin-ad page (the number of rewards). */
class RewardNotifier private constructor() {
    fun notifyReward(count: Int) = AppUtil.log("reward: $count")

    companion object {
        private val shared = RewardNotifier()

        @JvmStatic
        fun getInstance(): RewardNotifier = shared
    }
}

/** Announces how a coin ad ended: its type, whether it counts, a message and the page's mode. */
class AdResultNotifier private constructor() {
    fun notifyResult(type: String, success: Boolean, message: String, mode: String?) =
        AppUtil.log("ad result: $type $success $message $mode")

    companion object {
        private val shared = AdResultNotifier()

        @JvmStatic
        fun getInstance(): AdResultNotifier = shared
    }
}
