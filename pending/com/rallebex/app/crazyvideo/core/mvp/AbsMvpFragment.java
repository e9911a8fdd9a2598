/*
 * Base fragment for MVP screens: inner factory classes build a PresenterManager and a ViewManager,
 * and the manager's callback routes presenter events to dispatchEvent and ViewManager.handleEvent.
 * Exec start and end notices go to the PresenterManager. Presenters are registered once and looked
 * up by class with findPresenter. When the view is destroyed, both managers are torn down and the
 * view cache is cleared.
 */
package com.rallebex.app.crazyvideo.core.mvp;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import dl.BasePresenter;
import dl.ExecListener;
import dl.Intrinsics;
import dl.LambdaBase;
import dl.LazyFactory;
import dl.LazyValue;
import dl.NoArgCallback;
import dl.PresenterManager;
import dl.ViewManager;

import java.util.HashMap;

public abstract class AbsMvpFragment extends Fragment implements ExecListener {
    public HashMap viewCache;
    public final LazyValue viewManager$delegate;
    public final LazyValue presenterManager$delegate;

    @Override
    public void onDestroyView() {
        // Presenters are destroyed and the view manager released before super.onDestroyView, and
        // cached views are dropped after it, so none of them outlive the view they belong to.
        this.getPresenterManager().destroy();
        this.getViewManager().release();
        super.onDestroyView();
        this.clearViewCache();
    }

    public final ViewManager getViewManager() {
        LazyValue delegate = this.viewManager$delegate;
        return (ViewManager) delegate.getValue();
    }

    public final PresenterManager getPresenterManager() {
        LazyValue delegate = this.presenterManager$delegate;
        return (PresenterManager) delegate.getValue();
    }

    public final <T extends BasePresenter<?>> T findPresenter(Class<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz, "clazz");
        // A null lookup means no presenter of this class was registered; the exception text tells
        // the caller to register it with registerPresenters from onCreateView or onViewCreated.
        BasePresenter presenter = this.getPresenterManager().find(clazz);
        if (presenter == null) {
            throw new RuntimeException(clazz.toString() + "这种类型的注册过了？onCreateView " + "或者onViewCreate" + "里面registerPresenters去注册");
        } else {
            return (T) presenter;
        }
    }

    public final void dispatchEvent(int msg, int arg) {
        this.getViewManager().handleEvent(msg, arg);
    }

    /**
     * Callable once: a manager that already reports registered makes it throw. Presenters are
     * registered in argument order, and the fragment is attached once after the loop.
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

    @Override
    public void onExecStart(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecStart(exec);
    }

    @Override
    public void onExecEnd(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecEnd(exec);
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * The layout id goes to the Fragment constructor; the no-arg form passes 0.
     */
    public AbsMvpFragment(@LayoutRes int layoutResId) {
        super(layoutResId);
        this.presenterManager$delegate = LazyFactory.lazy(new PresenterManagerFactory());
        this.viewManager$delegate = LazyFactory.lazy(new ViewManagerFactory());
    }

    public AbsMvpFragment() {
        this(0);
    }

    final class PresenterManagerFactory extends LambdaBase<PresenterManager> implements NoArgCallback<PresenterManager> {
        @Override
        public final PresenterManager invoke() {
            return new PresenterManager(new PresenterManager.EventCallback() {
                @Override
                public final void onEvent(int level, int msg) {
                    AbsMvpFragment.this.dispatchEvent(level, msg);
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
            return new ViewManager(new ViewManager.ContextProvider() {
                @Override
                public final Context getContext() {
                    // Null while the fragment is detached from its host.
                    return AbsMvpFragment.this.getContext();
                }
            });
        }

        ViewManagerFactory() {
            super(0);
        }
    }

    /**
     * Static form of findPresenter that throws the same exception when nothing of that class is
     * registered; because the Class is raw, it returns a plain BasePresenter.
     */
    public static final BasePresenter presenterOf(AbsMvpFragment fragment, Class clazz) {
        return fragment.findPresenter(clazz);
    }
}
