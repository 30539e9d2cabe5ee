/*
 * Emits a per-second countdown of remaining seconds on the Android main thread, mapping interval
 * ticks through CountdownMapper and stopping once 0 has been emitted.
 */
package app.countdown

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object Countdown {
    @JvmStatic
    fun countdown(time: Int): Observable<Int> {
        return countdown(0, time)
    }

    //每秒发射一次剩余秒数，直到 0
    fun countdown(delay: Long, t: Int): Observable<Int> {
        val t = if (t < 0) 0 else t
        return Observable.interval(delay, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(FunctionAdapter(CountdownMapper(t)))
            .take((t + 1).toLong())
    }
}
