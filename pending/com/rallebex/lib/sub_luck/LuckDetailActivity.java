/*
 * Prize screen for one item. onCreate registers a RewardPresenter and asks it to load the detail
 * for the "id" extra, and the presenter answers through the RewardView callbacks onLoadSucc,
 * onRewardGet, onRewardFail and onFinish. Two LuckView areas, big and small, report completion
 * through setComplete. Each sets its own flag and bounces its item, and the one that finds the
 * other flag already set claims the reward. A successful claim shows LuckSuccDialog, which closes
 * the screen on dismissal, and a failure offers a retry dialog; leaving by back key or back icon
 * is blocked with a warning until both flags are set.
 */
package com.rallebex.lib.sub_luck;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpActivity;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpDialogFragment;
import com.rallebex.lib.imageloader.PicView;

import dl.ClickListener;
import dl.ClickTracker;
import dl.DefaultConstructorMarker;
import dl.DialogBuilder;
import dl.Function0;
import dl.Intrinsics;
import dl.Logger;
import dl.MoneyFormat;
import dl.RewardInfo;
import dl.RewardPresenter;
import dl.RewardResult;
import dl.RewardView;
import dl.Unit;

import java.util.HashMap;

public final class LuckDetailActivity extends AbsMvpActivity implements RewardView {
	public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
	/**
	 * These are completion flags for the small and big areas. Only their callbacks in onCreate set
	 * them, and confirmLeaveIfUnclaimed reads them.
	 */
	public boolean smallDone;
	public boolean bigDone;
	public HashMap _$_findViewCache;

	public LuckDetailActivity() {
		super(R.layout.luck_activity_detail_layout);
	}

