package app.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import java.util.List;

public class HomeCategoryCheckAdapter extends BaseQuickAdapter<HomeCategory, BaseViewHolder> {
    /**
     * -1 means no row is checked. lastCheckPosition starts at -1 whatever checkPosition the
     * constructor receives.
     */
    public int checkPosition = -1;
    public int lastCheckPosition = -1;
    public List<HomeCategory> categories;
    public OnCategoryCheckListener listener;

    public HomeCategoryCheckAdapter(int layoutResId, List<HomeCategory> data, int checkPosition, OnCategoryCheckListener listener) {
        super(layoutResId, data);
        this.categories = data;
        this.checkPosition = checkPosition;
        this.listener = listener;
    }


    @Override
    public void convert(BaseViewHolder helper, HomeCategory item) {

        TextView mLabel = helper.getView(R.id.tv_label);
        // indexOf returns the first equal item, so items that are equal share the first one's
        // position.
        mLabel.setSelected(checkPosition == categories.indexOf(item));
        mLabel.setText(item.getName());
        mLabel.setOnClickListener(v -> {
            // Redraws every row, then reports the old and new positions. The very first click
            // always reports -1 as the old position.
            checkPosition = helper.getLayoutPosition();
            notifyDataSetChanged();
            listener.onChecked(lastCheckPosition, checkPosition);
            // Updated after the callback, so the listener still sees the previous position.
            if (lastCheckPosition != checkPosition) {
                lastCheckPosition = checkPosition;
            }
        });

    }


    /**
     * Redraws every row after the caller has changed the list this adapter holds.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnCategoryCheckListener {
        /**
         * @param lastPosition 上一次点击的categoryCheck
         * @param position     当前点击的位置
         */
        void onChecked(int lastPosition, int position);

    }
}
