/*
 * Base for fragments shown as tabs. Subclasses override hooks for the status bar and tab bar
 * theme, back press and bottom size, and get resume and pause callbacks that say which tab was
 * left or entered.
 */
package com.lanrenor.lib_coin.tab

import com.lanrenor.lib_coin.core.mvp.AbsMvpFragment

abstract class TabChildFragment: AbsMvpFragment {

    constructor() : this(0)

    constructor(resId: Int) : super(resId)

    /**
     * Set by onTabChangeHide/onTabChangeShow and consumed by the next onPause/onResume, then
     * cleared, so lifecycle calls that are not tab switches pass null.
     */
    private var tempFromOrTo: String? = null

    open fun lightStatusBarTheme(): Boolean {
        return false
    }

    open fun lightTabTheme():Boolean? {
        return true
    }

    open fun onResume(tabFrom: String?) {}
    open fun onPause(tabTo: String?) {}

    open fun onBackPress():Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    fun onTabChangeHide(to: String?) {
        tempFromOrTo = to;
    }

    fun onTabChangeShow(from: String?) {
        tempFromOrTo = from;
    }

    open fun expandBottom(size: Int):Int {
        return size
    }

    override fun onResume() {
        super.onResume()
        onResume(tempFromOrTo)
        tempFromOrTo = null;
    }

    override fun onPause() {
        super.onPause()
        onPause(tempFromOrTo)
        tempFromOrTo = null;
    }
}
