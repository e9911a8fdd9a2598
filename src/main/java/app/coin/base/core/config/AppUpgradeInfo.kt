package app.coin.base.core.config

import com.google.gson.annotations.SerializedName

/** An upgrade the server offers: version, package size in bits, time in seconds, forced when 1. */
class AppUpgradeInfo(
    @SerializedName("version") private val version: String? = null,
    @SerializedName("size") private val size: Long = 0,
    @SerializedName("update_time") private val updateTime: Long = 0,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("force_update") private val forceUpdate: Int = 0,
    @SerializedName("download_url") private val downloadUrl: String? = null,
    @SerializedName("md5") private val md5: String? = null
) {
    fun getVersion() = version
    fun getSize() = size
    fun getUpdateTime() = updateTime
    fun getDescription() = description
    fun getForceUpdate() = forceUpdate
    fun getDownloadUrl() = downloadUrl
    fun getMd5() = md5
}
