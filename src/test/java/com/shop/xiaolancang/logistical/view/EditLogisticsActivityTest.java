/*
 * Fills in or changes the waybill of a refund's returned goods. fromDetail opens a refund detail
 * through the navigation helper, waits for the given button to show the expected label, clicks it,
 * and returns the logistics screen it started. The helpers opened, next, popup, row and toast come
 * from ScreenTestCase. The tests pick or keep a courier, type a number and submit. They then read
 * the refund back from the fake server's orderReturns table to check status, deliveryNo and
 * expressId. The last test opens the screen directly to show the checks made before anything is
 * sent.
 */
package com.shop.xiaolancang.logistical.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.shop.xiaolancang.my.view.MyReturnOrderDetailActivity;
import com.shop.xiaolancang.service.ScreenTestCase;
import com.union.xlc.R;

import org.junit.Test;

import app.constants.NavigationKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Filling in or changing the waybill of goods sent back. */
public class EditLogisticsActivityTest extends ScreenTestCase {

    /** The logistics screen as the refund detail's button (at that id) opens it. */
    private static EditLogisticsActivity fromDetail(String returnNo, int button, String label) {
        NavigationKt.openMyReturnOrderDetail(returnNo);
        MyReturnOrderDetailActivity detail = opened(MyReturnOrderDetailActivity.class);
        TextView operate = detail.findViewById(button);
        // The label appears once the detail has loaded, so waiting for it ensures the button
        // carries that action when clicked.
        await(() -> operate.getText().toString().equals(label));
        operate.performClick();
        return next(detail, EditLogisticsActivity.class);
    }

    private static String text(EditLogisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void fillsInTheWaybillWithAChosenCourier() {
        loginAs("13800000001");
        EditLogisticsActivity activity = fromDetail("R20240610120000002", R.id.tv_ny_return_btn_first, "填写物流");
        // The courier list loads asynchronously. The picker is opened only once it is non-null, so
        // it has rows to choose from.
        await(() -> EditLogisticsActivity.Companion.getExpressList(activity) != null);
        activity.findViewById(R.id.ll_select_express).performClick();
        View couriers = popup();
        RecyclerView list = couriers.findViewById(R.id.rv_express);
        // Row 1 is the second courier, and expressId 2 is checked on the server after submit.
        row(list, 1).performClick();
        couriers.findViewById(R.id.tv_confirm_express).performClick();
        assertEquals("中通快递", text(activity, R.id.tv_select_address));
        ((EditText) activity.findViewById(R.id.et_logistics_no)).setText("ZT7700112233");
        activity.findViewById(R.id.tv_confirm_express).performClick();

        // The screen finishes only after the submit is answered, so the server data is read after
        // that.
        await(activity::isFinishing);
        assertEquals("物流信息提交成功", toast());
        JSONObject refund = server.find("orderReturns", "returnNo", "R20240610120000002");
        // A submitted waybill sets status 30. The refund left unsubmitted in the last test stays
        // at 20.
        assertEquals(30, refund.getIntValue("status"));
        assertEquals("ZT7700112233", refund.getString("deliveryNo"));
        assertEquals(2, refund.getIntValue("expressId"));
    }

    @Test
    public void changesThePrefilledWaybill() {
        loginAs("13800000001");
        EditLogisticsActivity activity = fromDetail("R20240607120000003", R.id.tv_ny_return_btn_second, "更改物流");
        // The prefilled number arrives asynchronously together with the courier label. expressId 3
        // is kept when only the number changes.
        await(() -> text(activity, R.id.et_logistics_no).equals("YT8800998877661"));
        assertEquals("圆通速递", text(activity, R.id.tv_select_address));
        ((EditText) activity.findViewById(R.id.et_logistics_no)).setText("YT8800998877000");
        activity.findViewById(R.id.tv_confirm_express).performClick();

        await(activity::isFinishing);
        JSONObject refund = server.find("orderReturns", "returnNo", "R20240607120000003");
        assertEquals("YT8800998877000", refund.getString("deliveryNo"));
        assertEquals(3, refund.getIntValue("expressId"));
        assertEquals(30, refund.getIntValue("status"));
    }

    @Test
    public void needsANumberAndACourier() {
        loginAs("13800000001");
        NavigationKt.openEditLogistics("R20240610120000002");
        EditLogisticsActivity activity = opened(EditLogisticsActivity.class);
        // The number is checked before the courier, so an empty form reports the number first.
        activity.findViewById(R.id.tv_confirm_express).performClick();
        assertEquals("请填写物流单号", toast());
        ((EditText) activity.findViewById(R.id.et_logistics_no)).setText("ZT7700112233");
        activity.findViewById(R.id.tv_confirm_express).performClick();
        assertEquals("请选择快递公司", toast());
        assertFalse(activity.isFinishing());
        assertEquals(20, server.find("orderReturns", "returnNo", "R20240610120000002").getIntValue("status"));
    }
}
