/*
 * Connects a PersonalHomeFragment to the views of its inflated layout and later releases them. The
 * constructor finds each required view in the source view by id, checks its type, and stores it in
 * the matching fragment field. unbind clears the same fields and the held target, so the fragment
 * no longer references that view tree. The constructor must run before the fragment touches any of
 * these fields, and unbind may succeed only once per binding.
 */
package com.rallebex.app.crazyvideo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.rallebex.app.crazyvideo.view.CircleImageView;
import com.rallebex.app.crazyvideo.view.IconFontTextView;
import com.lechuan.midunovel.view.R;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public PersonalHomeFragment target;

  @UiThread
  public PersonalHomeFragment_ViewBinding(PersonalHomeFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view has another
    // type. The quoted text names the field in that error, so a layout change that drops or
    // retypes a view fails here instead of leaving a null field.
    target.ivBg = Utils.findRequiredViewAsType(source, 2131231051, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, 2131231060, "field 'ivHead'", CircleImageView.class);
    target.rlDropdown = Utils.findRequiredViewAsType(source, 2131231233, "field 'rlDropdown'", RelativeLayout.class);
    target.llFocus = Utils.findRequiredViewAsType(source, 2131231103, "field 'llFocus'", LinearLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, 2131231102, "field 'llFans'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, 2131231074, "field 'ivReturn'", ImageView.class);
    // tvTitle is the only field looked up through a named R constant rather than a numeric id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, 2131231415, "field 'tvFocus'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, 2131231069, "field 'ivMore'", IconFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, 2131231385, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131231324, "field 'tabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131230804, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, 2131231462, "field 'viewPager'", ViewPager.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, 2131231423, "field 'tvNickname'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, 2131231433, "field 'tvSign'", TextView.class);
    target.tvGetLikeCount = Utils.findRequiredViewAsType(source, 2131231417, "field 'tvGetLikeCount'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, 2131231416, "field 'tvFocusCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, 2131231414, "field 'tvFansCount'", TextView.class);
    target.tvAddfocus = Utils.findRequiredViewAsType(source, 2131231405, "field 'tvAddfocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeFragment target = this.target;
    // The first unbind nulls this.target, so a repeated call throws IllegalStateException instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fields are reset through the local copy.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no views after
    // unbinding. A field added to the constructor needs a matching line in this method.
    target.ivBg = null;
    target.ivHead = null;
    target.rlDropdown = null;
    target.llFocus = null;
    target.llFans = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFocus = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tvNickname = null;
    target.tvSign = null;
    target.tvGetLikeCount = null;
    target.tvFocusCount = null;
    target.tvFansCount = null;
    target.tvAddfocus = null;
  }
}
