package i.w.a.o

import app.exec.BaseLoadListener

/** The page that shows the navigation links: told on the main thread how the load ended. */
interface NavigationView : BaseLoadListener {
    fun loadNavigateSuc(ret: NavigationResult)

    fun loadNavigateFail()
}
