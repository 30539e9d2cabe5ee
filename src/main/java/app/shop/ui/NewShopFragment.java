/*
 * Chooses between the shop page and the join page inside one container and swaps them with hide
 * and show on the child fragment manager. refreshTabs makes the choice from login state and the
 * user's hasShop flag. It runs on every resume and whenever a parent calls logIndex. Pages are
 * created by reflection on first use and kept in a cache keyed by tab index, which initViews
 * refills from restored children.
 */
package app.shop.ui;

import android.util.SparseArray;

import app.shop.presenter.SimplePresenter;
import app.ui.BaseFragment;
import app.user.session.UserManager;
import com.union.xlc.R;

import java.util.ArrayList;
import java.util.List;

public class NewShopFragment extends BaseFragment<SimplePresenter>
    implements SimplePresenter.SimpleView {

    /**
     * List position is the tab index: 0 is ShopFragment and 1 is JoinDistributorFragment, matching
     * the values refreshTabs passes to showTab.
     */
    public List<Class<? extends BaseFragment>> fragmentClasses = new ArrayList<>();
    /**
     * A null slot means that page has not been created or restored yet.
     */
    public SparseArray<BaseFragment> fragmentCache = new SparseArray<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shop;
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    @Override
    public void initViews() {
        fragmentClasses.add(ShopFragment.class);
        fragmentClasses.add(JoinDistributorFragment.class);
        // After a recreation the child manager brings back the pages: they are reused, not added again.
        for (androidx.fragment.app.Fragment restored : getChildFragmentManager().getFragments()) {
            // indexOf compares classes exactly, so a restored child of any other class gets -1 and
            // is skipped.
            int index = fragmentClasses.indexOf(restored.getClass());
            if (index >= 0) fragmentCache.put(index, (BaseFragment) restored);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void postPresenterInit() {

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTabs();
    }

    // The shop page is shown only to a logged-in user who owns a shop; everyone else gets the join page
    public final void refreshTabs() {
        if (UserManager.getInstance().isAuthenticated()) {
            // A null user info counts as no shop, so a logged-in user without it also gets tab 1.
            if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().getHasShop() == 1) {
                showTab(0);
            } else {
                showTab(1);
            }
        } else {
            showTab(1);
        }
    }

    /**
     * Every other cached page is hidden in the same transaction as the show or add, so only the
     * chosen page of the two stays visible after the commit.
     */
    public final void showTab(int index) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        for (int i = 0; i < fragmentClasses.size(); i++) {
            if (i != index && fragmentCache.get(i) != null) {
                transaction.hide(fragmentCache.get(i));
            }
        }

        BaseFragment fragment = getOrCreateFragment(index);
        // If creation failed, the method returns before the commit, so the queued hides are
        // dropped as well.
        if (fragment == null) {
            return;
        }

        // A new page is added to fl_content and starts its own lifecycle. A page that is already
        // added is shown and given its index through logIndex, so it can refresh; for example,
        // JoinDistributorFragment re-reads login state.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_content, fragment);
        } else {
            transaction.show(fragment);
            fragment.logIndex(index);
        }

        // commitAllowingStateLoss lets the switch run even after state has been saved, at the cost
        // that the change can be lost when state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Reflection needs a public no-argument constructor on each page class. On failure the error
     * is printed and null is returned, which showTab treats as nothing to show.
     */
    public final BaseFragment getOrCreateFragment(int index) {
        if (fragmentCache.get(index) != null) {
            return fragmentCache.get(index);
        }
        try {
            BaseFragment fragment = fragmentClasses.get(index).newInstance();
            fragmentCache.put(index, fragment);
            return fragment;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void logIndex(int index) {
        super.logIndex(index);
        refreshTabs();
    }
}
