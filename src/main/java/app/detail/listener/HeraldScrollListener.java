package app.detail.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the scroll-to-top button once the first visible position passes 3 and hides it
 * otherwise, on every scroll event.
 */
public class HeraldScrollListener extends RecyclerView.OnScrollListener {
    public final HeraldFragment fragment;

    public HeraldScrollListener(HeraldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int itemPosition = HeraldFragment.getLayoutManager(fragment).findFirstVisibleItemPosition();
        // Example: a first visible position of 4 shows the button; 3 or less hides it.
        if (itemPosition > 3) {
            HeraldFragment.getScrollTopButton(fragment).setVisibility(View.VISIBLE);
        } else
            HeraldFragment.getScrollTopButton(fragment).setVisibility(View.GONE);
    }
}
