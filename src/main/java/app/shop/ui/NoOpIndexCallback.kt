/*
 * Index change listener that ignores every index it receives.
 */
package app.shop.ui

import app.widget.OnIndexChangeListener

object NoOpIndexCallback : OnIndexChangeListener {
    override fun onIndexChanged(currentIndex: Int) {
    }
}
