package lib.coin.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lanrenor.lib_coin.R
import com.tz.sdk.coral.ad.CoralAD

/** One Coral download task on the earn page: the app's icon, name and text, and the coins it gives. */
class ShanhuCardView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.coin__account_shanhu_card_layout, this)
    }

    /** [click]: the card was tapped (the task dialog opens). */
    fun bind(ad: CoralAD, coin: Int, click: () -> Unit) {
        Glide.with(this).load(ad.icon).into(findViewById<ImageView>(R.id.icon))
        findViewById<TextView>(R.id.title).text = ad.title
        findViewById<TextView>(R.id.des).text = ad.description
        findViewById<TextView>(R.id.tv_coin).text = "+$coin"
        setOnClickListener { click() }
    }
}
