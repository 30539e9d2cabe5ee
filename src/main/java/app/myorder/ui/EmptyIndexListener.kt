package app.myorder.ui

import app.net.widget.pager.listener.OnIndexChangeListener

/**
 * Every index change is ignored.
 */
val EmptyIndexListener: OnIndexChangeListener = OnIndexChangeListener { }
