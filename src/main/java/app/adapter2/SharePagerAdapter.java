/*
 * Pager adapter that builds one share page per ShareShopBean, showing the summary, the distributor
 * name, the main image and a QR code drawn asynchronously. Each page view is its own key object,
 * is stored back on its bean through setCurrentView, and is removed from the container when the
 * pager destroys it. The QR tasks look up shops by position when they run, so that index must keep
 * pointing at the same shop until they finish.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.shop.xiaolancang.bean.shop.ShareShopBean;
import com.union.xlc.R;

import app.constants.ImageLoader;
import app.share2.CountDown;
import app.ui.AppSettings;

import java.util.List;

public class SharePagerAdapter extends PagerAdapter {

    /**
     * Public so the QR tasks can look up the shop for their position.
     */
    public List<ShareShopBean> shops;

    public SharePagerAdapter(List<ShareShopBean> list) {
        shops = list;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; addView below attaches it.
        View itemView = LayoutInflater.from(AppSettings.getAppContext()).inflate(R.layout.item_shop_share, null);

        ImageView imageView = itemView.findViewById(R.id.iv_pic);
        TextView mTvName = itemView.findViewById(R.id.tv_name);
        ImageView mIvQr = itemView.findViewById(R.id.iv_qr);
        TextView mTv = itemView.findViewById(R.id.tv);
        mTv.setText(shops.get(position).getSummary());
        // Starts the logo load that later produces the QR bitmap for mIvQr; the page shows at once
        // and the code appears when both tasks complete.
        CountDown.runTask(new ShareImageTask(this, position, mIvQr));
        mTvName.setText(shops.get(position).getDistributorName());
        ImageLoader.display(shops.get(position).getMainImage(), imageView);
        shops.get(position).setCurrentView(itemView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
