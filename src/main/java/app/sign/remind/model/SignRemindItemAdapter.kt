/*
 * Immutable description of one sign-reminder item: its position, size, image, texts, background,
 * side views and colors, with default color resources for the text and the description.
 */
package app.sign.remind.model

import com.lanrenor.lib_coin.R

data class SignRemindItemAdapter(
    val position:Int,
    val width:Int,
    val height:Int,
    val imageResourceId:Int,
    val tvText: String,
    val tvColorResourceId:Int = R.color.sign_coin_default_coin_color,
    val tvDesc: String,
    val backgroundResourceId:Int,
    val showLeft:Boolean,
    val showRight:Boolean,
    val leftViewColor:Int,  // 透明可以设置0
    val rightViewColor:Int, // 透明可以设置0
    val tvDescColorResourceId:Int = R.color.sign_coin_default_desc_color
)
