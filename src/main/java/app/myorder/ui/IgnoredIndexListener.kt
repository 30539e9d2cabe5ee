package app.myorder.ui

import app.net.widget.pager.listener.OnIndexChangeListener

val IgnoredIndexListener: OnIndexChangeListener = OnIndexChangeListener { }
