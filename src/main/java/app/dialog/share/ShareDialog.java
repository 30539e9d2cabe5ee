/*
 * Shows a bottom dialog where the user picks a share style and a markup amount, then reports both
 * through the callback. onCreate sets the style, onCreateView inflates the layout, onViewCreated
 * binds the views, preselects an option from defaultVal and wires the clicks, and onStart pins the
 * window to the bottom. The choice is held in addVal, isAddValEdit and chooseTxt.
 * selectPriceOption keeps the chosen price button disabled as the selection marker. defaultVal
 * must be set before the view is created, because onViewCreated reads it only once.
 */
package app.dialog.share;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.union.xlc.R;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import app.detail.listener.ShareTextCallback;

/**
 * <p>Description : ShareDialog 是一个继承自 DialogFragment 的自定义对话框类，
 * 供用户选择分享样式和加价方案。选择结果通过回调通知外部进行相关处理。</p>
 */
public class ShareDialog extends DialogFragment {

    // 回调接口，用于通知外部选择结果
    public app.dialog.share.ShareDialog.ShareSelectCallback callback;

    //当前选择的加价金额( 0 表示无加价）
    public int addVal = 0;

    //初始加价值（由外部传入）
    public int defaultVal = 0;

    //表示是否是自定义加价模式
    public boolean isAddValEdit = false;

    //当前选择的分享样式描述（如 “拼图（4张图片+商品描述）”）
    public String chooseTxt = "拼图（4张图片+商品描述）";

    // UI 控件定义
    public EditText edit;//自定义加价金额
    public LinearLayout styleOneLL, styleTwoLL;
        public ImageView styleOneIV, styleTwoIV;
    public TextView saveTV;//保存
    public ImageView closeIv;//关闭按钮

    /**
     * The price buttons are re-enabled together in selectPriceOption, and only the chosen one
     * stays disabled.
     */
    public TextView noAddTV, addFiveTV, addTenTV, addTwentyTV, addCustomizeTV;// 价格选项按钮
    /**
     * Stores the listener that save reports to; with no listener, save does nothing.
     */
    public void setSelectCallBack(app.dialog.share.ShareDialog.ShareSelectCallback l) {
        this.callback = l;
    }

