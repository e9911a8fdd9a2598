/*
 * Loads a content page picked by the idCode argument. When the view is created, the presenter is
 * registered and asked for a fragment with that code, and onGet swaps the returned fragment into
 * the container. onGetFailed shows a reload button, which hides itself and repeats the request
 * with the same code.
 */
package com.lanrenor.lib_coin.video.tt.v

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.video.VideoChildFragment
import app.coin.base.video.tt.content.TTContentView
import app.coin.base.video.tt.content.TTContentPresenter

class TTContentFragment() : VideoChildFragment(R.layout.coin__video_tt_video_fragment_layout), TTContentView {
    // The code is kept in the arguments, which the fragment manager gives back to a recreated page.
    constructor(idCode: String) : this() {
        arguments = Bundle().apply { putString("idCode", idCode) }
    }

    /**
     * Read on each access, so it follows the arguments restored with the fragment; it gives an
     * empty string when there are no arguments or no key.
     */
    private val idCode get() = arguments?.getString("idCode").orEmpty()

    private var child: Fragment? = null

    override fun onGet(fragment: Fragment) {
        child = fragment
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    override fun onGetFailed() {
        requireView().findViewById<TextView>(R.id.reload_btn).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPresenters(TTContentPresenter())
        getPresenter(TTContentPresenter::class.java).requestFragment(idCode)
        requireView().findViewById<TextView>(R.id.reload_btn).setOnClickListener {
            it.visibility = View.GONE
            getPresenter(TTContentPresenter::class.java).requestFragment(idCode)
        }
    }
}
