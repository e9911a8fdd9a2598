package kotlinx.android.synthetic.main.coin__account_my_coin_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lanrenor.lib_coin.R

// The views of coin__account_my_coin_layout, as Kotlin Android Extensions named them.
val View.root_view: LinearLayout get() = findViewById(R.id.root_view)
val View.notification: TextView get() = findViewById(R.id.notification)
