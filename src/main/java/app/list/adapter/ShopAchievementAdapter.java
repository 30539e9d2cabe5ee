/*
 * Binds ShopAchievementBean items into rows inflated from the given layout through
 * BaseQuickAdapter; convert sets nothing, so rows show the layout unchanged.
 */
package app.list.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.ShopAchievementBean;

import java.util.List;

public class ShopAchievementAdapter extends BaseQuickAdapter<ShopAchievementBean, BaseViewHolder> {

    public ShopAchievementAdapter(int layoutResId, List<ShopAchievementBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShopAchievementBean item) {

    }
}
