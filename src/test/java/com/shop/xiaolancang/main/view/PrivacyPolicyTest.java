/*
 * Removes the stored isFirstOpenApp flag before each test, so MainActivity starts as on a first
 * run and shows the policy popup. policy() finds that popup as the showing dialog that holds the
 * policy link view. Accepting stores the flag as true, and a second start then shows no popup;
 * declining finishes the activity and leaves the flag unset.
 */
package com.shop.xiaolancang.main.view;

import android.app.Dialog;

import com.blankj.utilcode.util.SPUtils;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The privacy policy on the first start; declining it leaves the app. */
public class PrivacyPolicyTest extends AppTestCase {

    @Before
    public void firstStart() {
        SPUtils.getInstance().remove("isFirstOpenApp");
    }

    /** The privacy policy popup now showing, or null. */
    static Dialog policy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs already dismissed, so isShowing filters them
            // out.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_policy_click) != null) return dialog;
        }
        return null;
    }

    @Test
    public void acceptingThePolicyIsRemembered() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = policy();
        assertNotNull(dialog);
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("《用户协议》"));

        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertTrue(SPUtils.getInstance().getBoolean("isFirstOpenApp"));

        Robolectric.buildActivity(MainActivity.class).setup();
        // A fresh MainActivity started with the flag stored opens no policy popup.
        assertNull(policy());
    }

    @Test
    public void decliningThePolicyLeavesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        policy().findViewById(R.id.tv_cancel).performClick();
        assertTrue(main.isFinishing());
        // getBoolean returns false for an absent key, so this shows the flag was never written.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstOpenApp"));
    }
}
