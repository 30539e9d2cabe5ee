/*
 * Single shared View.OnClickListener whose click handler does nothing.
 */
package app.myorder.ui

import android.view.View

val IgnoredClickListener: View.OnClickListener = View.OnClickListener { }
