/*
 * Lists users as fan rows with a follow toggle. Each bind sets the avatar and nickname, then draws
 * the follow button from userBean.isFocused(): "已关注" with one background, or "关注" with the other.
 * A click listener set per bind flips both the button and the bean's focused flag, so the bean
 * stays the source of truth when the row is recycled and bound again.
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
import com.rallebex.app.crazyvideo.bean.VideoBean;
import com.rallebex.app.crazyvideo.view.CircleImageView;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;

import java.util.List;

public class FansAdapter extends BaseRecyclerAdapter<VideoBean.UserBean, FansAdapter.FansViewHolder> {


    public FansAdapter(Context context, List<VideoBean.UserBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(FansViewHolder fansViewHolder, VideoBean.UserBean userBean, int i) {
        fansViewHolder.ivHead.setImageResource(userBean.getHead());
        fansViewHolder.tvNickname.setText(userBean.getNickName());
        // The same isFocused() value picks both the label and the background, so the two always
        // match on a fresh bind.
        fansViewHolder.tvFocus.setText(userBean.isFocused() ? "已关注" : "关注");
        fansViewHolder.tvFocus.setBackgroundResource(userBean.isFocused() ? 2131165516 : 2131165517);

        //点击关注
        fansViewHolder.tvFocus.setOnClickListener(v -> {
            // The button is updated from the state before the toggle: not focused yet becomes
            // "已关注", already focused becomes "关注".
            if (!userBean.isFocused()) {
                //点击关注 已关注
                fansViewHolder.tvFocus.setText("已关注");
                fansViewHolder.tvFocus.setBackgroundResource(2131165516);
            } else {
                //关注
                fansViewHolder.tvFocus.setText("关注");
                fansViewHolder.tvFocus.setBackgroundResource(2131165517);
            }
            // Flips the flag after the view is changed; the listener captures this userBean, and
            // each rebind replaces it with a listener for the new item.
            userBean.setFocused(!userBean.isFocused());
        });
    }

    @NonNull
    @Override
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated with attachToRoot false, so RecyclerView adds them itself.
        View itemView = LayoutInflater.from(context).inflate(2131427474, viewGroup, false);
        return new FansViewHolder(itemView);
    }

    public class FansViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_head)
        public CircleImageView ivHead;
        @BindView(R.id.tv_nickname)
        public TextView tvNickname;
        @BindView(R.id.tv_focus)
        public TextView tvFocus;

        public FansViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
