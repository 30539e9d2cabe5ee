/*
 * Click handler for the category grid that passes the tapped position to the popup's
 * CategoryClickListener and then dismisses the popup.
 */
package app.home.popup;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeCategoryPopup popup;

    public CategoryItemClickListener(HomeCategoryPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener set, a tap does nothing and the popup stays open.
        if (popup.itemClickListener != null) {
            popup.itemClickListener.onCategoryClick(position);
            popup.dismiss();
        }
    }
}
