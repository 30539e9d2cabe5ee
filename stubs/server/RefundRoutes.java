package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The refund (after-sale) paths of the server stand-in (the orderReturn paths of the app's
 * net/api OrderApi, and the courier list): reasons, applying for a refund of an order, the
 * user's returns by status, detail, revoking an application, and the waybill of the goods sent
 * back.
 *
 * Return types: 1 refund only, 2 return goods and refund. Return status codes: 10 waits for the
 * platform's review, 20 approved and waits for the buyer to send the goods back, 30 sent back and
 * waits for the supplier to confirm receipt, 80 refunded, 90 closed (revoked or refused). The
 * review and the refund itself are the platform's and the supplier's work, outside the app.
 */
class RefundRoutes {

    static void register(StoreServer server) {
        server.route("GET", "common/queryAllExpress", false, call -> {
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("expresses")) {
                rows.add(StoreServer.json("id", ((JSONObject) row).get("id"), "name", ((JSONObject) row).get("name")));
            }
            return rows;
        });
        server.route("GET", "orderReturn/queryUserReturnReason", true, call -> OrderRoutes.reasons(server, "returnReasons"));

        server.route("POST", "orderReturn/confirmReturnOrder", true, call -> {
            JSONObject body = call.body();
            JSONObject order = OrderRoutes.own(server, call.user, body.getString("orderNo"));
            int type = body.getIntValue("returnType");
            if (type != 1 && type != 2) throw new StoreServer.Failure("R01", "请选择售后类型");
            String reason = StoreServer.required(body, "reasonDesc", "请选择退款原因");
            int status = order.getIntValue("status");
            boolean shipped = status == 30 || status == 31 || status == 70 || status == 72;
            if (status != 20 && !shipped) throw new StoreServer.Failure("R02", "该订单当前不能申请售后");
            if (status == 20 && type == 2) throw new StoreServer.Failure("R03", "订单尚未发货，请申请仅退款");
            JSONObject last = latest(server, order.getString("orderNo"));
            if (last != null && open(last)) throw new StoreServer.Failure("R04", "该订单已有处理中的售后申请");
            // The app sends the pictures as a list; a JSON text of one is taken too.
            Object pics = body.get("proofPics");
            JSONArray proofPics = pics instanceof JSONArray ? (JSONArray) pics
                    : pics instanceof String && !((String) pics).isEmpty() ? JSON.parseArray((String) pics) : new JSONArray();
            if (proofPics.size() > 3) throw new StoreServer.Failure("R05", "最多上传 3 张凭证");
            JSONObject refund = StoreServer.json("returnNo", OrderRoutes.number("R"), "orderNo", order.get("orderNo"),
                    "userId", call.user.getLongValue("id"), "returnType", type, "status", 10, "reasonDesc", reason,
                    "returnRemark", body.getString("returnRemark") == null ? "" : body.getString("returnRemark"),
                    "proofPics", proofPics, "returnAmount", OrderRoutes.total(order), "actualAmount", 0,
                    "returnApplyTime", System.currentTimeMillis(), "reviewerCheck", "");
            server.table("orderReturns").add(refund);
            return refund.getString("returnNo");
        });

        // Keyed by the order: revokes the order's open application.
        server.route("GET", "orderReturn/cancelRefund", true, call -> {
            JSONObject order = OrderRoutes.own(server, call.user, call.query.get("orderNo"));
            JSONObject refund = latest(server, order.getString("orderNo"));
            if (refund == null || !open(refund)) throw new StoreServer.Failure("R06", "该订单没有处理中的售后申请");
            if (refund.getIntValue("status") == 30) throw new StoreServer.Failure("R07", "商品已寄回，不能撤销申请");
            refund.put("status", 90);
            refund.put("reviewerCheck", "买家已撤销申请");
            return "撤销成功";
        });

        // The detail has two buttons ("|" between them): goods sent back may have their waybill changed.
        server.route("GET", "orderReturn/detail", true, call -> {
            JSONObject view = view(server, own(server, call), false);
            if (view.getIntValue("status") == 30) view.put("operate", "查看物流|更改物流");
            return view;
        });

        server.route("POST", "orderReturn/listByPage", true, call -> {
            int card = call.body().getIntValue("returnCardStatus");
            List<Object> rows = new ArrayList<>();
            for (JSONObject refund : returnsOf(server, call.user.getLongValue("id"), 0)) {
                if (card == 0 || refund.getIntValue("status") == card) rows.add(view(server, refund, false));
            }
            return server.page(call, rows);
        });

        server.route("POST", "orderReturn/fillDeliveryNo", true, call -> {
            JSONObject body = call.body();
            JSONObject refund = own(server, body.getString("returnNo"), call.user);
            if (refund.getIntValue("returnType") != 2 || refund.getIntValue("status") != 20) {
                throw new StoreServer.Failure("R08", "当前无需填写物流");
            }
            waybill(server, refund, body, "买家已寄出退货商品");
            refund.put("status", 30);
            return "提交成功";
        });

        server.route("POST", "orderReturn/modifyDeliveryNo", true, call -> {
            JSONObject body = call.body();
            JSONObject refund = own(server, body.getString("returnNo"), call.user);
            if (refund.getIntValue("status") != 30) throw new StoreServer.Failure("R09", "当前不能修改物流");
            waybill(server, refund, body, "买家修改了退货物流");
            return "修改成功";
        });

        server.route("GET", "orderReturn/getOrderReturnDeliveryInfo", true, call -> {
            JSONObject refund = own(server, call);
            return OrderRoutes.logistics(server, refund.getLongValue("expressId"), refund.getString("deliveryNo"),
                    refund.getJSONArray("deliveryNodes"));
        });

