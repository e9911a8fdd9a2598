/*
 * Shows a list of CommentBean items in a RecyclerView. onCreateViewHolder inflates one row layout
 * into a CommentViewHolder, and bindData then fills that row's avatar, nickname, text and like
 * count from the comment and its user. The list and context are passed to BaseRecyclerAdapter,
 * which owns them.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.bean.CommentBean;
import com.rallebex.app.crazyvideo.view.CircleImageView;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;
import dl.NumberUtils;

import java.util.List;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean, CommentAdapter.CommentViewHolder> {


    public CommentAdapter(Context context, List<CommentBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(CommentViewHolder commentViewHolder, CommentBean commentBean, int i) {
        // Each comment must carry a user bean; a null one fails with a NullPointerException here.
        // getHead is used as a drawable resource id.
        commentViewHolder.ivHead.setImageResource(commentBean.getUserBean().getHead());
        commentViewHolder.tvNickname.setText(commentBean.getUserBean().getNickName());
        commentViewHolder.tvContent.setText(commentBean.getContent());
        // The like count is passed through NumberUtils.formatCount before it is shown, not printed
        // raw.
        commentViewHolder.tvLikecount.setText(NumberUtils.formatCount(commentBean.getLikeCount()));
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so the RecyclerView, not the inflater, adds the row to
        // the parent, while the parent still supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(2131427473, viewGroup, false);
        return new CommentViewHolder(itemView);
    }

    /**
     * Inner (non-static) holder whose view fields are filled by
     * CommentAdapter$CommentViewHolder_ViewBinding; bindData relies on all four being set.
     */
    public class CommentViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        public CircleImageView ivHead;
        @BindView(R.id.tv_nickname)
        public TextView tvNickname;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_likecount)
        public TextView tvLikecount;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
