/*
 * Shows a four-column grid of navigation shortcuts, each with a title and a circle-cropped icon,
 * and opens the item's URL through the browser router when it is tapped. onViewCreated registers a
 * NavigationPresenter, starts a load, and builds the adapter on the shared data list. The
 * NavigationView callbacks then either refill that list or switch to the error image. Because the
 * adapter holds the same list instance, the callbacks change it in place rather than handing it a
 * new list.
 */
package com.lanrenor.lib_coin.browser

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanrenor.lib_coin.R
import com.lanrenor.lib_coin.tab.TabChildFragment
import app.coin.core.RouterManager
import i.w.a.o.NavigationItem
import i.w.a.o.NavigationPresenter
import i.w.a.o.NavigationResult
import i.w.a.o.NavigationView
import app.coin.core.common.util.DensityUtil

open class TabBrowserNavigateFragment : TabChildFragment(R.layout.coin__tab_browser_navigation_fragment_layout),
    NavigationView {
    /**
     * Shared by reference with the adapter, so clear and addAll are enough for it to see new
     * items.
     */
    private val data: ArrayList<NavigationItem> = ArrayList()
    private var adapter: NavigationAdapter? = null
    override fun loadNavigateFail() {
        // Keep showing already loaded items instead of the error view
        if (data.size > 0) return
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
    }

    override fun loadNavigateSuc(ret: NavigationResult) {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
        // Clearing first replaces the previous result instead of appending; an empty ret.items
        // leaves an empty grid with the error image still hidden.
        data.clear()
        data.addAll(ret.items)
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration must come first, because getPresenter on the next line looks this presenter
        // up.
        registerPresenters(arrayOf(NavigationPresenter()))
        getPresenter(NavigationPresenter::class.java).loadData()
        adapter = NavigationAdapter()
        adapter?.data = data
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(activity!!, 4)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds 40 dp of space below every cell, the last row included, converted to pixels
                // for the display density.
                outRect.bottom = DensityUtil.dp2px(activity!!, 40f)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Tapping the error image retries loading
        requireView().findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            getPresenter(NavigationPresenter::class.java).loadData()
        }
    }

    inner class NavigationAdapter :
        BaseQuickAdapter<NavigationItem, BaseViewHolder>(R.layout.coin__tab_browser_navigation_item_layout) {
        /**
         * Runs on every bind, so a recycled view gets a new listener for its current item's URL.
         */
        override fun convert(holder: BaseViewHolder, item: NavigationItem) {
            holder.setText(R.id.tv_nav, item.title)
            // When the fragment is detached, activity is null and only the title is set.
            activity?.run {
                Glide.with(this).load(item.iconUrl).apply(
                    RequestOptions.bitmapTransform(
                        CircleCrop()
                    )
                ).into(holder.getView<ImageView>(R.id.iv_nav))
            }
            holder.itemView.setOnClickListener {
                RouterManager.BrowserRouter.getInstance().open(item.url)
            }
        }
    }
}
