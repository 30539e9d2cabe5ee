/*
 * A ViewPager whose swiping can be switched off: while ableScroll is false, touch handling and
 * interception both return false, so drags neither change page nor get claimed from child views.
 */
package com.example.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class AutoBannerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var ableScroll = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ableScroll) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (ableScroll) super.onInterceptTouchEvent(ev) else false
    }
}
