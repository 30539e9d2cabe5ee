package app.detail.listener;

import e.j.b.d.f_2;

public class CategoryPopupListener extends f_2 {
    public final HomeFragment fragment;

    public CategoryPopupListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // A 1 ms duration makes the turn effectively instant; onDismiss turns the icon back to 0.
        HomeFragment.getMoreIcon(fragment).animate().rotation(180).setDuration(1);
    }

    @Override
    public void onDismiss() {
        HomeFragment.getMoreIcon(fragment).animate().rotation(0).setDuration(1);
    }
}
