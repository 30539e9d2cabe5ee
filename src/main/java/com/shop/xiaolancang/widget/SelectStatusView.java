/*
 * An image that shows one of two drawables for the selected or unselected state. It keeps no state
 * flag, so the current state is known only from the image.
 */
package com.shop.xiaolancang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.union.xlc.R;

public class SelectStatusView extends ImageView {
    public SelectStatusView(Context context) {
        this(context, null);
    }

    public SelectStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every construction path starts with the unselected image.
        resetState();
    }

    public final void resetState() {
        setSelect(false);
    }

    public void setSelect(boolean isSelect) {
        setImageResource(isSelect ? R.drawable.shop_ic_stock_goods_manager_goods_select : R.drawable.shop_ic_stock_goods_manager_goods_un_select);
    }
}
