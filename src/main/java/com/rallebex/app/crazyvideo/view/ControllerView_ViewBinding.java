/*
 * Connects a ControllerView to its layout. The constructor resolves each child view by id inside
 * the source view and assigns it to the matching field of the target: the content text, avatar
 * images, like animation, the like, comment, share and record controls, their counters, the
 * nickname and the follow icon. unbind drops the reference to the target and nulls every one of
 * those fields.
 */
package com.rallebex.app.crazyvideo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rallebex.app.crazyvideo.utils.autolinktextview.AutoLinkTextView;
import com.rallebex.lib.imageloader.PicView;
import com.rallebex.app.crazyvideo.R;

public class ControllerView_ViewBinding implements Unbinder {
  public ControllerView target;

  @UiThread
  public ControllerView_ViewBinding(ControllerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the found view is not of the
    // given class, so the first mismatch stops binding there.
    target.autoLinkTextView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'autoLinkTextView'", AutoLinkTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", PicView.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
    // Several fields with an iv prefix are bound as IconFontTextView rather than ImageView, so the
    // declared types in ControllerView must match these classes.
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", IconFontTextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", IconFontTextView.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.ivRecord, "field 'ivRecord'", ImageView.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.ivHeadAnim = Utils.findRequiredViewAsType(source, R.id.ivHeadAnim, "field 'ivHeadAnim'", CircleImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", IconFontTextView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tvLikecount, "field 'tvLikecount'", TextView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tvCommentcount, "field 'tvCommentcount'", TextView.class);
    target.tvSharecount = Utils.findRequiredViewAsType(source, R.id.tvSharecount, "field 'tvSharecount'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControllerView target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; adding a binding above needs a
    // matching line below.
    target.autoLinkTextView = null;
    target.ivHead = null;
    target.animationView = null;
    target.rlLike = null;
    target.ivComment = null;
    target.ivShare = null;
    target.ivRecord = null;
    target.rlRecord = null;
    target.tvNickname = null;
    target.ivHeadAnim = null;
    target.ivLike = null;
    target.tvLikecount = null;
    target.tvCommentcount = null;
    target.tvSharecount = null;
    target.ivFocus = null;
  }
}
