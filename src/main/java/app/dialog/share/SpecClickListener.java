/*
 * Reacts to taps on a two-level spec selector for the add-to-cart dialog. It writes the tapped
 * value into the dialog's property1 or property2, then scans the dialog's SKUs to find which
 * values of the other level can go with it. It marks each entry of typeList as available (0) or
 * unavailable (2), leaving entries of type 1 unchanged. Finally it asks the dialog for the
 * matching SKU and refreshes the price. Clearing a value resets the availability marks instead of
 * filtering.
 */
package app.dialog.share;

import com.shop.xiaolancang.bean.SkuListBean;
import com.shop.xiaolancang.bean.shoppingcart.LocalSpecListBean;

import app.order.adapter.SpecListAdapter.SpecFlowAdapter;
import app.order.adapter.SpecListAdapter.SpecSelectListener;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description : 规格点击事件处理类
 * 当用户点击不同级别的规格时触发，更新选中状态并刷新可用规格
 * </p>
 */
public class SpecClickListener implements SpecSelectListener {

    /**
     * The dialog owns the shared selection state, the SKU list, SKU matching and the price
     * display; this listener only mutates it.
     */
    public final AddToCartDialog dialog;

    public SpecClickListener(AddToCartDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSpecSelected(List<LocalSpecListBean.LocalValuesBeanXXX> typeList, int lineType, SpecFlowAdapter adapter, String specValue) {
        //说明是第一级规格的点击
        if (lineType == 0) {
            dialog.property1 = specValue; // 更新选中的第一级规格值
            if (StringUtils.isEmpty(specValue)) {
                //用户取消选择，遍历所有项，重置可选状态 未被选中
                for (int i = 0; i < typeList.size(); i++) {
                    // Type 1 entries keep their state, and every other entry becomes 0, so nothing
                    // stays marked unavailable after the level is cleared.
                    if (typeList.get(i).getType() != 1) {
                        typeList.get(i).setType(0);
                    }
                }
                adapter.notifyDataSetChanged();
                // Refresh the selectedSku and price before returning.
                dialog.skuListBean = dialog.findMatchingSku();
                dialog.refreshPrice(dialog.skuListBean);
                return;
            }
            // 查找与当前第一级规格匹配的所有 SKU 的第二级规格值
            int skuCount = dialog.getSkus().size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < skuCount; i++) {
                ArrayList<SkuListBean.SkuBean> value = dialog.getSkus().get(i).getSpecValueList();
                int st = value.size();
                // This break ends the scan over all remaining SKUs, not just this one, as soon as
                // an SKU with one or fewer spec values is met.
                if (st <= 1) break; // 如果没有第二级规格，则跳出循环
                ArrayList<String> subStr = new ArrayList<>();
                for (int j = 0; j < st; j++) {
                    subStr.add(value.get(j).getSpecValue());
                }
                // 移除当前已选的第一级规格值，剩余即为可搭配的第二级规格值
                boolean containsS = subStr.remove(dialog.property1);

                if (containsS) {
                    list.add(subStr.get(0)); // 记录可用的第二级规格值
                }
            }
            // 更新其他未选择的第二级规格状态（根据是否可选）
            for (int i = 0; i < typeList.size(); i++) {
                // When no SKU matched, every entry is marked unavailable, including ones of type
                // 1.
                if (list.size() == 0) {
                    typeList.get(i).setType(2);
                } else if (!list.contains(typeList.get(i).getValue())) {
                    typeList.get(i).setType(2);
                } else {
                    if (typeList.get(i).getType() != 1) {
                        typeList.get(i).setType(0);
                    }
                }
            }

            // 刷新适配器
            adapter.notifyDataSetChanged();
        } else { // 第二级规格点击逻辑
            // Mirrors the first-level branch, with property2 filtering the values that can go with
            // it.
            dialog.property2 = specValue; // 更新选中的第二级规格值
            if (StringUtils.isEmpty(specValue)) {//取消选择
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getType() != 1) {
                        typeList.get(i).setType(0);
                    }
                }
                adapter.notifyDataSetChanged();
                // Refresh the selectedSku and price before returning.
                dialog.skuListBean = dialog.findMatchingSku();
                dialog.refreshPrice(dialog.skuListBean);
                return;
            }
            // 查找与当前第二级规格匹配的所有 SKU 的第一级规格值
            int skuCount = dialog.getSkus().size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < skuCount; i++) {
                ArrayList<SkuListBean.SkuBean> value = dialog.getSkus().get(i).getSpecValueList();
                int st = value.size();
                if (st <= 1) break;
                ArrayList<String> subStr = new ArrayList<>();
                for (int j = 0; j < st; j++) {
                    subStr.add(value.get(j).getSpecValue());
                }
                // 移除当前已选的第二级规格值，剩余即为可搭配的第一级规格值
                boolean containsS = subStr.remove(dialog.property2);
                if (containsS) {
                    list.add(subStr.get(0)); // 记录可用的第一级规格值
                }
            }
            // 更新其他未选择的第一级规格状态（根据是否可选）
            for (int i = 0; i < typeList.size(); i++) {
                if (list.size() == 0) {
                    typeList.get(i).setType(2);
                } else if (!list.contains(typeList.get(i).getValue())) {
                    typeList.get(i).setType(2);
                } else {
                    if (typeList.get(i).getType() != 1){
                        typeList.get(i).setType(0);
                    }
                }
            }
            // 刷新适配器
            adapter.notifyDataSetChanged();
        }

        // 更新用户最终选择的 SKU
        dialog.skuListBean = dialog.findMatchingSku();
        // 刷新价格显示
        dialog.refreshPrice(dialog.skuListBean);

    }
    // 重置所有规格的状态为可选
    public void resetSpecTypes(List<LocalSpecListBean.LocalValuesBeanXXX> typeList, SpecFlowAdapter adapter) {
        // notifyDataSetChanged runs once per item inside the loop, and an empty list triggers no
        // refresh at all.
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).setType(0);// 设置为可选
            adapter.notifyDataSetChanged();// 刷新适配器
        }
    }
}
