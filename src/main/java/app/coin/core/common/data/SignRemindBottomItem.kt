package app.coin.core.common.data

import com.lanrenor.lib_coin.R

/** One bottom-row (milestone) cell of the sign calendar; the same fields as the top-row cell. */
data class SignRemindBottomItem(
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
