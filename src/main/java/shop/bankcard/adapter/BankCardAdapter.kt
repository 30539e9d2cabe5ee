/*
 * Quick adapter that inflates R.layout.item_bank_card for each BankCardBean row.
 */
package shop.bankcard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.xiaolancang.bean.bankcard.BankCardBean
import com.union.xlc.R

class BankCardAdapter :BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.item_bank_card){
    override fun convert(helper: BaseViewHolder, item: BankCardBean?) {

    }

}
