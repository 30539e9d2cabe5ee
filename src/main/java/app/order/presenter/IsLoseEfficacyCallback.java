/*
 * Merges the server's validity check into the local cart. Each returned record is matched to a
 * cart GoodsInfo by activity id, SPU code and SKU code; the match gets fresh prices, may be given
 * reason 2, is saved through GoodsInfoDb and is appended to the result list. After the loop the
 * result list goes to the ShoppingCartFragment and the progress dialog opened by
 * CartCheckPresenter is closed. On failure only the dialog is closed.
 */
package app.order.presenter;

import app.cart.db.GoodsInfoDb;
import shop.shoppingcart.ui.ShoppingCartFragment;
import app.user.session.UserManager;
import app.share2.DateUtils;
import app.share2.PriceCalculator;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.IsLoseEfficacyBean;

import java.util.ArrayList;
import java.util.List;

public class IsLoseEfficacyCallback extends Response.Result<List<IsLoseEfficacyBean>> {

    public final CartCheckPresenter presenter;
    /**
     * Raw lists: goodsList elements are cast to GoodsInfo when read, and resultList receives
     * GoodsInfo objects.
     */
    public final List goodsList;
    public final ArrayList resultList;

    public IsLoseEfficacyCallback(CartCheckPresenter presenter, List goodsList, ArrayList resultList) {
        this.presenter = presenter;
        this.goodsList = goodsList;
        this.resultList = resultList;
    }

    @Override
    public void succeeded(List<IsLoseEfficacyBean> result) {
        super.succeeded(result);
        for (IsLoseEfficacyBean data : result) {
            data.getId();
            long activityId = data.getActivityId();
            String spuCode = data.getSpuCode();
            String skuCode = data.getSkuCode();

            for (Object o : goodsList) {

                GoodsInfo itemData = (GoodsInfo) o;
                // The SPU and SKU codes from the response are the receivers of equals, so they
                // must not be null.
                if (itemData.getActivityId() == activityId && spuCode.equals(itemData.getSpuCode()) && skuCode.equals(itemData.getSkuCode())) {
                    itemData.setAgencyPrice(data.getAgencyPrice());
                    // Users who have a shop keep the server's settlement price; all other users
                    // get PriceCalculator's value, computed from the settlement price and the
                    // agency price.
                    itemData.setSettlementPrice(UserManager.getInstance().isHaveShop() ? String.valueOf(data.getSettlementPrice()) : String.valueOf(PriceCalculator.calculateSettlementPrice(data.getSettlementPrice(), data.getAgencyPrice())));
                    itemData.setRetailPrice(data.getRetailPrice());
                    long aLong = System.currentTimeMillis();
                    // An item counts as expired if it is deleted, past its end time, has sale
                    // status 0 or has zero stock; otherwise its reason is left as it was, not
                    // reset.
                    if (data.isDeleted() || aLong > DateUtils.parseDateTime(data.getEndTime()) || data.getSaleStatus() == 0 || data.getStock() == 0) {
                        itemData.setReason(2); // 已失效
                    }
                    resultList.add(itemData);
                    GoodsInfoDb.save(itemData); // 更新数据
                    // The break means only the first cart item that matches all three keys is
                    // updated for each record.
                    break;
                }
            }
        }
        ((ShoppingCartFragment) presenter.cartView()).loadCart(resultList);
        app.ui.dialog.ProgressDialog.hideProgress();
    }

    @Override
    public void failed(String message) {
        app.ui.dialog.ProgressDialog.hideProgress();
    }
}
