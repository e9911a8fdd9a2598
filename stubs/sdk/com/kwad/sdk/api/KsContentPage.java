// Stand-in for the Kuaishou content SDK's short-video page: a plain feed (one numbered page per
// "video", 15 s each, a tap skips to the next) that reports load, page and video events in the
// order a real page does. No video is played and nothing is fetched.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class KsContentPage {
    public interface OnPageLoadListener {
        void onLoadStart(KsContentPage page, int status);

        void onLoadFinish(KsContentPage page, int status);

        void onLoadError(KsContentPage page, String message);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public String id;
    }

    static final long VIDEO_MS = 15_000;
    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private final FeedFragment fragment = new FeedFragment();
    private PageListener pageListener;
    private VideoListener videoListener;
    private int count;

    KsContentPage() {
        fragment.page = this;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListeners.add(listener);
    }

    public PageListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    /** The pages the feed has shown so far. */
    public int getSubCountInPage() {
        return count;
    }

    /** The feed's view; public with a no-argument constructor as fragments must be. */
    public static class FeedFragment extends Fragment {
        KsContentPage page;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable complete = this::complete;
        private TextView text;
        private ContentItem item;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            text = new TextView(inflater.getContext());
            text.setBackgroundColor(Color.DKGRAY);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> next());
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) return;
            if (item == null) {
                for (OnPageLoadListener l : page.loadListeners) l.onLoadStart(page, 0);
                for (OnPageLoadListener l : page.loadListeners) l.onLoadFinish(page, 0);
                enter();
                return;
            }
            if (page.pageListener != null) page.pageListener.onPageResume(item);
            if (page.videoListener != null) page.videoListener.onVideoPlayResume(item);
            main.postDelayed(complete, VIDEO_MS);
        }

        @Override
        public void onPause() {
            super.onPause();
            main.removeCallbacks(complete);
            if (page == null || item == null) return;
            if (page.pageListener != null) page.pageListener.onPagePause(item);
            if (page.videoListener != null) page.videoListener.onVideoPlayPaused(item);
        }

        private void enter() {
            item = new ContentItem();
            item.id = String.valueOf(++page.count);
            text.setText(item.id);
            if (page.pageListener != null) page.pageListener.onPageEnter(item);
            if (page.videoListener != null) page.videoListener.onVideoPlayStart(item);
            main.postDelayed(complete, VIDEO_MS);
        }

        private void complete() {
            if (page.videoListener != null) page.videoListener.onVideoPlayCompleted(item);
            next();
        }

        private void next() {
            if (page == null || item == null) return;
            main.removeCallbacks(complete);
            if (page.pageListener != null) page.pageListener.onPageLeave(item);
            enter();
        }
    }
}
