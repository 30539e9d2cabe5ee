package util.picker

import android.app.Activity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Prepares a screen for a picker that slides up from the bottom.
 */
object PhotoPickerUtils {

    /**
     * Closes the soft keyboard of the activity, so the picker opened next is not covered by it.
     */
    @JvmStatic
    fun init(activity: Activity) {
        KeyboardUtils.hideSoftInput(activity)
    }
}
