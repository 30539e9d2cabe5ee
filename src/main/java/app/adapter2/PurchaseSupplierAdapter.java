/*
 * Binds each supplier row of the list: the name, the logo, a minimum-price label and a selection
 * toggle. The selected flag lives on the PurchaseSupplierItemInfo itself, so every rebind of a
 * recycled row redraws the icon from the item. Tapping the toggle flips that flag and posts a
 * SuitcaseItem on the default EventBus. The event carries the supplier id and whether the supplier
 * was added, and StockGoodsPresenter collects these into its running selection.
 */
package app.adapter2;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.PurchaseSupplierItemInfo;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.model.SuitcaseItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PurchaseSupplierAdapter extends BaseQuickAdapter<PurchaseSupplierItemInfo, BaseViewHolder> {

    public PurchaseSupplierAdapter(int layoutResId, List<PurchaseSupplierItemInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PurchaseSupplierItemInfo item) {
        // Lets a listener set on the adapter receive taps on ff_activities as child clicks.
        helper.addOnClickListener(R.id.ff_activities);

        TextView mTvPrice = helper.getView(R.id.tv_price);

        if (mTvPrice != null) {
            long price = item.getMinPrice();
            // A zero minimum price hides the whole ll_select area, so a supplier with no price
            // can't be toggled; the price text is only written when the price is not zero.
            if (price == 0) {
                helper.setVisible(R.id.ll_select, false);
            } else {
                helper.setVisible(R.id.ll_select, true);
                String content = "" + item.getMinPrice() + "";
                SpannableString spannableString = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(""));
                // The span covers only the final character of content, from length-1 up to but not
                // including length.
                int startIndex = content.length() - 1;
                int endIndex = content.length();
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTvPrice.setText(spannableString);
            }
        }

        helper.setText(R.id.tv_name, item.getSupplierName());

        ImageView mIvGoods = helper.getView(R.id.iv_goods);
        if (mIvGoods != null) {
            ImageLoader.display(item.getSupplierLogo(), mIvGoods);
        }

        ImageView mIvSelect = helper.getView(R.id.iv_select);
        // The icon is drawn from the item on every bind, so a recycled holder never shows the
        // previous row's state.
        mIvSelect.setImageResource(item.isSelected() ? R.drawable.shop_ic_stock_goods_manager_goods_select : R.drawable.shop_ic_stock_goods_manager_goods_un_select);
        // Each bind replaces the earlier listener; the lambda captures this item and this holder's
        // icon view.
        helper.getView(R.id.ll_select).setOnClickListener(v -> {
            SuitcaseItem shopStockGoodsManagerActivityEvent = new SuitcaseItem(item.getSupplierId());

            // The stored flag and the icon change together, and the event records the direction so
            // a subscriber can add or remove the id.
            if (item.isSelected()) {
                item.setSelected(false);
                mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);

                shopStockGoodsManagerActivityEvent.setAdded(false);


            } else {
                item.setSelected(true);
                mIvSelect.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
                shopStockGoodsManagerActivityEvent.setAdded(true);

            }

            //post
            EventBus.getDefault().post(shopStockGoodsManagerActivityEvent);

        });


    }


}
