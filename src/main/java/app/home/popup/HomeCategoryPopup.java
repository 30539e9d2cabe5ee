/*
 * Drop-down popup that shows categories in a four-column grid. onCreate builds the adapter over
 * the categories list owned here, so setData refills that same list instance. Item clicks and
 * child clicks both go to CategoryItemClickListener. That listener reports the position through
 * the CategoryClickListener set by setItemClick and then closes the popup.
 */
package app.home.popup;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.countdown.DensityUtils;
import app.decor.GridSpacingDecoration;
import app.ui.AppSettings;

import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public class HomeCategoryPopup extends PartShadowPopupView {

    public RecyclerView categoryList;

    public HomeCategoryAdapter categoryAdapter;

    /**
     * May be null; clicks then leave the popup open and report nothing.
     */
    public CategoryClickListener itemClickListener;

    /**
     * Shared by reference with categoryAdapter, so it has to be changed in place, never
     * reassigned.
     */
    public ArrayList<HomeCategory> categories = new ArrayList<>();

    public HomeCategoryPopup(Context context) {
        super(context);
    }

    public void setItemClick(CategoryClickListener iItemClick) {
        this.itemClickListener = iItemClick;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_home_down;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        categoryList = findViewById(R.id.rv);
        categoryAdapter = new HomeCategoryAdapter(R.layout.item_pop_home_down, categories);
        categoryAdapter.setOnItemClickListener(new CategoryItemClickListener(this));
        // The name fills the cell and takes the tap as a child click: it picks the category too.
        categoryAdapter.setOnItemChildClickListener(new CategoryItemClickListener(this)::onItemClick);
        // GridSpacingDecoration gets 15dp converted to pixels as the gap between cells.
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        categoryList.addItemDecoration(new GridSpacingDecoration(DensityUtils.dip2px(AppSettings.getAppContext(), 15.0F), true));
        categoryList.setAdapter(categoryAdapter);
    }

    /**
     * The positions later passed to the listener index this list.
     */
    public void setData(ArrayList<HomeCategory> datas) {
        categories.clear();
        categories.addAll(datas);
    }

    /**
     * Receives the index of the tapped category in the list given to setData.
     */
    public interface CategoryClickListener {
        void onCategoryClick(int position);
    }
}
