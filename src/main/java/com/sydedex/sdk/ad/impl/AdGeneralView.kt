package com.sydedex.sdk.ad.impl

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sydedex.sdk.R
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo

/** The small native ad card (`view_small_layout`): the ad's title and description. */
class AdGeneralView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun bindAd(activity: Activity, ad: AdMetaInfo) {
        findViewById<TextView>(R.id.ad_title).text = ad.title
        findViewById<TextView>(R.id.ad_desc).text = ad.desc
    }
}
