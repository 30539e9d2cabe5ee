/*
 * Tests the refund application screen with the fake server and Robolectric shadows. open starts
 * the screen with an order number and an apply type, and waits for the amount to load.
 * chooseReason picks a reason from the popup list. The picture list's add tile starts an album or
 * camera picker, and the test answers that picker itself. A successful submit finishes the screen
 * and appends to the server's orderReturns; a refused submit leaves the screen open with a toast.
 */
package com.shop.xiaolancang.service;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.union.xlc.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying for a refund with a reason, a remark and a proof photo. */
public class ApplyBackMoneyActivityTest extends ScreenTestCase {

    private static ApplyBackMoneyActivity open(String orderNo, int applyType) {
        // applyType comes back as the returnType of the stored application.
        Intent intent = new Intent().putExtra("orderNo", orderNo).putExtra("applyType", applyType);
        ApplyBackMoneyActivity activity = Robolectric.buildActivity(ApplyBackMoneyActivity.class, intent).setup().get();
        TextView amount = activity.findViewById(R.id.tv_back_money_amount);
        // The amount is filled once the order has loaded, so a leading ¥ marks the screen as
        // ready.
        await(() -> amount.getText().toString().startsWith("¥"));
        return activity;
    }

    /** Opens the reason list, taps the reason at that row and confirms. */
    private static void chooseReason(ApplyBackMoneyActivity activity, int position) {
        activity.findViewById(R.id.tv_back_money_cause).performClick();
        // The reason list fills after the popup opens, so the test waits until the list has rows
        // before tapping one.
        await(() -> {
            View shown = popup().findViewById(R.id.recycle_view);
            return shown != null && ((RecyclerView) shown).getAdapter().getItemCount() > 0;
        });
        row(popup().findViewById(R.id.recycle_view), position).performClick();
        // The choice reaches the screen through the popup's confirm button.
        popup().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void appliesWithAReasonARemarkAndAnAlbumPhoto() throws Exception {
        loginAs("13800000001");
        ApplyBackMoneyActivity activity = open("20240617090000105", 2);
        assertEquals("¥159.00", ((TextView) activity.findViewById(R.id.tv_back_money_amount)).getText().toString());

        chooseReason(activity, 1);
        assertEquals("退款原因 尺码不合适", ((TextView) activity.findViewById(R.id.tv_back_money_cause)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_back_money_remark)).setText("偏小一码");

        // the add tile: album, with the permissions granted; the picker answers with a picture file
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = activity.findViewById(R.id.rv_pic_list);
        // Row 0 is the add tile while no photo has been added.
        row(pictures, 0).performClick();
        popup().findViewById(R.id.tv_select_photo_album).performClick();
        // The picker is started for a result, so it is read with getNextStartedActivityForResult
        // and answered through receiveResult.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // The album answers RESULT_OK with the file's uri as data, as a picker would.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Two items: the added photo plus the add tile.
        await(() -> pictures.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.btn_submit).performClick();
        // On success the screen finishes itself.
        await(activity::isFinishing);
        assertEquals("退款申请成功", toast());
        JSONArray returns = server.data.getJSONArray("orderReturns");
        // The new application is the last entry of orderReturns.
        JSONObject applied = returns.getJSONObject(returns.size() - 1);
        assertEquals("20240617090000105", applied.getString("orderNo"));
        assertEquals(2, applied.getIntValue("returnType"));
        assertEquals("尺码不合适", applied.getString("reasonDesc"));
        assertEquals("偏小一码", applied.getString("returnRemark"));
        assertEquals(1, applied.getJSONArray("proofPics").size());
        assertTrue(applied.getJSONArray("proofPics").getString(0).contains("/files/"));
    }

    @Test
    public void takesAProofPhotoWithTheCamera() throws Exception {
        loginAs("13800000001");
        ApplyBackMoneyActivity activity = open("20240617090000105", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = activity.findViewById(R.id.rv_pic_list);
        row(pictures, 0).performClick();
        popup().findViewById(R.id.tv_select_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes the photo where it was asked to, and answers without data
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given an output uri instead of returning data. The test writes bytes to
        // cacheDir/utakephoto under that uri's last segment, which is where the screen looks for
        // the photo.
        Files.write(new File(new File(activity.getCacheDir(), "utakephoto"), output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3, 4});
        // Passes null data, as a camera that writes to EXTRA_OUTPUT answers.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> pictures.getAdapter().getItemCount() == 2);
    }

    @Test
    public void needsAReasonAndShowsTheServerRefusal() {
        loginAs("13800000001");
        // this order already has an application under review
        ApplyBackMoneyActivity activity = open("20240619101000104", 1);
        // Without a reason nothing is sent, and a toast asks for one.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择退款原因", toast());

        chooseReason(activity, 0);
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> toast().equals("该订单已有处理中的售后申请"));
        // A refusal keeps the screen open.
        assertFalse(activity.isFinishing());
        // The server's six applications stay six, because the refused one is not stored.
        assertEquals(6, server.data.getJSONArray("orderReturns").size());
        // the screen stays usable: the add tile is still there and a second try is answered again
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_pic_list)).getAdapter().getItemCount());
        // Clearing the toasts makes the next await see a fresh toast rather than the one already
        // shown.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> toast().equals("该订单已有处理中的售后申请"));
    }
}
