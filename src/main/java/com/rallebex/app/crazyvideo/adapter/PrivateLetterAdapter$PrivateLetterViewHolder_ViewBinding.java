/*
 * Binds the avatar and name views of a private-letter row onto a
 * PrivateLetterAdapter.PrivateLetterViewHolder, and clears them on unbind.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallebex.app.crazyvideo.R;

public class PrivateLetterAdapter$PrivateLetterViewHolder_ViewBinding implements Unbinder {
  public PrivateLetterAdapter.PrivateLetterViewHolder target;

  @UiThread
  public PrivateLetterAdapter$PrivateLetterViewHolder_ViewBinding(
      PrivateLetterAdapter.PrivateLetterViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // tvName is looked up by the tv_nickname id, so the row layout needs that id, not one named
    // after the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateLetterAdapter.PrivateLetterViewHolder target = this.target;
    // A null target means the bindings are already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
  }
}
