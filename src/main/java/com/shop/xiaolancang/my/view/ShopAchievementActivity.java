/*
 * Shows a shop-performance screen with four text tabs, a sliding indicator image under them and a
 * list. Tab and indicator geometry is read in post callbacks, after the views are laid out, and
 * kept in fields. Click handlers use those fields to center the indicator under the tapped tab. A
 * click first runs selectTab, which scales the old tab down and the new one up. It then runs
 * moveIndicator, which animates translationX from the stored indicatorOffset to the new target.
 */
package com.shop.xiaolancang.my.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.base.BaseActivity;
import com.shop.xiaolancang.bean.ShopAchievementBean;
import com.union.xlc.R;

import app.list.adapter.ShopAchievementAdapter;
import app.presenter.ObjectPresenter;

import java.util.ArrayList;

public class ShopAchievementActivity extends BaseActivity<ObjectPresenter> {

    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabThree;
    public TextView tabFour;
    public ImageView indicator;
    public RecyclerView recyclerView;
    /**
     * The X positions are screen coordinates from getLocationOnScreen. Like the widths, they stay
     * 0 until the matching post callback has run.
     */
    public int tabOneX;
    public int tabTwoX;
    public int tabThreeX;
    public int tabFourX;
    public int tabOneWidth;
    public int tabTwoWidth;
    public int tabThreeWidth;
    public int tabFourWidth;
    /**
     * The indicator's current translationX, and the start point of the next slide. It begins at
     * 0.
     */
    public int indicatorOffset;
    /**
     * Left margin from the indicator's LinearLayout params, read in a post callback. moveIndicator
     * subtracts it so that translationX is measured from the laid-out position.
     */
    private int indicatorMargin;
    public int indicatorWidth;
    public TextView selectedTab;
    public ShopAchievementAdapter adapter;

    public ArrayList<ShopAchievementBean> items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_achievenment;
    }

    @Override
    public ObjectPresenter createPresenter() {
        return new ObjectPresenter();
    }

    @Override
    public void initViews() {
        setTitle("店铺业绩");
        tabOne = findViewById(R.id.tv_one);
        tabOne.setTag("one");
        tabOne.setOnClickListener(v -> {
            selectTab(tabOne);
            // The target left edge centers the indicator under the tab, using integer division.
            // For a tab at x=300 with width 100 and an indicator width of 20, it is 300 + 50 - 10
            // = 340.
            moveIndicator(indicatorOffset, tabOneX + tabOneWidth / 2 - indicatorWidth / 2);
        });
        tabOne.post(() -> {
            int[] location = new int[2];
            tabOne.getLocationOnScreen(location);
            tabOneX = location[0];
            tabOneWidth = tabOne.getWidth();
            // selectedTab is still null here, so selectTab only records tab one as selected and
            // plays no scale animation.
            selectTab(tabOne);
        });
        tabTwo = findViewById(R.id.tv_two);
        tabTwo.setTag("two");
        tabTwo.setOnClickListener(v -> {
            selectTab(tabTwo);
            moveIndicator(indicatorOffset, tabTwoX + tabTwoWidth / 2 - indicatorWidth / 2);
        });
        tabTwo.post(() -> {
            tabTwoWidth = tabTwo.getWidth();
            int[] location = new int[2];
            tabTwo.getLocationOnScreen(location);
            tabTwoX = location[0];
        });
        tabThree = findViewById(R.id.tv_three);
        tabThree.setTag("three");
        tabThree.setOnClickListener(v -> {
            selectTab(tabThree);
            moveIndicator(indicatorOffset, tabThreeX + tabThreeWidth / 2 - indicatorWidth / 2);
        });
        tabThree.post(() -> {
            int[] location = new int[2];
            tabThree.getLocationOnScreen(location);
            tabThreeX = location[0];
            tabThreeWidth = tabThree.getWidth();
        });
        tabFour = findViewById(R.id.tv_four);
        tabFour.setTag("four");
        tabFour.setOnClickListener(v -> {
            selectTab(tabFour);
            moveIndicator(indicatorOffset, tabFourX + tabFourWidth / 2 - indicatorWidth / 2);
        });
        tabFour.post(() -> {
            int[] location = new int[2];
            tabFour.getLocationOnScreen(location);
            tabFourX = location[0];
            tabFourWidth = tabFour.getWidth();
        });
        indicator = findViewById(R.id.iv_down);
        indicator.post(() -> {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicator.getLayoutParams();
            indicatorMargin = lp.leftMargin;
            indicatorWidth = indicator.getWidth();
        });
        recyclerView = findView(R.id.rv_shop_achievement);
        initRecyclerView();
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Two default-constructed beans give the list two rows; no other shown code adds to items.
        items.add(new ShopAchievementBean());
        items.add(new ShopAchievementBean());
        adapter = new ShopAchievementAdapter(R.layout.item_shop_achievement, items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }

    /**
     * The source is a translationX value; the offset is the wanted left edge, from which the
     * layout's left margin is taken to give the target translationX. The target is stored before
     * animating, so a quick second click starts from this target rather than from the indicator's
     * visual position.
     */
    public final void moveIndicator(int source, int offset) {
        // With a margin of 40, a target left edge of 340 becomes translationX 300.
        offset -= indicatorMargin;
        indicatorOffset = offset;
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(indicator, "translationX", source, offset);
        oa1.setDuration(200);
        oa1.start();
    }

    public final void selectTab(TextView tab) {
        // Tags are compared rather than views, so clicking the already selected tab changes
        // nothing. The first call, with selectedTab null, skips both animations.
        if (selectedTab != null && !selectedTab.getTag().equals(tab.getTag())) {
            resetTabScale(selectedTab);
            animateScale(1f, 1.2f, tab);
        }
        selectedTab = tab;
    }

    public final void resetTabScale(TextView tab) {
        animateScale(1.2f, 1f, tab);
    }

    /**
     * Both axes animate together over 200 ms from source to target. A fast re-click can start a
     * new set while an earlier one is still running.
     */
    public final void animateScale(float source, float target, View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", source, target);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", source, target);
        AnimatorSet as = new AnimatorSet();
        as.play(scaleX).with(scaleY);
        as.setDuration(200);
        as.start();
    }
}
