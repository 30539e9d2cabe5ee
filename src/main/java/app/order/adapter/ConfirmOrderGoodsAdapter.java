/*
 * Binds one goods line on the confirm-order screen: a rounded image with radius 4, name, sku,
 * style code, the quantity as "x" plus the number, and the remark. The price is shown exactly as
 * its settlement price string. Clicks on the remark area are routed to the listener that
 * ConfirmOrderAdapter sets, which opens the remark dialog.
 */
package app.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.union.xlc.R;

import app.constants.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 确认订单 商品 适配器
 */
public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public ConfirmOrderGoodsAdapter(int layoutResId, List<GoodsInfo> list) {
        super(layoutResId, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsInfo item) {
        // Registers the remark area as a clickable child so the parent's child-click listener
        // receives it.
        helper.addOnClickListener(R.id.ll_remark);
        ImageView mIvGoodPic = helper.getView(R.id.iv_pic);
        ImageLoader.displayRounded(item.getMainImage(),mIvGoodPic,4);

        TextView mRemark = helper.getView(R.id.tv_remark);
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvSku = helper.getView(R.id.tv_sku);
        TextView mTvSpuCode = helper.getView(R.id.tv_spu_code);
        TextView mTvNumber = helper.getView(R.id.tv_number);
        TextView mTvPriceValue = helper.getView(R.id.tv_price_value);

        mTvName.setText(item.getGoodName());
        // The price string is shown as is, with no formatting or currency sign added.
        mTvPriceValue.setText(item.getSettlementPrice());
        mTvSku.setText(item.getSku());
        mTvSpuCode.setText("款号:  " + item.getSpuCode());
        mTvNumber.setText("x" + item.getNumber());
        mRemark.setText(item.getRemark());
    }
}
