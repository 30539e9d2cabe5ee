/*
 * Presenter typed on its own nested Listener view interface, which extends BaseView with no added
 * methods.
 */
package shop.bankcard.picker

import com.shop.base.mvp.BasePresenter
import com.shop.base.mvp.BaseView

class BankCardPicker : BasePresenter<BankCardPicker.Listener>() {
    interface Listener : BaseView

}
