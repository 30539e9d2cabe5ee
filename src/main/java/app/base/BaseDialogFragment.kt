package app.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.union.xlc.R

/**
 * A dialog fragment built from one layout: the subclass names the layout, says whether it fills
 * the screen or sits at the bottom, and whether a touch outside closes it, then binds its views
 * in setupView once the layout is inflated.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    /** True fills the screen; false sits at the bottom, as wide as the screen. */
    open fun isFullScreen(): Boolean = false

    open fun isOutsideCancelable(): Boolean = true

    /** Called once the layout is inflated; requireView() is ready here. */
    abstract fun setupView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(isOutsideCancelable())
        val window = dialog.window ?: return
        if (isFullScreen()) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            window.setGravity(Gravity.BOTTOM)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setWindowAnimations(R.style.DialogAnimBottomToUp)
        }
    }

    companion object {
        /**
         * Creates a dialog of class cls (it needs a no-argument constructor), hands it args and
         * shows it in fm under the class's simple name. The shown dialog is returned.
         */
        @JvmStatic
        fun <T : BaseDialogFragment> show(fm: FragmentManager, cls: Class<T>, args: Bundle?): T {
            val dialog = cls.getDeclaredConstructor().newInstance()
            dialog.arguments = args
            dialog.show(fm, cls.simpleName)
            return dialog
        }
    }
}
