/*
 * Binds each supplier item to a row with its logo, name and starting price. The price view is
 * hidden when the minimum price is 0; otherwise it shows the price with a grey trailing character.
 */
package app.home.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;
import com.union.xlc.R;

import app.constants.ImageLoader;

import java.util.List;

public class PurchaseSupplierAdapter extends BaseQuickAdapter<PurchaseSupplierItemInfo, BaseViewHolder> {
    public PurchaseSupplierAdapter(int layoutResId, List<PurchaseSupplierItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PurchaseSupplierItemInfo item) {
        //1. 图片
        ImageView mIvGoods = helper.getView(R.id.iv_goods);
        // The image and price views are null-checked, so layouts without them still get the
        // supplier name.
        if (mIvGoods != null) {
            ImageLoader.display(item.getSupplierLogo(),mIvGoods);
        }

        TextView mTvPrice = helper.getView(R.id.tv_price);
        if (mTvPrice != null) {
            // Only a minimum price of exactly 0 hides the price view. GONE also frees its layout
            // space. Any other value, including a negative one, is shown.
            if (item.getMinPrice() != 0) {
                mTvPrice.setVisibility(View.VISIBLE);
                String priceText = "¥" + item.getMinPrice() + "起";
                SpannableString priceString = new SpannableString(priceText);
                // The grey span covers only the last character. If the price prints as 25, the
                // text is "¥25起", with length 4, so the span runs from index 3 to 4.
                priceString.setSpan(new ForegroundColorSpan(Color.parseColor("#757576"))
                        , priceText.length() - 1, priceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvPrice.setText(priceString);
            } else {
                mTvPrice.setVisibility(View.GONE);
            }
        }

        helper.setText(R.id.tv_name, item.getSupplierName());
    }
}
