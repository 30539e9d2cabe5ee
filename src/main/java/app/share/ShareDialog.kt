/*
 * Shows a bottom popup with three share targets and a cancel button, and reports the chosen target
 * to the listener passed in. Button views are looked up once and kept in a map keyed by view id.
 */
package app.share

import android.content.Context
import android.view.View
import com.union.xlc.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * Each option hands listener a ShareHelper type constant, which toPlatform maps to a platform,
 * then calls dismiss(). Cancel only calls dismiss().
 */
class ShareDialog(context: Context, val listener: OnShareSelectListener) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun onCreate() {
        // Each handler reports the choice before it dismisses, so the listener runs while the
        // popup is still showing.
        findViewCached(R.id.tv_share_wechat).setOnClickListener { _ ->
            listener?.onSelect(ShareHelper.TYPE_WECHAT)
            dismiss()
        }
        findViewCached(R.id.tv_share_circle).setOnClickListener { _ ->
            listener?.onSelect(ShareHelper.TYPE_WECHAT_CIRCLE)
            dismiss()
        }
        findViewCached(R.id.tv_share_weibo).setOnClickListener { _ ->
            listener?.onSelect(ShareHelper.TYPE_WEIBO)
            dismiss()
        }
        findViewCached(R.id.tv_cancel).setOnClickListener { _ -> dismiss() }
    }

    private val viewCache = HashMap<Int, View>()
    /**
     * The first call for an id goes to findViewById and stores the result; later calls return the
     * stored view. The !! throws if the layout has no view with that id.
     */
    fun findViewCached(id: Int): View {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view!!
    }

    interface OnShareSelectListener {
        fun onSelect(type: Int)
    }
}
