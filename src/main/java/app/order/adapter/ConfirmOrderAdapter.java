/*
 * Renders the confirm-order screen as a list of three row kinds, chosen by item type: 1 is the
 * delivery address, 2 is a group of goods with a nested list and totals, and 3 is the payment
 * choice. Each bind of a goods row builds a new ConfirmOrderGoodsAdapter over a copy of the
 * group's goods list. That copy holds the same GoodsInfo objects, so remark edits made through the
 * nested list also change the bean. Address and payment rows only register their clickable views
 * here, and those clicks reach whatever OnItemChildClickListener is set on this adapter.
 */
package app.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartConfirmOrderListBean;
import com.union.xlc.R;

import app.dialog.share.PopupDialogsKt;
import app.share2.PriceCalculator;
import app.ui.AppSettings;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单 适配器
 */
public class ConfirmOrderAdapter extends BaseMultiItemQuickAdapter<ShoppingCartConfirmOrderListBean, BaseViewHolder> {

    /**
     * Context used to open the remark dialog; it is set once by the constructor.
     */
    public Context context;

    /**
     * Maps item types 1, 2 and 3 to their layouts; a bean must report one of these types for a
     * layout to exist here.
     */
    public ConfirmOrderAdapter(List<ShoppingCartConfirmOrderListBean> list, Context paramContext) {
        super(list);
        addItemType(1, R.layout.item_confirm_order_address);
        addItemType(2, R.layout.item_confirm_order_list);
        addItemType(3, R.layout.item_confirm_order_pay);
        context = paramContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShoppingCartConfirmOrderListBean item) {
        // Goods group row: the nested goods list, a quantity count and a price total.
        if (item.getItemType() == 2) {
            RecyclerView mRvGoods = helper.getView(R.id.rv_goods);
            // A new ArrayList, so adding to or removing from the nested adapter's list leaves the
            // bean's list alone, while the GoodsInfo elements stay shared.
            ArrayList<GoodsInfo> list = new ArrayList<>();
            list.addAll(item.getShoppingCartBean().getGoodsInfos());

            // A new adapter on every bind, so the listener below always captures the adapter now
            // attached to this row.
            ConfirmOrderGoodsAdapter shoppingCartConfirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(R.layout.item_confirm_order_list_goods, list);
            shoppingCartConfirmOrderGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                switch (view.getId()) {
                    case R.id.ll_remark:
                        // getItem may return null for a position with no item, which the null
                        // check skips.
                        GoodsInfo goodsInfo = (GoodsInfo) adapter.getItem(position);
                        if (goodsInfo != null) {
                            // The dialog opens with the current remark; its callback stores the
                            // new text on the shared GoodsInfo and redraws the whole nested list.
                            PopupDialogsKt.showAddRemark(context, goodsInfo.getRemark(), editContent -> {
                                goodsInfo.setRemark(editContent);
                                shoppingCartConfirmOrderGoodsAdapter.notifyDataSetChanged();
                            });
                        }
                        break;
                }

            });
            // The layout manager uses the application context and is replaced on every bind.
            mRvGoods.setLayoutManager(new LinearLayoutManager(AppSettings.getAppContext()));
            mRvGoods.setAdapter(shoppingCartConfirmOrderGoodsAdapter);


            TextView mTvNumber = helper.getView(R.id.tv_num);
            int commodityNum = 0;
            TextView mTvTotalValue = helper.getView(R.id.tv_total_value);

            // The total is summed as a double through PriceCalculator, and the count adds
            // quantities rather than distinct goods.
            double totalAmount = 0.0;
            List<GoodsInfo> goodsList = item.getShoppingCartBean().getGoodsInfos();
            if (goodsList != null) {
                for (GoodsInfo goodsInfo : goodsList) {
                    commodityNum += goodsInfo.getNumber();
                    // Each line adds its settlement price string, parsed by Double.valueOf, times
                    // its quantity; a price of "12.5" with quantity 2 adds 25.0. A price string
                    // that is not a number throws NumberFormatException.
                    totalAmount = PriceCalculator.add(totalAmount, PriceCalculator.multiply(Double.valueOf(goodsInfo.getSettlementPrice()), goodsInfo.getNumber()));
                }
            }


