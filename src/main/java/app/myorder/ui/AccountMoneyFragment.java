/*
 * Shows either cash-withdrawal or settlement records in one list, chosen by the "type" fragment
 * argument. postPresenterInit sets up one adapter over the matching list field and asks the
 * presenter to load that kind of record. The presenter returns results through showCashWithdrawals
 * or showSettlements, which add them to the backing list the adapter already holds. Only the
 * adapter for the chosen type is ever created.
 */
package app.myorder.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.CashWithdrawalBean;
import com.shop.xiaolancang.bean.SettlementBean;
import com.union.xlc.R;

import app.list.adapter.CashWithdrawalAdapter;
import app.list.adapter.SettlementAdapter;
import app.presenter.WithdrawalListPresenter;
import app.ui.AppSettings;
import app.ui.BaseFragment;

import java.util.ArrayList;

public class AccountMoneyFragment extends BaseFragment<WithdrawalListPresenter> implements WithdrawalListPresenter.WithdrawalView {

    public int type;
    public ArrayList<CashWithdrawalBean> cashList = new ArrayList<>();
    public CashWithdrawalAdapter cashAdapter;
    public ArrayList<SettlementBean> settlementList = new ArrayList<>();
    public SettlementAdapter settlementAdapter;
    public RecyclerView recyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_money;
    }

    @Override
    public WithdrawalListPresenter createPresenter() {
        return new WithdrawalListPresenter();
    }

    @Override
    public void initViews() {
        recyclerView = findView(R.id.rv);
    }

    // type 0 lists cash withdrawals, any other type lists settlements
    @Override
    public void postPresenterInit() {
        Bundle bundle = getArguments();
        // With no arguments bundle, type keeps its default of 0, so the cash-withdrawal list is
        // shown.
        if (bundle != null) type = bundle.getInt("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(AppSettings.getAppContext()));
        if (type == 0) {
            cashAdapter = new CashWithdrawalAdapter(R.layout.item_cash_withdrawal, cashList);
            recyclerView.setAdapter(cashAdapter);
            // The load is posted to run 100 ms later on the view's queue, so it always runs after
            // this method has returned and the adapter is attached.
            recyclerView.postDelayed(() -> presenter.loadCashWithdrawals(), 100);
        } else {
            settlementAdapter = new SettlementAdapter(R.layout.item_settlement, settlementList);
            recyclerView.setAdapter(settlementAdapter);
            recyclerView.postDelayed(() -> presenter.loadSettlements(), 100);
        }
    }

    /**
     * The adapter shares cashList, so adding here and notifying is enough to refresh it; records
     * are appended, not replaced. cashAdapter exists only when type is 0, so this must be called
     * only in that mode.
     */
    public void showCashWithdrawals(ArrayList<CashWithdrawalBean> accountBeans) {
        cashList.addAll(accountBeans);
        cashAdapter.notifyDataSetChanged();
    }

    /**
     * settlementAdapter is created only when type is not 0, so this is valid only in that mode;
     * new records are appended to the shared list.
     */
    public void showSettlements(ArrayList<SettlementBean> settlementBeans) {
        settlementList.addAll(settlementBeans);
        settlementAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
