// Stand-in for the DP content SDK's draw widget: a plain full-screen feed (one numbered page per
// "video", 15 s each, a tap skips to the next) that reports request, page and video events in the
// order a real feed does. No video is played and nothing is fetched.
package com.bytedance.sdk.dp;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

public final class DPDrawWidget implements IDPWidget {
    private final Feed fragment = new Feed();

    public DPDrawWidget(DPWidgetDrawParams params) {
        fragment.params = params;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** The feed's view; public with a no-argument constructor as fragments must be. */
    public static class Feed extends Fragment {
        static final long VIDEO_MS = 15_000;
        DPWidgetDrawParams params;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Runnable complete = this::complete;
        private TextView text;
        private int position = -1;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout box = new FrameLayout(inflater.getContext());
            text = new TextView(inflater.getContext());
            text.setBackgroundColor(Color.DKGRAY);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> next());
            box.addView(text, new FrameLayout.LayoutParams(-1, -1));
            if (params != null && !params.hideClose) {
                TextView close = new TextView(inflater.getContext());
                close.setText("×");
                close.setTextColor(Color.WHITE);
                close.setPadding(24, 8, 24, 8);
                close.setOnClickListener(v -> {
                    if (params.closeListener != null) params.closeListener.onClick(v);
                    if (params.listener != null) params.listener.onDPClose();
                });
                box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.TOP));
            }
            return box;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (position < 0) {
                enter();
                return;
            }
            tell(l -> l.onDPVideoContinue(map()));
            main.postDelayed(complete, VIDEO_MS);
        }

        @Override
        public void onPause() {
            super.onPause();
            main.removeCallbacks(complete);
            if (position >= 0) tell(l -> l.onDPVideoPause(map()));
        }

        /** The feed plays whether or not the host listens; a listener, when set, hears each event. */
        private void tell(Consumer<IDPDrawListener> event) {
            if (params != null && params.listener != null) event.accept(params.listener);
        }

        /** Each page is requested as the feed reaches it. */
        private void enter() {
            position++;
            tell(l -> l.onDPRequestStart(null));
            tell(l -> l.onDPRequestSuccess(Collections.singletonList(map())));
            text.setText(String.valueOf(position + 1));
            tell(l -> l.onDPPageChange(position, map()));
            tell(l -> l.onDPVideoPlay(map()));
            main.postDelayed(complete, VIDEO_MS);
        }

        private void complete() {
            tell(l -> l.onDPVideoCompletion(map()));
            next();
        }

        private void next() {
            if (position < 0) return;
            main.removeCallbacks(complete);
            tell(l -> l.onDPVideoOver(map()));
            enter();
        }

        private Map<String, Object> map() {
            return Collections.singletonMap("position", position);
        }
    }
}
