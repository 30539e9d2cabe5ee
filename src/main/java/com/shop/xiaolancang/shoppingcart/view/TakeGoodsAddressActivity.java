/*
 * Lists the user's addresses and lets each row either be returned to the caller or opened for
 * editing. loadAddresses runs on every resume and on each page load, and its result comes back to
 * showAddresses. showAddresses refills the shared addressList the adapter was built on, or
 * switches to the empty view.
 */
package com.shop.xiaolancang.shoppingcart.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.base.base.BaseListActivity;
import com.shop.xiaolancang.bean.address.AddressInfo;
import com.union.xlc.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.countdown.DensityUtils;
import app.constants.NavigationKt;
import app.order.adapter.AddressAdapter;
import app.order.presenter.AddressListPresenter;
import app.decor.ListSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

// 收货地址列表，选中后把地址返回给上一页
public class TakeGoodsAddressActivity extends BaseListActivity<AddressListPresenter> implements AddressListPresenter.AddressListView {

    public RecyclerView recyclerView;

    public AddressAdapter addressAdapter;

    public ArrayList<AddressInfo> addressList = new ArrayList<>();

    public Button addButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_goods_address;
    }

    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public void initViews() {
        setTitle("收货地址");
        recyclerView = findView(R.id.rv);
        addressAdapter = new AddressAdapter(R.layout.item_take_goods_address, addressList);
        // Tapping the address block finishes with result code 1 and puts the address under
        // "addressInfo", the key ConfirmOrderActivity reads. Tapping the edit link opens the
        // add-address screen prefilled with that address.
        addressAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_address:
                    Intent intent = new Intent();
                    intent.putExtra("addressInfo", addressList.get(position));
                    setResult(1, intent);
                    finish();
                    break;
                case R.id.tv_edit_address:
                    NavigationKt.openAddAddress(addressList.get(position));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListSpacingDecoration(DensityUtils.dp2px(8.0F), true));
        recyclerView.setAdapter(addressAdapter);

        addButton = findViewById(R.id.btn_add_address);

        // Passing null opens the same screen with no address, to create a new entry.
        addButton.setOnClickListener(v -> NavigationKt.openAddAddress((AddressInfo) null));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or edited on the screens opened from
        // here.
        presenter.loadAddresses();
    }

    @Override
    public void showAddresses(List<AddressInfo> addressInfos) {
        // The list is cleared before the empty check so no old rows remain; in the empty case the
        // list is hidden rather than redrawn.
        addressList.clear();
        if (addressInfos == null || addressInfos.size() == 0) {
            showEmptyView();
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        hideNoContent();
        addressList.addAll(addressInfos);
        addressAdapter.notifyDataSetChanged();
        finishLoading();
    }

    @Override
    public void loadPage(int currentPageIndex) {
        super.loadPage(currentPageIndex);
        // The page index is not passed on, so every page load fetches the whole address list
        // again.
        presenter.loadAddresses();
    }

    @Override
    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        showNoContent("暂无地址");
    }
}
