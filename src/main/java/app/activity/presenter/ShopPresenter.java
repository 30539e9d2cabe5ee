package app.activity.presenter;

import com.hjq.toast.ToastUtils;
import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import com.shop.base.network.bean.Response;
import com.shop.xiaolancang.bean.ItemList;
import com.shop.xiaolancang.bean.PurchaseDistributorItemInfo;
import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.shoppingcart.LocalAddShoppingCartExtraBean;

import app.activity.request.ActivityRequests;
import app.shop.distributor.api.DistributorApi;
import app.user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods of one second-level category for a shop owner: lists them, adds an item to the shop or
 * removes it, loads the SKUs for the cart and confirms a multi-selection.
 */
public class ShopPresenter extends BasePresenter<ShopPresenter.ShopView> {

    public interface ShopView extends BaseView {
        void showDistributors(List<PurchaseDistributorItemInfo> itemInfos);

        void onJoinShopSuccess();

        void onRemoveShopSuccess();

        void showSkuList(List<SkuListBean> skuList, LocalAddShoppingCartExtraBean extraBean);

        void showSubmitResult(Boolean result);

        void showEmptyView();
    }

    /**
     * goodsType 2 lists the goods already on sale in the shop; any other type lists the goods
     * the shop can take up. The title names the category page, not a keyword, so no title filter
     * is sent. Loading is shown only when firstLoad is set, and a failed first page shows the
     * empty view.
     */
    public void loadPurchaseList(String title, int distributorId, long categoryId, int page, int goodsType, boolean firstLoad) {
        Response.Result<List<PurchaseDistributorItemInfo>> result = new Response.Result<List<PurchaseDistributorItemInfo>>(firstLoad) {
            @Override
            public void succeeded(List<PurchaseDistributorItemInfo> info) {
                view.showDistributors(info);
            }

            @Override
            public void failed(int code, String message) {
                super.failed(code, message);
                if (page == 1) {
                    view.showEmptyView();
                }
            }
        };
        if (goodsType == 2) {
            DistributorApi.fetchDistributorItems(distributorId, categoryId, "", page, lifecycle, result);
        } else {
            ActivityRequests.loadDistributorItems("", distributorId, categoryId, page, lifecycle, result);
        }
    }

    public void joinShop(long activityId, String spuCode, long supplierId) {
        DistributorApi.bindActivitySpu((int) activityId, spuCode, (int) supplierId, lifecycle, new Response.Result<Boolean>(true) {
            @Override
            public void succeeded(Boolean info) {
                ToastUtils.show("加入店铺成功");
                view.onJoinShopSuccess();
            }
        });
    }

    public void removeShop(long activityId, String spuCode, long supplierId, int distributorId) {
        DistributorApi.bindActivitySpuToDistributor((int) activityId, spuCode, (int) supplierId, distributorId, lifecycle, new Response.Result<Boolean>(true) {
            @Override
            public void succeeded(Boolean info) {
                view.onRemoveShopSuccess();
            }
        });
    }

    /**
     * Loads the SKUs of the item; the view gets them together with the same bean, to open the
     * add-to-cart dialog.
     */
    public void addToCart(LocalAddShoppingCartExtraBean extraBean) {
        ActivityRequests.loadSkuList(extraBean.getActivityId(), extraBean.getSpuCode(), extraBean.getSupplierId(), lifecycle, new Response.Result<List<SkuListBean>>(true) {
            @Override
            public void succeeded(List<SkuListBean> info) {
                view.showSkuList(info, extraBean);
            }
        });
    }

    /**
     * Confirms the selected items for the logged-in user's shop.
     */
    public void submitItems(ArrayList<ItemList> items) {
        DistributorApi.saveDistributorItems(UserManager.getInstance().getDistributorId(), items, lifecycle, new Response.Result<Boolean>(true) {
            @Override
            public void succeeded(Boolean info) {
                view.showSubmitResult(info);
            }
        });
    }
}
