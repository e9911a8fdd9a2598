/*
 * Builds the weather tab in one of two layouts, chosen by AdLoader.weatherMode(). With value 1 it
 * puts a full SWeatherFragment in the content container and hides the simple card. Any other value
 * shows a SimpleWFragment card that opens SubWeatherActivity on tap, with TabTTNewsFragment placed
 * in the content container. Weather SDK setup is launched in a coroutine first, and the city list
 * is inserted last. Back presses go to the full weather fragment when it exists.
 */
package com.lanrenor.lib_coin.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.account.settings.SettingsActivity
import com.lanrenor.lib_coin.tab.TabChildFragment
import com.lanrenor.lib_coin.video.tt.s.TabTTNewsFragment
import com.speed.weather.WeatherInitHelper
import com.speed.weather.db.DatabaseHelper
import com.speed.weather.modules.weather.fragment.SWeatherFragment
import com.speed.weather.modules.weather.fragment.SimpleWFragment
import app.exec.CoroutineLauncher
import app.coin.core.common.util.DensityUtil
import app.ad.AdLoader

class WeatherFragment : TabChildFragment(R.layout.coin__tab_weather_fragment) {

    private var sWeatherFragment: SWeatherFragment? = null
    private var simpleWeatherFragment: SimpleWFragment? = null
    private fun openSettings(view: View?) {
        startActivity(Intent(activity, SettingsActivity::class.java))
    }



    override fun onBackPress(): Boolean {
        // In simple mode sWeatherFragment stays null, so the back press is reported as not
        // handled.
        return sWeatherFragment?.onBackPressed()?:false
    }

    /**
     * The SDK init is launched without waiting for it, so the fragments added below may be created
     * before it finishes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //初始化天气SDK
        CoroutineLauncher.launch(
            block = {
                //初始化天气SDK
                WeatherInitHelper.getInstance().init()
            }
        )

        // Sized the same way as in SubWeatherActivity, so the toolbar is exactly as tall as the
        // status bar.
        val layoutParams = requireView().findViewById<View>(R.id.toolbar).layoutParams
        layoutParams.height = DensityUtil.getStatusBarHeight(context)
        requireView().findViewById<View>(R.id.toolbar).layoutParams = layoutParams

        // Only the value 1 selects the full fragment; every other value, including unexpected
        // ones, falls through to the simple card and the news tab.
        if (AdLoader.weatherMode() == 1) {
            //显示sWeatherFragment
            sWeatherFragment = SWeatherFragment()
            sWeatherFragment?.setShowFeeds(false)
            sWeatherFragment?.setOnSettingsClickListener { openSettings(it) } //设置点击回调
            sWeatherFragment?.let {
                childFragmentManager.beginTransaction().replace(R.id.content_container, it)
                    .commitAllowingStateLoss()
            }
            requireView().findViewById<FrameLayout>(R.id.simple_weather_container).visibility =
                View.GONE
        } else {
            //显示simpleWeatherFragment
            simpleWeatherFragment = SimpleWFragment()
            //设置点击事件
            simpleWeatherFragment?.setOnClickListener {
                //跳转到SubWeatherActivity
                startActivity(Intent(activity, SubWeatherActivity::class.java))
            }

            //设置刷新完成回调（空实现）
            simpleWeatherFragment?.setRefreshCompleteListener(EmptyRefreshListener.NO_OP_REFRESH)

            simpleWeatherFragment?.let {
                childFragmentManager.beginTransaction().replace(R.id.simple_weather_container, it)
                    .commitAllowingStateLoss()
            }
            // The card container is shown here because mode 1 hides it. Both branches replace
            // content_container, so whichever mode runs owns that slot.
            requireView().findViewById<FrameLayout>(R.id.simple_weather_container).visibility =
                View.VISIBLE

            //使用childFragmentManager添加 TabTTNewsFragment
            childFragmentManager.beginTransaction()
                .replace(R.id.content_container, TabTTNewsFragment())
                .commitAllowingStateLoss()
        }


        //插入城市列表
        DatabaseHelper.getInstance().insertCityList()
    }

}
