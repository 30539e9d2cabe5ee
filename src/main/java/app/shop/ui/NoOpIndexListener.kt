/*
 * Index change listener whose callback discards the index and returns Unit.
 */
package app.shop.ui

import app.widget.OnIndexChangeListener

object NoOpIndexListener : OnIndexChangeListener {
    override fun onIndexChanged(currentIndex: Int) = Unit
}
