package dl

import app.base.net.ApiException

/** The answer of [app.sign.remind.model.ApiRequestBuilder.enqueue], delivered on the main thread. */
interface ApiCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(code: Int, error: ApiException)
}
