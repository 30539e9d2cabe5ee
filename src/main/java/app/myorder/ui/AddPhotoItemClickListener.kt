package app.myorder.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import e.c.a.a.d_2
import e.e.a.a.a.f_2
import e.e.a.a.a.h_2

class AddPhotoItemClickListener(
    val fragment: FeedbackSubmitFragment
) : f_2.b_2 {
    override fun a(
        adapter: f_2<Any, h_2>?,
        view: View?,
        position: Int
    ) {
        // Only position 0 reacts, because the empty add-photo placeholder is kept at index 0 of
        // picPaths.
        if (position == 0) {
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                d_2.a(activity)
            }
            fragment.requestPhotoPermission()
        }
    }
}
