package app.reward.coin.logic.feedback

import app.exec.BaseLoadListener
import app.exec.BasePresenter
import app.sign.remind.model.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface FeedbackView : BaseLoadListener {
    fun onFinish()
}

/** Sends a user report to `/user/feedback`; [type] 1 is general feedback, 2 an ID used without consent. */
class AuthReportPresenter : BasePresenter<FeedbackView>() {
    fun report(content: String, type: Int) {
        exec {
            ApiRequestBuilder.create().path("/user/feedback").param("content", content).param("type", type)
                .request(String::class.java).execute()
            withContext(Dispatchers.Main) { view?.onFinish() }
        }
    }
}
