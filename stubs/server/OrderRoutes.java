package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The order paths of the server stand-in (the app's net/api OrderApi, less its refund and
 * feedback paths): the signed-in user's orders by status with paging, detail, counts, cancel with
 * a reason, confirm receipt, delete, change of address before shipping, the parcel's tracking and
 * the payment time limit. Also the order helpers the other route classes share.
 *
 * Order status codes: 10 waits for payment, 20 paid and waits for shipping, 30 shipped,
 * 31 delivered by the courier (both wait for the buyer to confirm receipt), 70 received,
 * 72 received by the automatic confirmation, 80 closed after a full refund, 83 cancelled
 * (by the buyer, or unpaid past the time limit).
 */
class OrderRoutes {

    private static int sequence;

    static void register(StoreServer server) {
        server.route("GET", "order/waitPayTime", false, call -> rules(server).getLongValue("waitPayTime"));
        server.route("GET", "order/queryUserCancelReason", true, call -> reasons(server, "cancelReasons"));

        server.route("GET", "order/queryOrderCount", true, call -> count(server, mine(server, call.user)));

        server.route("POST", "order/listByPage", true, call -> {
            int card = call.body().getIntValue("cardStatus");
            List<Object> rows = new ArrayList<>();
            for (JSONObject order : mine(server, call.user)) {
                if (inCard(order, card)) rows.add(view(server, order, false));
            }
            return server.page(call, rows);
        });

        server.route("GET", "order/detail", true, call -> view(server, own(server, call.user, call.query.get("orderNo")), false));

        server.route("GET", "order/cancelOrder", true, call -> {
            JSONObject order = own(server, call.user, call.query.get("orderNo"));
            if (order.getIntValue("status") != 10) throw new StoreServer.Failure("O11", "订单当前状态不能取消");
            JSONObject reason = server.byId("cancelReasons", parseLong(call.query.get("reasonId")));
            if (reason == null) throw new StoreServer.Failure("O12", "请选择取消原因");
            order.put("cancelReasonId", reason.get("id"));
            cancel(server, order, reason.getString("reason"));
            return "取消成功";
        });

        server.route("GET", "order/confirmReceipt", true, call -> {
            JSONObject order = own(server, call.user, call.query.get("orderNo"));
            int status = order.getIntValue("status");
            if (status != 30 && status != 31) throw new StoreServer.Failure("O13", "订单当前状态不能确认收货");
            order.put("status", 70);
            order.put("receivedTime", System.currentTimeMillis());
            MessageRoutes.notifyDelivery(server, order, "您的订单已确认收货，交易完成");
            return "确认收货成功";
        });

        server.route("GET", "order/deleteOrder", true, call -> {
            JSONObject order = own(server, call.user, call.query.get("orderNo"));
            JSONObject refund = RefundRoutes.latest(server, order.getString("orderNo"));
            if (!finished(order) || refund != null && RefundRoutes.open(refund)) {
                throw new StoreServer.Failure("O14", "订单未完成，不能删除");
            }
            order.put("deleted", true);
            return "删除成功";
        });

        server.route("GET", "order/modifyAddress", true, call -> {
            JSONObject order = own(server, call.user, call.query.get("orderNo"));
            int status = order.getIntValue("status");
            if (status != 10 && status != 20) throw new StoreServer.Failure("O15", "订单已发货，不能修改收货地址");
            JSONObject address = AddressRoutes.own(server, call.user, parseLong(call.query.get("addressId")));
            order.put("addressId", address.get("id"));
            order.put("orderName", address.get("receiverName"));
            order.put("orderPhone", address.get("receiverPhone"));
            order.put("orderAddress", AddressRoutes.text(address));
            return "修改成功";
        });

        // The buyer's parcel; the shop owner sees the parcels of the orders placed in the shop too.
        server.route("GET", "order/orderDeliveryInfo", true, call -> {
            JSONObject order = order(server, call.query.get("orderNo"));
            JSONObject shop = ShopRoutes.ownShop(server, call.user);
            boolean buyer = order.getLongValue("userId") == call.user.getLongValue("id") && !order.getBooleanValue("deleted");
            if (!buyer && (shop == null || order.getLongValue("distributorId") != shop.getLongValue("id"))) {
                throw new StoreServer.Failure("O10", "订单不存在");
            }
            JSONObject delivery = order.getJSONObject("delivery");
            if (delivery == null) return logistics(server, 0, "", null);
            return logistics(server, delivery.getLongValue("expressId"), delivery.getString("expressCode"), delivery.getJSONArray("nodes"));
        });
    }

    // ---- order helpers

