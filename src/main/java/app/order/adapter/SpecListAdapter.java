/*
 * Shows a product's spec dimensions as rows, each with its own chip list (SpecFlowAdapter) of
 * values whose type field drives the chip's look. A tap on a chip updates the types in that row,
 * redraws it, and then calls the listener so it can recompute the linked row through the flow
 * adapter stored on that row's bean. The listener must be set before any tap, because the click
 * handler casts it and calls it directly.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.dialog.share.SpecClickListener;
import app.ui.AppSettings;
import com.shop.xiaolancang.bean.shoppingcart.LocalSpecListBean;
import com.union.xlc.R;

import java.util.List;

public class SpecListAdapter extends BaseQuickAdapter<LocalSpecListBean, BaseViewHolder> {

    /**
     * This is the same list object passed to the base adapter; the click handler uses it to look
     * up rows and their stored flow adapters by position.
     */
    public List<LocalSpecListBean> optionsBeanList;

    public void setSelectListener(SpecSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * The listener must be a SpecClickListener (the add-to-cart dialog's), because the value
     * handler casts to it.
     */
    @SuppressLint("UseSparseArrays")
    public SpecSelectListener selectListener;

    public SpecListAdapter(int layoutResId, List<LocalSpecListBean> data) {
        super(layoutResId, data);
        optionsBeanList = data;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void convert(BaseViewHolder helper, LocalSpecListBean item) {
        TextView mTvTitle = helper.getView(R.id.tv_title);
        mTvTitle.setText(item.getSpecName());
        List<LocalSpecListBean.LocalValuesBeanXXX> spuValue = item.getValues();
        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new chip layout manager and flow adapter are built on every bind, so a recycled row
        // shows only this item's values.
        ChipsLayoutManager.Builder build = ChipsLayoutManager.newBuilder(AppSettings.getAppContext());
        build.setOrientation(ChipsLayoutManager.HORIZONTAL);
        ChipsLayoutManager chipsLayoutManager = build.build();
        final SpecFlowAdapter flowAdapter = new SpecFlowAdapter(R.layout.item_add_cart_flow, spuValue);
        // Kept on the bean so the listener can later refresh this row when a chip in another row
        // is tapped.
        item.setFlowAdapter(flowAdapter);
        flowAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LocalSpecListBean.LocalValuesBeanXXX optionsListBean = ((LocalSpecListBean.LocalValuesBeanXXX) adapter.getItem(position));
            // Stays empty when the tap clears a selection, and that empty value is what triggers
            // the reset below.
            String selectSpecCode = "";
            // Tapping a value that is already selected (type 1) returns it to type 0.
            if (optionsListBean.getType() == 1) {
                optionsListBean.setType(0);
            } else {
                // Otherwise exactly one value in this row becomes selected. Every other value is
                // set to 0, except type 2 values, which stay unavailable.
                for (int i = 0, len = adapter.getData().size(); i < len; i++) {
                    LocalSpecListBean.LocalValuesBeanXXX bean = ((LocalSpecListBean.LocalValuesBeanXXX) adapter.getItem(i));
                    if (i != position) {
                        if (bean.getType() != 2) {
                            bean.setType(0);
                        }
                    } else {
                        // Example: the types [1, 0, 2] with a tap on position 1 become [0, 1, 2],
                        // and selectSpecCode takes the value at position 1.
                        bean.setType(1);
                        selectSpecCode = bean.getValue();
                    }
                }
            }

            // This row's chips are redrawn with their new types before the listener updates any
            // other row.
            flowAdapter.notifyDataSetChanged();

            // When nothing is selected any more, the listener resets the types of the tapped row,
            // using the flow adapter stored on it.
            if (com.blankj.utilcode.util.StringUtils.isEmpty(selectSpecCode)) {
               ((SpecClickListener) selectListener).resetSpecTypes(optionsBeanList.get(helper.getLayoutPosition()).getValues(), optionsBeanList.get(helper.getLayoutPosition()).getFlowAdapter());
            }

            // Only rows 0 and 1 are linked: a change at adapter position 0 goes to row 1, and any
            // other change goes to row 0. With a single row nothing is passed on.
            if (helper.getAdapterPosition() == 0) {
                if (optionsBeanList.size() > 1) {
                    ((SpecClickListener) selectListener).onSpecSelected(optionsBeanList.get(1).getValues(), helper.getLayoutPosition(), optionsBeanList.get(1).getFlowAdapter(), selectSpecCode);
                }
            } else {
                ((SpecClickListener) selectListener).onSpecSelected(optionsBeanList.get(0).getValues(), helper.getLayoutPosition(), optionsBeanList.get(0).getFlowAdapter(), selectSpecCode);

            }
        });

        recyclerView.setLayoutManager(chipsLayoutManager);
        recyclerView.setAdapter(flowAdapter);
    }

    /**
     * Chip adapter for a single spec row; each chip's look comes only from its value's type field,
     * which the outer click handler changes.
     */
    public class SpecFlowAdapter extends BaseQuickAdapter<LocalSpecListBean.LocalValuesBeanXXX, BaseViewHolder> {

        public SpecFlowAdapter(int layoutId, List<LocalSpecListBean.LocalValuesBeanXXX> data) {
            super(layoutId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, LocalSpecListBean.LocalValuesBeanXXX item) {
            TextView mTvContent = helper.getView(R.id.tv_content);
            // This registration is what sends chip taps to the handler attached in the outer
            // convert.
            helper.addOnClickListener(R.id.tv_content);
            mTvContent.setText(item.getValue());
            switch (item.getType()) {
                case 0:
                    // 可用
                    mTvContent.setAlpha(1f);
                    mTvContent.setClickable(true);
                    mTvContent.setTextColor(AppSettings.getAppContext().getResources().getColor(R.color.color_4a4a4a));
                    mTvContent.setBackgroundResource(R.drawable.shoppingcart_shape_add_cart_property_un_select);
                    break;
                case 1:
                    // 选中
                    mTvContent.setAlpha(1f);
                    mTvContent.setClickable(true);
                    mTvContent.setTextColor(AppSettings.getAppContext().getResources().getColor(R.color.white));
                    mTvContent.setBackgroundResource(R.drawable.shoppingcart_shape_add_cart_property_select);
                    break;
                case 2:
                    // 不可用
                    mTvContent.setAlpha(0.4f);
                    mTvContent.setTextColor(AppSettings.getAppContext().getResources().getColor(R.color.color_4a4a4a));
                    mTvContent.setBackgroundResource(R.drawable.shoppingcart_shape_add_cart_property_un_select);
                    // This is set after addOnClickListener, which makes the view clickable, so an
                    // unavailable chip does not react to taps.
                    mTvContent.setClickable(false);
                    break;
            }
        }
    }

    /**
     * lineType is the layout position of the tapped row, and specValue is the chosen value, or
     * empty when the tap cleared the selection.
     */
    public interface SpecSelectListener {
        void onSpecSelected(List<LocalSpecListBean.LocalValuesBeanXXX> typeList, int lineType, SpecFlowAdapter adapter, String specValue);

        void resetSpecTypes(List<LocalSpecListBean.LocalValuesBeanXXX> typeList, SpecFlowAdapter adapter);
    }

}
