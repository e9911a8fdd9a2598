/*
 * Routes app links. The activity hands the URI from its launching intent to ARouter and finishes
 * at once without showing anything. SchemeRouter lets other code open a URI through ARouter when
 * the scheme is "rallebex", or in WebActivity otherwise. Every touch is passed to ClickTracker
 * before normal dispatch.
 */
package com.rallebex.app.crazyvideo.core.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import dl.ClickTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import dl.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

public final class SchemeFilterActivity extends Activity {
    public static final SchemeRouter Companion = new SchemeRouter(null);
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Uri data = intent.getData();
        // Navigation runs without a context argument, and finish follows right away, so this
        // activity does not stay on the back stack.
        ARouter.getInstance().build(data).navigation();
        finish();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The touch is recorded first, and the result of the normal dispatch is returned
        // unchanged.
        ClickTracker.trackTouch(event);
        return super.dispatchTouchEvent(event);
    }

    public static final class SchemeRouter {
        public SchemeRouter() {
        }

        /**
         * The scheme test is an exact, case-sensitive match and treats a missing scheme as a
         * mismatch, so "https" links and scheme-less URIs both open in WebActivity. Routing errors
         * are reported and otherwise ignored.
         */
        public final void openUri(Context context, Uri uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            if (Intrinsics.areEqual("rallebex", uri.getScheme())) {
                try {
                    ARouter.getInstance().build(uri).navigation(context);
                } catch (Exception e) {
                    ErrorReporter.Companion.getInstance().report(e);
                }
            } else {
                WebActivity.Companion launcher = WebActivity.Companion;
                String uriString = uri.toString();
                Intrinsics.checkExpressionValueIsNotNull(uriString, "uri.toString()");
                launcher.start(context, uriString);
            }

        }

        /**
         * Returns true only when the scheme is "rallebex" and ARouter navigation does not throw;
         * for any other scheme it does nothing and returns false, which lets web view clients fall
         * back to their own handling.
         */
        public final boolean openAppSchemeUri(Context context, Uri uri) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uri, "uri");
            if (Intrinsics.areEqual("rallebex", uri.getScheme())) {
                try {
                    ARouter.getInstance().build(uri).navigation(context);
                } catch (Exception e) {
                    ErrorReporter.Companion.getInstance().report(e);
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }

        public SchemeRouter(DefaultConstructorMarker marker) {
            this();
        }
    }
}
