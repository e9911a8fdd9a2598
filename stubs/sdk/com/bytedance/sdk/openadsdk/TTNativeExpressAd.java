// Stand-in for the Pangle ad SDK's express (template) native ad: render gives a placeholder view,
// a solid block with the word AD, of the accepted size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** A link ad, not a download ad (4). */
    private static final int INTERACTION_TYPE = 2;
    private final Context context;
    private final float widthDp;
    private final float heightDp;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, float widthDp, float heightDp) {
        this.context = context;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** Not a download ad, so the listener never hears anything. */
    public void setDownloadListener(TTAppDownloadListener listener) {}

    /** One placeholder, nothing to rotate. */
    public void setSlideIntervalTime(int ms) {}

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 193, 7));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, INTERACTION_TYPE);
        });
        TTAdManager.MAIN.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, widthDp, heightDp);
            listener.onAdShow(view, INTERACTION_TYPE);
        });
    }
}
