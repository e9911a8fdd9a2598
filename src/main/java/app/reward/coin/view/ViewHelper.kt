package app.reward.coin.view

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hides the soft keyboard of the page when its field loses focus. */
class ViewHelperListener(private val activity: Activity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

object ViewHelper {
    fun bind(listener: ViewHelperListener, field: EditText) {
        field.onFocusChangeListener = listener
    }
}
