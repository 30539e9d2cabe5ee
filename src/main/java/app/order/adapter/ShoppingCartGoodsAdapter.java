/*
 * Binds each goods line in the cart: image, name, style code, sku, price and remark. Valid goods
 * also get a check toggle, quantity plus and minus buttons and a cutoff time, while reason 2 marks
 * a line invalid and hides those controls. Each change to the check state or quantity is saved to
 * GoodsInfoDb at once. The row is then partly redrawn with a "number" or "select" payload, and
 * NotifyFinishListener is called so the parent group can recompute its state. goodsList is the
 * list passed to super and returned by getData, so removals made by ShoppingCartAdapter go through
 * it.
 */
package app.order.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.union.xlc.R;

import app.cart.db.GoodsInfoDb;
import app.constants.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * 购物车商品 适配器
 */
public class ShoppingCartGoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public List<GoodsInfo> goodsList;

    /**
     * Returns the list given to the constructor, so callers edit the same list this adapter shows
     * and indexes.
     */
    @Override
    public List<GoodsInfo> getData() {
        return goodsList;
    }

    /**
     * The parent's hook, called after a single line's check or quantity changes.
     */
    public NotifyFinishListener notifyFinishListener;

    public void setNotifyFinishListener(NotifyFinishListener iNotifyFinish) {
        notifyFinishListener = iNotifyFinish;
    }

    public ShoppingCartGoodsAdapter(int layoutResId, List<GoodsInfo> list) {
        super(layoutResId, list);
        goodsList = list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsInfo item) {
        // These three child views report clicks to the listener ShoppingCartAdapter sets.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.ll_remark);
        helper.addOnClickListener(R.id.iv_goods);
        ImageView mIvGoods = helper.getView(R.id.iv_goods);
        ImageLoader.display(item.getMainImage(),mIvGoods);

        LinearLayout mLlCartOperate = helper.getView(R.id.ll_cart_operate);
        RelativeLayout mRlGoodsTag = helper.getView(R.id.rl_goods_tag);
        TextView mTvGoodName = helper.getView(R.id.tv_goods_name);
        mTvGoodName.setText(item.getGoodName());
        TextView mTvSpuCode = helper.getView(R.id.tv_spu_code);
        TextView mTvSku = helper.getView(R.id.tv_sku);
        TextView mTvValue = helper.getView(R.id.tv_value);
        TextView mTvAdd = helper.getView(R.id.tv_add);
        TextView mTvReduce = helper.getView(R.id.tv_reduce);

        helper.setText(R.id.tv_remark, item.getRemark());
        mTvSpuCode.setText("款号:  " + item.getSpuCode());
        mTvSku.setText(item.getSku());
        mTvValue.setText(item.getSettlementPrice());
        // Reason 2 marks an invalid line: the select icon and delete button are hidden, the
        // invalid tag is shown, the cutoff time and quantity controls are removed, and the tag
        // area stops taking clicks.
        if (item.getReason() == 2) {
            mRlGoodsTag.setClickable(false);
            TextView mTvInvalidTag = helper.getView(R.id.txt_invalid_tag);
            ImageView mIvSelect = helper.getView(R.id.iv_goods_select);
            mIvSelect.setVisibility(View.INVISIBLE);
            mIvSelect.setClickable(false);
            helper.setVisible(R.id.iv_delete, false);
            mTvInvalidTag.setVisibility(View.VISIBLE);
            TextView mTvEndTime = helper.getView(R.id.tv_end_time);
            mTvEndTime.setVisibility(View.GONE);
            mLlCartOperate.setVisibility(View.GONE);
        } else {
            // Shows the cutting-order time followed by "截止".
            helper.setText(R.id.tv_end_time, item.getCuttingOrderTime() + "截止");
            mRlGoodsTag.setClickable(true);
            TextView mTvInvalidTag = helper.getView(R.id.txt_invalid_tag);
            ImageView mIvSelect = helper.getView(R.id.iv_goods_select);

            mIvSelect.setVisibility(View.VISIBLE);
            mIvSelect.setClickable(true);

            mTvInvalidTag.setVisibility(View.INVISIBLE);
            TextView mTvEndTime = helper.getView(R.id.tv_end_time);
            mTvEndTime.setVisibility(View.VISIBLE);
            mLlCartOperate.setVisibility(View.VISIBLE);

            // Both the tag area and the icon flip the check: 0 becomes 1, and any other value,
            // such as 1 or 2, becomes 0. The change is saved before the row and parent are told.
            mRlGoodsTag.setOnClickListener(v -> {
                item.setIsChecked(item.getIsChecked() == 0 ? 1 : 0);
                GoodsInfoDb.save(item);
                notifySelectChanged(helper.getAdapterPosition());
            });
            mIvSelect.setOnClickListener(v -> {
                item.setIsChecked(item.getIsChecked() == 0 ? 1 : 0);
                GoodsInfoDb.save(item);
                notifySelectChanged(helper.getAdapterPosition());
            });

            updateCheckIcon(helper, item.getIsChecked());
            updateNumber(helper, item.getNumber());
            // Plus has no upper limit here; a quantity of 5 becomes 6, is saved, and is redrawn
            // with the "number" payload.
            mTvAdd.setOnClickListener(v -> {


                int number = item.getNumber();
                item.setNumber(++number);
                GoodsInfoDb.save(item);
                notifyNumberChanged(helper.getAdapterPosition());

            });

            // Minus works only above 1, so 2 becomes 1. At 1 the line stays at 1 and a toast is
            // shown instead.
            mTvReduce.setOnClickListener(v -> {
                int number = item.getNumber();
                if (number > 1) {
                    item.setNumber(--number);
                    GoodsInfoDb.save(item);
                    notifyNumberChanged(helper.getAdapterPosition());
                } else {
                    ToastUtils.show("宝贝不能在少了 ");
                }
            });
        }
    }

    /**
     * With no payload the whole row is rebound through convert. Otherwise the first payload, which
     * must be a String, picks a partial redraw; strings other than "number" and "select" redraw
     * nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.size() == 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            String flag = (String) payloads.get(0);
            if (flag.equals("number")) {
                updateNumber(holder, goodsList.get(position).getNumber());
            } else if (flag.equals("select")) {
                updateCheckIcon(holder, goodsList.get(position).getIsChecked());
            }
        }
    }

    public final void updateNumber(BaseViewHolder holder, int number) {
        TextView mTvNumber = holder.getView(R.id.tv_number);
        mTvNumber.setText(String.valueOf(number));
    }

    /**
     * The selected icon shows only when isCheck is 1; any other value shows the unselected icon.
     */
    public final void updateCheckIcon(BaseViewHolder holder, int isCheck) {
        ImageView mIvSelect = holder.getView(R.id.iv_goods_select);
        mIvSelect.setImageResource(isCheck == 1 ? R.drawable.shoppingcart_ic_select : R.drawable.shoppingcart_ic_un_select);
    }

    /**
     * Both notify methods redraw one row with a payload and then tell the parent, which recomputes
     * the group state.
     */
    public final void notifyNumberChanged(int position) {
        notifyItemChanged(position, "number");
        if (notifyFinishListener != null) {
            notifyFinishListener.onNotify();
        }
    }

    public final void notifySelectChanged(int position) {
        notifyItemChanged(position, "select");
        if (notifyFinishListener != null) {
            notifyFinishListener.onNotify();
        }
    }

    /**
     * Sets and saves every line's check and repaints each icon. It does not call
     * notifyFinishListener, so the caller repaints the group and notifies the parent. An empty
     * list does nothing.
     */
    public void selectAll(boolean isSelectAll) {
        String payloads = "select";
        int cnt = goodsList.size();
        for (int i = 0; i < cnt; i++) {
            GoodsInfo goodsInfo = goodsList.get(i);
            goodsInfo.setIsChecked(isSelectAll ? 1 : 0);
            GoodsInfoDb.save(goodsInfo);
            notifyItemChanged(i, payloads);
        }
    }


    public interface NotifyFinishListener {
        void onNotify();
    }


}
