/*
 * Dialog shown after a daily sign-in succeeds. It fills a message with the signed days and the
 * coins earned, a line with the total coins and their formatted money value, a close button and a
 * wrapped light background. The sign result comes in through the constructor, and onStart darkens
 * the backdrop once the dialog window exists. Views are found through a lazily built id cache that
 * onDestroyView empties.
 */
package com.rallebex.lib.account;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallebex.app.crazyvideo.core.mvp.AbsMvpDialogFragment;

import dl.AccountContract;
import dl.ClickTracker;
import dl.Intrinsics;
import dl.MoneyFormat;
import dl.WrappedDrawable;

import java.util.HashMap;

public final class DaySignDialog
        extends AbsMvpDialogFragment
{

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog;
        if ((dialog = this.getDialog()) != null) {
            Window window;
            if ((window = dialog.getWindow()) != null) {
                Intrinsics.b(window, "it");
                // dimAmount runs from 0, no dimming, to 1, fully dark, so 0.9 leaves the screen
                // behind the dialog almost black.
                window.getAttributes().dimAmount = 0.9F;
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without sign data there is nothing to show, so the dialog dismisses itself before
        // touching any view.
        if (this.signData == null) {
            this.dismiss();
        } else {
            TextView textView = (TextView)this.findCachedView(R.id.text);
            Intrinsics.b(textView, "text");
            // The string resource is formatted with days first and coin second, then parsed as
            // HTML, so the template can carry markup.
            textView.setText(Html.fromHtml(this.getString(R.string.account_sign_dialog_succ_text, new Object[]{this.signData.getDays(), this.signData.getCoin()})));
            textView = (TextView)this.findCachedView(R.id.my_coin);
            Intrinsics.b(textView, "my_coin");
            // The total coin count is passed twice: raw as the first format argument and converted
            // by MoneyFormat as the second.
            textView.setText((CharSequence)Html.fromHtml(this.getString(R.string.account_sign_dialog_tip_text, new Object[]{this.signData.getTotalCoin(), MoneyFormat.INSTANCE.format(this.signData.getTotalCoin())})));
            ((ImageView)this.findCachedView(R.id.close)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The click is recorded before dismissing, so the tracker still sees the close
                    // tap.
                    ClickTracker.trackClick(clicked);
                    DaySignDialog.this.dismiss();
                }
            }));
            ImageView background = (ImageView)this.findCachedView(R.id.bg);
            Drawable light = this.getResources().getDrawable(R.drawable.ic_light);
            Intrinsics.b(light, "resources.getDrawable(R.drawable.ic_light)");
            background.setImageDrawable((Drawable)(new WrappedDrawable(light)));
        }
    }

    // Finds a view by id, caching the lookup.
    public View findCachedView(int i) {
        // Built on first lookup; clearViewCache skips the clear while it is still null.
        if (this.viewCache8 == null) {
            this.viewCache8 = new HashMap();
        }

        View view;
        if ((view = (View)this.viewCache8.get(i)) == null) {
            View root;
            // Returns null while the dialog has no view, for example after onDestroyView.
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(i);
            this.viewCache8.put(i, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache;
        if ((cache = this.viewCache8) != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * signData may be null, and onViewCreated then dismisses instead of binding views.
     */
    public DaySignDialog(AccountContract.SignResult signData) {
        super(R.layout.account_dialog_sign_layout);
        this.signData = signData;
    }

    // Used by the fragment manager when it recreates the dialog; with no sign data the dialog
    // closes itself in onViewCreated.
    public DaySignDialog() {
        this(null);
    }

    /**
     * Final, so the data is fixed at construction; a dialog built by the no-argument constructor
     * keeps it null.
     */
    public final AccountContract.SignResult signData;
    public HashMap viewCache8;
}
