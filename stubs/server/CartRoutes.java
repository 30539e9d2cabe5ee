package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The checkout paths of the server stand-in (the app's order/api OrderApi; its default address is
 * served by AddressRoutes): the current state of the cart's SKUs, placing one order for the SKUs
 * submitted (checked against the activities, the SKU versions, the stock and the prices of the
 * data), the payment channels, and the charge for paying an order.
 *
 * Prices: a shop owner pays the settlement price, anyone else the settlement price plus the
 * agency fee, which the shop the buyer belongs to earns.
 */
class CartRoutes {

    static void register(StoreServer server) {
        server.route("POST", "AppItem/full-activity-sku-list", false, call -> {
            JSONArray asked = call.body().getJSONArray("list");
            List<Object> rows = new ArrayList<>();
            if (asked == null) return rows;
            for (Object entry : asked) {
                JSONObject wanted = (JSONObject) entry;
                JSONObject item = ActivityRoutes.item(server, wanted.getLongValue("activityId"), wanted.getString("spuCode"));
                JSONObject sku = item == null ? null : sku(server, item, wanted.getString("skuCode"));
                if (sku == null) continue; // unknown goods are left out, and the cart drops them
                JSONObject activity = ActivityRoutes.activityOf(server, item);
                rows.add(StoreServer.json("id", sku.get("id"), "activityId", item.get("activityId"), "spuCode", item.get("spuCode"),
                        "skuCode", sku.get("skuCode"), "settlementPrice", sku.getDoubleValue("settlementPrice"),
                        "agencyPrice", StoreServer.money(sku.getDoubleValue("agencyPrice")),
                        "retailPrice", StoreServer.money(sku.getDoubleValue("retailPrice")),
                        "stock", sku.getIntValue("stock"),
                        "saleStatus", ActivityRoutes.listed(item) && ActivityRoutes.state(activity) == 2 ? 1 : 0,
                        "endTime", activity.get("endTime"), "deleted", sku.getBooleanValue("deleted") || item.getBooleanValue("deleted")));
            }
            return rows;
        });

        server.route("POST", "order/confirmOrder", true, call -> {
            JSONObject body = call.body();
            JSONObject user = call.user;
            JSONObject address = server.byId("userAddresses", body.getLongValue("addressId"));
            if (address == null || address.getLongValue("userId") != user.getLongValue("id")) {
                throw new StoreServer.Failure("O01", "请选择收货地址");
            }
            JSONArray asked = body.getJSONArray("orderSkuList");
            if (asked == null || asked.isEmpty()) throw new StoreServer.Failure("O02", "请选择要购买的商品");
            boolean owner = user.getIntValue("hasShop") == 1;
            // Every line is checked before any stock is taken.
            Map<JSONObject, Integer> taken = new LinkedHashMap<>();
            JSONArray lines = new JSONArray();
            for (Object entry : asked) {
                JSONObject wanted = (JSONObject) entry;
                JSONObject item = ActivityRoutes.item(server, wanted.getLongValue("activityId"), wanted.getString("spuCode"));
                if (item == null || !ActivityRoutes.listed(item)) throw new StoreServer.Failure("O03", "商品已下架");
                JSONObject activity = ActivityRoutes.activityOf(server, item);
                if (ActivityRoutes.state(activity) != 2) {
                    throw new StoreServer.Failure("O04", "活动「" + activity.getString("name") + "」未开始或已结束");
                }
                JSONObject sku = sku(server, item, wanted.getString("skuCode"));
                if (sku == null || sku.getBooleanValue("deleted")) throw new StoreServer.Failure("O03", "「" + item.getString("title") + "」的规格已失效");
                if (wanted.getLongValue("skuVersion") != 0 && wanted.getLongValue("skuVersion") != sku.getLongValue("skuVersion")) {
                    throw new StoreServer.Failure("O05", "「" + item.getString("title") + "」的商品信息已变更，请重新选择");
                }
                int num = wanted.getIntValue("num");
                if (num < 1) throw new StoreServer.Failure("400", "购买数量有误");
                int total = taken.getOrDefault(sku, 0) + num;
                if (total > sku.getIntValue("stock")) {
                    throw new StoreServer.Failure("O06", "「" + item.getString("title") + "」库存不足，仅剩 " + sku.getIntValue("stock") + " 件");
                }
                taken.put(sku, total);
                double settlement = sku.getDoubleValue("settlementPrice");
                double agency = sku.getDoubleValue("agencyPrice");
                lines.add(StoreServer.json("skuId", sku.get("id"), "skuNum", num,
                        "skuPayableAmount", Double.parseDouble(StoreServer.money(owner ? settlement : settlement + agency)),
                        "agencyPrice", agency, "note", wanted.getString("note") == null ? "" : wanted.getString("note")));
            }
            for (Map.Entry<JSONObject, Integer> take : taken.entrySet()) {
                take.getKey().put("stock", take.getKey().getIntValue("stock") - take.getValue());
            }
            long shopId = owner ? 0 : user.getLongValue("distributorId");
            JSONObject order = StoreServer.json("orderNo", OrderRoutes.number(""), "userId", user.getLongValue("id"),
                    "distributorId", server.byId("distributors", shopId) == null ? 0 : shopId, "status", 10,
                    "orderTime", System.currentTimeMillis(), "payChannel", body.getIntValue("payChannel"),
                    "sourceType", body.getIntValue("sourceType"), "addressId", address.get("id"),
                    "orderName", address.get("receiverName"), "orderPhone", address.get("receiverPhone"),
                    "orderAddress", AddressRoutes.text(address), "lines", lines);
            server.table("orders").add(order);
            if (order.getLongValue("distributorId") != 0) MessageRoutes.notifyShop(server, order);
            return StoreServer.json("orderNo", order.get("orderNo"));
        });

        server.route("GET", "order/queryPaymentChannels", true, call -> {
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("paymentChannels")) {
                JSONObject channel = (JSONObject) row;
                if (channel.getBooleanValue("enabled")) rows.add(StoreServer.json("type", channel.get("type")));
            }
            return rows;
        });

