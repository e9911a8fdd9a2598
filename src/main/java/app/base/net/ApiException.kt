package app.base.net

/** An answer of the app's backend with a non-zero code, or a request that got no answer (code -1). */
class ApiException(val code: Int, message: String?) : Exception(message)
