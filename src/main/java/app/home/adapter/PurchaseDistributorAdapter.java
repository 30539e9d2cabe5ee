/*
 * Binds distribution items to rows whose buttons and selection icon depend on showType, and builds
 * a styled price line from the settlement price and a computed suggested retail price. A full bind
 * goes through convert. A bind whose first payload is the string "select" only redraws the
 * selection icon from the item's isSelected flag. The join-store button, purchased button and
 * select icon all register child clicks, so the adapter's child-click listener receives them.
 */
package app.home.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.share2.PriceCalculator;

import java.util.List;

/**
 * 铺货列表适配器
 */

public class PurchaseDistributorAdapter extends BaseQuickAdapter<PurchaseDistributorItemInfo, BaseViewHolder> {
    /**
     * Defaults to 0. With 0, convert matches no showType branch and leaves the buttons' and icon's
     * visibility as they already are.
     */
    public int showType;

    public PurchaseDistributorAdapter(int layoutResId, List<PurchaseDistributorItemInfo> data) {
        super(layoutResId, data);
    }

    /**
     * @param showType type=1 没有加入店铺的模式
     *                 type=2 已加入店铺
     *                 type=3 铺货，可多选
     */
    public void setShowType(int showType) {
        // showType is read in convert, so it affects rows bound after the call. Rows already on
        // screen keep their old look until they are rebound.
        this.showType = showType;
    }

    @Override
    public void convert(BaseViewHolder helper, PurchaseDistributorItemInfo item) {
        TextView mTvJoinStore = helper.getView(R.id.tv_join_store);
        helper.addOnClickListener(R.id.tv_join_store);
        helper.addOnClickListener(R.id.iv_select);
        TextView mTvPurchased = helper.getView(R.id.tv_purchased);
        helper.addOnClickListener(R.id.tv_purchased);
        ImageView mIvSelect = helper.getView(R.id.iv_select);
        // The icon image follows isSelected on every bind, whether or not the current showType
        // makes the icon visible.
        if (item.isSelected()) {
            mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
        } else {
            mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        }
        helper.getView(R.id.fl_select);
        // These branches only ever set views to VISIBLE, so a recycled row keeps whatever an
        // earlier bind showed. Type 2 changes only the join button's text and visibility, and type
        // 3 only the select icon.
        if (showType == 1) {
            mTvJoinStore.setText("加入店铺");
            mTvJoinStore.setVisibility(View.VISIBLE);
            mTvPurchased.setVisibility(View.VISIBLE);
        } else if (showType == 2) {
            mTvJoinStore.setText("移除店铺");
            mTvJoinStore.setVisibility(View.VISIBLE);
        } else if (showType == 3) {
            mIvSelect.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_describe, item.getTitle());


        ImageView mIvPic = helper.getView(R.id.iv_pic);
        TextView mTvPrice = helper.getView(R.id.tv_price);
        // Double.valueOf throws on a null or non-numeric settlement price. The exception is
        // printed, and the price text is cleared.
        try {
            String settlementPrice = item.getSettlementPrice();
            String text = "¥" + settlementPrice + " 建议零售价"
                    + PriceCalculator.suggestPrice(Double.valueOf(settlementPrice), item.getAgencyPrice());
            SpannableString price = new SpannableString(text);
            // Worked case: with settlementPrice "12.5" the text begins "¥12.5 ", so the first 建 is
            // at index 6. The ¥ sign (index 0) gets 14 dip. Indexes 1 to 6, the number and the
            // space, get 20 dip. Indexes 0 to 6 are red and bold.
            price.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            price.setSpan(new AbsoluteSizeSpan(20, true), 1, text.indexOf("建"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start take the red colour too,
            // while the size and bold spans exclude both ends.
            price.setSpan(new ForegroundColorSpan(Color.parseColor("#E53030")), 0, text.indexOf("建"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price.setSpan(new StyleSpan(Typeface.BOLD), 0, text.indexOf("建"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(price);
        } catch (Exception e) {
            e.printStackTrace();
            mTvPrice.setText("");
        }
        // This is outside the try, so a failed price parse still loads the image.
        if (mIvPic != null) {
            ImageLoader.display(item.getMainImage(), mIvPic);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position, List<Object> payloads) {
        if (payloads.size() == 0) {
            super.onBindViewHolder(helper, position, payloads);
        } else {
            // Only the first payload is examined, and it is cast to String, so a payload of
            // another type throws a ClassCastException. A string other than "select" leaves the
            // row unchanged.
            Object o = payloads.get(0);
            String flag = (String) o;
            if (flag.equals("select")) {
                ImageView mIvSelect = helper.getView(R.id.iv_select);
                // A null item leaves the icon as it is.
                PurchaseDistributorItemInfo item = getItem(position);
                if (item != null) {
                    if (item.isSelected()) {
                        mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
                    } else {
                        mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                    }
                }
            }
        }
    }
}
