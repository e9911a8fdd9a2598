/*
 * Shows a vertically paged feed of videos and plays the selected one through a single shared
 * FullScreenVideoView. initView builds the adapter on DataCreate.Data's list, warms the proxy
 * cache, requests more items from /video/list, and wires up the pager and pull-to-refresh. On each
 * page selection, setupPage moves the video view into that page, and playVideo reports the play,
 * preloads the next item and starts the proxied URL. Reaching the last item requests another list,
 * which parseVideoData appends before notifying the adapter. PauseVideoEvent posts on RxBus and
 * the lifecycle callbacks also pause or resume playback.
 */
package com.rallebex.app.crazyvideo.fragment;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallebex.app.crazyvideo.CrazyApp;
import com.rallebex.app.crazyvideo.activity.PlayListActivity;
import com.rallebex.app.crazyvideo.adapter.VideoAdapter;
import com.rallebex.app.crazyvideo.base.BaseActivity;
import com.rallebex.app.crazyvideo.base.BaseFragment;
import com.rallebex.app.crazyvideo.bean.DataCreate;
import com.rallebex.app.crazyvideo.bean.MainPageChangeEvent;
import com.rallebex.app.crazyvideo.bean.PauseVideoEvent;
import com.rallebex.app.crazyvideo.bean.VideoData;
import com.rallebex.app.crazyvideo.view.CommentDialog;
import com.rallebex.app.crazyvideo.view.CompletedView;
import com.rallebex.app.crazyvideo.view.ControllerView;
import com.rallebex.app.crazyvideo.view.FullScreenVideoView;
import com.rallebex.app.crazyvideo.view.LikeView;
import com.rallebex.app.crazyvideo.view.ShareDialog;
import com.rallebex.app.crazyvideo.view.viewpagerlayoutmanager.ViewPagerLayoutManager;

import app.base.net.ApiException;
import app.sign.remind.model.ApiRequestBuilder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;

import dl.ApiCallback;
import dl.ControllerListener;
import dl.Logger;
import dl.RxBus;
import dl.ViewPagerListener;
import io.reactivex.disposables.Disposable;

public class RecommendFragment extends BaseFragment {
    @BindView(2131231222)
    public SwipeRefreshLayout refreshLayout;
    @BindView(2131231220)
    public RecyclerView recyclerView;
    public FullScreenVideoView videoView;
    /**
     * Index of the page that setupPage last attached videoView to; it stays -1 until the first
     * page is set up.
     */
    public int currentPosition = -1;
    public ViewPagerLayoutManager layoutManager;
    public VideoAdapter videoAdapter;
    /**
     * Cover image most recently hidden by HideCoverTimer. onPageRelease makes it visible again.
     */
    public ImageView coverView;
    /**
     * Subscription to PauseVideoEvent, created in initView and disposed in onDestroyView.
     */
    private Disposable pauseSubscription;

