/*
 * Shows the shopping cart as two row kinds: type 1 is an active group with a name and a select-all
 * toggle, and type 2 is a group of invalid goods with a count and a clear button. Each bind builds
 * a nested ShoppingCartGoodsAdapter over a copy of the group's goods and stores it on the bean, so
 * later toggles and deletes act on the adapter now on screen. Selection moves in both directions:
 * a group toggle pushes the checked state down through selectAll, and a change to one goods line
 * calls back up to recompute the group flag. In both cases the group icon is repainted with the
 * "select" payload and notifyFinishListener is told. Deleting a goods line removes it from
 * GoodsInfoDb, from the bean's list and from the nested list, then calls CartChangeListener.
 */
package app.order.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.xiaolancang.bean.shoppingcart.GoodsInfo;
import com.shop.xiaolancang.bean.shoppingcart.ShoppingCartBean;
import com.union.xlc.R;

import app.cart.db.GoodsInfoDb;
import app.constants.NavigationKt;
import app.dialog.share.PopupDialogsKt;
import app.ui.AppSettings;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 适配器
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingCartBean, BaseViewHolder> {

    public Context context;

    public ShoppingCartAdapter.CartChangeListener cartChangeListener;

    /**
     * The same list passed to super; the click handlers read beans from it by holder position, so
     * it has to match the adapter's data.
     */
    public List<ShoppingCartBean> cartList;

    /**
     * Called after any selection or quantity change, whether it starts at the group or at a goods
     * line.
     */
    public ShoppingCartGoodsAdapter.NotifyFinishListener notifyFinishListener;

    public void setNotifyFinishListener(ShoppingCartGoodsAdapter.NotifyFinishListener iNotifyFinish) {
        this.notifyFinishListener = iNotifyFinish;
    }

    public ShoppingCartAdapter(List<ShoppingCartBean> list, Context mContext) {
        super(list);
        context = mContext;
        cartList = list;
        addItemType(1, R.layout.item_shopping_cart_shopping);
        addItemType(2, R.layout.item_shopping_cart_lose_efficacy);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ShoppingCartBean item) {
        RecyclerView mRvGoods = helper.getView(R.id.rv_goods);
        // 处理购物车商家商品
        ArrayList<GoodsInfo> goodsInfoList = new ArrayList<>();
        if (item.getItemType() == 1) {
            TextView mTvName = helper.getView(R.id.tv_name);
            // A type 1 bean must carry activity info, because its name is read here without a null
            // check.
            mTvName.setText(item.getActivityInfo().getName());
            FrameLayout mFlSelect = helper.getView(R.id.fl_select);
            updateSelectIcon(helper, item);
            // Flips the group flag, pushes it to every goods line through the stored nested
            // adapter, and then repaints only the header icon through the "select" payload.
            mFlSelect.setOnClickListener(v -> {
                item.setSelect(!item.isSelect());
                if (item.getShoppingCartGoodsAdapter() != null) {
                    item.getShoppingCartGoodsAdapter().selectAll(item.isSelect());
                }
                notifyItemChanged(helper.getAdapterPosition(), "select");
                if (notifyFinishListener != null) notifyFinishListener.onNotify();

            });
            // Clicks on fl_market go to this adapter's OnItemChildClickListener.
            helper.addOnClickListener(R.id.fl_market);
        } else {
            // The label counts invalid goods: a group with 3 gives "3件失效商品".
            helper.setText(R.id.tv_lose_efficacy_size, item.getGoodsInfos().size() + "件失效商品");
            helper.addOnClickListener(R.id.tv_clear_lose_efficacy);
        }

        // The tag marks a RecyclerView that already has a layout manager, so a recycled holder
        // does not get a new one on each bind.
        if (mRvGoods.getTag() == null) {
            mRvGoods.setLayoutManager(new LinearLayoutManager(AppSettings.getAppContext()));
            mRvGoods.setTag("setLayoutManager");
        }
        // A copy, so the nested adapter's list and the bean's list are separate lists that both
        // have to be edited on delete.
        goodsInfoList.addAll(item.getGoodsInfos());

        ShoppingCartGoodsAdapter shoppingCartGoodsAdapter = new ShoppingCartGoodsAdapter(R.layout.item_shopping_cart_order, goodsInfoList);
        // Runs after a goods line changes. The group counts as selected only if every line has
        // isChecked equal to 1: checks of 1, 1, 0 give false, and an empty list gives true. This
        // only happens when a listener is set.
        shoppingCartGoodsAdapter.setNotifyFinishListener(() -> {
            if (notifyFinishListener != null) {
                List<GoodsInfo> goodsList = item.getGoodsInfos();
                boolean all_select = true;

                for (int i = 0; i < goodsList.size(); i++) {
                    if (goodsList.get(i).getIsChecked() != 1) {
                        all_select = false;
                        break;
                    }
                }

                item.setSelect(all_select);
                notifyFinishListener.onNotify();
                notifyItemChanged(helper.getAdapterPosition(), "select");
            }
        });
        shoppingCartGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Finds the goods through cartList at the holder's current position, indexing the
            // bean's list with the nested position.
            GoodsInfo goodsInfo = cartList.get(helper.getAdapterPosition()).getGoodsInfos().get(position);
            NavigationKt.openGoodsDetail(goodsInfo.getActivityId(),goodsInfo.getGoodId());
        });

        shoppingCartGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Nothing is deleted until the user confirms in the dialog.
                    PopupDialogsKt.showConfirm(context, "确定从购物车中删除商品？", () -> {
                        if (item.getShoppingCartGoodsAdapter() != null) {
                            GoodsInfo goods = cartList.get(helper.getAdapterPosition()).getGoodsInfos().get(position);
                            // The record is deleted from the database first. The same index is
                            // then removed from the bean's list and from the nested adapter's
                            // list, so both lists must hold the goods in the same order.
                            GoodsInfoDb.delete(goods);

                            cartList.get(helper.getAdapterPosition()).getGoodsInfos().remove(position);
                            item.getShoppingCartGoodsAdapter().getData().remove(position);
                            item.getShoppingCartGoodsAdapter().notifyDataSetChanged();

                            // Tells the owner which group lost a line.
                            if (cartChangeListener != null) cartChangeListener.onCartChanged(item);
                        }
                    });
                    break;
                case R.id.iv_goods:
                    GoodsInfo goodsInfo = cartList.get(helper.getAdapterPosition()).getGoodsInfos().get(position);
                    NavigationKt.openGoodsDetail(goodsInfo.getActivityId(),goodsInfo.getGoodId());
                    break;
                case R.id.ll_remark:
                    // The remark is read from and written to the nested adapter's data, saved to
                    // GoodsInfoDb, and the nested list is redrawn.
                    PopupDialogsKt.showAddRemark(context, item.getShoppingCartGoodsAdapter().getData().get(position).getRemark(), editContent -> {
                        item.getShoppingCartGoodsAdapter().getData().get(position).setRemark(editContent);
                        GoodsInfoDb.save(item.getShoppingCartGoodsAdapter().getData().get(position));
                        item.getShoppingCartGoodsAdapter().notifyDataSetChanged();
                    });
                    break;
            }
        });
        mRvGoods.setAdapter(shoppingCartGoodsAdapter);
        // Stored on the bean so that the group toggle and the delete handler reach this newly
        // built adapter.
        item.setShoppingCartGoodsAdapter(shoppingCartGoodsAdapter);
    }


    /**
     * Only type 1 rows have a group select icon, so other types are ignored.
     */
    public final void updateSelectIcon(@NonNull BaseViewHolder holder, ShoppingCartBean shoppingCart) {
        if (shoppingCart.getItemType() == 1) {
            ImageView mIvSelect = holder.getView(R.id.iv_select);
            if (shoppingCart.isSelect()) {
                mIvSelect.setImageResource(R.drawable.shoppingcart_ic_select);
            } else {
                mIvSelect.setImageResource(R.drawable.shoppingcart_ic_un_select);
            }
        }
    }


    /**
     * A "select" payload repaints the group icon from the bean at that position in cartList.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            if (payloads.get(0).equals("select")) {
                ShoppingCartBean item = cartList.get(position);
                updateSelectIcon(holder, item);
            }
        }
    }


    /**
     * Receives the group bean after one of its goods lines has been deleted.
     */
    public interface CartChangeListener {
        void onCartChanged(ShoppingCartBean shoppingCart);
    }

    public void setCartChangeListener(ShoppingCartAdapter.CartChangeListener event) {
        cartChangeListener = event;
    }
}
