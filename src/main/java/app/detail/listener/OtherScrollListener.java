/*
 * Shows the OtherFragment scroll-to-top button once the first visible row position exceeds 3, and
 * hides it otherwise, checking on every scroll.
 */
package app.detail.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OtherScrollListener extends RecyclerView.OnScrollListener {
    public final OtherFragment fragment;

    public OtherScrollListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This only delegates, so changes of scroll state do not affect the button.
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemPosition = OtherFragment.getLayoutManager(fragment).findFirstVisibleItemPosition();
        // Example: a first visible position of 4 shows the button; 3, or -1 for an empty list,
        // hides it.
        if (itemPosition > 3) {
            OtherFragment.getScrollTopButton(fragment).setVisibility(View.VISIBLE);
        } else
            OtherFragment.getScrollTopButton(fragment).setVisibility(View.GONE);
    }
}
