/*
 * Hosts the home tabs. setCategories builds one child fragment per category, gives them with their
 * names to a pager adapter, and then binds the tab indicator, whose HomeTabAdapter reads titles
 * and viewPager through the static getters. Header views open the search, sort and message screens
 * and a category dropdown, and the dropdown's item click switches the pager page. The unread
 * presenter loads once after setup and is reset on resume and in logIndex. setPointVisible shows
 * the point icon when the count is positive.
 */
package app.detail.listener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.shop.base.widget.magicindicator.MagicIndicator;
import com.shop.xiaolancang.bean.home.HomeCategory;
import com.union.xlc.R;

import app.ui.BaseFragment;
import app.ui.FragmentTabAdapter;
import e.app.base.widget.indicator.ViewPagerHelper;
import e.app.base.widget.indicator.navigator.common.Navigator;
import app.constants.NavigationKt;
import app.activity.presenter.UnreadCountPresenter;
import app.home.popup.HomeCategoryPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<UnreadCountPresenter> implements UnreadCountPresenter.UnreadCountView {
    public ViewPager viewPager;
    public MagicIndicator indicator;
    /**
     * This list is kept in step with titles: entry i is the page for category i.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public FragmentTabAdapter pagerAdapter;
    public List<String> titles = new ArrayList<>();
    public HomeCategoryPopup categoryPopup;
    public ImageView classifyIcon, moreIcon, pointIcon;
    public ImageView messageIcon;
    public LinearLayout searchLayout;
    public RelativeLayout categoryLayout;

    /**
     * A copy of the last list given to setCategories, which is also handed to the sort screen and
     * to the popup.
     */
    public List<HomeCategory> categories = new ArrayList<>();

    public static List getTitles(HomeFragment fragment) {
        return fragment.titles;
    }

    public static ViewPager getViewPager(HomeFragment fragment) {
        return fragment.viewPager;
    }

    public static ImageView getMoreIcon(HomeFragment fragment) {
        return fragment.moreIcon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public UnreadCountPresenter createPresenter() {
        return new UnreadCountPresenter();
    }

    @Override
    public void postPresenterInit() {
        presenter.loadUnread();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resetUnread();
    }

    public final void initIndicator() {
        Navigator commonNavigator = new Navigator(getActivity());
        commonNavigator.setAdapter(new HomeTabAdapter(this));
        indicator.setNavigator(commonNavigator);
        // This needs titles to be filled, because HomeTabAdapter.getCount takes its size from
        // them; setCategories calls this last.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findView(R.id.vp);
        indicator = (MagicIndicator) findView(R.id.lineIndicator);

        searchLayout = (LinearLayout) findView(R.id.ll_search);
        searchLayout.setOnClickListener(v -> NavigationKt.openSearch(0, 0, "", ""));
        classifyIcon = (ImageView) findView(R.id.iv_classify);
        moreIcon = (ImageView) findView(R.id.iv_more);
        // The cast relies on categories being the ArrayList created at the field.
        classifyIcon.setOnClickListener(v -> NavigationKt.openHomeSort((ArrayList<HomeCategory>) categories));
        pointIcon = (ImageView) findView(R.id.iv_point);
        messageIcon = (ImageView) findView(R.id.iv_message);
        messageIcon.setOnClickListener(v -> NavigationKt.openMessage());
        categoryLayout = (RelativeLayout) findView(R.id.rl_down);
        categoryLayout.setOnClickListener(view -> {
            // The popup is built once, on the first tap, and then reused; its data is set again on
            // every tap so it shows the latest categories.
            if (categoryPopup == null) {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.atView(categoryLayout);
                builder.dismissOnTouchOutside(true);
                // The callback rotates the more icon while the popup is open.
                builder.setPopupCallback(new CategoryPopupListener(this));
                HomeCategoryPopup basePopup = new HomeCategoryPopup(getContext());
                builder.asCustom(basePopup);
                categoryPopup = basePopup;
                // Choosing entry index in the popup shows the pager page with the same index,
                // because the pages follow the order of the categories.
                categoryPopup.setItemClick(index -> viewPager.setCurrentItem(index));
            }
            categoryPopup.setData((ArrayList<HomeCategory>) categories);
            categoryPopup.show();
        });
    }

    public void setCategories(List<HomeCategory> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        int size = categories.size();
        for (int index = 0; index < size; index++) {
            titles.add(categories.get(index).getName());
            Bundle bundle = new Bundle();
            // HeraldFragment and OtherFragment read this id back in postPresenterInit.
            bundle.putInt("moduleId", this.categories.get(index).getId());
            // The first category always gets HomeRecommendedFragment, whatever its name. Later
            // categories named "预告" get HeraldFragment and the rest get OtherFragment. Example:
            // the names A, 预告, B give recommended, herald and other pages.
            if (index == 0) {
                HomeRecommendedFragment recommendedFragment = new HomeRecommendedFragment();
                recommendedFragment.setArguments(bundle);
                fragments.add(recommendedFragment);
            } else if ("预告".equals(categories.get(index).getName())) {
                HeraldFragment heraldFragment = new HeraldFragment();
                heraldFragment.setArguments(bundle);
                fragments.add(heraldFragment);
            } else {
                OtherFragment otherFragment = new OtherFragment();
                otherFragment.setArguments(bundle);
                fragments.add(otherFragment);
            }
        }
        // getChildFragmentManager nests the pages inside this fragment.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        initIndicator();
    }

    /**
     * 设置红点提示
     *
     * @param number number
     */
    public void setPointVisible(int number) {
        // A count of zero or less hides the icon.
        pointIcon.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logIndex(int index) {
        super.logIndex(index);
        presenter.resetUnread();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
