/*
 * Shows a luck tab: each time the fragment resumes it asks its LuckPresenter for luck info, and
 * the presenter's onLuckInfoLoaded callback fills the money, coin, list, countdown and users
 * views. onViewCreated must run first, because it registers the presenter, attaches LuckAdapter
 * and SpacingDecoration to the RecyclerView, and sets the withdraw and item click handlers. When
 * the loaded status is 0, CountLayout runs a countdown whose end triggers another load, so loading
 * can repeat without a resume. Every view lookup goes through getCachedView, whose map is emptied
 * in onDestroyView.
 */
package com.rallebex.lib.sub_luck;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallebex.app.crazyvideo.core.mvp.AbsMvpFragment;
import com.rallebex.app.crazyvideo.core.tab.TabChildFragment;
import com.rallebex.lib.imageloader.PicView;

import dl.ClickTracker;
import dl.DensityUtils;
import dl.LambdaBase;
import dl.Logger;
import dl.LuckInfo;
import dl.LuckItem;
import dl.LuckPresenter;
import dl.LuckView;
import dl.MoneyFormat;
import dl.NoArgCallback;
import dl.ao;
import dl.is0;
import dl.o5;
import dl.qn;
import dl.yv0;

import java.util.HashMap;

public final class TabLuckFragment extends TabChildFragment implements LuckView
{
	/**
	 * Maps view ids to views found in the current layout; getCachedView creates it on first use,
	 * and clearViewCache empties it when the view is destroyed.
	 */
	public HashMap<Integer, View> viewCache;
	public final LuckAdapter adapter = new LuckAdapter();

