/*
 * Stateless singleton whose click, with any view or null, calls ActivityStarter.finishCurrent.
 */
package app.login.listener

import app.countdown.ActivityStarter

internal object ServiceClickListener : android.view.View.OnClickListener {

    override fun onClick(it: android.view.View?) {
        ActivityStarter.finishCurrent()
    }
}
