package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The message paths of the server stand-in (the app's MessageApi). Message type 0: delivery
 * notices about the user's own orders; type 1: system notices to a shop owner about an order
 * placed in the shop and the fee it earns. Both are paged, the newest first; the last message of
 * a type comes with the number unread, and reading marks one (or, without an id, all) read.
 */
class MessageRoutes {

    static void register(StoreServer server) {
        server.route("POST", "message/deliveryNotify", true, call -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject notice : of(server, 0, call.user)) rows.add(view(server, 0, notice));
            return server.page(call, rows);
        });

        server.route("POST", "message/systemNotify", true, call -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject notice : of(server, 1, call.user)) rows.add(view(server, 1, notice));
            return server.page(call, rows);
        });

        server.route("GET", "message/lastMessage", true, call -> {
            int type = type(call.query.get("messageType"));
            List<JSONObject> notices = of(server, type, call.user);
            int unread = 0;
            for (JSONObject notice : notices) if (notice.getIntValue("readStatus") == 0) unread++;
            if (notices.isEmpty()) return StoreServer.json("message", "", "time", "", "messageCount", 0);
            JSONObject last = notices.get(0);
            JSONObject order = server.find("orders", "orderNo", last.getString("orderNo"));
            String message = type == 0
                    ? last.getString("deliveryStatusDesc") + "，订单号 " + last.getString("orderNo")
                    : "您的店铺有新订单，预计收益 ¥" + StoreServer.money(OrderRoutes.agencyFee(order));
            return StoreServer.json("message", message, "time", StoreServer.time(last.getLongValue("pushTime")), "messageCount", unread);
        });

        server.route("POST", "message/readMessage", true, call -> {
            JSONObject body = call.body();
            int type = type(body.getString("messageType"));
            String id = body.getString("id");
            boolean all = id == null || id.trim().isEmpty() || id.trim().equals("0");
            boolean found = false;
            for (JSONObject notice : of(server, type, call.user)) {
                if (all || notice.getString("id").equals(id.trim())) {
                    notice.put("readStatus", 1);
                    found = true;
                }
            }
            if (!all && !found) throw new StoreServer.Failure("M02", "消息不存在");
            return true;
        });
    }

    private static int type(String text) throws StoreServer.Failure {
        if ("0".equals(text) || "1".equals(text)) return Integer.parseInt(text);
        throw new StoreServer.Failure("M01", "消息类型有误");
    }

    private static String table(int type) {
        return type == 0 ? "deliveryNotices" : "systemNotices";
    }

    /** The user's notices of a type, the newest first. */
    private static List<JSONObject> of(StoreServer server, int type, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : server.table(table(type))) {
            if (((JSONObject) row).getLongValue("userId") == user.getLongValue("id")) rows.add((JSONObject) row);
        }
        rows.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("pushTime")).reversed());
        return rows;
    }

    /** A notice as the message lists read it (DeliveryNotifyBean, SystemNotifyBean). */
    private static JSONObject view(StoreServer server, int type, JSONObject notice) {
        JSONObject order = server.find("orders", "orderNo", notice.getString("orderNo"));
        JSONObject view = StoreServer.json("id", notice.get("id"), "orderNo", notice.get("orderNo"),
                "pushTime", StoreServer.time(notice.getLongValue("pushTime")), "readStatus", notice.getIntValue("readStatus"));
        if (type == 0) {
            view.put("deliveryStatusDesc", notice.get("deliveryStatusDesc"));
        } else {
            view.put("orderName", order.get("orderName"));
            view.put("orderPhone", order.get("orderPhone"));
            view.put("agencyPrice", OrderRoutes.agencyFee(order));
        }
        view.put("skuList", OrderRoutes.lines(server, order));
        return view;
    }

    /** Tells the shop owner about an order placed in the shop. */
    static void notifyShop(StoreServer server, JSONObject order) {
        JSONObject shop = server.byId("distributors", order.getLongValue("distributorId"));
        if (shop == null) return;
        server.table("systemNotices").add(StoreServer.json("id", server.nextId("systemNotices"), "userId", shop.getLongValue("userId"),
                "orderNo", order.get("orderNo"), "pushTime", System.currentTimeMillis(), "readStatus", 0));
    }

    /** Tells the buyer about a delivery step of their order. */
    static void notifyDelivery(StoreServer server, JSONObject order, String text) {
        server.table("deliveryNotices").add(StoreServer.json("id", server.nextId("deliveryNotices"), "userId", order.getLongValue("userId"),
                "orderNo", order.get("orderNo"), "deliveryStatusDesc", text, "pushTime", System.currentTimeMillis(), "readStatus", 0));
    }
}
