package i.w.a.o

import app.error.AdError
import app.exec.BasePresenter
import app.exec.SimpleExecListener
import app.sign.remind.model.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the navigation links from the backend for a [NavigationView]. */
class NavigationPresenter : BasePresenter<NavigationView>() {

    fun loadData() {
        exec(false, object : SimpleExecListener() {
            override fun reportError(error: AdError) {
                super.reportError(error)
                view?.loadNavigateFail()
            }
        }) {
            val ret = ApiRequestBuilder.create().path("/navigation/list")
                .request(NavigationResult::class.java).execute()
            withContext(Dispatchers.Main) {
                view?.loadNavigateSuc(ret)
            }
        }
    }
}
