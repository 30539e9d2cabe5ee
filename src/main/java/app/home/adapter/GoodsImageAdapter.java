/*
 * Binds each image URL string to the iv_goods ImageView with a placeholder drawable. It also
 * registers that view for child clicks, so the owner's OnItemChildClickListener receives the
 * tapped position.
 */
package app.home.adapter;

import android.widget.ImageView;

import com.union.xlc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.constants.ImageLoader;

import java.util.List;

public class GoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView mIvGoods = helper.getView(R.id.iv_goods);
        helper.addOnClickListener(R.id.iv_goods);
        // Loading is skipped when the item layout has no iv_goods view.
        if (mIvGoods != null) {
            ImageLoader.displayWithDefault(item, mIvGoods, R.drawable.ic_place_holder);
        }

    }

}
