/*
 * Feeds AccountMoneyFragment two lists without sending any request: loadCashWithdrawals and
 * loadSettlements each build three default-constructed beans and pass them to showCashWithdrawals
 * or showSettlements. WithdrawalView declares no methods, so both cast mvpView to
 * AccountMoneyFragment, which must be the attached view.
 */
package app.presenter;

import com.shop.xiaolancang.bean.CashWithdrawalBean;
import com.shop.xiaolancang.bean.SettlementBean;

import java.util.ArrayList;

import com.shop.base.mvp.BasePresenter;
import com.shop.base.mvp.BaseView;
import app.myorder.ui.AccountMoneyFragment;

/**
 * 提现列表
 */
public class WithdrawalListPresenter extends BasePresenter<WithdrawalListPresenter.WithdrawalView> {

    public interface WithdrawalView extends BaseView {
    }

    public void loadCashWithdrawals() {

        ArrayList<CashWithdrawalBean> cashWithdrawalBeans = new ArrayList<>();

        cashWithdrawalBeans.add(new CashWithdrawalBean());
        cashWithdrawalBeans.add(new CashWithdrawalBean());
        cashWithdrawalBeans.add(new CashWithdrawalBean());

        ((AccountMoneyFragment) mvpView).showCashWithdrawals(cashWithdrawalBeans);
    }

    public void loadSettlements() {
        ArrayList<SettlementBean> settlementBeans = new ArrayList<>();
        settlementBeans.add(new SettlementBean());
        settlementBeans.add(new SettlementBean());
        settlementBeans.add(new SettlementBean());

        ((AccountMoneyFragment) mvpView).showSettlements(settlementBeans);
    }

}
