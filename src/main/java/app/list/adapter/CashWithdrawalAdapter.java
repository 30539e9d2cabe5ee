/*
 * Binds CashWithdrawalBean items into rows inflated from the given layout through
 * BaseQuickAdapter; convert writes nothing to the row, so each row keeps its layout as inflated.
 */
package app.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.CashWithdrawalBean;

import java.util.List;

public class CashWithdrawalAdapter extends BaseQuickAdapter<CashWithdrawalBean, BaseViewHolder> {

    public CashWithdrawalAdapter(int layoutResId, List<CashWithdrawalBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CashWithdrawalBean item) {

    }
}
