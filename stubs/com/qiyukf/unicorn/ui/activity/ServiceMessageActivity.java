// Stand-in for the Qiyu SDK's ServiceMessageActivity: the service screen opened by Unicorn.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the title, the product card if any, and an empty conversation. */
public class ServiceMessageActivity extends Activity {

    public static final String EXTRA_TITLE = "ysf_title";
    public static final String EXTRA_TITLE_CENTER = "ysf_title_center";
    public static final String EXTRA_PRODUCT = "ysf_product";
    public static final String EXTRA_USER_ID = "ysf_user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        if (getIntent().getBooleanExtra(EXTRA_TITLE_CENTER, false)) {
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        root.addView(title, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        String product = getIntent().getStringExtra(EXTRA_PRODUCT);
        if (!TextUtils.isEmpty(product)) {
            TextView card = new TextView(this);
            card.setText(product);
            card.setBackgroundColor(0xFFF2F2F2);
            card.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = pad;
            root.addView(card, params);
        }

        // The conversation here is only fixed placeholder text with no input field or message
        // list, unlike the SDK's service screen, where the user chats with an agent.
        TextView empty = new TextView(this);
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        empty.setText(TextUtils.isEmpty(userId) ? "暂无消息" : "暂无消息（用户 " + userId + "）");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
    }
}
