/*
 * Shows one row per user for private letters: onCreateViewHolder inflates the row layout, and
 * bindData sets only the avatar and nickname from each VideoBean.UserBean. Rows set no click
 * handling, so they display data and nothing more.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.bean.VideoBean;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;

import java.util.List;

public class PrivateLetterAdapter extends BaseRecyclerAdapter<VideoBean.UserBean, PrivateLetterAdapter.PrivateLetterViewHolder> {

    public PrivateLetterAdapter(Context context, List<VideoBean.UserBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(PrivateLetterViewHolder privateLetterViewHolder, VideoBean.UserBean userBean, int i) {
        // getHead is used as a local drawable resource id, not loaded from a URL.
        privateLetterViewHolder.ivHead.setImageResource(userBean.getHead());
        privateLetterViewHolder.tvName.setText(userBean.getNickName());
    }

    @NonNull
    @Override
    public PrivateLetterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false; the parent only supplies layout params and the RecyclerView adds
        // the row.
        View itemView = LayoutInflater.from(context).inflate(2131427476, viewGroup, false);
        return new PrivateLetterViewHolder(itemView);
    }

    /**
     * Its views come from PrivateLetterAdapter$PrivateLetterViewHolder_ViewBinding, which looks up
     * tv_nickname for tvName.
     */
    public class PrivateLetterViewHolder extends BaseViewHolder {


        @BindView(R.id.iv_head)
        public ImageView ivHead;
        @BindView(R.id.tv_nickname)
        public TextView tvName;

        public PrivateLetterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
