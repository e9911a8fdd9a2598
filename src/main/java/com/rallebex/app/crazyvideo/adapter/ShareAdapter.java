/*
 * Shows ShareBean entries as share options in a RecyclerView. Each row takes its icon, label and
 * background from the bean, and the adapter adds no click handling of its own, so any reaction to
 * a tap must be set up elsewhere.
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
import com.rallebex.app.crazyvideo.bean.ShareBean;

import dl.BaseRecyclerAdapter;
import dl.BaseViewHolder;

import java.util.List;

public class ShareAdapter extends BaseRecyclerAdapter<ShareBean, ShareAdapter.ShareViewHolder> {

    public ShareAdapter(Context context, List<ShareBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(ShareViewHolder shareViewHolder, ShareBean shareBean, int i) {
        // The icon is drawn as the text of a TextView, not as an image.
        shareViewHolder.tvIcon.setText(shareBean.getIconRes());
        shareViewHolder.tvText.setText(shareBean.getText());
        // getBgRes is used as a drawable or color resource id for the row's background view.
        shareViewHolder.viewBg.setBackgroundResource(shareBean.getBgRes());
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, so RecyclerView adds the row.
        View itemView = LayoutInflater.from(context).inflate(2131427477, viewGroup, false);
        return new ShareViewHolder(itemView);
    }

    public class ShareViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_icon)
        public TextView tvIcon;
        @BindView(R.id.tv_text)
        public TextView tvText;
        @BindView(R.id.view_bg)
        public View viewBg;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
