/*
 * Turns the home fragment's more icon to 180 degrees when the category popup shows, and back to 0
 * when it is dismissed.
 */
package app.detail.listener;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class CategoryPopupListener extends SimpleCallback {
    public final HomeFragment fragment;

    public CategoryPopupListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow() {
        // The 1 ms duration makes the turn nearly instant.
        HomeFragment.getMoreIcon(fragment).animate().rotation(180).setDuration(1);
    }

    @Override
    public void onDismiss() {
        HomeFragment.getMoreIcon(fragment).animate().rotation(0).setDuration(1);
    }
}
