/*
 * A CoordinatorLayout behavior for an AppBarLayout that turns a downward touch overscroll into an
 * enlarged header image and a taller app bar, then restores both on release. onLayoutChild records
 * the resting height and the image. onNestedPreScroll passes touch drags to applyZoom, which
 * accumulates the pull and derives zoomScale and currentBottom. onStopNestedScroll calls
 * settleZoom, which either animates or snaps back to rest. animateBack, set at each scroll start
 * and cleared by a fast fling, chooses between the two. While the bounce runs, ordinary app-bar
 * scrolling is withheld.
 */
package com.rallebex.app.crazyvideo.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.rallebex.app.crazyvideo.R;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {
    public ImageView zoomImage;
    /**
     * Ranges from 1 at rest to 2 at the 500px pull limit.
     */
    public float zoomScale;
    public ValueAnimator bounceAnimator;

    public float overscrollDistance; // 当前下拉距离（手指下拉时的拉伸量）
    /**
     * Re-read on every layout pass.
     */
    public int collapsedHeight;           // 默认AppBar高度
    public int imageHeight;
    /**
     * App-bar bottom after the last applyZoom, and the starting height for the bounce.
     */
    public int currentBottom;

    public boolean animateBack;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        // The default layout runs first, so the heights read next reflect the current layout.
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        cacheHeights(child);
        return result;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout abl, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Each new scroll assumes a bounce. end() jumps a running bounce to scale 1 so the new
        // drag starts from rest.
        animateBack = true;
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.end();
        }
        // Accepts every nested scroll unconditionally, whatever its axes.
        return true;  // 允许滑动
    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull AppBarLayout child,
                                  @NonNull View target,
                                  int dx,
                                  int dy,
                                  @NonNull int[] consumed, int type) {
        // Pulling down (dy < 0) with the bar at or beyond its resting bottom enlarges it. consumed
        // stays untouched in this case.
        if (this.zoomImage != null && child.getBottom() >= collapsedHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) { // 下拉 -> 放大 && 手势动作
            applyZoom(child, dy);
        } else if (this.zoomImage != null && child.getBottom() > collapsedHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) { // 上滑 -> 还原 && 手势动作
            // While the bar is still enlarged, all upward dy is taken here, so the scrolling child
            // stays still until the zoom shrinks back. For example, dy = 30 removes 30px of pull.
            consumed[1] = dy; // 消费滑动
            applyZoom(child, dy);
        } else if (bounceAnimator == null || !bounceAnimator.isRunning()) { // 默认上下滑动情况
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 100) {// 惯性滑动时松手不做回弹动画
            // Fast positive-Y flings make the release snap back without animation.
            animateBack = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Runs on every stop, including after a fling.
        settleZoom(child);  // 松手时执行回弹动画
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    public final void cacheHeights(AppBarLayout child) {
        // Lets the scaled image draw outside the app bar's bounds.
        child.setClipChildren(false);
        collapsedHeight = child.getHeight();
        // If the layout lacks this view, the zoom branches never run.
        zoomImage = child.findViewById(R.id.iv_toolbar_bg);
        if (zoomImage != null) {
            imageHeight = zoomImage.getHeight();
        }
    }

    public final void applyZoom(AppBarLayout child, int dy) {
        // dy is negative when pulling down, so subtracting it adds to the pull.
        overscrollDistance += -dy;
        overscrollDistance = Math.max(0f, Math.min(overscrollDistance, 500));  // 限制最大下拉距离
        // For example, a 250px pull gives 1 + 250/500 = 1.5.
        zoomScale = 1 + (overscrollDistance / 500);  // 线性缩放（0~500px 对应 1~2 倍）
        zoomScale = Math.max(1, zoomScale); // 确保最小 1 倍

        // 放大 ImageView
        ViewCompat.setScaleX(zoomImage, zoomScale);
        ViewCompat.setScaleY(zoomImage, zoomScale);

        // 扩大 AppBar 高度
        currentBottom = collapsedHeight + (int) (imageHeight / 2 * (zoomScale - 1));
        // Moves the bounds directly without a layout request; the next layout pass restores the
        // normal height.
        child.setBottom(currentBottom);
    }

    public final void settleZoom(AppBarLayout layout) {
        // Acts only after a pull. Zeroing the distance first makes the next gesture start from
        // rest.
        if (overscrollDistance > 0f) {
            overscrollDistance = 0f;
            if (animateBack) {
                // Animates from the current scale down to 1 over 220ms.
                bounceAnimator = ValueAnimator.ofFloat(zoomScale, 1f).setDuration(220);
                bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float scale = (float) animation.getAnimatedValue();

                        // 还原缩放
                        ViewCompat.setScaleX(zoomImage, scale);
                        ViewCompat.setScaleY(zoomImage, scale);

                        // 还原高度
                        layout.setBottom((int) (currentBottom - (currentBottom - collapsedHeight) * animation.getAnimatedFraction()));
                    }
                });
                bounceAnimator.start();
            } else {
                // With animateBack false, both scale and height snap straight back.
                ViewCompat.setScaleX(zoomImage, 1f);
                ViewCompat.setScaleY(zoomImage, 1f);
                layout.setBottom(collapsedHeight);
            }
        }

    }
}
