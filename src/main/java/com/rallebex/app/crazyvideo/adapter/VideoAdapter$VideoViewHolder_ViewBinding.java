/*
 * Binds the like overlay, the control panel and the cover image of one video page onto a
 * VideoAdapter.VideoViewHolder, and clears them on unbind.
 */
package com.rallebex.app.crazyvideo.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.view.ControllerView;
import com.rallebex.app.crazyvideo.view.LikeView;
import com.rallebex.lib.imageloader.PicView;

public class VideoAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  public VideoAdapter.VideoViewHolder target;

  @UiThread
  public VideoAdapter$VideoViewHolder_ViewBinding(VideoAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // LikeView and ControllerView are custom views; the ids must point to exactly those types or
    // the lookup fails.
    target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", LikeView.class);
    target.controllerView = Utils.findRequiredViewAsType(source, R.id.controller_view, "field 'controllerView'", ControllerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", PicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind the target is null, so any later call throws.
    this.target = null;

    target.likeView = null;
    target.controllerView = null;
    target.ivCover = null;
  }
}
