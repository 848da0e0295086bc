/*
 * subscribeOn moves the subscription, and with it the upstream work, to io; observeOn moves every
 * item and any error to the main thread. schedule() applies the same pair as an extension.
 */
package app.tour

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's schedulers for a request: the work runs on the io threads, the result arrives on the
 * main thread.
 */
object RxSchedulers {
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.schedule(): Observable<T> = RxSchedulers.applySchedulers(this)
