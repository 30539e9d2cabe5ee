/*
 * Shows school modules as swipeable tabs: the presenter loads them, and showModules turns each
 * into a title and a SchoolListFragment whose moduleId argument is the module's id. The pager then
 * gets one adapter over the fragments and titles, and the line indicator is bound to the titles
 * and pager with an empty index-change callback.
 */
package com.shop.xiaolancang.my.view;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.shop.base.base.BaseActivity;
import com.shop.base.widget.lineindicator.LineIndicator;
import com.shop.xiaolancang.bean.school.OfficialSchoolMoudle;
import com.union.xlc.R;

import app.myorder.ui.SchoolListFragment;
import app.presenter.SchoolModulePresenter;
import app.ui.BaseFragment;
import app.ui.FragmentTabAdapter;

import app.widget.OnIndexChangeListener;
import app.widget.indicator.IndicatorBinder;

import java.util.ArrayList;
import java.util.List;

public class OfficialSchoolActivity extends BaseActivity<SchoolModulePresenter> implements SchoolModulePresenter.SchoolModuleView {
    private ViewPager viewPager;
    private LineIndicator lineIndicator;
    /**
     * fragments and titles are filled in step, one entry per module, so the adapter pairs them by
     * index.
     */
    private List<BaseFragment> fragments=new ArrayList<>();
    private List<OfficialSchoolMoudle> modules=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_official_school;
    }

    @Override
    public SchoolModulePresenter createPresenter() {
        return new SchoolModulePresenter();
    }

    @Override
    public void initViews() {
        setTitle("商城学院");
        viewPager=findView(R.id.vp);
        lineIndicator=findView(R.id.lineIndicator);
    }

    @Override
    public void initListeners() {
        presenter.loadModules();
    }

    private void setupIndicator() {
        IndicatorBinder.bind(lineIndicator, titles, viewPager, new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(int currentPosition) {

            }
        });
    }


    @Override
    public void showModules(List<? extends OfficialSchoolMoudle> result) {
        modules.clear();
        modules.addAll(result);
        int size=modules.size();
        for (OfficialSchoolMoudle moudle:modules){
            titles.add(moudle.getName());
            SchoolListFragment fragment=new SchoolListFragment();
            Bundle bundle=new Bundle();
            // The id travels in the arguments Bundle under moduleId, which the framework keeps
            // when it recreates the fragment.
            bundle.putInt("moduleId",moudle.getId());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Set after the loop, so the adapter receives every module's fragment and title at once.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments,titles));
        setupIndicator();
    }
}
