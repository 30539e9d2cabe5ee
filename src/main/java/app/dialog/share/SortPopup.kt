/*
 * Shows the given strings as a three-column grid in a part-shadow dropdown. Tapping a cell passes
 * its position in datas to the registered SortItemCallback and closes the popup. Nothing is
 * reported if no callback was set, but the popup still closes.
 */
package app.dialog.share

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.countdown.DensityUtils
import app.decor.GridSpacingDecoration
import app.ui.AppSettings
import com.union.xlc.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * 下拉排序框
 */
class SortPopup(
    context: Context,
    private var datas: ArrayList<String>
) : PartShadowPopupView(context) {
    
    private var itemClick: SortItemCallback? = null

     interface SortItemCallback {
        fun onItemSelected(position: Int)
    }

    fun setItemClick(itemClick: SortItemCallback) {
        this.itemClick = itemClick
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_down
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv)
        val adapter = TabPopupAdapter()
        // The position reported here indexes the datas list, because datas is the adapter's data
        // source.
        adapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
            itemClick?.onItemSelected(position)
            dismiss()
        })
        adapter.setNewData(datas)
        rv.setLayoutManager(GridLayoutManager(rv.getContext(), 3))
        // The spacing is given as 15dp and converted to pixels using the application context.
        rv.addItemDecoration(GridSpacingDecoration(DensityUtils.dp2px(AppSettings.getAppContext(), 15f), true))
        rv.setAdapter(adapter)
    }
}
