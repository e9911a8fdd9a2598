/*
 * Shows a news page as a tab child: when the view is created it registers a TabNewsPresenter and
 * asks it for a fragment. onGet swaps that fragment into the container. onGetFailed reveals a
 * reload button, which hides itself and repeats the request.
 */
package com.lanrenor.lib_coin.video.tt.s

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.tab.TabChildFragment
import app.coin.base.video.tt.tab.TabNewsView
import app.coin.base.video.tt.tab.TabNewsPresenter

class TabTTNewsFragment : TabChildFragment(R.layout.coin__video_tt_s_fragment_layout), TabNewsView {

    private var child: Fragment? = null

    override fun onGet(fragment: Fragment) {
        child = fragment
        // commitAllowingStateLoss lets the swap go through even after the state has been saved, so
        // a late result does not throw, though the change may be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    override fun onGetFailed() {
        requireView().findViewById<TextView>(R.id.reload_btn).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter has to be registered before getPresenter can look it up by class.
        registerPresenters(TabNewsPresenter())
        getPresenter(TabNewsPresenter::class.java).requestFragment()
        requireView().findViewById<TextView>(R.id.reload_btn).setOnClickListener {
            it.visibility = View.GONE
            getPresenter(TabNewsPresenter::class.java).requestFragment()
        }
    }

    override fun lightStatusBarTheme(): Boolean {
        return true
    }
}
