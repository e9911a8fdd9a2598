/*
 * A settings row that takes its title, description and arrow visibility from XML attributes.
 * setDes() can change the description later.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lanrenor.lib_coin.R
import kotlinx.android.synthetic.main.coin__account_setting_item_layout.view.*

/**
 * 设置项
 */
class SettingsItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {


        LayoutInflater.from(context).inflate(R.layout.coin__account_setting_item_layout, this)
        // Without attrs the texts keep whatever the layout sets. The arrow is shown unless the
        // attribute is false, and the TypedArray is recycled once read.
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.account_SettingsItem, 0, 0)
            title.text = ta.getString(R.styleable.account_SettingsItem_account_title)
            des.text = ta.getString(R.styleable.account_SettingsItem_account_des)
            arrow.visibility = if (ta.getBoolean(R.styleable.account_SettingsItem_account_arrow,true)) View.VISIBLE else View.GONE
            ta.recycle()
        }
    }
    fun setDes(text:CharSequence){
        this.des.text = text
    }
}