        server.route("GET", "orderReturn/getExpressInfo", true, call -> {
            JSONObject refund = own(server, call);
            JSONObject express = server.byId("expresses", refund.getLongValue("expressId"));
            return StoreServer.json("deliverNo", refund.getString("deliveryNo") == null ? "" : refund.getString("deliveryNo"),
                    "expressId", refund.getIntValue("expressId"), "expressName", express == null ? "" : express.get("name"));
        });
    }

    /** Takes the waybill of a body {deliveryNo, expressId}; the tracking starts anew with one step. */
    private static void waybill(StoreServer server, JSONObject refund, JSONObject body, String step) throws StoreServer.Failure {
        String deliveryNo = StoreServer.required(body, "deliveryNo", "请填写物流单号").trim();
        JSONObject express = server.byId("expresses", body.getLongValue("expressId"));
        if (express == null) throw new StoreServer.Failure("R10", "请选择快递公司");
        refund.put("deliveryNo", deliveryNo);
        refund.put("expressId", express.get("id"));
        JSONArray nodes = new JSONArray();
        nodes.add(StoreServer.json("time", System.currentTimeMillis(),
                "context", step + "，" + express.getString("name") + " " + deliveryNo));
        refund.put("deliveryNodes", nodes);
    }

    private static JSONObject own(StoreServer server, StoreServer.Call call) throws StoreServer.Failure {
        return own(server, call.query.get("returnNo"), call.user);
    }

    private static JSONObject own(StoreServer server, String returnNo, JSONObject user) throws StoreServer.Failure {
        JSONObject refund = returnNo == null ? null : server.find("orderReturns", "returnNo", returnNo);
        if (refund == null || refund.getLongValue("userId") != user.getLongValue("id")) {
            throw new StoreServer.Failure("R11", "售后申请不存在");
        }
        return refund;
    }

    /** The returns of a user (0: any) or of the orders of a shop (0: any), the newest first. */
    static List<JSONObject> returnsOf(StoreServer server, long userId, long distributorId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : server.table("orderReturns")) {
            JSONObject refund = (JSONObject) row;
            if (userId != 0 && refund.getLongValue("userId") != userId) continue;
            if (distributorId != 0) {
                JSONObject order = server.find("orders", "orderNo", refund.getString("orderNo"));
                if (order == null || order.getLongValue("distributorId") != distributorId) continue;
            }
            rows.add(refund);
        }
        rows.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("returnApplyTime")).reversed());
        return rows;
    }

    /** The latest return of an order, or null. */
    static JSONObject latest(StoreServer server, String orderNo) {
        JSONObject latest = null;
        for (Object row : server.table("orderReturns")) {
            JSONObject refund = (JSONObject) row;
            if (refund.getString("orderNo").equals(orderNo)
                    && (latest == null || refund.getLongValue("returnApplyTime") >= latest.getLongValue("returnApplyTime"))) {
                latest = refund;
            }
        }
        return latest;
    }

    /** Whether the return is still being handled. */
    static boolean open(JSONObject refund) {
        int status = refund.getIntValue("status");
        return status == 10 || status == 20 || status == 30;
    }

    static String statusDesc(JSONObject refund) {
        switch (refund.getIntValue("status")) {
            case 10: return "待平台审核";
            case 20: return "待买家退货";
            case 30: return "待商家确认收货";
            case 80: return refund.getIntValue("returnType") == 2 ? "退货退款成功" : "退款成功";
            case 90: return "退款关闭";
            default: return "";
        }
    }

    /** The return's state as its order shows it. */
    static String orderDesc(JSONObject refund) {
        switch (refund.getIntValue("status")) {
            case 10: return "退款审核中";
            case 20: return "待退货";
            case 30: return "退货中";
            case 80: return "退款成功";
            case 90: return "退款关闭";
            default: return "";
        }
    }

    /** The one button of a return (the return list shows operate whole). */
    static String operate(JSONObject refund) {
        switch (refund.getIntValue("status")) {
            case 10: return "撤销申请";
            case 20: return refund.getIntValue("returnType") == 2 ? "填写物流" : "撤销申请";
            case 30: return "查看物流";
            default: return "";
        }
    }

    /** A return as the return screens read it (MyReturnOrderItemInfo, or CustomerReturnOrderItemInfo for the shop owner). */
    static JSONObject view(StoreServer server, JSONObject refund, boolean customer) {
        JSONObject order = server.find("orders", "orderNo", refund.getString("orderNo"));
        int status = refund.getIntValue("status");
        int type = refund.getIntValue("returnType");
        JSONObject view = StoreServer.json("returnNo", refund.get("returnNo"), "orderNo", refund.get("orderNo"),
                "status", status, "statusDesc", statusDesc(refund), "returnTypeDesc", type == 2 ? "退货退款" : "仅退款",
                "reasonDesc", refund.get("reasonDesc"), "returnAmount", StoreServer.money(refund.getDoubleValue("returnAmount")),
                "returnApplyTime", StoreServer.time(refund.getLongValue("returnApplyTime")),
                "reviewerCheck", refund.getString("reviewerCheck") == null ? "" : refund.getString("reviewerCheck"),
                "goodsNum", OrderRoutes.goodsNum(order), "skuList", OrderRoutes.lines(server, order));
        if (!customer) {
            double actual = refund.getDoubleValue("actualAmount");
            JSONObject supplier = OrderRoutes.supplierOf(server, order);
            view.put("actualAmount", actual > 0 ? StoreServer.money(actual) : "0");
            view.put("operate", operate(refund));
            view.put("showReturnAddress", type == 2 && (status == 20 || status == 30));
            view.put("returnName", supplier.get("returnName"));
            view.put("returnPhone", supplier.get("returnPhone"));
            view.put("returnAddress", supplier.get("returnAddress"));
        }
        return view;
    }
}
