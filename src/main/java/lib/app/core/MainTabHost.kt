package lib.app.core

/** The main screen as its tabs see it. */
interface MainTabHost {
    fun isTabVideo(): Boolean
}
