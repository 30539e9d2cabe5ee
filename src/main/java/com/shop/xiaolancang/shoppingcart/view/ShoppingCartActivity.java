/*
 * Hosts the shopping cart as a ShoppingCartFragment inside fl_content, while the activity sets the
 * title itself.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import com.shop.base.mvp.BasePresenter;
import shop.shoppingcart.ui.ShoppingCartFragment;

public class ShoppingCartActivity extends BaseActivity<BasePresenter> {

    public ShoppingCartFragment detailsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initViews() {
        setTitle("购物车");
        FrameLayout fl_content = (FrameLayout) findView(R.id.fl_content);
        showDetailsFragment();
    }

    @Override
    public void initListeners() {
    }

    public final void showDetailsFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag first reuses one the FragmentManager restored after
        // recreation, so a second copy is not stacked in the container.
        detailsFragment =
                (ShoppingCartFragment) fragmentManager.findFragmentByTag("detailsFragment");
        if (null == detailsFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            detailsFragment = new ShoppingCartFragment();
            // Set on the new instance before the commit, which runs asynchronously, so the value
            // is in place before the fragment's lifecycle starts.
            detailsFragment.showToolbar = false;
            transaction.add(R.id.fl_content, detailsFragment, "detailsFragment");
            transaction.commit();
        }
    }
}
