/*
 * Hosts the full weather screen as a standalone activity. onCreate sizes the toolbar, makes back
 * call finish, and adds an SWeatherFragment with feeds turned off, whose settings click opens
 * SettingsActivity.
 */
package com.lanrenor.lib_coin.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity
import com.speed.weather.modules.weather.fragment.SWeatherFragment
import app.coin.core.common.util.DensityUtil

class SubWeatherActivity : AbsMvpActivity(R.layout.coin__weather_activity) {
    private var sWeatherFragment: SWeatherFragment? = null
    private fun openSettings(view: View?) {
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    override fun light(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar is given exactly the status bar height from DensityUtil, and its params are
        // reassigned so the new height takes effect.
        val layoutParams = findViewById<View>(R.id.toolbar).layoutParams
        layoutParams.height = DensityUtil.getStatusBarHeight(this)
        findViewById<View>(R.id.toolbar).layoutParams = layoutParams
        findViewById<TextView>(R.id.iv_back).setOnClickListener { finish() }
        sWeatherFragment = SWeatherFragment()
        sWeatherFragment?.setShowFeeds(false)
        sWeatherFragment?.setOnSettingsClickListener { openSettings(it) } //设置点击回调
        sWeatherFragment?.let {
            // Committed allowing state loss, so the transaction does not throw if the state was
            // already saved.
            supportFragmentManager.beginTransaction().replace(R.id.weather_container, it)
                .commitAllowingStateLoss()
        }
    }

}
