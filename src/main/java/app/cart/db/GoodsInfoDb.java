/*
 * Stores shopping-cart goods through LitePal's DataSupport: single rows are deleted by row id,
 * reads are limited to the logged-in user, and the bulk delete clears the whole table.
 */
package app.cart.db;

import app.user.session.UserManager;
import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;

import java.util.List;

import org.litepal.crud.DataSupport;

public class GoodsInfoDb {

    public static void delete(GoodsInfo goodsInfo) {
        DataSupport.delete(GoodsInfo.class, goodsInfo.getId());
    }

    public static void save(GoodsInfo goodsInfo) {
        goodsInfo.save();
    }

    public static List<GoodsInfo> findAll() {
        // The userId column is compared against the current user's id as a string; with no
        // wildcard in the value, LIKE works as a plain match.
        return DataSupport
                .where("userId like ?", String.valueOf(UserManager.getInstance().getUserInfo().getId()))
                .find(GoodsInfo.class);
    }
    public static void deleteAll() {
          // No condition is passed, so the rows of every user are removed, not just the current
          // user's.
          DataSupport.deleteAll(GoodsInfo.class);
    }
}
