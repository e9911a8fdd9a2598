package app.sign.remind.model

import com.lanrenor.lib_coin.R

/**
 * One top-row day cell of the sign calendar: [pic] icon, [coin] text in [coinColor], [desc] label
 * on the [descBg] box in [descColor], and the connector lines to the neighbours.
 */
data class SignRemindItem2(
    val type: Int,
    val width: Int,
    val height: Int,
    val pic: Int,
    val coin: String?,
    val coinColor: Int = R.color.sign_coin_default_coin_color,
    val desc: String,
    val descBg: Int,
    val leftLineVisible: Boolean,
    val rightLineVisible: Boolean,
    val leftLineColor: Int,
    val rightLineColor: Int,
    val descColor: Int = R.color.sign_coin_default_desc_color
)
