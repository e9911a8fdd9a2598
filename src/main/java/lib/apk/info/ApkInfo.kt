package lib.apk.info

import java.io.Serializable

/** A downloaded APK waiting to be installed: passed as extra "data"/"apkInfo". */
data class ApkInfo(val packageName: String, val filepath: String) : Serializable
