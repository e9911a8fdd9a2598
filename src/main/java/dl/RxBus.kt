package dl

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** The old feed's event bus: what is posted reaches the observers of its type. */
class RxBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = subject.onNext(event)

    fun <T> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    companion object {
        private val default = RxBus()

        @JvmStatic
        fun getDefault() = default
    }
}
