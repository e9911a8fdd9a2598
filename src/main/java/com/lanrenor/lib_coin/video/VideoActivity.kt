/*
 * Activity for the video screen with its layout; the back image finishes it, and expandActivity(1)
 * runs right after creation.
 */
package com.lanrenor.lib_coin.video

import android.os.Bundle
import android.widget.ImageView

import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity

class VideoActivity : AbsMvpActivity(R.layout.coin__account_activity_video_layout) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        expandActivity(1)

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }
}
