/*
 * Maps an elapsed tick count to remaining seconds, so tick 0 gives count.
 */
package app.countdown

internal class CountdownMapper(private val count: Int) : (Long)->Int{
    override fun invoke(increaseTime: Long): Int = (count - increaseTime).toInt()
}
