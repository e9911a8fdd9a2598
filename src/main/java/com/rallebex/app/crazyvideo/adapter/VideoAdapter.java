/*
 * Pages through Video items, one full item view each. For every item, bindData hands the video to
 * the ControllerView, shows its cover image, and links the LikeView gesture to the controller's
 * like action. Liking is gated by video.isLiked(), read at the moment of the event.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.bean.Video;
import com.rallebex.app.crazyvideo.view.ControllerView;
import com.rallebex.app.crazyvideo.view.LikeView;
import com.rallebex.lib.imageloader.PicView;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter<Video, VideoAdapter.VideoViewHolder> {


    public VideoAdapter(Context context, List<Video> list) {
        super(context, list);
    }


    @Override
    public void bindData(VideoViewHolder videoViewHolder, Video video, int i) {
        //设置数据
        videoViewHolder.controllerView.setVideoData(video);

        // getCover is parsed as a URI string; a null cover would make Uri.parse throw.
        videoViewHolder.ivCover.setImageURI(Uri.parse(video.getCover()));
        // The listener is replaced on every bind, so a recycled holder only ever likes the video
        // it was last bound to.
        videoViewHolder.likeView.setOnLikeListener(() -> {
            // Calls like() only while video.isLiked() reports false, so a like gesture on an
            // already-liked video does nothing.
            if (!video.isLiked()) {
                videoViewHolder.controllerView.like();
            }
        });
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false; the RecyclerView attaches the page view itself.
        View itemView = LayoutInflater.from(context).inflate(2131427478, viewGroup, false);
        return new VideoViewHolder(itemView);
    }

    public class VideoViewHolder extends BaseViewHolder {

        @BindView(R.id.like_view)
        public LikeView likeView;
        @BindView(R.id.controller_view)
        public ControllerView controllerView;
        @BindView(R.id.iv_cover)
        public PicView ivCover;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds this holder's view fields in the constructor, so bindData can use them right
            // away.
            ButterKnife.bind(this, itemView);
        }
    }
}
