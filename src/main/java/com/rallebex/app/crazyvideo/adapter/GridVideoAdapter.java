/*
 * Shows VideoBean items as grid cells and opens PlayListActivity when one is tapped. Each bind
 * loads the cover from its URL, sets the text, a distance label and the uploader's avatar, and
 * installs a click listener. Before the activity starts, the click writes the cell's position into
 * the static PlayListActivity.initPos, which is the only data handed over; the intent carries no
 * extras.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.activity.PlayListActivity;
import com.rallebex.app.crazyvideo.bean.VideoBean;
import com.rallebex.app.crazyvideo.view.IconFontTextView;
import com.rallebex.lib.imageloader.PicView;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;

import java.util.List;

public class GridVideoAdapter extends BaseRecyclerAdapter<VideoBean, GridVideoAdapter.GridVideoViewHolder> {

    public GridVideoAdapter(Context context, List<VideoBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(GridVideoViewHolder gridVideoViewHolder, VideoBean videoBean, int i) {
        // The cover comes from a URL via PicView.loadImage, while the avatar below comes from a
        // local drawable resource id.
        gridVideoViewHolder.ivCover.loadImage(videoBean.getCoverUrl());
        gridVideoViewHolder.tvContent.setText(videoBean.getContent());
        // Appends " km" to the distance, e.g. a distance of 3 shows as "3 km".
        gridVideoViewHolder.tvDistance.setText(videoBean.getDistance() + " km");
        gridVideoViewHolder.ivHead.setImageResource(videoBean.getUserBean().getHead());

        // Each bind replaces the row's click listener, so a recycled cell opens the item it was
        // last bound to.
        gridVideoViewHolder.itemView.setOnClickListener(v -> {
            // Uses the position i captured at bind time, and sets it before startActivity so the
            // new activity can already read it.
            PlayListActivity.initPos = i;
            context.startActivity(new Intent(context, PlayListActivity.class));
        });
    }

    @NonNull
    @Override
    public GridVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false; the RecyclerView attaches the cell itself.
        View itemView = LayoutInflater.from(context).inflate(2131427475, viewGroup, false);
        return new GridVideoViewHolder(itemView);
    }

    public class GridVideoViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_cover)
        public PicView ivCover;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_distance)
        public IconFontTextView tvDistance;
        @BindView(R.id.iv_head)
        public ImageView ivHead;

        public GridVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // This holder binds its own view fields in the constructor, so they are set as soon as
            // the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