    @Override
    public void initView() {
        if (DataCreate.Data != null) {
            cacheVideos(DataCreate.Data);//优先缓存
        }
        ApiRequestBuilder preload = ApiRequestBuilder.create();
        preload.path("/video/list");
        // The response is handled later by parseVideoData, which adds its items to
        // DataCreate.Data's list and calls notifyDataSetChanged on videoAdapter.
        preload.enqueue(true, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, ApiException t) {
                Logger.e("/video/list", "" + t);
            }

            @Override
            public void onSuccess(String str) {
                parseVideoData(str);
            }
        });
        // The adapter gets DataCreate.Data's list, and that is the list parseVideoData adds to.
        videoAdapter = new VideoAdapter(getActivity(), DataCreate.Data.getList());
        recyclerView.setAdapter(videoAdapter);
        // One video view serves the whole fragment. attachVideoView moves it into whichever page
        // is selected.
        videoView = new FullScreenVideoView(getActivity());
        initViewPager();
        initRefresh();
        // When isPlayOrPause() is true, playback resumes; when it is false, playback pauses.
        pauseSubscription = RxBus.getDefault().toObservable(PauseVideoEvent.class).subscribe(event -> {
            if (event.isPlayOrPause()) {
                videoView.start();
            } else {
                videoView.pause();
            }
        });
    }

    // init SwipeRefreshLayout
    public final void initRefresh() {
        refreshLayout.setColorSchemeResources(2131034225);
        // A refresh only shows the spinner: a RefreshTimer clears it after 1000 ms, and no data is
        // reloaded.
        refreshLayout.setOnRefreshListener(() -> new RefreshTimer(RecommendFragment.this, 1000, 1000).start());
    }

    public final void initViewPager() {
        //        视图管理
        layoutManager = new ViewPagerLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);//RecyclerView布局管理
        // onInitComplete later sets up this same PlayListActivity.initPos page, because
        // onPageSelected handles only pages the user moves to.
        recyclerView.scrollToPosition(PlayListActivity.initPos);//RecyclerView滚动位置
        layoutManager.setOnViewPagerListener(new ViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                setupPage(position);
            }

            @Override
            public void onPageRelease(boolean isBottom, int position) {
                // When a page leaves, the last hidden cover is shown again, so a revisited page
                // shows its cover until playback is prepared.
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onInitComplete() {
                setupPage(PlayListActivity.initPos);
            }
        });
    }

    public final void setupPage(int position) {
        //        页码
        View itemView = layoutManager.findViewByPosition(position);
        // If the page at this position is not laid out yet, nothing is set up and videoView stays
        // where it was.
        if (itemView == null) {
            return;
        }
        //        内容
        ViewGroup playerLayout = itemView.findViewById(2131231231);
        //        喜欢
        LikeView likeView = playerLayout.findViewById(2131231088);
        //        控制器视图
        ControllerView controllerView = playerLayout.findViewById(2131230894);
        //        播放视图
        ImageView playIcon = playerLayout.findViewById(2131231070);
        //        封面
        ImageView coverImage = playerLayout.findViewById(2131231056);
        playIcon.setAlpha(0.4f);

        // Tapping the like view toggles playback. It pauses or resumes BaseActivity.taskView's
        // progress in step, and shows the play icon only while paused.
        likeView.setOnPlayPauseListener(() -> {
            if (videoView.isPlaying()) {
                videoView.pause();
                CompletedView completedView = BaseActivity.taskView;
                if (completedView != null) completedView.stopProgress();
                playIcon.setVisibility(View.VISIBLE);
            } else {
                videoView.start();
                CompletedView completedView = BaseActivity.taskView;
                if (completedView != null) completedView.startProgress();
                playIcon.setVisibility(View.GONE);
            }
        });

        setControllerListener(controllerView);

        // currentPosition is set and the video view is attached to this page before playVideo
        // starts, so playback appears inside the newly selected page.
        currentPosition = position;
        attachVideoView(playerLayout);
        playVideo(currentPosition, coverImage);
    }

    /**
     * Asks the cache proxy to preload every item's video URL. Null data, a null list or an empty
     * list does nothing.
     */
    public final void cacheVideos(VideoData data) {
        if (data != null) {
            if (data.getList() != null) {
                if (data.getList().size() > 0) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        CrazyApp.getProxy(getContext()).preload(data.getList().get(i).getVideo(), 10);//缓存地址
                    }
                }
            }
        }
    }

    public final void setControllerListener(ControllerView controllerView) {
        // Comment and share each open a new dialog on the child fragment manager. A head tap posts
        // MainPageChangeEvent(1) on RxBus, and a like tap does nothing.
        controllerView.setListener(new ControllerListener() {
            @Override
            public void onCommentClick() {
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.show(getChildFragmentManager(), "");
            }

            @Override
            public void onShareClick() {
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getChildFragmentManager(), "");
            }

            @Override
            public void onLikeClick() {

            }

            @Override
            public void onHeadClick() {
                RxBus.getDefault().post(new MainPageChangeEvent(1));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131427454;
    }

    @Override
    public void onPause() {
        super.onPause();
        // floatView and taskView are changed only when both exist, but the video pauses in every
        // case.
        if (BaseActivity.floatView != null && BaseActivity.taskView != null) {
            BaseActivity.floatView.setVisibility(View.INVISIBLE);
            BaseActivity.taskView.stopProgress();
        }
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike onPause, playback resumes here only when both floatView and taskView exist.
        if (BaseActivity.floatView != null && BaseActivity.taskView != null) {
            BaseActivity.floatView.setVisibility(View.VISIBLE);
            BaseActivity.taskView.startProgress();
            if (videoView != null) {
                videoView.start();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, PauseVideoEvent posts no longer reach videoView.
        pauseSubscription.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        CompletedView completedView = BaseActivity.taskView;
        if (completedView != null) {
            completedView.stopProgress();
        }
        // Stops playback outright, where onPause only pauses it.
        videoView.stopPlayback();
    }

    /**
     * view is the cover image of the selected page. It stays visible until the player is prepared
     * and is then hidden by HideCoverTimer.
     */
    public final void playVideo(int position, ImageView view) {
        if (DataCreate.Data != null) {
            if (DataCreate.Data.getList() != null) {
                if (position < DataCreate.Data.getList().size()) {
                    reportPlay(DataCreate.Data.getList().get(position).getId());
                }
            }
        }
        String url = DataCreate.Data.getList().get(position).getVideo();//视频地址
        HttpProxyCacheServer proxy = CrazyApp.getProxy(getContext());
        // Only the immediately following item is preloaded, and only when it exists and has a
        // non-empty URL. For example, at position 3 of 5 items, item 4 is preloaded.
        if ((position + 1) < DataCreate.Data.getList().size()) {
            if (!DataCreate.Data.getList().get((position + 1)).getVideo().isEmpty()) {
                proxy.preload(DataCreate.Data.getList().get((position + 1)).getVideo(), 10);//缓存地址
            }
        }
        // An empty URL skips all playback setup, but the end-of-list check below still runs.
        if (!url.isEmpty()) {
            // getProxyUrl returns a local address served by HttpProxyCacheServer, so the video
            // streams through the same cache that preload fills.
            String proxyUrl = proxy.getProxyUrl(DataCreate.Data.getList().get(position).getVideo());//创建本地代理，返回本地地址
            videoView.setVideoPath(proxyUrl);
            videoView.start();
            CompletedView completedView = BaseActivity.taskView;
            if (completedView != null) {
                completedView.startProgress();
            }
            // Once the player is prepared, HideCoverTimer hides the cover 200 ms later and stores
            // it in coverView.
            videoView.setOnPreparedListener(mp -> {
                new HideCoverTimer(RecommendFragment.this, 200, 200, view).start();
            });
            // On completion the task progress stops and the same video starts again, so a video
            // repeats until the page changes.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    CompletedView completedView = BaseActivity.taskView;
                    if (completedView != null) {
                        completedView.stopProgress();
                    }
                    videoView.start();
                }
            });
        }
        // Selecting the final item fetches more. In a list of 10, position 9 sends the request,
        // and parseVideoData appends whatever arrives.
        if (position == DataCreate.Data.getList().size() - 1) {
            ApiRequestBuilder preload = ApiRequestBuilder.create();
            preload.path("/video/list");
            preload.enqueue(true, new ApiCallback<String>() {
                @Override
                public void onFailure(int code, ApiException t) {
                    Logger.e("/video/list", "" + t);
                }

                @Override
                public void onSuccess(String str) {
                    parseVideoData(str);
                }
            });
        }
    }

    public final void attachVideoView(ViewGroup parent) {
        // A view can have only one parent, so videoView is removed from its previous page first.
        // Index 0 puts it first among the page's children, drawn beneath the cover and controls.
        ViewGroup viewGroup = (ViewGroup) videoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(videoView);
        }
        parent.addView(videoView, 0);
    }

    /**
     * Reports a play of this id to /video/play. The response is ignored, and failures are only
     * logged.
     */
    public final void reportPlay(int id) {
        ApiRequestBuilder preload = ApiRequestBuilder.create();
        preload.path("/video/play");
        preload.param("id", id);
        preload.enqueue(true, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, ApiException t) {
                Logger.e("/vido/play", "" + t);
            }

            @Override
            public void onSuccess(String str) {

            }
        });
    }

    public final VideoData parseVideoData(String json) {
        // An empty response returns null and leaves the list untouched.
        if (json.isEmpty()) {
            return null;
        } else {
            // Items are appended, never replaced, so positions already shown keep their indices.
            // The adapter is notified only when at least one item arrived.
            VideoData data = new Gson().fromJson(json, VideoData.class);
            if (data != null) {
                if (data.getList() != null) {
                    if (data.getList().size() > 0) {
                        for (int i = 0; i < data.getList().size(); i++) {
                            DataCreate.Data.getList().add(data.getList().get(i));
                        }
                        videoAdapter.notifyDataSetChanged();
                    }
                }
            }
            // The parsed object is returned even when it had no items, although both callers here
            // ignore the return value.
            return data;
        }
    }
}
