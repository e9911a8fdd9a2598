package lib.app.core.tab

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import com.lanrenor.lib_coin.tab.TabChildFragment

/**
 * Shows one tab fragment at a time in [content]: fragments are added on first selection and then
 * hidden/shown, each tagged with its key. Reports tab changes and the themes the shown tab wants.
 */
class TabController(
    private val fm: FragmentManager,
    private val bar: View,
    private val content: ViewGroup,
    vararg tabs: TabItem
) {
    class TabItem(val key: String, val clazz: Class<out Fragment>)

    interface Listener {
        /** Theme of the bottom bar: null transparent (over video), true light, false dark. */
        fun onThemeChanged(light: Boolean?)

        fun onLightChanged(light: Boolean)

        fun onTabChanged(preTab: String?, currentTab: String, lastDuration: Long)
    }

    private val items = tabs.associateBy { it.key }
    private var current: String? = null
    private var shownAt = 0L
    private var listener: Listener? = null

    fun setTabListener(listener: Listener) {
        this.listener = listener
    }

    fun currentTab(): String? = current

    /** Shows the tab of [key]; a key with no fragment, or the current one, changes nothing. */
    fun select(key: String) {
        val item = items[key] ?: return
        if (key == current) return
        val pre = current
        val transaction = fm.beginTransaction()
        pre?.let { fm.findFragmentByTag(it) }?.let {
            (it as? TabChildFragment)?.onTabChangeHide(key)
            transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED)
        }
        var fragment = fm.findFragmentByTag(key)
        if (fragment == null) {
            fragment = fm.fragmentFactory.instantiate(item.clazz.classLoader!!, item.clazz.name)
            (fragment as? TabChildFragment)?.onTabChangeShow(pre)
            transaction.add(content.id, fragment, key)
        } else {
            (fragment as? TabChildFragment)?.onTabChangeShow(pre)
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        }
        transaction.commitNowAllowingStateLoss()

        val now = SystemClock.elapsedRealtime()
        val duration = if (pre == null) 0L else now - shownAt
        shownAt = now
        current = key
        val child = fragment as? TabChildFragment
        listener?.onThemeChanged(child?.lightTabTheme() ?: true)
        listener?.onLightChanged(child?.lightStatusBarTheme() ?: false)
        listener?.onTabChanged(pre, key, duration)
    }

    /** Lets the shown tab handle back first. */
    fun canHandleBack(): Boolean =
        (current?.let { fm.findFragmentByTag(it) } as? TabChildFragment)?.onBackPress() == true
}