    static JSONObject rules(StoreServer server) {
        JSONArray rules = server.table("orderRules");
        return rules.isEmpty() ? StoreServer.json("waitPayTime", 1_800_000L, "autoConfirmDays", 10) : rules.getJSONObject(0);
    }

    static List<Object> reasons(StoreServer server, String table) {
        List<Object> rows = new ArrayList<>();
        for (Object row : server.table(table)) {
            rows.add(StoreServer.json("id", ((JSONObject) row).get("id"), "reason", ((JSONObject) row).get("reason")));
        }
        return rows;
    }

    static long parseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A new order or return number: the prefix, the time and a sequence. */
    static synchronized String number(String prefix) {
        sequence = (sequence + 1) % 1000;
        return prefix + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                + String.format("%03d", sequence);
    }

    /**
     * Brings the orders up to date: an unpaid order past the payment time limit is cancelled, a
     * shipped one past the days to confirm receipt is received.
     */
    static void refresh(StoreServer server) {
        long now = System.currentTimeMillis();
        JSONObject rules = rules(server);
        for (Object row : server.table("orders")) {
            JSONObject order = (JSONObject) row;
            int status = order.getIntValue("status");
            JSONObject delivery = order.getJSONObject("delivery");
            if (status == 10 && order.getLongValue("orderTime") + rules.getLongValue("waitPayTime") < now) {
                cancel(server, order, "超时未支付");
            } else if ((status == 30 || status == 31) && delivery != null
                    && delivery.getLongValue("shipTime") + rules.getLongValue("autoConfirmDays") * 86_400_000L < now) {
                order.put("status", 72);
                order.put("receivedTime", now);
            }
        }
    }

