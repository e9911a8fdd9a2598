/*
 * Compound settings row. The constructor inflates a layout with a title, a description and an
 * arrow into this FrameLayout. When XML attributes are given, it sets the title text, the
 * description text and the arrow's visibility from them. setDes replaces the description later,
 * and child views are found through a lazily built id cache that lives as long as the view.
 */
package com.rallebex.lib.account;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import dl.Intrinsics;

import java.util.HashMap;

public final class SettingsItem
        extends FrameLayout
{
    /**
     * Writes to the same des view the constructor filled from account_des, so it overrides the XML
     * value.
     */
    public final void setDes(CharSequence text) {
        Intrinsics.f(text, "text");
        TextView desView = (TextView)this.findCachedView(R.id.des);
        Intrinsics.b(desView, "des");
        desView.setText(text);
    }

    // Finds a child view by id, caching the lookup.
    public View findCachedView(int i)
    {
        // The cache has no clear method and lives as long as this view; its entries are the
        // children inflated in the constructor.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View)this.viewCache.get(Integer.valueOf(i))) == null)
        {
            // Searches this view's own children, so unlike the fragment caches there is no missing
            // root to return null for.
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public SettingsItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Intrinsics.f(context, "context");
        LayoutInflater.from(context).inflate(R.layout.account_setting_item_layout, this);
        // Without attributes, for example when the row is built in code, the title, description
        // and arrow keep the layout's defaults.
        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.account_SettingsItem, 0, 0);
            TextView textView = (TextView)this.findCachedView(R.id.title);
            Intrinsics.b(textView, "title");
            textView.setText((CharSequence)typedArray.getString(R.styleable.account_SettingsItem_account_title));
            textView = (TextView)this.findCachedView(R.id.des);
            Intrinsics.b(textView, "des");
            textView.setText((CharSequence)typedArray.getString(R.styleable.account_SettingsItem_account_des));
            ImageView arrowView = (ImageView)this.findCachedView(R.id.arrow);
            Intrinsics.b(arrowView, "arrow");
            int visibility;
            // The arrow shows unless account_arrow is false.
            if (typedArray.getBoolean(R.styleable.account_SettingsItem_account_arrow, true) == false) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            arrowView.setVisibility(visibility);
            // Recycled only after all three attributes are read, since a TypedArray must not be
            // used after recycle.
            typedArray.recycle();
        }
    }

    public HashMap viewCache;
}
