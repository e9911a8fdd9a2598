/*
 * Lays out one slot of a sign-in reminder row from a SignRemindItem2. It first sizes a coin box
 * and two connector lines from the slot's width and height, then applies line visibility and
 * colors, the icon, the box background, an optional coin text and a description. Every drawable
 * and color in the item is resolved through ContextCompat, so each must be a valid resource id.
 */
package com.lanrenor.lib_coin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lanrenor.lib_coin.R
import app.sign.remind.model.SignRemindItem2
import app.coin.core.common.util.DensityUtil

open class AbsSignRemindItem(context: Context, attributeSet: AttributeSet?): ConstraintLayout(context,attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.coin__sign_remind_item, this)
    }

    open fun setAdapter(signRemindItemAdapter: SignRemindItem2) {
        //幅高比例 框的size
        var l_w = (signRemindItemAdapter.width * 35.0f / 45.0f).toInt()
        // The box is a fixed fraction of the slot, width*35/45 by height*48/71, so a 90 x 142 slot
        // gives a 70 x 96 box.
        val l_h = (signRemindItemAdapter.height * 48.0f / 71.0f).toInt()
        var layoutParams2 = findViewById<ConstraintLayout>(R.id.cl_coin).layoutParams

        layoutParams2.width = l_w
        layoutParams2.height = l_h
        findViewById<ConstraintLayout>(R.id.cl_coin).layoutParams = layoutParams2

        //计算line 左右长度
        var line_w = if(!signRemindItemAdapter.leftLineVisible){ // only the first slot has no left line
            ((signRemindItemAdapter.width.toFloat() - l_w.toFloat()) / 2.0f).toInt()
        } else {
            (((signRemindItemAdapter.width.toFloat() * 61f / 50f) - l_w.toFloat()) / 2.0f).toInt()
        }
        //计算line 高度
        var line_h = DensityUtil.dp2px(context,8.0f)

        // Each line is (w - box)/2 wide when there is no left line and (w*61/50 - box)/2
        // otherwise. With w = 90 and box = 70 that is 10 or 44 px, and both lines share that width
        // and an 8dp height.
        val v_left =  findViewById<View>(R.id.v_left).layoutParams
        val v_right =  findViewById<View>(R.id.v_right).layoutParams

        v_left.width = line_w
        v_right.width = line_w
        v_left.height = line_h
        v_right.height = line_h

        findViewById<View>(R.id.v_left).layoutParams = v_left
        findViewById<View>(R.id.v_right).layoutParams = v_right


        // INVISIBLE hides the line but keeps its space in the layout, unlike GONE.
        findViewById<View>(R.id.v_left).visibility = if(signRemindItemAdapter.leftLineVisible){
            View.VISIBLE
        } else {
            View.INVISIBLE
        }


        findViewById<View>(R.id.v_left).background = ContextCompat.getDrawable(context,signRemindItemAdapter.leftLineColor)

        findViewById<View>(R.id.v_right).visibility = if(signRemindItemAdapter.rightLineVisible){
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        findViewById<View>(R.id.v_right).background = ContextCompat.getDrawable(context,signRemindItemAdapter.rightLineColor)

        findViewById<ImageView>(R.id.icon).setImageDrawable(ContextCompat.getDrawable(context,signRemindItemAdapter.pic))

        findViewById<ConstraintLayout>(R.id.cl_coin).background = ContextCompat.getDrawable(context,signRemindItemAdapter.descBg)
        // A null or empty coin string hides the coin text with GONE. Otherwise the text and color
        // are applied and the view is shown.
        if(!signRemindItemAdapter.coin.isNullOrEmpty()){
            findViewById<TextView>(R.id.coin).text = signRemindItemAdapter.coin
            findViewById<TextView>(R.id.coin).setTextColor(ContextCompat.getColor(context,signRemindItemAdapter.coinColor))
            findViewById<TextView>(R.id.coin).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.coin).visibility = View.GONE
        }

        // descColor is resolved with ContextCompat.getColor, so it must be a color resource id,
        // not a raw ARGB value.
        findViewById<TextView>(R.id.tv_desc).text = signRemindItemAdapter.desc
        findViewById<TextView>(R.id.tv_desc).setTextColor(ContextCompat.getColor(context,signRemindItemAdapter.descColor))

    }
}
