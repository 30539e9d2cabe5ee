/*
 * Wraps a Kotlin (Long)->Int function as an RxJava Function so it can be passed to map.
 */
package app.countdown

import io.reactivex.functions.Function

internal class FunctionAdapter(private val function: (Long)->Int)  : Function<Long, Int>{
    override fun apply(t: Long): Int {
        return function(t)
    }
}
