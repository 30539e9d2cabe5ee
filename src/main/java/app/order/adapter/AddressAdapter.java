/*
 * Binds each AddressInfo into a row of the address list: the receiver name and phone, one line of
 * province, city, district and detail address joined by spaces, and a default-address badge that
 * is visible only for the default address.
 */
package app.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.union.xlc.R;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public AddressAdapter(int layoutResId, List<AddressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressInfo item) {
        // Both the edit label and the whole row report through the adapter's item-child click
        // listener, so the host tells them apart by the clicked view's id.
        helper.addOnClickListener(R.id.tv_edit_address);
        helper.addOnClickListener(R.id.ll_address);
        helper.setText(R.id.tv_receiver_name, item.getReceiverName() + "  " + item.getReceiverPhone());
        String details = item.getProvinceName() + " " + item.getCityName() + " " + item.getDistrictName() + " " + item.getDetailAddress();
        helper.setText(R.id.tv_details_address, details);
        helper.setVisible(R.id.tv_default_address, item.isIsDefault());
    }
}
