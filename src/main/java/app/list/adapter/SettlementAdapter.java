/*
 * Binds SettlementBean items into rows inflated from the given layout through BaseQuickAdapter;
 * convert sets nothing, so rows show the layout unchanged.
 */
package app.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.SettlementBean;

import java.util.List;

public class SettlementAdapter extends BaseQuickAdapter<SettlementBean, BaseViewHolder> {


    public SettlementAdapter(int layoutResId, List<SettlementBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SettlementBean item) {

    }
}
