/*
 * Tab bar item made of an icon and a title, filled from its XML attributes title, icon and
 * text_color, or set later through the setters.
 */
package com.lanrenor.lib_coin.tab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.lanrenor.lib_coin.R

class TabItemView : ConstraintLayout {

    private val iconView : AppCompatImageView
    private val titleView: TextView

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.coin__layout_tab_icon, this)
        iconView = findViewById(R.id.image);
        titleView = findViewById(R.id.title);

        if (attrs != null) {

            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.TabItemView, 0, 0
            )
            setTitle(typedArray.getString(R.styleable.TabItemView_title));
            // getString yields null when title is absent, so the title is cleared; a missing icon
            // attribute gives resource id 0.
            setIcon(typedArray.getResourceId(R.styleable.TabItemView_icon, 0));

            // Without a text_color attribute, the default tab text color list is used.
            val colors =
                ContextCompat.getColorStateList(
                    context,
                    typedArray.getResourceId(
                        R.styleable.TabItemView_text_color,
                        R.color.coin__selector_tab_text_color
                    )
                );
            if (colors != null) {
                setTextColor(colors);
            }
            // Returns the array to its pool, so every read above must come before this.
            typedArray.recycle();
        }
    }

    fun hideOrShowIcon(show:Boolean){
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not move when the
        // icon hides.
        iconView.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes);
    }

    fun setTextColor(colors: ColorStateList) {
        titleView.setTextColor(colors);
    }

    /**
     * Resolves the string resource and hands it to the CharSequence overload.
     */
    fun setTitle(@StringRes valueRes: Int) {
        setTitle(context.getResources().getString(valueRes));
    }

    fun setIcon(drawable: Drawable?) {
        iconView.setImageDrawable(drawable);
    }

    fun setTitle(value: CharSequence?){
        titleView.text = value
    }
}
