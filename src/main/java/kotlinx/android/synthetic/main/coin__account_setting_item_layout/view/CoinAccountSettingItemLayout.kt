package kotlinx.android.synthetic.main.coin__account_setting_item_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lanrenor.lib_coin.R

// The views of coin__account_setting_item_layout, as Kotlin Android Extensions named them.
val View.title: TextView get() = findViewById(R.id.title)
val View.des: TextView get() = findViewById(R.id.des)
val View.arrow: ImageView get() = findViewById(R.id.arrow)
