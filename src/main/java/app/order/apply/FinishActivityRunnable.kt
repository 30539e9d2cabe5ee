/*
 * Runnable that finishes the given service activity when run, so closing the screen can be
 * scheduled.
 */
package app.order.apply

import com.shop.xiaolancang.service.ApplyServiceActivity

/**
 * Finish Activity
 */
class FinishActivityRunnable(private val activity: ApplyServiceActivity) : Runnable {
    override fun run() {
        activity.finish()
    }
}
