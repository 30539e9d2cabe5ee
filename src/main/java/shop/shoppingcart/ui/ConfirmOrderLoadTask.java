/*
 * Builds the confirm-order list for ConfirmOrderActivity from its checked goods. compute groups
 * the goods by activity id into the activity's shopping cart map and copies the groups into its
 * shopping cart list. onResult wraps each group in a list bean and creates the adapter with a
 * click handler that records the chosen pay way. It then asks the presenter to load payment
 * channels and, 100 ms later, writes the styled total into amountText. All state lives on the
 * activity, reached through its static accessors and public fields.
 */
package shop.shoppingcart.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.xiaolancang.bean.shoppingcart.ActivityInfo;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartBean;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartConfirmOrderListBean;
import com.shop.xiaolancang.shoppingcart.view.ConfirmOrderActivity;
import com.union.xlc.R;

import app.constants.NavigationKt;
import app.order.adapter.ConfirmOrderAdapter;
import app.order.presenter.OrderConfirmPresenter;
import app.share2.AsyncTask;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ConfirmOrderLoadTask extends AsyncTask<Boolean> {

    public final ConfirmOrderActivity activity;

    public ConfirmOrderLoadTask(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    @Override
    public Boolean compute() {
        try {
            // With no goods nothing is grouped, yet onResult still builds the adapter over
            // whatever orderListBeans already holds.
            if (ConfirmOrderActivity.getGoodsInfos(activity) != null && ConfirmOrderActivity.getGoodsInfos(activity).size() > 0) {

                ShoppingCartBean shoppingCartBean;
                ActivityInfo activityInfo;

                int size = ConfirmOrderActivity.getGoodsInfos(activity).size();
                for (int i = 0; i < size; i++) {
                    final GoodsInfo goodsInfo = (GoodsInfo) ConfirmOrderActivity.getGoodsInfos(activity).get(i);
                    // The loop ends at the first item whose isChecked is 0, so only the checked
                    // items before it are grouped; for flags 1, 0, 1 just the first item is used.
                    if (goodsInfo.getIsChecked() == 0) break;
                    final long activityId = goodsInfo.getActivityId();

                    if (!ConfirmOrderActivity.getShoppingCartMap(activity).containsKey(activityId)) {
                        // 如果这个分类不存在则创建好

                        shoppingCartBean = new ShoppingCartBean();

                        // A new group's ActivityInfo copies the activity id and name of the first
                        // item seen for it.
                        activityInfo = new ActivityInfo();
                        activityInfo.setActivityId(goodsInfo.getActivityId());
                        activityInfo.setName(goodsInfo.getActivityName());

                        shoppingCartBean.setActivityInfo(activityInfo);
                        shoppingCartBean.addGoodsInfos(goodsInfo);

                        ConfirmOrderActivity.getShoppingCartMap(activity).put(activityId, shoppingCartBean);
                    } else if (ConfirmOrderActivity.getShoppingCartMap(activity).get(activityId) != null && ((ShoppingCartBean) ConfirmOrderActivity.getShoppingCartMap(activity).get(activityId)).getGoodsInfos() != null) {
                        // 如果这个分类存在， 这个商品存在
                        ((ShoppingCartBean) ConfirmOrderActivity.getShoppingCartMap(activity).get(activityId)).addGoodsInfos(goodsInfo);
                    }
                }
                // Groups are appended to the shopping cart list in the map's iteration order.
                if (ConfirmOrderActivity.getShoppingCartMap(activity).size() > 0) {
                    ConfirmOrderActivity.getShoppingCarts(activity).addAll(ConfirmOrderActivity.getShoppingCartMap(activity).values());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true; an exception only prints its trace, leaving any partly filled collections
        // for onResult.
        return true;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        for (int i = 0; i < ConfirmOrderActivity.getShoppingCarts(activity).size(); i++) {
            ShoppingCartBean shoppingCartBean = (ShoppingCartBean) ConfirmOrderActivity.getShoppingCarts(activity).get(i);
            ShoppingCartConfirmOrderListBean listBean = new ShoppingCartConfirmOrderListBean();
            // Each group records its item count as goodsNumber and is wrapped in a list bean of
            // type 2.
            shoppingCartBean.setGoodsNumber(shoppingCartBean.getGoodsInfos().size());
            listBean.setType(2);
            listBean.setShoppingCartBean(shoppingCartBean);
            activity.orderListBeans.add(listBean);
        }
        activity.adapter = new ConfirmOrderAdapter(activity.orderListBeans, activity);
        // Each pay-way row stores its code on the clicked list bean and on activity.payWay: 2 for
        // rl_weixin, 1 for rl_zhifubao, 3 for rl_account. The rl_zhifubao case refreshes only the
        // clicked row, the others refresh the whole list.
        activity.adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_address://选择地址
                    // Opens the address picker with argument 1; no list state changes here.
                    NavigationKt.openTakeGoodsAddress(1);
                    break;
                case R.id.rl_weixin://微信
                    activity.orderListBeans.get(position).setPayWay(2);
                    activity.adapter.notifyDataSetChanged();
                    activity.payWay = 2;
                    break;
                case R.id.rl_zhifubao://支付宝
                    activity.orderListBeans.get(position).setPayWay(1);
                    activity.adapter.notifyItemChanged(position);
                    activity.payWay = 1;
                    break;
                case R.id.rl_account:// 记往来账
                    activity.orderListBeans.get(position).setPayWay(3);
                    activity.payWay = 3;
                    activity.adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        });
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        ((OrderConfirmPresenter) ConfirmOrderActivity.getPresenter(activity)).loadPaymentChannels();


        // The total text is built 100 ms after onResult, reading totalNumber and totalValue at
        // that moment rather than now.
        activity.recyclerView.postDelayed(() -> {
            // For totalNumber 3 and totalValue "3" the text is "共3件  实付金额：¥3".
            final String totalString = "共" + activity.totalNumber + "件" +
                    "  实付金额：¥" + activity.totalValue;

            final String moneySymbolString = "¥";  // 符号
            final String totalValueString = activity.totalValue;

            final SpannableString spanString = new SpannableString(totalString);

            final AbsoluteSizeSpan firstSizeSpan = new AbsoluteSizeSpan(12, true);
            // Size 12 and the first color end at indexOf("件") + 2, which covers the count part
            // plus one of the two spaces: for "共3件" that end index is 4.
            spanString.setSpan(firstSizeSpan, 0, totalString.indexOf("件") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final ForegroundColorSpan firstForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#9A9C9F"));
            spanString.setSpan(firstForegroundColorSpan, 0, totalString.indexOf("件") + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final ForegroundColorSpan secondForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E53030"));
            spanString.setSpan(secondForegroundColorSpan, totalString.indexOf("¥"), totalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final AbsoluteSizeSpan thirdSizeSpan = new AbsoluteSizeSpan(20, true);

            // lastIndexOf is needed because totalValue is the suffix while its digits may appear
            // earlier: with totalNumber 3 and totalValue "3", indexOf would find index 1 inside
            // the count, but lastIndexOf finds the amount at the end.
            spanString.setSpan(thirdSizeSpan, totalString.lastIndexOf(totalValueString), totalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final StyleSpan typeFaceSpan = new StyleSpan(Typeface.BOLD);
            final AbsoluteSizeSpan forthSizeSpan = new AbsoluteSizeSpan(14, true);

            // The ¥ sign alone gets size 14, from its own index up to the amount; bold and the
            // second color run from ¥ to the end.
            spanString.setSpan(forthSizeSpan, totalString.indexOf(moneySymbolString), totalString.lastIndexOf(totalValueString), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(typeFaceSpan, totalString.indexOf(moneySymbolString), totalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            activity.amountText.setText(spanString);
        }, 100);
    }
}
