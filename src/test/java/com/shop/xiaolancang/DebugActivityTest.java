package com.shop.xiaolancang;

import android.widget.Toast;
import android.widget.EditText;

import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.countdown.SpUtil;
import app.ui.AppSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The developer screen sets the account token by hand; the app uses it from its next start. */
public class DebugActivityTest extends AppTestCase {

    @Test
    public void setsTheTokenByHand() {
        String token = loginAs("13800000002").getToken();
        AppSettings.setToken("old");
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        EditText account = debug.findViewById(R.id.et_account);
        assertEquals("old", account.getText().toString());

        account.setText("");
        debug.findViewById(R.id.tv_confirm).performClick();
        assertEquals("输入账号", toast());
        assertFalse(debug.isFinishing());

        account.setText(token);
        debug.findViewById(R.id.tv_confirm).performClick();
        assertEquals("设置成功，重新启动应用", toast());
        assertTrue(debug.isFinishing());
        // what the next start reads
        AppSettings.token = "";
        assertEquals(token, AppSettings.getToken());
        assertEquals(token, SpUtil.get(AppSettings.tokenKey, ""));
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : textOf(toast.getView()).trim();
    }
}