	public TabLuckFragment()
	{
		super(R.layout.luck_fragment_layout);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Registration has to happen here, before onResume, because onResume fetches this
		// presenter with presenterOf to start loading.
		registerPresenters(new LuckPresenter[]{new LuckPresenter()});

		((RecyclerView) getCachedView(R.id.recycler_view)).setAdapter(adapter);
		((RecyclerView) getCachedView(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

		int spacing = DensityUtils.dpToPx(getContext(), 7.0F);
		((RecyclerView) getCachedView(R.id.recycler_view)).addItemDecoration(new SpacingDecoration(spacing));

		((TextView) getCachedView(R.id.withdraw)).setOnClickListener(WithdrawClickListener.INSTANCE);

		adapter.N(new ao()
		{
			@Override
			public final void a(qn<?, ?> baseAdapter, View view, int position)
			{
				// A click can arrive after the fragment has lost its context; the detail screen
				// cannot be started without one, so the click is dropped.
				Context context = getContext();
				if (context == null)
					return;

				LuckItem item = adapter.l().get(position);
				// Only items with a nonzero status open LuckDetailActivity; status 0 items ignore
				// clicks, and the adapter shows their inactive picture.
				if (item.getStatus() != 0)
					LuckDetailActivity.Companion.start(context, item.getId(), item.getName());
			}
		});
	}

	@Override
	public void onLoadStart()
	{
		Logger.e("luck_debug", "");
	}

	@Override
	public void onLuckInfoLoaded(LuckInfo ret)
	{
		float money = MoneyFormat.INSTANCE.coinsToMoney(ret.getCoins());
		// A value of 0 or less shows the fixed text "0" rather than the float's own string, so
		// 0.0f appears as "0" instead of "0.0".
		if (money > 0)
		{
			TextView moneyText = (TextView) getCachedView(R.id.money);
			moneyText.setText(String.valueOf(money));
		}
		else
		{
			TextView moneyText = (TextView) getCachedView(R.id.money);
			moneyText.setText("0");
		}

		TextView coin = (TextView) getCachedView(R.id.coin);
		// The raw coin count is appended after the fixed label, not the converted money value.
		coin.setText("\u603b\u91d1\u5e01\uff08\u679a\uff09" + ret.getCoins());

		adapter.H(ret.getItems());

		// A nonzero status hides the countdown; status 0 shows it and starts it with the returned
		// countdown value.
		if (ret.getStatus() != 0)
		{
			CountLayout count_layout = (CountLayout) getCachedView(R.id.count_layout);
			count_layout.setVisibility(View.GONE);
		}
		else
		{
			CountLayout count_layout = (CountLayout) getCachedView(R.id.count_layout);
			count_layout.setVisibility(View.VISIBLE);

			// Reloads the luck info once the countdown has finished
			final class ReloadCallback extends LambdaBase implements NoArgCallback
			{
				ReloadCallback()
				{
					super(0);
				}

				@Override
				public Object invoke()
				{
					((LuckPresenter) AbsMvpFragment.presenterOf(TabLuckFragment.this, LuckPresenter.class)).loadLuckInfo();
					return is0.a;
				}
			}

			((CountLayout) getCachedView(R.id.count_layout)).start(ret.getCountdown(), new ReloadCallback());
		}

		((LuckUsersView) getCachedView(R.id.users_view)).setData(ret.getUsers());

		Logger.e("luck_debug", "");
	}

	@Override
	public void onLoadEnd()
	{
		Logger.e("luck_debug", "");
	}

	@Override
	public void onResume()
	{
		// Reloading on every resume keeps the screen current after returning from the detail or
		// withdraw screens.
		super.onResume();

		((LuckPresenter) AbsMvpFragment.presenterOf(this, LuckPresenter.class)).loadLuckInfo();
	}

	/**
	 * Gives every row left, right and bottom gaps of one spacing, and a top gap only to the first
	 * row, so neighbouring rows are one spacing apart rather than two.
	 */
	public static final class SpacingDecoration extends RecyclerView.ItemDecoration {

	private final int spacing;

	public SpacingDecoration(int spacing)
	{
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		super.getItemOffsets(outRect, view, parent, state);

		outRect.left = spacing;
		outRect.right = spacing;
		outRect.bottom = spacing;

		// getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
		// view gets no top gap.
		if (parent.getChildAdapterPosition(view) == 0)
			outRect.top = spacing;
		else
			outRect.top = 0;
		}
	}

	/**
	 * Binds each LuckItem into luck_fragment_item_layout as a name, a description and a picture
	 * chosen by status.
	 */
	public static final class LuckAdapter extends qn<LuckItem,BaseViewHolder> {

		public LuckAdapter() {
			super(R.layout.luck_fragment_item_layout, null);
			// The DiffCallback passed here matches rows by id and then checks their contents, so a
			// changed item is redrawn in place rather than treated as a new row.
			F(new DiffCallback());
		}

		@Override
		public void e(BaseViewHolder holder, LuckItem item) {
			holder.setText(R.id.name, item.getName());
			holder.setText(R.id.desc, item.getDesc());

			// Nonzero status loads the active picture and status 0 loads the inactive one,
			// matching which items react to clicks.
			if(item.getStatus() != 0) {
				PicView view = holder.getView(R.id.pic_view);
				view.load(item.getActivePic());
			}
			else {
				PicView view = holder.getView(R.id.pic_view);
				view.load(item.getInactivePic());
			}
		}

		public static final class DiffCallback extends DiffUtil.ItemCallback<LuckItem> {

			@Override
			public boolean areContentsTheSame(LuckItem oldItem, LuckItem newItem)
			{
				return yv0.a(oldItem, newItem);
			}

			@Override
			public boolean areItemsTheSame(LuckItem oldItem, LuckItem newItem)
			{
				// Equal ids mark the same row even when other fields differ; areContentsTheSame
				// then decides whether that row is rebound.
				return oldItem.getId() == newItem.getId();
			}
		}
	}

	public static final class WithdrawClickListener implements View.OnClickListener {

		/**
		 * One listener instance is shared by every fragment, since it keeps no state.
		 */
		public static final WithdrawClickListener INSTANCE = new WithdrawClickListener();

		@Override
		public final void onClick(View view) {
			ClickTracker.track(view);
			// The click is recorded by ClickTracker before navigating to the "/account/withdraw"
			// route.
			o5.d().b("/account/withdraw").navigation();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Emptying the cache here means a recreated layout is searched again instead of returning
		// views from the destroyed one.
		clearViewCache();
	}

	@Override
	public void clearViewCache()
	{
		HashMap<Integer, View> viewCache = this.viewCache;
		if (viewCache != null)
			viewCache.clear();
	}

	// Looks up a view of the fragment's layout by id and keeps it for later calls
	public View getCachedView(int id)
	{
		if (viewCache == null)
			viewCache = new HashMap<>();

		View view = viewCache.get(id);
		if (view == null)
		{
			View root = getView();
			// Before the layout exists or after it is gone, null is returned and nothing is
			// cached, so a later call can still find the view.
			if (root == null)
				return null;

			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

}
