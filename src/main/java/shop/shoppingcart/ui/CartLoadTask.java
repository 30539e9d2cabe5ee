/*
 * Sorts a list of cart goods into per-activity groups for ShoppingCartFragment, writing straight
 * into the fragment's cartBeanMap, loseEfficacyGoods and cartItems through its static accessors.
 * compute keeps only the current user's goods, sets reason-2 goods aside, groups the rest by
 * activity id and marks each group selected when all its items are checked. It then copies the
 * groups into cartItems, with one expired group at the end. onResult reads that state to refresh
 * the total, the empty view, the select-all icon and the adapter, so the fragment must clear its
 * collections first, as loadCart does.
 */
package shop.shoppingcart.ui;

import com.shop.xiaolancang.bean.shoppingcart.ActivityInfo;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartBean;

import app.share2.AsyncTask;
import app.user.session.UserManager;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CartLoadTask extends AsyncTask<Boolean> {

    public final ShoppingCartFragment fragment;
    /**
     * Raw list; each element is cast to GoodsInfo when read, so any other element type throws
     * inside the try below.
     */
    public final List goodsList;

    public CartLoadTask(ShoppingCartFragment shoppingCartFragment, List<GoodsInfo> goodsInfos) {
        this.fragment = shoppingCartFragment;
        this.goodsList = goodsInfos;
    }

    @Override
    public Boolean compute() {

        try {
            // A null or empty list builds nothing, but compute still returns true and onResult
            // still refreshes the views.
            if (goodsList != null && goodsList.size() > 0) {


                ShoppingCartBean cartBean;
                ActivityInfo activityInfo;


                final int goodsSize = goodsList.size();

                for (int i = 0; i < goodsSize; i++) {

                    final GoodsInfo goodsInfo = (GoodsInfo) goodsList.get(i);

                    // Goods of other users are skipped entirely and do not even reach the expired
                    // list; if getUserInfo() returns null this call throws and the catch below
                    // ends the pass.
                    if (goodsInfo.getUserId() == UserManager.getInstance().getUserInfo().getId()) {


                        final long activityId = goodsInfo.getActivityId();

                        // 开始对商品进行机分类
                        if (goodsInfo.getReason() == 2) {
                            // 将失效的新乡都放到失效商品列表中
                            ShoppingCartFragment.getLoseEfficacyGoods(fragment).add(goodsInfo);
                        } else if (!ShoppingCartFragment.getCartBeanMap(fragment).containsKey(activityId)) {
                            // 如果这个分类不存在则创建好

                            cartBean = new ShoppingCartBean();

                            // A new group's ActivityInfo takes its id and name from the first item
                            // seen with that activity id.
                            activityInfo = new ActivityInfo();
                            activityInfo.setActivityId(goodsInfo.getActivityId());
                            activityInfo.setName(goodsInfo.getActivityName());

                            cartBean.setActivityInfo(activityInfo);

                            // 创建商品集合
                            final List<GoodsInfo> goodsInfoList = new ArrayList<>();
                            goodsInfoList.add(goodsInfo);
                            cartBean.setGoodsInfos(goodsInfoList);

                            ShoppingCartFragment.getCartBeanMap(fragment).put(activityId, cartBean);
                        } else if (ShoppingCartFragment.getCartBeanMap(fragment).get(activityId) != null && ((ShoppingCartBean) ShoppingCartFragment.getCartBeanMap(fragment).get(activityId)).getGoodsInfos() != null) {
                            // 如果这个分类存在， 这个商品存在

                            cartBean = (ShoppingCartBean) ShoppingCartFragment.getCartBeanMap(fragment).get(activityId);

                            // Because cartBeanMap is a LinkedHashMap, putting the same key again
                            // keeps its place, so groups stay in first-seen order: for activity
                            // ids 5, 7, 5 the map holds group 5 with two items, then group 7.
                            List<GoodsInfo> goodsInfos = cartBean.getGoodsInfos();

                            goodsInfos.add(goodsInfo);

                            cartBean.setGoodsInfos(goodsInfos);

                            ShoppingCartFragment.getCartBeanMap(fragment).put(activityId, cartBean);
                        }
                    }
                }


                // 控制每个分类的商品选中状态，
                final Iterator iter = ShoppingCartFragment.getCartBeanMap(fragment).keySet().iterator();
                // A group is selected only if every item has isChecked 1. For flags 1, 1, 0 the
                // loop breaks at i 2 with j 3, so the group is unselected; when the loop runs out,
                // i equals j and the group is selected, which also holds for an empty item list
                // where j is 0.
                while (iter.hasNext()) {
                    final Long key = (Long) iter.next();
                    final ShoppingCartBean shoppingCartBean = (ShoppingCartBean) ShoppingCartFragment.getCartBeanMap(fragment).get(key);
                    if (shoppingCartBean != null && shoppingCartBean.getGoodsInfos() != null) {

                        int i, j;
                        for (i = 0, j = shoppingCartBean.getGoodsInfos().size(); i < j; i++) {
                            if (shoppingCartBean.getGoodsInfos().get(i).getIsChecked() != 1) {
                                shoppingCartBean.setSelect(false);
                                break;
                            }
                        }

                        if (i == j) {
                            shoppingCartBean.setSelect(true);
                        }

                    }
                }

                if (ShoppingCartFragment.getCartBeanMap(fragment).size() > 0) {
                    // Groups go into cartItems in map order; cartItems is not cleared here, so any
                    // earlier entries stay ahead of them.
                    ShoppingCartFragment.getCartItems(fragment).addAll(ShoppingCartFragment.getCartBeanMap(fragment).values());
                }

                if (ShoppingCartFragment.getLoseEfficacyGoods(fragment).size() > 0) {
                    // All reason-2 goods share one group of type 2 with no ActivityInfo, added
                    // last; the fragment's change listener tells it apart by that missing
                    // ActivityInfo.
                    final ShoppingCartBean loseEfficacyShoppingCartBean = new ShoppingCartBean();
                    loseEfficacyShoppingCartBean.setType(2);
                    loseEfficacyShoppingCartBean.setSelect(false);
                    loseEfficacyShoppingCartBean.setGoodsInfos(ShoppingCartFragment.getLoseEfficacyGoods(fragment));
                    ShoppingCartFragment.getCartItems(fragment).add(loseEfficacyShoppingCartBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the partly built lists stay as they are, and the adapter is refreshed
            // on the main thread, since this runs on a worker.
            AndroidSchedulers.mainThread().scheduleDirect(() -> ShoppingCartFragment.getAdapter(fragment).notifyDataSetChanged());
        }
        // The result is true on every path, including after an exception.
        return true;
    }

    @Override
    public void onResult(Boolean aBoolean) {
        // Order matters: refreshTotal sets totalAmount, which refreshViewState parses to decide
        // whether the settlement button is enabled.
        ShoppingCartFragment.refreshTotal(fragment);
        ShoppingCartFragment.refreshViewState(fragment);
        ShoppingCartFragment.refreshSelectAll(fragment);
        ShoppingCartFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
