/*
 * Ties a search field to the category goods screen. Each edit hands the whole current text to the
 * activity's applyKeyword, so the goods are filtered on every keystroke, also when the text is
 * cleared.
 */
package app.mall.main.home.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.shop.xiaolancang.home.view.HomeGoodsClassificationDetailsActivity;

/**
 * Filters the loaded goods of a category by the search text each time it changes.
 */
public class GoodsSearchWatcher implements TextWatcher {
    public final HomeGoodsClassificationDetailsActivity activity;

    public GoodsSearchWatcher(HomeGoodsClassificationDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the text after an edit is used, so this and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        HomeGoodsClassificationDetailsActivity.applyKeyword(activity, s.toString());
    }
}
