/*
 * Accepts index changes and ignores them, for callers that need a listener.
 */
package app.myorder.ui

import app.widget.OnIndexChangeListener

internal object NoOpSelectListener : OnIndexChangeListener {
    override fun onIndexChanged(index: Int) {
    }
}
