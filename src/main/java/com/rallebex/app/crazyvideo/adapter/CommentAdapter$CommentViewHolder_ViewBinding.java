/*
 * Binds the four views of one comment row (avatar, nickname, content, like count) onto a
 * CommentAdapter.CommentViewHolder and clears them on unbind. The holder's fields stay null until
 * this constructor runs, and CommentAdapter.bindData writes to all four.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.view.CircleImageView;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  public CommentAdapter.CommentViewHolder target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the row layout; a plain ImageView under iv_head
    // fails the type check here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a second unbind hits the null check
    // and throws.
    this.target = null;

    // Nulling each view field lets the holder stop pointing at the row's views after unbind.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.tvLikecount = null;
  }
}
