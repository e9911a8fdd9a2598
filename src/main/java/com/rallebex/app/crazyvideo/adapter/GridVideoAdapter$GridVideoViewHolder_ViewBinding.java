/*
 * Binds the cover, content text, distance label and avatar of a grid video cell onto a
 * GridVideoAdapter.GridVideoViewHolder, and clears them on unbind. bindData in GridVideoAdapter
 * writes all four fields.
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
import com.rallebex.app.crazyvideo.view.IconFontTextView;
import com.rallebex.lib.imageloader.PicView;

public class GridVideoAdapter$GridVideoViewHolder_ViewBinding implements Unbinder {
  public GridVideoAdapter.GridVideoViewHolder target;

  @UiThread
  public GridVideoAdapter$GridVideoViewHolder_ViewBinding(GridVideoAdapter.GridVideoViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", PicView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The distance label must be an IconFontTextView; another TextView type under tv_distance
    // fails the type check.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", IconFontTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridVideoAdapter.GridVideoViewHolder target = this.target;
    // Unbinding twice throws because the first call nulls the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvContent = null;
    target.tvDistance = null;
    target.ivHead = null;
  }
}
