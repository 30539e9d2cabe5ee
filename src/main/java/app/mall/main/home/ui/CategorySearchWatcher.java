package app.mall.main.home.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.shop.xiaolancang.home.view.HomeGoodsClassificationActivity;

/**
 * Filters the shown categories of the classification screen by the search text each time it
 * changes.
 */
public class CategorySearchWatcher implements TextWatcher {
    public final HomeGoodsClassificationActivity activity;

    public CategorySearchWatcher(HomeGoodsClassificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.detailsFragment.filterCategories(s.toString());
    }
}
