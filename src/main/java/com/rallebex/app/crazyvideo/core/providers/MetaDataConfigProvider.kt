package com.rallebex.app.crazyvideo.core.providers

import android.content.Context
import android.content.pm.PackageManager

/** Reads the report SDK keys from the manifest meta-data `BUGLY_APPID` and `UMENG_APPKEY`. */
class MetaDataConfigProvider(private val context: Context) : IConfigProvider {
    private val metaData by lazy {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }

    override fun getBuglyAppId(): String? = metaData?.getString("BUGLY_APPID")

    override fun getUmengAppKey(): String? = metaData?.getString("UMENG_APPKEY")

    override fun init(context: Context?) {}
}
