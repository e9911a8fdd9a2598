/*
 * Finds the iv_head view under the source view, stores it as ShowImageActivity's ivHead, and nulls
 * it again on unbind; initView in the activity relies on this having run first.
 */
package com.rallebex.app.crazyvideo.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallebex.app.crazyvideo.R;

public class ShowImageActivity_ViewBinding implements Unbinder {
  public ShowImageActivity target;

  @UiThread
  public ShowImageActivity_ViewBinding(ShowImageActivity target, View source) {
    this.target = target;

    // The field-name string only labels the failure raised when iv_head is missing or is not an
    // ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowImageActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise run with no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
