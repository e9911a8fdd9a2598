/*
 * Binds the avatar, nickname and follow-button views of a fan row onto a
 * FansAdapter.FansViewHolder, and clears them on unbind. FansAdapter.bindData reads all three
 * fields, so binding must happen before any row is bound.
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

public class FansAdapter$FansViewHolder_ViewBinding implements Unbinder {
  public FansAdapter.FansViewHolder target;

  @UiThread
  public FansAdapter$FansViewHolder_ViewBinding(FansAdapter.FansViewHolder target, View source) {
    this.target = target;

    // The ids are looked up inside the row view passed as source, so each row gets its own views.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansAdapter.FansViewHolder target = this.target;
    // A repeat unbind throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickname = null;
    target.tvFocus = null;
  }
}
