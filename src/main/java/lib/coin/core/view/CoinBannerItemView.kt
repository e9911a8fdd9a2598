package lib.coin.core.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.reward.RewardApi
import com.lanrenor.lib_coin.R

/** One figure of the "my coins" card (the value, what it is, its corner mark). */
class CoinBannerItemView(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.coin__account_coin_banner_item_layout, this)
    }

    /** [last]: the card's last figure shows its corner mark. */
    fun bind(item: RewardApi.BannerItem, last: Boolean) {
        findViewById<TextView>(R.id.tv_value).text = item.value
        findViewById<TextView>(R.id.tv_desc).text = item.desc
        findViewById<TextView>(R.id.tv_corner).apply {
            text = item.corner
            visibility = if (last && item.corner.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }
}
