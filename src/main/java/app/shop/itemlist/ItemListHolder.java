/*
 * Process-wide static list of ItemList entries; getItemList returns that same mutable instance, so
 * a change made by any caller is seen by all of them.
 */
package app.shop.itemlist;

import com.shop.xiaolancang.bean.ItemList;

import java.util.ArrayList;
import java.util.List;

public class ItemListHolder {

    public static List<ItemList> itemList = new ArrayList<>();

    //get
    public static List<ItemList> getItemList() {
        return itemList;
    }

}
