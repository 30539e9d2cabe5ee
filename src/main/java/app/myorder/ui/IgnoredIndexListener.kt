/*
 * Single shared OnIndexChangeListener whose callback ignores every index change.
 */
package app.myorder.ui

import app.widget.OnIndexChangeListener

val IgnoredIndexListener: OnIndexChangeListener = OnIndexChangeListener { }
