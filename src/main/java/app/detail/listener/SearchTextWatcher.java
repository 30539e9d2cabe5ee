package app.detail.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.shop.xiaolancang.home.view.HomeSortActivity;

/**
 * Filters the loaded suppliers of the sort screen by the search text each time it changes.
 */
public class SearchTextWatcher implements TextWatcher {
    public final HomeSortActivity activity;

    public SearchTextWatcher(HomeSortActivity activity) {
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
        HomeSortActivity.filterGoods(activity, s.toString());
    }
}
