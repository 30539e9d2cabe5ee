/*
 * Turns the base dialog into a vertical list of tappable rows. The constructor swaps the content
 * container's children for a single LinearLayout. a(items) fills that layout with a divider before
 * each row. The overridden a() picks each row's background by position, then shows the dialog.
 * Tapping a row cancels the dialog and passes that row's index to c.a, if c was set. a(items) must
 * run before a(), because a() reads the first divider from e.
 */
package com.qiyukf.unicorn.widget.a;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.union.xlc.R;

import java.util.ArrayList;
import java.util.List;

public final class c_2 extends a_2<c_2> {

    public LinearLayout d;
    public View e;

    public c_2(Context context) {
        super(context);
        this.d = new LinearLayout(context);
        this.d.setOrientation(LinearLayout.VERTICAL);
        this.d.setGravity(Gravity.CENTER_HORIZONTAL);
        b.a.removeAllViews();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        b.a.addView(this.d, -1, -2);
    }

    public final c_2 a(CharSequence[] items) {
        // Clearing first makes a repeated call replace the list rather than append to it.
        d.removeAllViews();
        LayoutParams btnParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, com.blankj.utilcode.util.SizeUtils.dp2px(0.5f));
        for (int i = 0; i < items.length; i++) {
            View divider = LayoutInflater.from(this.a).inflate(R.layout.ysf_include_divider, this.d, false);
            this.d.addView(divider, dividerParams);
            TextView textView = (TextView) LayoutInflater.from(this.a)
                .inflate(R.layout.ysf_dialog_content_item_list_item, this.d, false);
            textView.setText(items[i]);
            // Copied into a final local so each click listener captures its own row position
            // rather than the loop variable.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    b.cancel();
                    if (c != null) {
                        c.a(index);
                    }
                }
            });
            this.d.addView(textView, btnParams);
            if (i == 0) {
                // Only the divider above the first row is kept, so a() can hide it when no title
                // or message sits above the list.
                this.e = divider;
            }
        }
        return this;
    }

    // 是否显示了标题或消息
    private boolean b() {
        // True when either header view is showing; a() uses it both for the first divider and for
        // the first row's background.
        return b.b.getVisibility() == View.VISIBLE || b.c.getVisibility() == View.VISIBLE;
    }

    @Override
    public final void a() {
        e.setVisibility(b() ? View.VISIBLE : View.GONE);
        List<TextView> btns = new ArrayList(d.getChildCount());
        int i;
        for (i = 0; i < d.getChildCount(); i++) {
            View view = d.getChildAt(i);
            // Collects only the rows, so the position checks below skip the dividers between them.
            if (view instanceof TextView) {
                btns.add((TextView) view);
            }
        }
        for (i = 0; i < btns.size(); i++) {
            int resId;
            TextView btn = (TextView) btns.get(i);
            // Example: three rows with no header get top, middle and bottom; with a header, the
            // first row becomes middle. A single row gets single with no header, or bottom with
            // one.
            if (i == 0) {
                if (btns.size() != 1) {
                    resId = b() ?
                        R.drawable.ysf_dialog_item_middle_selector : R.drawable.ysf_dialog_item_top_selector;
                } else {
                    resId = b() ?
                        R.drawable.ysf_dialog_item_bottom_selector : R.drawable.ysf_dialog_item_single_selector;
                }
            } else if (i == btns.size() - 1) {
                resId = R.drawable.ysf_dialog_item_bottom_selector;
            } else {
                resId = R.drawable.ysf_dialog_item_middle_selector;
            }
            btn.setBackgroundResource(resId);
        }
        // Shows the dialog only after every background has been set.
        super.a();
    }
}
