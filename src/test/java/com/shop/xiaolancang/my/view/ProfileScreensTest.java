/*
 * Exercises the profile screen and the phone-number change against the test server, logging in
 * first and building each activity with Robolectric. The first test replaces the avatar through
 * the album picker and renames the user. It then checks that the server record, the shown name and
 * UserManager's cached user all agree. The other two walk the verification-code flow, once to
 * success and once through each input check, and the stored number stays unchanged in the failing
 * case.
 */
package com.shop.xiaolancang.my.view;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.union.xlc.AppTestCase;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.user.session.UserManager;

import static com.shop.xiaolancang.my.view.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The profile and the phone number. */
public class ProfileScreensTest extends AppTestCase {

    @Test
    public void profileTakesAnAlbumPictureAndANewName() throws Exception {
        loginAs("13800000001");
        // Granting the camera and storage permissions first lets the portrait flow reach the album
        // picker that pickFromAlbum later answers.
        grantPhotoPermissions();
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("店主小林", text(activity, R.id.et_user_name));
        assertEquals("13800000001", text(activity, R.id.tv_phone_number));

        activity.findViewById(R.id.rl_portrait).performClick();
        idle();
        latestPopup().findViewById(R.id.tv_select_photo_album).performClick();
        idle();
        pickFromAlbum(activity, "avatar.jpg");
        // avatarUrl is only set after the picked file has been handled, and the submit below must
        // wait for it or the saved record would lack the new portrait.
        await(() -> activity.avatarUrl != null);

        ((EditText) activity.findViewById(R.id.et_user_name)).setText("林店主");
        activity.findViewById(R.id.tv_submit).performClick();
        JSONObject user = server.byId("users", 1);
        // Saving finishes after the click, so the shown name is awaited before the server record
        // and the session are compared.
        await(() -> "林店主".equals(text(activity, R.id.tv_user_name)));
        assertEquals("林店主", user.getString("realName"));
        assertEquals(activity.avatarUrl, user.getString("headPortrait"));
        assertTrue(user.getString("headPortrait").startsWith(server.baseUrl() + "files/"));
        assertEquals("林店主", UserManager.getInstance().getUserInfo().getRealName());
        assertEquals(activity.avatarUrl, UserManager.getInstance().getUserInfo().getHeadPortrait());
    }

    @Test
    public void phoneNumberChangesWithTheTextedCode() {
        loginAs("13800000003");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        profile.findViewById(R.id.rl_revise).performClick();
        RevisePhoneNumberActivity activity = follow(profile, RevisePhoneNumberActivity.class);

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000009");
        activity.findViewById(R.id.tv_get_code).performClick();
        // Once the code has been sent, the button shows a countdown ending in "s", and while
        // counting down it is disabled.
        await(() -> server.lastCode("13900000009") != null && text(activity, R.id.tv_get_code).endsWith("s"));
        assertFalse(activity.findViewById(R.id.tv_get_code).isEnabled());

        ((EditText) activity.findViewById(R.id.et_code)).setText(server.lastCode("13900000009"));
        activity.findViewById(R.id.tv_confirm_revise).performClick();
        JSONObject user = server.byId("users", 3);
        await(() -> "13900000009".equals(user.getString("phone")));
        // The server record and the session's cached user are awaited separately, as either may
        // change only after the click returns.
        await(() -> "13900000009".equals(UserManager.getInstance().getUserInfo().getPhone()));
    }

    @Test
    public void phoneNumberNeedsANumberAndTheRightCode() {
        loginAs("13800000003");
        RevisePhoneNumberActivity activity = Robolectric.buildActivity(RevisePhoneNumberActivity.class).setup().get();
        // With no phone entered the request is refused on the device: a toast shows and the button
        // stays enabled because no countdown starts.
        activity.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入电话号码", toast());
        assertTrue(activity.findViewById(R.id.tv_get_code).isEnabled());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000009");
        activity.findViewById(R.id.tv_confirm_revise).performClick();
        assertEquals("请输入验证码", toast());

        ((EditText) activity.findViewById(R.id.et_code)).setText("000000");
        activity.findViewById(R.id.tv_confirm_revise).performClick();
        await(() -> "验证码错误".equals(toast()));
        assertEquals("13800000003", server.byId("users", 3).getString("phone"));
        assertNull(server.lastCode("13900000009"));
    }
}
