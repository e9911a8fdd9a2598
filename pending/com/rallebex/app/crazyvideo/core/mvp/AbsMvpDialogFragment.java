/*
 * Base dialog fragment with the same pairing of PresenterManager and ViewManager as the MVP
 * activity. Presenter events pass through the manager's callback to dispatchEvent and
 * ViewManager.handleEvent, and exec start and end notices go to the PresenterManager. show adds
 * the fragment with a transaction that tolerates state loss. The dialog is built without a title,
 * and shouldCancelOnTouch decides whether a touch outside it cancels it. Content comes from
 * layoutId, and both managers are torn down in onDestroyView before the view cache is cleared.
 */
package com.rallebex.app.crazyvideo.core.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rallebex.app.crazyvideo.core.R;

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

public class AbsMvpDialogFragment extends DialogFragment implements ExecListener {
    /**
     * Layout inflated by onCreateView; 0 means the fragment supplies no content view.
     */
    public final int layoutId;
    public final LazyValue presenterManager$delegate;
    public final LazyValue viewManager$delegate;
    public HashMap viewCache;

    public final ViewManager getViewManager() {
        LazyValue delegate = this.viewManager$delegate;
        return (ViewManager) delegate.getValue();
    }

    public final PresenterManager getPresenterManager() {
        LazyValue delegate = this.presenterManager$delegate;
        return (PresenterManager) delegate.getValue();
    }

    public final void dispatchEvent(int msg, int arg) {
        this.getViewManager().handleEvent(msg, arg);
    }

    /**
     * The default true lets a touch outside the dialog cancel it; the value is read once, in
     * onCreateDialog.
     */
    public boolean shouldCancelOnTouch() {
        return true;
    }

    @Override
    public void onExecStart(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecStart(exec);
    }

    @Override
    public void onExecEnd(BasePresenter.ExecTask<?> exec) {
        this.getPresenterManager().onExecEnd(exec);
    }

    /**
     * Skips showing when the hosting activity is already destroyed or finishing; a fragment that
     * is not yet attached has no activity and goes straight to the transaction.
     * commitAllowingStateLoss lets this run after the host has saved its state, and any exception
     * from the transaction is swallowed, so a failed show is silent.
     */
    public void show(FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");

        try {
            Activity activity = this.getActivity();
            if (activity != null) {
                if (activity.isDestroyed()) {
                    return;
                }

                if (activity.isFinishing()) {
                    return;
                }
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "fragmentManager.beginTransaction()");
            transaction.add(this, "fragmentDialog");
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, showsDialog is turned off and the fragment dismissed before super runs,
        // so super does not try to set up a dialog that does not exist.
        if (this.getDialog() == null) {
            this.setShowsDialog(false);
            this.dismiss();
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title style and fragment dialog theme are in place when
        // onCreateDialog builds the dialog later.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fragment_dialog_theme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Requests no title on the window itself as well as through the style.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        dialog.setCanceledOnTouchOutside(this.shouldCancelOnTouch());
        // Reapplies the fragment's current cancelable value now that the dialog exists.
        this.setCancelable(this.isCancelable());
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return this.layoutId != 0 ? inflater.inflate(this.layoutId, container, false) : null;
    }

    @Override
    public void onDestroyView() {
        // Teardown follows the view rather than the fragment: presenters are destroyed first, then
        // the view manager is released, and the view cache is cleared after super.onDestroyView.
        this.getPresenterManager().destroy();
        this.getViewManager().release();
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public AbsMvpDialogFragment() {
        this(0);
    }

    public AbsMvpDialogFragment(int layoutId) {
        this.layoutId = layoutId;
        this.presenterManager$delegate = LazyFactory.lazy(new DialogPresenterManagerFactory());
        this.viewManager$delegate = LazyFactory.lazy(new DialogViewManagerFactory());
    }

    final class DialogPresenterManagerFactory extends LambdaBase<PresenterManager> implements NoArgCallback<PresenterManager> {
        @Override
        public final PresenterManager invoke() {
            return new PresenterManager(new PresenterManager.EventCallback() {
                @Override
                public final void onEvent(int level, int msg) {
                    // Presenter events reach dispatchEvent only through this callback.
                    AbsMvpDialogFragment.this.dispatchEvent(level, msg);
                }
            });
        }

        DialogPresenterManagerFactory() {
            super(0);
        }
    }

    final class DialogViewManagerFactory extends LambdaBase<ViewManager> implements NoArgCallback<ViewManager> {
        @Override
        public final ViewManager invoke() {
            return new ViewManager(new ViewManager.ContextProvider() {
                @Override
                public final Context getContext() {
                    // Returns the fragment's current context, which is null while the fragment is
                    // not attached.
                    return AbsMvpDialogFragment.this.getContext();
                }
            });
        }

        DialogViewManagerFactory() {
            super(0);
        }
    }
}
