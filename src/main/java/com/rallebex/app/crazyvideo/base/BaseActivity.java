/*
 * Base activity that sets the subclass layout, binds views and calls initView, then on every
 * resume attaches a floating overlay and requests "/timer/info" to start a progress view. The
 * overlay, its drag button, its progress view and the last drag position live in static fields, so
 * a single instance moves between activities. onPause detaches it so the next activity's onResume
 * can add it to its own window, and the saved position is restored just before it draws. When the
 * progress completes, "/timer/report" is called and its response replaces timerData.
 */
package com.rallebex.app.crazyvideo.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.rallebex.app.crazyvideo.R;
import com.rallebex.app.crazyvideo.bean.TimerData;
import com.lanrenor.lib_coin.core.mvp.AbsMvpActivity;
import com.rallebex.app.crazyvideo.view.CompletedView;
import com.rallebex.app.crazyvideo.view.DragView;

import app.base.net.ApiException;
import app.sign.remind.model.ApiRequestBuilder;
import app.util.JsonUtil;

import butterknife.ButterKnife;

import dl.ApiCallback;
import dl.Logger;

public abstract class BaseActivity extends AbsMvpActivity {

    /**
     * Static, so the overlay is inflated once, by the first activity that resumes, and reused by
     * every later activity.
     */
    public static DragView dragView;
    public static FrameLayout floatView;
    public static CompletedView taskView;
    /**
     * -1 means no drag position has been recorded yet for that axis, so onPreDraw leaves it alone.
     */
    public static float float_x = -1;
    public static float float_y = -1;

    public TimerData timerData;
    /**
     * Seconds from the last "/timer/info" response, which start passes to the progress view as its
     * total.
     */
    public int taskProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("#### baseActivity", "onCreate");
        // The layout must be set before ButterKnife binds, and initView runs after binding so it
        // can use the bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A view can have only one parent, so the shared overlay must be removed here or adding it
        // in the next activity throws IllegalStateException.
        if (floatView != null) {
            ViewGroup vg = (ViewGroup) floatView.getParent();
            if (vg != null) {
                vg.removeView(floatView);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The overlay is attached before the request, so taskView exists when onSuccess calls
        // start.
        setFloatView(R.layout.float_view_red);

        ApiRequestBuilder client = ApiRequestBuilder.create();
        client.path("/timer/info");
        client.enqueue(false, new ApiCallback<String>() {
            @Override
            public void onFailure(int code, ApiException error) {
                Logger.e("timer info", error + "");
            }

            @Override
            public void onSuccess(String bean) {
                // An empty body parses to null; taskProgress then keeps its previous value and
                // start returns without starting.
                timerData = parseTimerData(bean);
                if (timerData != null) {
                    taskProgress = timerData.getSecond();
                }
                start();
            }
        });
    }

    public abstract void initView();

    public abstract int getLayoutId();

    @SuppressLint("ClickableViewAccessibility")
    public void setFloatView(@LayoutRes int res) {
        // Setup runs only on the first call; later calls just re-add the existing view, so res
        // matters only once.
        if (floatView == null) {
            floatView = (FrameLayout) LayoutInflater.from(this).inflate(res, null);
            dragView = floatView.findViewById(R.id.drag_btn);
            taskView = floatView.findViewById(R.id.task_view);

            // Placeholder total of 20 until start replaces it with taskProgress.
            taskView.setmTotalProgress(20);

            dragView.setOnDragViewClickListener(new DragView.OnDragViewClickListener() {
                @Override
                public void onDragViewClick(View view) {

                }
            });

            // Each drag is stored in the static position fields so the next activity can restore
            // it.
            dragView.setOnDragViewXClickListener(new DragView.OnDragViewXClickListener() {
                @Override
                public void onYChanged(float y) {
                    float_y = y;
                }

                @Override
                public void onXChanged(float x) {
                    float_x = x;
                }
            });

            // Touches on the progress view go to dragView, so dragging works from either view.
            taskView.setOnTouchListener(dragView);
            taskView.setCallBack(new CompletedView.CompleteCallBack() {
                @Override
                public void onComplete() {
                    ApiRequestBuilder client = ApiRequestBuilder.create();
                    client.path("/timer/report");
                    client.enqueue(true, new ApiCallback<String>() {
                        @Override
                        public void onFailure(int code, ApiException error) {
                            Logger.e("timer report", error + "");
                        }

                        @Override
                        public void onSuccess(String bean) {
                            // Only timerData is replaced; taskProgress and the running progress
                            // are left as they are.
                            timerData = parseTimerData(bean);
                        }
                    });
                }
            });

            floatView.setVisibility(View.INVISIBLE);
        }

        getWindow().addContentView(floatView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        // Restore the last dragged position once the view is about to be drawn
        floatView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the restore runs once per attach; returning true lets this
                // frame draw.
                floatView.getViewTreeObserver().removeOnPreDrawListener(this);
                // For example, after a drag to y = 300, the next activity's overlay gets y 300
                // before its first draw.
                if (float_y != -1) {
                    dragView.setY(float_y);
                }
                if (float_x != -1) {
                    dragView.setX(float_x);
                }
                return true;
            }
        });
    }

    /**
     * Needs both the overlay and parsed timer data, otherwise does nothing.
     */
    public void start() {
        if (taskView == null || timerData == null) {
            return;
        }
        taskView.setmTotalProgress(taskProgress);
        taskView.startProgress();
    }

    public void stop() {
        if (taskView == null) {
            return;
        }
        taskView.stopProgress();
    }


    public final TimerData parseTimerData(String data) {
        if (data.isEmpty()) return null;
        return JsonUtil.fromJson(data, TimerData.class);
    }
}
