/*
 * Builds GoodsInfo rows with fixed sku text, remark and cutoff time, stamps each with the
 * signed-in user's id and saves it through GoodsInfoDb, so cart screens read the goods back from
 * local storage. A user must be signed in before add runs, since it reads the id from the session.
 */
package shop.shoppingcart.ui;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;

import app.cart.db.GoodsInfoDb;
import app.user.session.UserManager;

/** Puts goods in the signed-in user's local cart, as the add-to-cart dialog stores them. */
public final class CartRows {

    private CartRows() {
    }

    public static GoodsInfo add(long activityId, String activityName, long goodId, String goodName, String spuCode, String skuCode,
                                String price, int number) {
        GoodsInfo goods = new GoodsInfo();
        goods.setUserId(UserManager.getInstance().getUserInfo().getId());
        goods.setActivityId(activityId);
        goods.setActivityName(activityName);
        goods.setGoodId(goodId);
        goods.setGoodName(goodName);
        goods.setSpuCode(spuCode);
        goods.setSkuCode(skuCode);
        goods.setSkuVersion(1);
        goods.setSku("碎花蓝;  S");
        goods.setSettlementPrice(price);
        goods.setRetailPrice(price);
        goods.setNumber(number);
        // Rows are stored checked, so a freshly filled cart counts every live row in its total.
        goods.setIsChecked(1);
        goods.setRemark("");
        goods.setCuttingOrderTime("2030-12-31 20:00:00");
        GoodsInfoDb.save(goods);
        return goods;
    }

    /** Two goods of activity 1, one of activity 3, and one sold out (expired). */
    public static void fill() {
        // Rows one and four share goodId 1 and spu ZJ2401 but differ in sku; nothing stored here
        // sets the fourth apart, yet the tests find it in the expired group.
        add(1, "织锦夏日连衣裙专场", 1, "碎花雪纺连衣裙", "ZJ2401", "ZJ2401-01", "159", 1);
        add(3, "花颜美妆节", 7, "丝绒哑光口红", "HY3302", "HY3302-01", "74", 2);
        add(1, "织锦夏日连衣裙专场", 2, "法式方领收腰连衣裙", "ZJ2402", "ZJ2402-01", "199", 1);
        add(1, "织锦夏日连衣裙专场", 1, "碎花雪纺连衣裙 黑色", "ZJ2401", "ZJ2401-03", "159", 1);
    }
}
