package com.rallebex.app.crazyvideo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rallebex.app.crazyvideo.R
import com.rallebex.app.crazyvideo.bean.VideoBean
import com.rallebex.lib.imageloader.PicView
import dl.BaseRecyclerAdapter
import dl.BaseViewHolder

/** The works grid: one cover per video. */
class WorkAdapter(context: Context, list: List<VideoBean>) : BaseRecyclerAdapter<VideoBean, WorkAdapter.WorkViewHolder>(context, list) {

    override fun bindData(holder: WorkViewHolder, item: VideoBean, position: Int) {
        holder.ivCover.loadImage(item.coverUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        WorkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work, parent, false))

    class WorkViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val ivCover: PicView = itemView.findViewById(R.id.iv_cover)
    }
}
