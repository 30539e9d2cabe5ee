/*
 * Binds activity items to list rows. A full bind fills the prices, title, image and selection
 * icon, while a bind carrying any payload only redraws the selection icon. The rl_select area
 * registers a child click, which reaches whatever child-click listener is set on the adapter. A
 * payload notify can then redraw just the icon without reloading the image.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.home.ActivityDetailItem;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.share2.PriceCalculator;

import java.util.List;

public class ActivityDetailAdapter2 extends BaseQuickAdapter<ActivityDetailItem, BaseViewHolder> {

    public ActivityDetailAdapter2(int layoutResId, List<ActivityDetailItem> data) {
        super(layoutResId, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder helper, ActivityDetailItem item) {
        TextView textView = helper.getView(R.id.tv_origin_price);
        // The original-price, image and select views are each null-checked, so layouts without
        // them still bind the remaining fields.
        if (textView != null) {
            textView.setText("¥" + item.getRetailPrice());
            // The strike-through flag is OR-ed into the existing flags rather than replacing them,
            // so any other paint flags already set stay on.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        helper.setText(R.id.tv_name, item.getTitle());
        // The suggested price is not read from the item. PriceCalculator.suggestPrice computes it
        // from the settlement and agency prices.
        helper.setText(R.id.tv_retail_price, "建议售价：¥" + PriceCalculator.suggestPrice(item.getSettlementPrice(), item.getAgencyPrice()));
        helper.setText(R.id.tv_agency_price, "代费：¥" + item.getAgencyPrice());
        helper.setText(R.id.tv_settlement_price, "结算价：¥" + item.getSettlementPrice());
        ImageView ivPic = helper.getView(R.id.iv_pic);
        if (ivPic != null) {
            ImageLoader.displayRounded(item.getMainImage(), ivPic, 4);
        }

        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (ivSelect != null) {
            ivSelect.setImageResource(item.isSelect() ? R.drawable.shop_ic_stock_goods_manager_goods_select : R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        }
        helper.addOnClickListener(R.id.rl_select);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        // With no payloads the row gets a full rebind through convert. Any payload, whatever its
        // content, only redraws the selection icon.
        if (payloads.size() == 0) {
            super.onBindViewHolder(helper, position, payloads);
        } else {
            // A null item leaves the row as it is.
            if (getItem(position) == null) {
                return;
            }
            ImageView ivSelect = helper.getView(R.id.iv_select);
            ivSelect.setImageResource(getItem(position).isSelect() ? R.drawable.shop_ic_stock_goods_manager_goods_select : R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        }
    }
}
