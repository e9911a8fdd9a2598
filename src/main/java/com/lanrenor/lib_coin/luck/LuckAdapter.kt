/*
 * Shows a RecyclerView list that mixes luck entries with ad entries. getItemViewType returns 0
 * when an entry has a luckitem and 1 otherwise, and onCreateViewHolder builds the matching holder
 * for that type. onBindViewHolder hands each entry to its holder with a close callback and sets a
 * row click that reports the entry to the optional listener. setList replaces all entries and
 * redraws the whole list.
 */
package com.lanrenor.lib_coin.luck

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.rallebex.lib.app_proxy.app.AppProxy
import com.lanrenor.lib_coin.R
import app.coin.core.common.util.DensityUtil
import app.rewardad.LuckContract.Item as ListItem

class LuckAdapter : RecyclerView.Adapter<LuckAdapter.BaseViewHolder>() {

    companion object {
        /**
         * Corner radius in pixels, worked out once from 15dp with the application context and
         * shared by every DataViewHolder image.
         */
        val RoundCorners = DensityUtil.dp2px(AppProxy.getApp(), 15f)
    }

    /**
     * 数据列表
     */
    private val list = ArrayList<ListItem>()

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindItem(item: ListItem, onClose: () -> Unit)
    }

    class DataViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val nameView = itemView.findViewById<TextView>(R.id.name)
        private val desView = itemView.findViewById<TextView>(R.id.desc)
        private val imageView = itemView.findViewById<ImageView>(R.id.pic_view)
        override fun bindItem(itemv: ListItem, onClose: () -> Unit) {
            // The `!!` holds only because view type 0, which creates this holder, is chosen just
            // for entries whose luckitem is non-null.
            val luckItem = itemv.luckitem!!
            nameView.text = luckItem.name
            desView.text = luckItem.desc
            // A nonzero enable loads cover_img, and zero loads lock_cover_img; either image is
            // cropped to RoundCorners.
            Glide.with(itemView.context).load(if (luckItem.enable != 0)
                luckItem.cover_img else luckItem.lock_cover_img)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(RoundCorners)))
                .into(imageView)
        }
    }

    class AdViewHolderEmpty(itemView: View) : BaseViewHolder(itemView) {
        private val container: ViewGroup = itemView.findViewById(R.id.root_view)
        override fun bindItem(item: ListItem, onClose: () -> Unit) {

        }
    }

    class AdViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val container = itemView.findViewById<ViewGroup>(R.id.root_view)

        override fun bindItem(item: ListItem, onClose: () -> Unit) {
            val context = itemView.context
            // show is called only for an Activity context that is not finishing, and only when id
            // is non-null; otherwise the container is left as it was.
            if (context is Activity && context.isFinishing.not()){
                item.id?.show(context, container, onClose)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // These values must match onCreateViewHolder, where 0 builds DataViewHolder and any other
        // value builds AdViewHolder.
        return if (list[position].luckitem != null) 0 else 1
    }

    /**
     * 设置数据列表
     */
    fun setList(l: List<ListItem>) {
        // Clearing first means the adapter holds exactly the entries of l, with none left over
        // from before.
        this.list.clear()
        this.list.addAll(l)

        notifyDataSetChanged()
    }

    /**
     * 点击事件
     */
    var mClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ListItem)
    }

    fun setOnItemClickListener(click: OnItemClickListener) {
        mClickListener = click
    }


    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A position past the end binds nothing instead of throwing.
        val b = list.getOrNull(position) ?: return
        // Closing removes the first entry equal to b and redraws everything; if b is already gone,
        // only the redraw happens.
        holder.bindItem(b){
            list.remove(b)
            notifyDataSetChanged()
        }
        // mClickListener is read at click time, so a listener set after binding still gets clicks;
        // while it is null, clicks do nothing.
        holder.itemView.setOnClickListener {
            mClickListener?.onItemClick(b)
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder: BaseViewHolder
        if (viewType == 0) {
            // item
            val view: View = LayoutInflater.from(parent.context).inflate(
                R.layout.coin__luck_fragment_item_layout,
                parent, false
            )
            viewHolder = DataViewHolder(view)
        } else {
            // ad_item
            val adView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.coin__luck_fragment_item_ad_layout,
                parent, false
            )
            viewHolder = AdViewHolder(adView)
        }
        return viewHolder
    }

}
