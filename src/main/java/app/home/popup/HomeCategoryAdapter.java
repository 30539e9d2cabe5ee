/*
 * Grid adapter for the category popup that shows each HomeCategory's name in tv_sort.
 */
package app.home.popup;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCategory, BaseViewHolder> {


    public HomeCategoryAdapter(int layoutResId, List<HomeCategory> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategory item) {

        TextView mTvSort = helper.getView(R.id.tv_sort);

        mTvSort.setText(item.getName());

        // Child clicks on tv_sort reach HomeCategoryPopup's child-click handler with the same
        // position an item click would give.
        helper.addOnClickListener(R.id.tv_sort);
    }
}