    /** Cancels an unpaid order and puts its goods back in stock. */
    static void cancel(StoreServer server, JSONObject order, String reason) {
        order.put("status", 83);
        order.put("cancelReason", reason);
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) row;
            JSONObject sku = server.byId("skus", line.getLongValue("skuId"));
            if (sku != null) sku.put("stock", sku.getIntValue("stock") + line.getIntValue("skuNum"));
        }
    }

    /** The order with that number (after bringing the orders up to date). */
    static JSONObject order(StoreServer server, String orderNo) throws StoreServer.Failure {
        refresh(server);
        JSONObject order = orderNo == null ? null : server.find("orders", "orderNo", orderNo);
        if (order == null) throw new StoreServer.Failure("O10", "订单不存在");
        return order;
    }

    /** The user's own order with that number. */
    static JSONObject own(StoreServer server, JSONObject user, String orderNo) throws StoreServer.Failure {
        JSONObject order = order(server, orderNo);
        if (order.getLongValue("userId") != user.getLongValue("id") || order.getBooleanValue("deleted")) {
            throw new StoreServer.Failure("O10", "订单不存在");
        }
        return order;
    }

    /** The user's orders, the newest first. */
    static List<JSONObject> mine(StoreServer server, JSONObject user) {
        refresh(server);
        List<JSONObject> orders = new ArrayList<>();
        for (Object row : server.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (order.getLongValue("userId") == user.getLongValue("id") && !order.getBooleanValue("deleted")) orders.add(order);
        }
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderTime")).reversed());
        return orders;
    }

    /** The order tabs: 0 all, 1 to pay, 2 to ship, 3 to receive. */
    static boolean inCard(JSONObject order, int card) {
        int status = order.getIntValue("status");
        switch (card) {
            case 1: return status == 10;
            case 2: return status == 20;
            case 3: return status == 30 || status == 31;
            default: return true;
        }
    }

    static boolean finished(JSONObject order) {
        int status = order.getIntValue("status");
        return status == 70 || status == 72 || status == 80 || status == 83;
    }

    static String statusDesc(int status) {
        switch (status) {
            case 10: return "待付款";
            case 20: return "待发货";
            case 30: return "待收货";
            case 31: return "已签收";
            case 70:
            case 72: return "已完成";
            case 80: return "已关闭";
            case 83: return "已取消";
            default: return "";
        }
    }

    /** The counts of the order tabs, and of the returns still open (OrderCount). */
    static JSONObject count(StoreServer server, List<JSONObject> orders) {
        int pay = 0, ship = 0, receive = 0, returns = 0;
        for (JSONObject order : orders) {
            if (inCard(order, 1)) pay++;
            if (inCard(order, 2)) ship++;
            if (inCard(order, 3)) receive++;
            JSONObject refund = RefundRoutes.latest(server, order.getString("orderNo"));
            if (refund != null && RefundRoutes.open(refund)) returns++;
        }
        return StoreServer.json("waitPaymentCount", pay, "waitDeliveryCount", ship, "waitReceiptCount", receive, "returnCount", returns);
    }

    static double total(JSONObject order) {
        double total = 0;
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) row;
            total += line.getDoubleValue("skuPayableAmount") * line.getIntValue("skuNum");
        }
        return Double.parseDouble(StoreServer.money(total));
    }

    /** The agency fee the shop earns with the order. */
    static double agencyFee(JSONObject order) {
        double fee = 0;
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) row;
            fee += line.getDoubleValue("agencyPrice") * line.getIntValue("skuNum");
        }
        return Double.parseDouble(StoreServer.money(fee));
    }

    static int goodsNum(JSONObject order) {
        int num = 0;
        for (Object row : order.getJSONArray("lines")) num += ((JSONObject) row).getIntValue("skuNum");
        return num;
    }

    /** The order's goods as the order screens read them (SkuListBean with skuNum and the price paid). */
    static List<Object> lines(StoreServer server, JSONObject order) {
        List<Object> skus = new ArrayList<>();
        for (Object row : order.getJSONArray("lines")) {
            JSONObject line = (JSONObject) row;
            JSONObject sku = server.byId("skus", line.getLongValue("skuId"));
            if (sku == null) continue;
            JSONObject view = ActivityRoutes.skuView(server, sku);
            view.put("skuNum", line.getIntValue("skuNum"));
            view.put("skuPayableAmount", line.getDoubleValue("skuPayableAmount"));
            view.put("skuRetailPrice", sku.getDoubleValue("retailPrice"));
            view.put("note", line.getString("note"));
            skus.add(view);
        }
        return skus;
    }

    /** The supplier who ships the order (and takes returned goods back). */
    static JSONObject supplierOf(StoreServer server, JSONObject order) {
        JSONObject line = order.getJSONArray("lines").getJSONObject(0);
        JSONObject item = server.byId("items", server.byId("skus", line.getLongValue("skuId")).getLongValue("itemId"));
        return server.byId("suppliers", ActivityRoutes.activityOf(server, item).getLongValue("supplierId"));
    }

    /** The buttons of an order of one's own, "|" between them, as the order screens offer them. */
    static String operate(JSONObject order, JSONObject refund) {
        boolean open = refund != null && RefundRoutes.open(refund);
        boolean revocable = open && refund.getIntValue("status") == 10;
        switch (order.getIntValue("status")) {
            case 10: return "取消订单|付款";
            case 20: return open ? (revocable ? "撤销申请" : "") : "修改地址|退款";
            case 30:
            case 31: return open ? "查看物流" : "查看物流|确认收货";
            case 70:
            case 72: return open ? (revocable ? "查看物流|撤销申请" : "查看物流") : "查看物流|申请售后|删除";
            case 80:
            case 83: return "删除";
            default: return "";
        }
    }

    /** An order as the order lists and details read it (MyOrderItemInfo, or CustomerOrderItemInfo for the shop owner). */
    static JSONObject view(StoreServer server, JSONObject order, boolean customer) {
        JSONObject refund = RefundRoutes.latest(server, order.getString("orderNo"));
        int status = order.getIntValue("status");
        String operate = customer
                ? (order.getJSONObject("delivery") != null && status != 80 ? "查看物流" : "")
                : operate(order, refund);
        String total = StoreServer.money(total(order));
        return StoreServer.json("orderNo", order.get("orderNo"), "orderStatus", status, "orderStatusDesc", statusDesc(status),
                "orderTime", order.getLongValue("orderTime"), "paymentTime", order.getLongValue("paymentTime"),
                "returnStatusDesc", refund == null ? "" : RefundRoutes.orderDesc(refund), "operate", operate,
                "goodsNum", goodsNum(order), "orderName", order.get("orderName"), "orderPhone", order.get("orderPhone"),
                "orderAddress", order.get("orderAddress"), "payAmount", total, "totalAmount", total,
                "skuList", lines(server, order));
    }

    /** A parcel's tracking, the latest step first (LogisticsInfo). */
    static JSONObject logistics(StoreServer server, long expressId, String code, JSONArray nodes) {
        JSONObject express = server.byId("expresses", expressId);
        List<JSONObject> steps = new ArrayList<>();
        if (nodes != null) for (Object node : nodes) steps.add((JSONObject) node);
        steps.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("time")).reversed());
        JSONArray answer = new JSONArray();
        for (JSONObject step : steps) {
            answer.add(StoreServer.json("time", StoreServer.time(step.getLongValue("time")), "context", step.get("context")));
        }
        return StoreServer.json("expressCompany", express == null ? "" : express.get("name"),
                "expressCode", code == null ? "" : code, "nodes", answer);
    }
}