        // The charge the payment SDK is handed; the payment itself never completes here.
        server.route("GET", "order/pay", true, call -> {
            JSONObject order = OrderRoutes.own(server, call.user, call.query.get("orderNo"));
            if (order.getIntValue("status") != 10) throw new StoreServer.Failure("O07", "订单不是待付款状态");
            JSONObject channel = server.find("paymentChannels", "type", call.query.get("payChannel"));
            if (channel == null || !channel.getBooleanValue("enabled")) throw new StoreServer.Failure("O08", "不支持该支付方式");
            long now = System.currentTimeMillis();
            JSONObject firstLine = order.getJSONArray("lines").getJSONObject(0);
            JSONObject item = server.byId("items", server.byId("skus", firstLine.getLongValue("skuId")).getLongValue("itemId"));
            JSONObject charge = StoreServer.json("id", "ch_" + server.newToken().substring(0, 24), "object", "charge",
                    "created", now / 1000, "livemode", false, "paid", false, "app", "app_store_example",
                    "channel", channel.get("channel"), "order_no", order.get("orderNo"),
                    "amount", Math.round(OrderRoutes.total(order) * 100), "currency", "cny",
                    "subject", "示例商城订单", "body", item.getString("title"),
                    "time_expire", (order.getLongValue("orderTime") + OrderRoutes.rules(server).getLongValue("waitPayTime")) / 1000);
            order.put("payChannel", channel.get("type"));
            order.put("chargeId", charge.get("id"));
            return StoreServer.json("charge", charge.toJSONString());
        });
    }

    /** The item's SKU with that code, or null. */
    private static JSONObject sku(StoreServer server, JSONObject item, String skuCode) {
        for (Object row : server.table("skus")) {
            JSONObject sku = (JSONObject) row;
            if (sku.getLongValue("itemId") == item.getLongValue("id") && sku.getString("skuCode").equals(skuCode)) return sku;
        }
        return null;
    }
}
