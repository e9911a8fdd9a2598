/*
 * Declares the ad operations that callers reach through a routed provider. LockerAdServiceManager
 * looks up the implementation by this interface type.
 */
package com.beldezo.ads

import android.app.Activity
import com.b.common.service.DefaultProvider

/**
 * description ： 对外暴露接口
 */
interface IAdService :DefaultProvider{
    fun showAd(activity: Activity, sdkName: String, userId: Long)
    fun refresh()
    fun reportAd(name: String, sdkName: String, fromName: String)
    fun recordAdView(name: String, location: String, pageName: String)
}
