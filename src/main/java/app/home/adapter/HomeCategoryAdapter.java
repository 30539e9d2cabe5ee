/*
 * Binds each category to a row showing its image and name. Child clicks are registered on the ll
 * container and on the image, so both report through the adapter's child-click listener. No
 * selection state is kept here.
 */
package app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.constants.ImageLoader;

import java.util.List;

/**
 * 商品种类adapter
 */

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCategory, BaseViewHolder> {

    public HomeCategoryAdapter(int layoutResId, List<HomeCategory> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCategory item) {
        helper.addOnClickListener(R.id.ll);
        TextView mText = helper.getView(R.id.tv_name);

        helper.addOnClickListener(R.id.iv_pic);
        ImageView imageView = helper.getView(R.id.iv_pic);
        ImageLoader.display(item.getImageUrl(),imageView);
        mText.setText(item.getName());

    }
}
