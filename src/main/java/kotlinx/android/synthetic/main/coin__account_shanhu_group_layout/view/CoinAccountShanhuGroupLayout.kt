package kotlinx.android.synthetic.main.coin__account_shanhu_group_layout.view

import android.view.View
import android.widget.LinearLayout
import com.lanrenor.lib_coin.R

// The views of coin__account_shanhu_group_layout, as Kotlin Android Extensions named them.
val View.group_view: LinearLayout get() = findViewById(R.id.group_view)
