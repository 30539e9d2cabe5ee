/*
 * Switches between two AccountMoneyFragment pages, type 0 and type 1, under a pair of tab buttons,
 * with a label naming the amount shown. initListeners builds both fragments once and opens the tab
 * given by the intent's index extra, 0 by default. Each tab tap calls showTab, which restyles both
 * buttons, relabels, and replaces the content frame with the fragment at that index, so index 0 is
 * the cash withdrawal tab and 1 the settlement tab.
 */
package com.shop.xiaolancang.my.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.base.base.BaseActivity;
import com.union.xlc.R;

import app.myorder.ui.AccountMoneyFragment;
import app.presenter.DefaultPresenter;

import java.util.ArrayList;
import java.util.List;

public class AccountMoneyActivity extends BaseActivity<DefaultPresenter> {
    /**
     * Index 0 holds type 0 and index 1 type 1; showTab indexes this list directly, so it must be
     * filled before any tab tap.
     */
    private List<AccountMoneyFragment> fragments=new ArrayList<>();
    private ImageView backButton;
    private TextView cashTab,settlementTab,actionText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_money;
    }

    @Override
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public void initViews() {
        TextView money=findView(R.id.tv_money);
        actionText=findView(R.id.tv_action);
        backButton=findView(R.id.iv_back);
        backButton.setOnClickListener(v->finish());
        settlementTab=findView(R.id.tv_settlement);
        cashTab=findView(R.id.tv_cash_withdrawal);
        settlementTab.setOnClickListener(v->{
            cashTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_activties_un_select);
            settlementTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_goods_select);
            showTab(1);
        });
        cashTab.setOnClickListener(v-> showTab(0));
    }

    @Override
    public void initListeners() {
        AccountMoneyFragment fragment=new AccountMoneyFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("type",0);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        AccountMoneyFragment fragment1=new AccountMoneyFragment();
        Bundle bundle1=new Bundle();
        bundle1.putInt("type",1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);
        int index=0;
        if (getIntent().getExtras()!=null){
            // showTab can only take 0 or 1 here, since it indexes the two-element list.
            index=getIntent().getExtras().getInt("index",0);
        }
        showTab(index);
    }

    private void showTab(int index) {
        // Any non-zero index counts as the settlement side for both the label and the styles.
        actionText.setText(index==0?"可提现金额":"待结算金额");
        if (index==0){
            cashTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_activties_select);
            settlementTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_goods_un_select);
            cashTab.setTextColor(getColor(R.color.white));
            settlementTab.setTextColor(getColor(R.color.color_4887ff));
        }else {
            cashTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_activties_un_select);
            settlementTab.setBackgroundResource(R.drawable.shop_shape_stock_manager_title_goods_select);
            settlementTab.setTextColor(getColor(R.color.white));
            cashTab.setTextColor(getColor(R.color.color_4887ff));
        }
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        AccountMoneyFragment fragment=fragments.get(index);
        // replace swaps out whatever is in fl_content, so only the chosen fragment is attached at
        // a time, while the list keeps both instances for reuse.
        transaction.replace(R.id.fl_content,fragment);
        transaction.commit();
    }
}
