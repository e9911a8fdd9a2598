/*
 * Tab button that inflates an icon-and-title layout into itself and keeps direct references to
 * both child views. When built from XML, it reads title, icon and text-color attributes and
 * applies them through its own setters. Callers can later change the icon, title and colors with
 * overloads that take either resource ids or ready values.
 */
package com.rallebex.app.crazyvideo.core.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallebex.app.crazyvideo.core.R;

import dl.Intrinsics;

public final class TabItemView extends ConstraintLayout {

    public final AppCompatImageView iconView;

    public final TextView titleView;

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f(context, "context");

        // Inflating with this as the root attaches the layout's children directly. The two lookups
        // below need the layout to contain the image and title ids.
        LayoutInflater.from(context).inflate(R.layout.layout_tab_icon, this);

        View findViewById = findViewById(R.id.image);
        Intrinsics.b(findViewById, "findViewById(R.id.image)");
        iconView = (AppCompatImageView) findViewById;

        View findViewById2 = findViewById(R.id.title);
        Intrinsics.b(findViewById2, "findViewById(R.id.title)");
        titleView = (TextView) findViewById2;

        // attrs is null when the view is built in code, and then the layout's own defaults stay in
        // place.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TabItemView, 0, 0);
            setTitle(obtainStyledAttributes.getString(R.styleable.TabItemView_title));
            // A missing icon attribute yields resource id 0.
            setIcon(obtainStyledAttributes.getResourceId(R.styleable.TabItemView_icon, 0));

            // If text_color is unset, the selector_tab_text_color resource is used. The color is
            // applied only when the lookup returns a non-null list.
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, obtainStyledAttributes.getResourceId(R.styleable.TabItemView_text_color, R.color.selector_tab_text_color));
            if (colorStateList != null) {
                Intrinsics.b(colorStateList, "it");
                setTextColor(colorStateList);
            }

            // Releases the TypedArray only after all three attributes have been read.
            obtainStyledAttributes.recycle();
        }
    }

    public final void setIcon(@DrawableRes int resId) {
        iconView.setImageResource(resId);
    }

    public final void setIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public final void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public final void setTextColor(ColorStateList colors) {
        Intrinsics.f(colors, "colors");
        titleView.setTextColor(colors);
    }

    public final void setTitle(@StringRes int resId) {
        Context context = getContext();
        Intrinsics.b(context, "context");
        // Resolves the string through the context's resources and hands it to the CharSequence
        // overload, so both title setters end in the same place.
        setTitle(context.getResources().getString(resId));
    }
}
