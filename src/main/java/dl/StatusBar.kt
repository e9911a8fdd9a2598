package dl

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Colours the status bar of a fragment's window (its dialog's window for a dialog fragment). */
class StatusBar private constructor(private val fragment: Fragment) {
    @ColorRes
    private var color = 0

    fun setColor(@ColorRes color: Int) {
        this.color = color
    }

    fun init() {
        val window = (fragment as? DialogFragment)?.dialog?.window ?: fragment.activity?.window ?: return
        if (color != 0) window.statusBarColor = ContextCompat.getColor(fragment.requireContext(), color)
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = StatusBar(fragment)
    }
}
