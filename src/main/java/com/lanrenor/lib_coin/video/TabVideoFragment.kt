/*
 * Video tab screen: asks VideoTabPresenter for the list of video tabs and shows them as a row of
 * titles over a ViewPager2, with one page per tab. The presenter answers through the VideoTabView
 * callbacks. onGet rebuilds titles and pages, onLoadingChange toggles the progress overlay, and
 * onGetFail shows a reload button that asks again. A page changes when its title is clicked, and
 * the page callback then marks the matching title selected. This relies on titles and pages being
 * added in the same order.
 */
package com.lanrenor.lib_coin.video

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.rallebex.lib.app_proxy.utils.LogUtil
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.tab.TabChildFragment

import lib.coin.common.video.VideoTabItem
import lib.coin.common.video.VideoTabPresenter
import lib.coin.common.video.VideoTabView

class TabVideoFragment : TabChildFragment(R.layout.coin__video_fragment_layout), VideoTabView {
    private var iconAnimator:Animator? = null

    /**
     * Wires the given pages into the older ViewPager, where only the current page is resumed and
     * all pages stay alive offscreen. It also keeps the title row's selection in step with the
     * page.
     */
    private fun forViewPage(list: List<VideoChildFragment>) {
        val adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return list.size
            }

            override fun getItem(position: Int): Fragment {
                return list[position]
            }
        }

        view!!.findViewById<ViewPager>(R.id.viewpager).adapter = adapter
        view!!.findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = list.size
        view!!.findViewById<ViewPager>(R.id.viewpager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                    // Title index equals page position, since onGet adds one title per page in
                    // order. With three titles and page 2 selected, titles 0 and 1 are cleared and
                    // title 2 is selected.
                    val indexCount = view!!.findViewById<LinearLayout>(R.id.title_parent).childCount
                    if (indexCount > 0) {
                        for (index in 0 until indexCount) {
                            view!!.findViewById<LinearLayout>(R.id.title_parent).getChildAt(index)
                                ?.isSelected = position == index
                        }
                    }
                    LogUtil.log("kitt", position.toString())
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
    }

    /**
     * Same title sync as forViewPage, for the ViewPager2 that onGet fills; the adapter serves the
     * prebuilt fragments.
     */
    private fun forViewPage2(list: List<VideoChildFragment>) {
        val adapter = MyFragmentPagerAdapter(
            this,
            list
        )
        view!!.findViewById<ViewPager2>(R.id.viewpager2).apply {
            this.adapter = adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val indexCount = this@TabVideoFragment.view!!.findViewById<LinearLayout>(R.id.title_parent).childCount
                    if (indexCount > 0) {
                        for (index in 0 until indexCount) {
                            this@TabVideoFragment.view!!.findViewById<LinearLayout>(R.id.title_parent).getChildAt(index)
                                ?.isSelected = position == index
                        }
                    }
                    LogUtil.log("kitt", position.toString())
                }
            })
        }

    }

    /** The video tabs' bar is dark, under the white labels of the bar's video mode (setGroupMode(1)). */
    override fun lightTabTheme(): Boolean? = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.log("kitt", "")
        registerPresenters(arrayOf(VideoTabPresenter()))

        // Hiding the button before reloading keeps it hidden until onGetFail shows it again.
        val reload = this@TabVideoFragment.view!!.findViewById<TextView>(R.id.reload_btn)
        reload.setOnClickListener {
            reload.visibility = View.GONE
            getPresenter(VideoTabPresenter::class.java).loadData()
        }
        getPresenter(VideoTabPresenter::class.java).loadData()
        // Only the user's swipes are blocked; setCurrentItem from the title clicks still works.
        this@TabVideoFragment.view!!.findViewById<ViewPager2>(R.id.viewpager2).isUserInputEnabled = false
    }

    /**
     * Shrinks the view to 0.6 and back in 300 ms, twice in all, pivoting at its horizontal centre
     * two thirds of the way down. Any running animation is cancelled first so two do not overlap.
     */
    private fun shakeAnimation(iconView: View) {
        iconAnimator?.cancel()
        iconAnimator = iconView.let {
            ObjectAnimator.ofPropertyValuesHolder(
                iconView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0.6f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0.6f, 1f)
            ).apply {
                val currentRotation = iconView.rotationY
                iconView.pivotX = iconView.width / 2f
                iconView.pivotY = iconView.height * 2 / 3f
                setDuration(300L)
                repeatCount = 1
                repeatMode = ValueAnimator.RESTART
            }.apply {
                start()
            }
        }
    }

    override fun onGet(data: List<VideoTabItem>) {
        // Cleared first so a repeated load does not stack titles from the previous result.
        view!!.findViewById<LinearLayout>(R.id.title_parent).removeAllViews()

        // No tabs: the empty message shows, the title row hides and the pager keeps what it had.
        if (data.isEmpty()) {
            view!!.findViewById<TextView>(R.id.empty).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.title_parent).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.empty).visibility = View.GONE

            // A single tab shows its page without a title row.
            if(data.size == 1) {
                view!!.findViewById<LinearLayout>(R.id.title_parent).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.title_parent).visibility = View.VISIBLE
            }
            val list = mutableListOf<VideoChildFragment>()
            for (index in 0 until data.size) {
                // Without a context, that tab gets neither a title nor a page, so titles and pages
                // still line up.
                context?.let {
                    val itemView = LayoutInflater.from(it)
                        .inflate(R.layout.coin__video_child_tab_item, view?.findViewById<ViewGroup>(R.id.title_parent), false)
                    itemView.findViewById<TextView>(R.id.title).text = data[index].title
                    val fragment = data[index].fragment

                    view!!.findViewById<LinearLayout>(R.id.title_parent).addView(itemView)
                    list.add(fragment)
                    // The first title starts selected, matching the pager's first page.
                    if (index == 0) {
                        itemView.isSelected = true
                    }
                    itemView.setOnClickListener {
                        // false jumps to the page without the scroll animation.
                        view!!.findViewById<ViewPager2>(R.id.viewpager2).setCurrentItem(index, false)
                    }
                }

            }
            forViewPage2(list)
        }
    }

    override fun onLoadingChange(
        type: Int,
        count: Int
    ) {
        // Only type 1 drives the progress overlay: a count above zero shows it, and zero or less
        // hides it.
        if (type == 1) {
            view!!.findViewById<FrameLayout>(R.id.progress_bar_layout).visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onGetFail() {
        view!!.findViewById<TextView>(R.id.reload_btn).visibility = View.VISIBLE
    }

    /**
     * Returns the prebuilt fragment instances from the list instead of creating new ones; their
     * state is kept by the host fragment's child fragment manager.
     */
    class MyFragmentPagerAdapter constructor(f: Fragment, fragments: List<Fragment>) : FragmentStateAdapter(f) {
        val mFragments: List<Fragment> = fragments
        override fun getItemCount(): Int = mFragments.size
        override fun createFragment(position: Int): Fragment =
            mFragments[position]
    }

}