    /**
     * onViewCreated 是 Android 对话框或 Fragment 的生命周期回调函数，
     * 当视图创建完成并准备好被使用时会被调用。
     *
     * 初始化并配置价格选择区域孩子元素点击事件，包括无加价、5元、10元、
     * 20元及自定义金额的选择逻辑。
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //查找各个价格选项的 TextView 控件
        noAddTV = view.findViewById(R.id.tv_no_add);
        //对应各种加价选项
        addFiveTV = view.findViewById(R.id.tv_add_five);
        addTenTV = view.findViewById(R.id.tv_add_ten);
        addTwentyTV = view.findViewById(R.id.tv_add_twenty);
        //用于输入自定义加价金额
        edit = view.findViewById(R.id.et_custom_price);
        // Allows at most three characters, so a typed custom amount is capped at 999.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});//限制最大三位数
        addCustomizeTV = view.findViewById(R.id.tv_custom_price);

        // 根据传入的 defaultVal 设置初始选中状态
        addVal = defaultVal;
        // A defaultVal of 0, 5, 10 or 20 maps to its fixed button; any other value, for example
        // 15, selects custom mode and puts "15" into the edit field.
        if (defaultVal == 0) {
            selectPriceOption(noAddTV, false);

        } else if (defaultVal == 5) {
            selectPriceOption(addFiveTV, false);
        } else if (defaultVal == 10) {
            selectPriceOption(addTenTV, false);
        } else if (defaultVal == 20) {
            selectPriceOption(addTwentyTV, false);
        } else {
            selectPriceOption(addCustomizeTV, true);
            // The text is filled in after selectPriceOption ran, so the cursor placement in that
            // call saw the field's earlier text.
            edit.setText(String.valueOf(defaultVal));
        }
        // 设置每个价格选项的点击事件
        noAddTV.setOnClickListener(v -> {
            selectPriceOption(v, false);
            // addVal is set after selectPriceOption, whose non-custom path goes through
            // refreshPriceText but does not change addVal while isAddValEdit is false.
            addVal = 0;
        });

        addFiveTV.setOnClickListener(v -> {
            selectPriceOption(v, false);
            addVal = 5;
        });

        addTenTV.setOnClickListener(v -> {
            selectPriceOption(v, false);
            addVal = 10;
        });
        addTwentyTV.setOnClickListener(v -> {
            selectPriceOption(v, false);
            addVal = 20;
        });
        addCustomizeTV.setOnClickListener(v -> {
            // The custom button does not change addVal; in custom mode, save reads the amount
            // straight from the edit field.
            selectPriceOption(v, true);
        });
        styleOneLL = view.findViewById(R.id.ll_style_one);
        styleTwoLL = view.findViewById(R.id.ll_style_two);
        styleOneIV = view.findViewById(R.id.iv_style_one);
        styleTwoIV = view.findViewById(R.id.iv_style_two);
        closeIv = view.findViewById(R.id.iv_close);

        closeIv.setOnClickListener(v -> {
            // Closing dismisses the dialog without calling the callback.
            dismiss();
        });
        // Swaps the two check icons and records the style text that save later passes to
        // showStyle.
        styleOneLL.setOnClickListener(v -> {
            styleOneIV.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
            styleTwoIV.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
            chooseTxt = "拼图（4张图片+商品描述）";
        });
        styleTwoLL.setOnClickListener(v -> {
            styleOneIV.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_un_select);
            styleTwoIV.setImageResource(R.drawable.shop_ic_stock_goods_manager_goods_select);
            chooseTxt = "拼图（商品首图+商品描述）";
        });
        saveTV = view.findViewById(R.id.tv_save);
        saveTV.setOnClickListener(v -> {
            // callback must also implement ShareTextCallback, because it is cast to that type
            // here.
            if (callback != null) {
                ((ShareTextCallback) callback).showStyle(chooseTxt);
                // showStyle has already run, so an empty custom amount still reports the style;
                // the dialog then stays open and shows a toast.
                String str;
                if (isAddValEdit) {
                    str = edit.getText().toString();
                    if (StringUtils.isEmpty(str)) {
                        ToastUtils.show("加价不能为空");
                        return;
                    }
                    // Prefixes a plus sign, so typed "15" becomes "+15", and a fixed choice of 10
                    // becomes "+10" while no markup becomes "+0".
                    str = "+" + str;
                } else {
                    str = "+" + addVal;
                }
                ((ShareTextCallback) callback).showAgency(str);
                this.dismiss();
            }
        });
    }

    /**
     * 方法名：selectPriceOption
     * 功能描述：当用户点击某个价格选项（如无加价、5元、10元、20元或自定义价格）时调用。
     * 该方法会重置所有价格选项的可用状态，并将当前选中的选项设置为【禁用】状态。
     * 对于自定义价格选项，它还会控制自定义价格文本的显示与隐藏，并管理键盘的弹出与关闭。
     * 此外，该方法还会更新标记，指示是否处于自定义加价模式。
     *
     * @param v 当前被点击的价格选项视图，类型为 View
     * @param addValEdit 是否选择了自定义加价模式，布尔值，true 表示自定义加价，false 表示固定金额
     */
    public final void selectPriceOption(View v, Boolean addValEdit) {
        // The flag is stored first so that save and refreshPriceText both see the new mode.
        isAddValEdit = addValEdit;
        noAddTV.setEnabled(true);
        addFiveTV.setEnabled(true);
        addTenTV.setEnabled(true);
        addTwentyTV.setEnabled(true);
        addCustomizeTV.setEnabled(true);
        // Disabling the clicked view is what marks it as selected, after all five buttons were
        // reset to enabled.
        v.setEnabled(false);
        if (addValEdit) {
            // In custom mode, the label is hidden and the keyboard is opened for the edit field.
            addCustomizeTV.setVisibility(View.GONE);
            com.blankj.utilcode.util.KeyboardUtils.showSoftInput(edit);
            String etStr = edit.getText().toString();
            // Puts the cursor after any existing text so typing appends to it.
            edit.setSelection(etStr.length());
        } else {
            addCustomizeTV.setVisibility(View.VISIBLE);
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(edit);
            // Going back to a fixed option updates the custom label to show the last typed amount.
            refreshPriceText();
        }
    }

    /**
     * Labels the custom button as "自定义" when the field is empty, or as the typed amount with 元,
     * for example "30元".
     */
    public final void refreshPriceText() {
        String addCustomizeStr = edit.getText().toString();
        if (TextUtils.isEmpty(addCustomizeStr)) {
            addCustomizeTV.setText("自定义");
        } else {
            addCustomizeTV.setText(edit.getText().toString() + "元");
        }
        // When the field is empty in custom mode, this falls back to the no-markup button. That
        // call re-enters selectPriceOption with false, and refreshPriceText then runs with
        // isAddValEdit false, so the recursion stops after one round.
        if (isAddValEdit) {
            if (!TextUtils.isEmpty(addCustomizeStr)) {
                addVal = Integer.valueOf(addCustomizeStr);
            } else {
                selectPriceOption(noAddTV, false);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment attaches the returned view to its dialog.
        View view = inflater.inflate(R.layout.dialog_home_share_set, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle must be called here, before the dialog is created, for the style and theme to
        // apply.
        super.onCreate(savedInstanceState);
        // 设置无标题样式与主题
        int style = 1;
        int theme = R.style.DialogTheme;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is only available once the fragment starts, so layout and animation
        // are set here and skipped if it is absent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM); // 设置显示在底部
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // 宽度铺满，高度自适应
            window.setWindowAnimations(R.style.DialogAnimBottomToUp); // 设置进入退出动画
        }
    }

    /**
     * Declares no methods; the save handler gets its callbacks by casting to ShareTextCallback.
     */
    public interface ShareSelectCallback {
    }
}