	/**
	 * Claims the reward through the registered presenter. The completion callbacks reach this once
	 * both areas are done.
	 */
	public final void retryReward() {
		((RewardPresenter)this.findPresenter(RewardPresenter.class)).claimReward();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFD4164));
		this.setStatusBarStyle(1);
		// Registration must come before the findPresenter calls below and in the listeners, which
		// look the presenter up by class.
		this.registerPresenters(new RewardPresenter[]{new RewardPresenter()});
		((ImageView)this._$_findCachedViewById(R.id.back)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
			public final void onClick(View it) {
				ClickTracker.trackClick(it);
				// confirmLeaveIfUnclaimed returns true when it showed the warning, so the screen
				// closes only once both areas are done.
				if (!LuckDetailActivity.this.confirmLeaveIfUnclaimed()) {
					LuckDetailActivity.this.finish();
				}

			}
		}));
		((LuckView)this._$_findCachedViewById(R.id.luck_view_big)).setComplete((Function0)(new Function0() {
			public final Object invoke() {
				LuckDetailActivity.this.bigDone = true;
				// If the small area finished first, this completion is the second one and triggers
				// the claim.
				if (LuckDetailActivity.this.smallDone) {
					LuckDetailActivity.this.retryReward();
				}

				Logger.e("lihua", "大的超了!!");
				LuckDetailActivity activity = LuckDetailActivity.this;
				FrameLayout bigItem = (FrameLayout)activity._$_findCachedViewById(R.id.big_item);
				Intrinsics.b(bigItem, "big_item");
				activity.playBounceAnimation((View)bigItem);
				return Unit.a;
			}
		}));
		((LuckView)this._$_findCachedViewById(R.id.luck_view_small)).setComplete((Function0)(new Function0() {
			public final Object invoke() {
				LuckDetailActivity.this.smallDone = true;
				if (LuckDetailActivity.this.bigDone) {
					LuckDetailActivity.this.retryReward();
				}

				LuckDetailActivity activity = LuckDetailActivity.this;
				FrameLayout animSmall = (FrameLayout)activity._$_findCachedViewById(R.id.anim_small);
				Intrinsics.b(animSmall, "anim_small");
				activity.playBounceAnimation((View)animSmall);
				Logger.e("lihua", "小的超了!!");
				return Unit.a;
			}
		}));
		RewardPresenter presenter = (RewardPresenter)this.findPresenter(RewardPresenter.class);
		// A missing extra loads id 0.
		long id = this.getIntent().getLongExtra("id", 0L);
		presenter.loadDetail(id);
	}

	/**
	 * Fills the header from the loaded info. The cash line converts the same coin count to yuan
	 * with MoneyFormat, and small_text shows the small area's coin count.
	 */
	public void onLoadSucc(RewardInfo info) {
		Intrinsics.f(info, "ret");
		TextView titleTv = (TextView)this._$_findCachedViewById(R.id.title_tv);
		Intrinsics.b(titleTv, "title_tv");
		titleTv.setText((CharSequence)info.getTitle());
		((PicView)this._$_findCachedViewById(R.id.pic_view)).load(info.getPicUrl());
		TextView cash = (TextView)this._$_findCachedViewById(R.id.cash);
		Intrinsics.b(cash, "cash");
		cash.setText((CharSequence)("现金：" + MoneyFormat.INSTANCE.coinsToYuan(info.getCoins()) + "元"));
		TextView coins = (TextView)this._$_findCachedViewById(R.id.coins);
		Intrinsics.b(coins, "coins");
		coins.setText((CharSequence)("金币：" + info.getCoins()));
		TextView smallText = (TextView)this._$_findCachedViewById(R.id.small_text);
		Intrinsics.b(smallText, "small_text");
		smallText.setText((CharSequence)(String.valueOf(info.getSmallCoins()) + "金币"));
	}

	public void onFinish() {
		this.finish();
	}

	/**
	 * Confirm retries the claim directly on the presenter. Cancel finishes the activity and leaves
	 * the reward unclaimed.
	 */
	public void onRewardFail() {
		DialogBuilder.Builder builder = DialogBuilder.builder();
		builder.setTitle("领奖失败");
		builder.setMessage("请点击按钮重试，关闭弹窗会丢失奖品哦~");
		builder.setConfirmText("重新领奖");
		builder.setConfirmListener((ClickListener)(new ClickListener<DialogBuilder>() {
			public final boolean onClick(DialogBuilder dialog, View view) {
				Intrinsics.f(dialog, "<anonymous parameter 0>");
				((RewardPresenter)LuckDetailActivity.this.findPresenter(RewardPresenter.class)).claimReward();
				return false;
			}
		}));
		builder.setCancelListener((ClickListener)(new ClickListener<DialogBuilder>() {
			public final boolean onClick(DialogBuilder dialog, View view) {
				Intrinsics.f(dialog, "<anonymous parameter 0>");
				LuckDetailActivity.this.finish();
				return false;
			}
		}));
		DialogBuilder data = builder.build(this);
		data.show();
	}

	/**
	 * Closing the success dialog in any way finishes this activity through the callback passed
	 * here.
	 */
	public void onRewardGet(RewardResult res) {
		Intrinsics.f(res, "res");
		AbsMvpDialogFragment dialog = (AbsMvpDialogFragment)(new LuckSuccDialog(res, (Function0)(new Function0() {
			public final Object invoke() {
				LuckDetailActivity.this.finish();
				return Unit.a;
			}
		})));
		dialog.show(this.getSupportFragmentManager());
	}

	/**
	 * Returns true, after showing a warning dialog that has only a confirm text, while either area
	 * is unfinished. A false result means the caller may leave.
	 */
	public final boolean confirmLeaveIfUnclaimed() {
		if (!this.smallDone || !this.bigDone) {
			DialogBuilder.Builder builder = DialogBuilder.builder();
			builder.setTitle("奖励未领取");
			builder.setMessage("奖励还没领取，即将错失中奖机会");
			builder.setConfirmText("继续刮");
			builder.build(this).show();
			return true;
		} else {
			return false;
		}
	}

	public void onBackPressed() {
		if (!this.confirmLeaveIfUnclaimed()) {
			super.onBackPressed();
		}
	}

	/**
	 * Scales the view down to 80% and back over 400 ms. ScaleUpdateListener applies each animated
	 * value to both axes.
	 */
	public final void playBounceAnimation(View view) {
		ValueAnimator scaleY = ValueAnimator.ofFloat(new float[]{1.0F, 0.8F, 1.0F});
		scaleY.addUpdateListener(new ScaleUpdateListener(view));
		scaleY.setDuration(400L);
		scaleY.start();
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		HashMap cache = _$_findViewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Builds the cache lazily, keyed by view id. A null lookup is stored but re-queried next time,
	 * since get cannot tell it apart from a miss.
	 */
	@Override
	public View _$_findCachedViewById(int i) {
		if (_$_findViewCache == null) {
			_$_findViewCache = new HashMap();
		}
		View result = (View) _$_findViewCache.get(i);
		if (result == null) {
			result = findViewById(i);
			_$_findViewCache.put(i, result);
		}
		return result;
	}

	public static final class Companion {
		/**
		 * Opens the screen for a prize id, which onCreate reads back from the "id" extra.
		 */
		public final void start(Context context, long id, String title) {
			Intrinsics.f(context, "context");
			Intrinsics.f(title, "title");
			Intent intent = new Intent(context, LuckDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("title", title);
			context.startActivity(intent);
		}

		public Companion() {}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
