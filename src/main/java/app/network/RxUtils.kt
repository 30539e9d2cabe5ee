package app.network

import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxUtils {

    //io 线程订阅，主线程回调，并绑定 Activity 生命周期
    fun <T> subscribeWithLifecycle(provider: LifecycleProvider<ActivityEvent>, observable: Observable<T>, observer: Observer<T>) {
        // The transformer from provider.bindToLifecycle() is applied last, just before subscribing, so it
        // governs the whole chain including main-thread delivery.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(provider.bindToLifecycle())
            .subscribe(observer)
    }

    //io 线程订阅，主线程回调
    fun <T> subscribeAsync(observable: Observable<T>, observer: Observer<T>) {
        // Same threading as subscribeWithLifecycle, but nothing ends this subscription
        // automatically; the observer must dispose it.
        observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
