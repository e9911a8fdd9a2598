/*
 * Base activity for MVP screens: it owns a PresenterManager and a ViewManager, each built by an
 * inner factory class handed to LazyFactory.lazy and read through its getter. Presenters are
 * registered once with registerPresenters. Events they raise reach the PresenterManager's
 * callback, which passes them to dispatchEvent and on to ViewManager.handleEvent. Activity results
 * go to ResultCallback objects, and each callback's position in resultCallbacks serves as its
 * request code. onDestroy destroys the presenter manager and releases the view manager before the
 * platform's own teardown.
 */
package com.rallebex.app.crazyvideo.core.mvp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import dl.BasePresenter;
import dl.CollectionUtils;
import dl.ConstructorMarker;
import dl.ExecListener;
import dl.Intrinsics;
import dl.LambdaBase;
import dl.LazyFactory;
import dl.LazyValue;
import dl.NoArgCallback;
import dl.PresenterManager;
import dl.ViewManager;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbsMvpActivity extends AppCompatActivity implements ExecListener {
    /**
     * Maps view ids to views found by _$_findCachedViewById; it stays null until the first lookup
     * creates it.
     */
    public HashMap viewCache;
    public final LazyValue viewManager$delegate;
    public final LazyValue presenterManager$delegate;
    /**
     * Only grows by appending; finished slots are set to null rather than removed, so each pending
     * callback's index stays valid as its request code while later callbacks are added.
     */
    public final ArrayList<AbsMvpActivity.ResultCallback> resultCallbacks;
    public static final AbsMvpActivity.Companion Companion = new AbsMvpActivity.Companion(null);
    /**
     * Bit values for applyStatusBarFlags that can be combined, e.g. EXPAND_STATUS_BAR |
     * EXPAND_NAVIGATION = 3 applies both.
     */
    public static final int EXPAND_DEFAULT = 0;
    public static final int EXPAND_STATUS_BAR = 1;
    public static final int EXPAND_NAVIGATION = 2;

    public final ViewManager getViewManager() {
        LazyValue delegate = this.viewManager$delegate;
        return (ViewManager) delegate.getValue();
    }

    public final PresenterManager getPresenterManager() {
        LazyValue delegate = this.presenterManager$delegate;
        return (PresenterManager) delegate.getValue();
    }

    // flags: EXPAND_STATUS_BAR draws behind the status bar, EXPAND_NAVIGATION makes the navigation bar translucent
    public final void applyStatusBarFlags(int flags) {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "w");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "w.decorView");
        // Bit 1 set: on API 21 and later the window swaps the flag cleared here for the one added
        // next, gets a transparent status bar color and adds layout bits 1024 | 256 to the decor
        // view; older versions only OR the cleared flag into the layout params.
        if ((flags & 1) != 0) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(67108864);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1024 | 256);
            } else {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.flags |= 67108864;
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            // -2080374784 equals 67108864 | Integer.MIN_VALUE, so both window flags the branch
            // above can set are cleared; -1281 is ~(1024 | 256), which removes exactly the two
            // decor bits it adds.
            window.clearFlags(-2080374784);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -1281);
        } else {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.flags &= -67108865;
        }

        // Checked apart from bit 1, so passing 2 alone still runs the clearing branch above for
        // the status bar while adding the navigation flag, and passing 0 clears both.
        if ((flags & 2) != 0) {
            window.addFlags(134217728);
        } else {
            window.clearFlags(134217728);
        }
    }

    // Body of an inline function with a reified type parameter; calling it directly always throws
    public final <T extends BasePresenter<?>> T getPresenter() {
        Intrinsics.reifiedOperationMarker(4, "T");
        throw null;
    }

    public final <T extends BasePresenter<?>> T findPresenter(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // A null lookup means no presenter of this class was registered; the exception text tells
        // the caller to register it in onCreate with registerPresenters.
        BasePresenter presenter = this.getPresenterManager().find(clazz);
        if (presenter == null) {
            throw new RuntimeException(clazz.toString() + "这种类型的注册过了？onCreate里面registerPresenters去注册");
        } else {
            return (T) presenter;
        }
    }

    @Override
    public void onExecStart(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecStart(exec);
    }

    @Override
    public void onExecEnd(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecEnd(exec);
    }

    public final void dispatchEvent(int msg, int arg) {
        this.getViewManager().handleEvent(msg, arg);
    }

    /**
     * Callable at most once: if the manager already reports registered, it throws with a message
     * saying it may only be called once. Presenters are registered in argument order, and
     * attach(this) runs only once, after all of them are in.
     */
    public final <T extends BasePresenter<?>> void registerPresenters(T... presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        if (this.getPresenterManager().registered) {
            throw new RuntimeException("这玩意只能调用一次");
        } else {
            T[] presenters = presenter;
            int count = presenter.length;

            for (int index = 0; index < count; ++index) {
                T p = presenters[index];
                this.getPresenterManager().register(p);
            }

            this.getPresenterManager().attach(this);
        }
    }

    /**
     * Hook for subclasses; onCreate passes its result to setLightStatusBar, so the default false
     * clears the light status bar bit.
     */
    public boolean shouldSetLightStatusBar() {
        return false;
    }

    /**
     * Does nothing below API 23. Otherwise it toggles only bit 8192 of the decor view's system UI
     * visibility (-8193 is its complement) and keeps every other bit as it was.
     */
    public void setLightStatusBar(boolean shouldSetLightStatusBar) {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
            int visibility = decorView.getSystemUiVisibility();
            if (shouldSetLightStatusBar) {
                visibility |= 8192;
            } else {
                visibility &= -8193;
            }

            decorView.setSystemUiVisibility(visibility);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setLightStatusBar(this.shouldSetLightStatusBar());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the callback's index. -1 is the platform's RESULT_OK and goes to
        // onResultOk; any other code goes to onResultCode.
        AbsMvpActivity.ResultCallback call = CollectionUtils.getOrNull(this.resultCallbacks, requestCode);
        if (call != null) {
            if (resultCode == -1) {
                call.onResultOk(data);
            } else {
                call.onResultCode(resultCode, data);
            }
        }

        // The slot is emptied whether or not a callback was found, so the same callback object can
        // be passed in again later. The size check stops set from throwing for request codes this
        // list never issued, such as ones passed straight to the int overload.
        if (this.resultCallbacks.size() > requestCode) {
            this.resultCallbacks.set(requestCode, null);
        }

    }

    // Request codes are the callback's index in resultCallbacks
    public final void startActivityForResult(Intent intent, AbsMvpActivity.ResultCallback resultBack) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Intrinsics.checkParameterIsNotNull(resultBack, "resultBack");
        // A callback still waiting in the list blocks a second launch, because indexOf finds it
        // and nothing starts. Example: callbacks A and B get codes 0 and 1; after A's result, slot
        // 0 holds null, and a new callback C is appended with code 2, since cleared slots are not
        // reused.
        if (this.resultCallbacks.indexOf(resultBack) < 0) {
            this.resultCallbacks.add(resultBack);
            this.startActivityForResult(intent, this.resultCallbacks.size() - 1);
        }

    }

    @Override
    public void onDestroy() {
        // Presenters are destroyed before the view manager is released, and both happen before
        // super.onDestroy.
        this.getPresenterManager().destroy();
        this.getViewManager().release();
        super.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Each id is searched once and the view reused after that; a null result is stored too but
     * still counts as a miss, so the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The no-arg constructor passes 0 here, which leaves setting the layout to the subclass.
     */
    public AbsMvpActivity(@LayoutRes int layoutResId) {
        super(layoutResId);
        this.presenterManager$delegate = LazyFactory.lazy(new PresenterManagerFactory());
        this.viewManager$delegate = LazyFactory.lazy(new ViewManagerFactory());
        this.resultCallbacks = new ArrayList<>();
    }

    public AbsMvpActivity() {
        this(0);
    }

    final class PresenterManagerFactory extends LambdaBase<PresenterManager> implements NoArgCallback<PresenterManager> {
        @Override
        public final PresenterManager invoke() {
            // This callback is the only path from the presenter manager's events to dispatchEvent
            // and so to the ViewManager.
            return new PresenterManager(new PresenterManager.EventCallback() {
                @Override
                public final void onEvent(int type, int msg) {
                    AbsMvpActivity.this.dispatchEvent(type, msg);
                }
            });
        }

        PresenterManagerFactory() {
            super(0);
        }
    }

    final class ViewManagerFactory extends LambdaBase<ViewManager> implements NoArgCallback<ViewManager> {
        @Override
        public final ViewManager invoke() {
            // The ViewManager always gets this activity as its context.
            return new ViewManager(new ViewManager.ContextProvider() {
                @Override
                public final AbsMvpActivity getContext() {
                    return AbsMvpActivity.this;
                }
            });
        }

        ViewManagerFactory() {
            super(0);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public abstract static class ResultCallback {
        /**
         * Called only for RESULT_OK.
         */
        public abstract void onResultOk(Intent intent);

        /**
         * Receives every other result code with its data; it is final, so subclasses cannot handle
         * those codes.
         */
        public final void onResultCode(int code, Intent intent) {
        }
    }
}
