/*
 * When a countdown ends, waits two seconds on the view's handler, then runs PostEventRunnable.
 */
package app.list.adapter

import cn.iwgang.countdownview.CountdownView

class CountdownEndListener(private val countdownView: CountdownView) : CountdownView.OnCountdownEndListener {

    override fun onEnd(view: CountdownView?) {
        countdownView.postDelayed(PostEventRunnable, 2 * 1000L)
    }
}
