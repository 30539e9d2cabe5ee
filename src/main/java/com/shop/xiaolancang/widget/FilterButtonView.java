/*
 * A filter button that shows its selection by swapping the background, the text color and a pair
 * of high and low gear icons. XML attributes set the name and the starting selected, gear-visible
 * and high-gear states. readAttrs must run before initView, because initView draws from those
 * fields. After construction, setFilterSelectState drives every change and keeps selected and
 * highSelected matching what is shown.
 */
package com.shop.xiaolancang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.union.xlc.R;

import app.main.base.Styleable;

public class FilterButtonView extends LinearLayout {

    public interface GearLister{

    }

    public String filterName;//筛选名字
    public boolean selected = false;//true--选择  false--没有被选择
    public boolean gearVisible = false;//tr--可视 false--不可视
    public boolean highSelected = false;//true--选中高档  false--选中低档

    public RelativeLayout filterLayout;
    public TextView filterText;
    public ImageView highIcon,lowIcon;
    public LinearLayout gearLayout;

    public void setGearLister(GearLister iGearLister){

    }

    public GearLister getGearLister(){
        return null;
    }

    public FilterButtonView(Context context) {
        this(context, null);
    }

    public FilterButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * If these two calls were swapped, initView would draw with default field values and set
     * filterText to a null name.
     */
    public FilterButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttrs(context, attrs);
        initView(context);
    }

    public final void readAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FilterButtonView);
        filterName = typedArray.getString(3);
        selected = typedArray.getBoolean(1, false);
        gearVisible = typedArray.getBoolean(2, false);
        highSelected = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    public final void initView(Context context) {
        inflate(context, R.layout.cus_filter_button, this);
        filterLayout = findViewById(R.id.rl_filter);
        filterText = findViewById(R.id.tv_filter);
        highIcon = findViewById(R.id.iv_high);
        lowIcon = findViewById(R.id.iv_low);
        filterText.setText(filterName);
        gearLayout = findViewById(R.id.ll_gear);

        filterLayout.setBackgroundResource(selected ? R.drawable.shop_bg_stock_goods_manager_goods_type_select : R.drawable.shop_bg_stock_goods_manager_goods_type_un_select);

        // The gear row is hidden here and never made visible again by this class, though
        // setFilterSelectState still updates its icons.
        if (!gearVisible) gearLayout.setVisibility(View.GONE);

        // Gear icons are refreshed only for a selected button with gears; otherwise they keep the
        // images set in the layout.
        if (gearVisible && selected) {
            updateGearIcons();
        }

        filterText.setTextColor(getResources().getColor(selected ? R.color.white : R.color.color_373737));
    }

    public void setFilterSelectState(boolean isSelect) {
        filterLayout.setBackgroundResource(isSelect ? R.drawable.shop_bg_stock_goods_manager_goods_type_select : R.drawable.shop_bg_stock_goods_manager_goods_type_un_select);
        filterText.setTextColor(getResources().getColor(isSelect ? R.color.white : R.color.color_373737));

        // Selecting an already selected button flips the gear, so repeated selects alternate
        // between high and low. For example, with selected and highSelected both true, passing
        // true sets highSelected to false, greys the high icon and lights the low one. A newly
        // selected button always starts on high, and deselecting greys both icons but keeps
        // highSelected.
        if (isSelect) {

            if (selected) {
                highSelected = !highSelected;
                highIcon.setImageResource(highSelected ? R.drawable.ic_filter_button_high_select : R.drawable.ic_filter_button_high_un_select);
                lowIcon.setImageResource(highSelected ? R.drawable.ic_filter_button_low_un_select : R.drawable.ic_filter_button_low_select);
            } else {
                highSelected = true;
                highIcon.setImageResource(R.drawable.ic_filter_button_high_select);
                lowIcon.setImageResource(R.drawable.ic_filter_button_low_un_select);
            }

        } else {
            highIcon.setImageResource(R.drawable.ic_filter_button_high_un_select);
            lowIcon.setImageResource(R.drawable.ic_filter_button_low_un_select);
        }

        // This is stored last because the branch above must compare against the previous value.
        selected = isSelect;
    }

    // 按高低档选择状态刷新图标
    public final void updateGearIcons() {
        // Exactly one of the two icons ends up shown as selected.
        highIcon.setImageResource(highSelected ? R.drawable.ic_filter_button_high_select : R.drawable.ic_filter_button_high_un_select);
        lowIcon.setImageResource(highSelected ? R.drawable.ic_filter_button_low_un_select : R.drawable.ic_filter_button_low_select);
    }

}
