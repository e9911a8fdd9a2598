// The view properties of Kotlin Android Extensions (removed from Kotlin) that this layout's users read.
package kotlinx.android.synthetic.main.coin__account_willdraw_history_my_coin_new_layout.view

import android.view.View
import android.widget.TextView
import com.lanrenor.lib_coin.R

val View.coin: TextView get() = findViewById(R.id.coin)
val View.my_money: TextView get() = findViewById(R.id.my_money)
val View.go: View get() = findViewById(R.id.go)
