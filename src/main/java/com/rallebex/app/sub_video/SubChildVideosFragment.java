/*
 * Videos page. onViewCreated registers a VideosPresenter and starts a load at once and again on
 * each pull-to-refresh. The VideosView callbacks onLoadStart and onLoadEnd turn the swipe layout's
 * spinner on and off. A lifecycle observer logs state changes, and views are found through an id
 * cache emptied in onDestroyView.
 */
package com.rallebex.app.sub_video;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrenor.lib_coin.core.mvp.AbsMvpFragment;
import com.rallebex.app.crazyvideo.bean.VideoData;

import kotlin.jvm.internal.Intrinsics;
import dl.Logger;
import dl.VideosPresenter;
import dl.VideosView;

import java.util.HashMap;

public final class SubChildVideosFragment extends AbsMvpFragment implements VideosView {

    @Override
    public void onLoadStart() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findCachedView(R.id.swipe_refresh_layout);
        // Needs the view to exist: with no view, findCachedView returns null and this Kotlin null
        // check throws.
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipe_refresh_layout");
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadEnd() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findCachedView(R.id.swipe_refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "swipe_refresh_layout");
        // Stops the spinner whether it was started by onLoadStart or by the user's pull gesture.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onVideosResult(VideoData ret) {
        Intrinsics.checkParameterIsNotNull(ret, "ret");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be registered before either getPresenter call below: the refresh
        // listener and the initial load.
        this.registerPresenters(new VideosPresenter[]{(VideosPresenter)(new VideosPresenter())});
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findCachedView(R.id.swipe_refresh_layout);
        // The listener looks up the presenter when the gesture fires instead of capturing it, so
        // it uses whichever one is registered at that moment.
        refreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SubChildVideosFragment fragment = SubChildVideosFragment.this;
                ((VideosPresenter)fragment.getPresenter(VideosPresenter.class)).load();
            }
        }));
        ((VideosPresenter)this.getPresenter(VideosPresenter.class)).load();
        // This observer is added to the view's lifecycle, so it goes away with each view, and
        // it logs every event.
        this.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleObserver)(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
            public final void onAny() {
                // The state read here is the fragment's own lifecycle, not the view lifecycle
                // being observed, so the logged state can differ from the event that fired.
                Lifecycle lifecycle = SubChildVideosFragment.this.getLifecycle();
                Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
                Lifecycle.State state = lifecycle.getCurrentState();
                lifecycle = SubChildVideosFragment.this.getLifecycle();
                Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
                boolean resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                // Logs the state and whether it is at least RESUMED, for example "RESUMED true" or
                // "STARTED false".
                Logger.e("minglu", state + " " + resumed);
            }
        }));
    }

    // Finds a view by id, caching the lookup.
    public View findCachedView(int i2) {
        // Built on first lookup; clearViewCache skips the clear while it is still null.
        if (this.viewCache6 == null) {
            this.viewCache6 = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache6.get(i2)) == null) {
            View root;
            // Returns null outside the time the fragment has a view, which the null checks in the
            // load callbacks then reject.
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(i2);
            this.viewCache6.put(i2, view);
        }

        return view;
    }

    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache6) != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        // The cache is emptied after the view is destroyed, so the next view starts with fresh
        // lookups.
        super.onDestroyView();
        this.clearViewCache();
    }

    public SubChildVideosFragment() {
        super(R.layout.video_fragment_sub_video_layout);
    }

    public HashMap viewCache6;
}