            // The count adds quantities: lines with quantities 2 and 1 give "共计3件商品".
            mTvNumber.setText("共计" + commodityNum + "件商品");
            // toPlainString keeps large totals out of exponent form; for example, 1.0E7 shows as
            // 10000000.
            mTvTotalValue.setText("商品总价:¥" + BigDecimal.valueOf(totalAmount).toPlainString());
        } else if (item.getItemType() == 3) {
            RelativeLayout mRlWeiXin = helper.getView(R.id.rl_weixin);
            RelativeLayout mRlZhiFuBao = helper.getView(R.id.rl_zhifubao);


            // Code 1 in payType makes the rl_zhifubao row visible and code 2 the rl_weixin row;
            // these lines only ever make rows visible, never hide them.
            if (item.getPayType().contains(1)) mRlZhiFuBao.setVisibility(View.VISIBLE);
            if (item.getPayType().contains(2)) mRlWeiXin.setVisibility(View.VISIBLE);

            // payWay 3 marks the account row, 2 the weixin row and 1 the zhifubao row. The
            // selected wallet row shows " ¥" plus the total value, and the other value text is
            // cleared. Any other payWay leaves the icons and texts as they were.
            if (item.getPayWay() == 3) {
                ((ImageView) helper.getView(R.id.iv_account_select)).setImageResource(R.drawable.shoppcart_ic_confirm_order_account_select);
                ((ImageView) helper.getView(R.id.iv_weixin_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                ((ImageView) helper.getView(R.id.iv_zhifubao_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                ((TextView) helper.getView(R.id.tv_weixin_value)).setText("");
                ((TextView) helper.getView(R.id.tv_zhifubao_value)).setText("");
            } else if (item.getPayWay() == 2) {
                ((ImageView) helper.getView(R.id.iv_account_select)).setImageResource(R.drawable.shoppcart_ic_confirm_order_account_un_select);
                ((ImageView) helper.getView(R.id.iv_weixin_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
                ((ImageView) helper.getView(R.id.iv_zhifubao_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                ((TextView) helper.getView(R.id.tv_weixin_value)).setText(" ¥" + item.getTotalValue());
                ((TextView) helper.getView(R.id.tv_zhifubao_value)).setText("");
            } else if (item.getPayWay() == 1) {
                ((ImageView) helper.getView(R.id.iv_account_select)).setImageResource(R.drawable.shoppcart_ic_confirm_order_account_un_select);
                ((ImageView) helper.getView(R.id.iv_weixin_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
                ((ImageView) helper.getView(R.id.iv_zhifubao_select)).setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
                ((TextView) helper.getView(R.id.tv_zhifubao_value)).setText(" ¥" + item.getTotalValue());
                ((TextView) helper.getView(R.id.tv_weixin_value)).setText("");
            }

            // Clicks on these three rows go to this adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.rl_account, R.id.rl_weixin, R.id.rl_zhifubao);

        } else if (item.getItemType() == 1) {
            TextView mTvAddAddress = helper.getView(R.id.tv_add_address);
            LinearLayout mLlAddress = helper.getView(R.id.ll_address);

            TextView mTvReceiverName = helper.getView(R.id.tv_receiverName);
            TextView mTvDefault = helper.getView(R.id.tv_default);
            TextView mTvDetailsAddress = helper.getView(R.id.tv_details_address);

            // Exactly one of the prompt and the address block is visible, depending on whether
            // address info is null.
            mTvAddAddress.setVisibility(item.getAddressInfo() == null ? View.VISIBLE : View.GONE);
            mLlAddress.setVisibility(item.getAddressInfo() != null ? View.VISIBLE : View.GONE);

            if (item.getAddressInfo() != null) {
                mTvReceiverName.setText(item.getAddressInfo().getReceiverName() + " " + item.getAddressInfo().getReceiverPhone());
                // The default tag shows only when the address is flagged as default.
                mTvDefault.setVisibility(item.getAddressInfo().isIsDefault() ? View.VISIBLE : View.GONE);
                // Joins province, city, district and detail address, separated by single spaces.
                mTvDetailsAddress.setText(item.getAddressInfo().getProvinceName() + " " + item.getAddressInfo().getCityName() + " " + item.getAddressInfo().getDistrictName() + " " + item.getAddressInfo().getDetailAddress());
            }
            // Clicks on the address area go to this adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.rl_address);
        }
    }
}
