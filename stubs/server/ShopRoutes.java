package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop paths of the server stand-in (the app's ShopApi, and distributor/addActivity of its
 * ActivityApi): the shop owner's distributor record (opening the shop, its settings, its sales
 * figures from the orders placed through it), the activities and goods on sale in it, the share
 * posters, and the visits customers paid to its activities.
 *
 * A customer belongs to a shop by the "distributorId" of their user record; their orders are
 * placed through that shop, and their views of its activities are counted as visits.
 */
class ShopRoutes {

    static void register(StoreServer server) {
        server.route("GET", "distributor", true, call -> view(server, required(server, call.user)));

        server.route("POST", "distributor/join", true, call -> {
            if (ownShop(server, call.user) != null) throw new StoreServer.Failure("D02", "您已开通店铺");
            JSONObject shop = StoreServer.json("id", server.nextId("distributors"), "userId", call.user.getLongValue("id"),
                    "permitCallMe", 1, "buyBehalfAmount", 0, "cashOutAmount", 0,
                    "activityIds", new JSONArray(), "items", new JSONArray());
            settings(shop, call.body());
            server.table("distributors").add(shop);
            call.user.put("hasShop", 1);
            if (shop.getIntValue("autoSyncActivity") == 1) {
                for (Object row : server.table("activities")) {
                    if (ActivityRoutes.state((JSONObject) row) == 2) addActivity(server, shop, (JSONObject) row);
                }
            }
            return view(server, shop);
        });

        server.route("PUT", "distributor/update", true, call -> {
            JSONObject shop = required(server, call.user);
            settings(shop, call.body());
            return view(server, shop);
        });

        // The goods on sale in a shop (the caller's, or the one named).
        server.route("POST", "AppItem/sale-item-page", true, call -> {
            JSONObject body = call.body();
            JSONObject shop = shopOf(server, call, body);
            if (shop == null) throw new StoreServer.Failure("D01", "您还没有开通店铺");
            List<Object> rows = new ArrayList<>();
            for (Object entry : shop.getJSONArray("items")) {
                JSONObject ref = (JSONObject) entry;
                JSONObject item = ActivityRoutes.item(server, ref.getLongValue("activityId"), ref.getString("spuCode"));
                if (item == null || !ActivityRoutes.listed(item) || ActivityRoutes.state(ActivityRoutes.activityOf(server, item)) == 3) continue;
                if (!ActivityRoutes.matches(server, item, body.getLongValue("secondCategoryId"), body.getString("title"))) continue;
                rows.add(ActivityRoutes.shopItemView(server, item, true));
            }
            return server.page(call, rows);
        });

        server.route("POST", "distributor/addItem", true, call -> {
            JSONObject shop = required(server, call.user);
            addItem(server, shop, stockable(server, call.body()));
            return true;
        });

        server.route("POST", "distributor/removeItem", true, call -> {
            JSONObject body = call.body();
            JSONObject shop = required(server, call.user);
            long named = body.getLongValue("distributorId");
            if (named != 0 && named != shop.getLongValue("id")) throw new StoreServer.Failure("D03", "无权操作该店铺");
            JSONObject gone = null;
            for (Object entry : shop.getJSONArray("items")) {
                JSONObject ref = (JSONObject) entry;
                if (ref.getLongValue("activityId") == body.getLongValue("activityId")
                        && ref.getString("spuCode").equals(body.getString("spuCode"))) gone = ref;
            }
            if (gone == null) throw new StoreServer.Failure("D04", "该商品不在店铺中");
            shop.getJSONArray("items").remove(gone);
            return true;
        });

        server.route("GET", "distributor/addActivity/{activityId}", true, call -> {
            JSONObject shop = required(server, call.user);
            JSONObject activity = server.byId("activities", call.pathLong("activityId"));
            if (activity == null) throw new StoreServer.Failure("A01", "活动不存在");
            if (ActivityRoutes.state(activity) == 3) throw new StoreServer.Failure("A03", "活动已结束");
            addActivity(server, shop, activity);
            return true;
        });

        // Stocks every activity (not ended) of the suppliers chosen.
        server.route("POST", "purchase/supplier-activity/confirm", true, call -> {
            JSONObject shop = required(server, call.user);
            JSONArray suppliers = call.body().getJSONArray("supplierIdList");
            if (suppliers == null || suppliers.isEmpty()) throw new StoreServer.Failure("D05", "请选择供应商");
            for (Object id : suppliers) {
                if (server.byId("suppliers", ((Number) id).longValue()) == null) throw new StoreServer.Failure("D06", "供应商不存在");
                for (Object row : server.table("activities")) {
                    JSONObject activity = (JSONObject) row;
                    if (activity.getLongValue("supplierId") == ((Number) id).longValue() && ActivityRoutes.state(activity) != 3) {
                        addActivity(server, shop, activity);
                    }
                }
            }
            return true;
        });

        server.route("POST", "purchase/item/confirm", true, call -> {
            JSONObject body = call.body();
            JSONObject shop = required(server, call.user);
            long named = body.getLongValue("distributorId");
            if (named != 0 && named != shop.getLongValue("id")) throw new StoreServer.Failure("D03", "无权操作该店铺");
            JSONArray items = body.getJSONArray("itemList");
            if (items == null || items.isEmpty()) throw new StoreServer.Failure("D07", "请选择商品");
            List<JSONObject> chosen = new ArrayList<>();
            for (Object entry : items) chosen.add(stockable(server, (JSONObject) entry));
            for (JSONObject item : chosen) addItem(server, shop, item);
            return true;
        });

        server.route("GET", "shareStore", true, call -> {
            JSONObject shop = required(server, call.user);
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("shareTemplates")) {
                JSONObject template = (JSONObject) row;
                rows.add(StoreServer.json("distributorId", shop.get("id"), "distributorName", shop.get("distributorName"),
                        "image", shop.get("image"), "mainImage", template.get("mainImage"), "summary", template.get("summary")));
            }
            return rows;
        });

        server.route("POST", "distributorVisitStatistics/dataBoard", true, call -> {
            Map<Long, Integer> visits = visitsByActivity(server, required(server, call.user));
            int total = 0;
            for (int count : visits.values()) total += count;
            return StoreServer.json("frequency", total, "activityCount", visits.size());
        });

        server.route("POST", "distributorVisitStatistics/visitStatistics", true, call -> {
            List<Map.Entry<Long, Integer>> ranking = new ArrayList<>(visitsByActivity(server, required(server, call.user)).entrySet());
            ranking.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Long, Integer> entry : ranking) {
                rows.add(StoreServer.json("sort", rows.size() + 1,
                        "activityName", server.byId("activities", entry.getKey()).get("name"), "frequency", entry.getValue()));
            }
            return rows;
        });
    }

    // ---- shop helpers

    /** The user's own shop, or null. */
    static JSONObject ownShop(StoreServer server, JSONObject user) {
        return user == null ? null : server.find("distributors", "userId", user.getLongValue("id"));
    }

    private static JSONObject required(StoreServer server, JSONObject user) throws StoreServer.Failure {
        JSONObject shop = ownShop(server, user);
        if (shop == null) throw new StoreServer.Failure("D01", "您还没有开通店铺");
        return shop;
    }

    /** The shop a body names by "distributorId", or else the caller's own; null when none. */
    static JSONObject shopOf(StoreServer server, StoreServer.Call call, JSONObject body) {
        long named = body.getLongValue("distributorId");
        return named != 0 ? server.byId("distributors", named) : ownShop(server, call.user);
    }

    static boolean hasActivity(JSONObject shop, long activityId) {
        for (Object id : shop.getJSONArray("activityIds")) {
            if (((Number) id).longValue() == activityId) return true;
        }
        return false;
    }

    static boolean hasItem(JSONObject shop, JSONObject item) {
        for (Object entry : shop.getJSONArray("items")) {
            JSONObject ref = (JSONObject) entry;
            if (ref.getLongValue("activityId") == item.getLongValue("activityId")
                    && ref.getString("spuCode").equals(item.getString("spuCode"))) return true;
        }
        return false;
    }

    /** The item a body {activityId, spuCode} names, if it can go on sale. */
    private static JSONObject stockable(StoreServer server, JSONObject body) throws StoreServer.Failure {
        JSONObject item = ActivityRoutes.item(server, body.getLongValue("activityId"), body.getString("spuCode"));
        if (item == null || !ActivityRoutes.listed(item)) throw new StoreServer.Failure("A02", "商品不存在");
        if (ActivityRoutes.state(ActivityRoutes.activityOf(server, item)) == 3) throw new StoreServer.Failure("A03", "活动已结束");
        return item;
    }

    private static void addItem(StoreServer server, JSONObject shop, JSONObject item) {
        if (hasItem(shop, item)) return;
        shop.getJSONArray("items").add(StoreServer.json("activityId", item.get("activityId"), "spuCode", item.get("spuCode"),
                "supplierId", ActivityRoutes.activityOf(server, item).get("supplierId")));
    }

    /** Puts an activity and all its goods on sale in the shop. */
    private static void addActivity(StoreServer server, JSONObject shop, JSONObject activity) {
        if (!hasActivity(shop, activity.getLongValue("id"))) shop.getJSONArray("activityIds").add(activity.getLongValue("id"));
        for (JSONObject item : ActivityRoutes.itemsOf(server, activity.getLongValue("id"))) addItem(server, shop, item);
    }

    /** The settings of a join or update body: distributorName, image, qrCode, increasePrice (text or number), autoSyncActivity. */
    private static void settings(JSONObject shop, JSONObject body) throws StoreServer.Failure {
        String name = StoreServer.required(body, "distributorName", "请填写店铺名称").trim();
        if (name.length() > 20) throw new StoreServer.Failure("D08", "店铺名称不能超过 20 个字");
        int increase;
        try {
            String text = body.getString("increasePrice");
            increase = text == null || text.trim().isEmpty() ? 0 : (int) Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            throw new StoreServer.Failure("D09", "加价金额有误");
        }
        if (increase < 0) throw new StoreServer.Failure("D09", "加价金额有误");
        shop.put("distributorName", name);
        shop.put("image", body.getString("image") == null ? "" : body.getString("image"));
        shop.put("qrCode", body.getString("qrCode") == null ? "" : body.getString("qrCode"));
        shop.put("increasePrice", increase);
        shop.put("autoSyncActivity", body.getIntValue("autoSyncActivity") == 1 ? 1 : 0);
    }

    /** The shop as the app reads it (DistributorBean), with its figures from the orders placed through it. */
    static JSONObject view(StoreServer server, JSONObject shop) {
        double sales = 0, earned = 0;
        int volume = 0;
        for (JSONObject order : CustomerOrderRoutes.ordersOf(server, shop)) {
            int status = order.getIntValue("status");
            if (status == 20 || status == 30 || status == 31 || status == 70 || status == 72) {
                sales += OrderRoutes.total(order);
                volume += OrderRoutes.goodsNum(order);
            }
            JSONObject refund = RefundRoutes.latest(server, order.getString("orderNo"));
            // The fee is the shop's once the order is received and no refund is being handled.
            if ((status == 70 || status == 72) && (refund == null || !RefundRoutes.open(refund))) earned += OrderRoutes.agencyFee(order);
        }
        return StoreServer.json("id", shop.get("id"), "userId", shop.getString("userId"), "distributorName", shop.get("distributorName"),
                "image", shop.get("image"), "qrCode", shop.get("qrCode"), "increasePrice", shop.getIntValue("increasePrice"),
                "autoSyncActivity", shop.getIntValue("autoSyncActivity"), "permitCallMe", shop.getIntValue("permitCallMe"),
                "accountBalance", (int) Math.floor(earned - shop.getDoubleValue("cashOutAmount")),
                "buyBehalfAmount", shop.getIntValue("buyBehalfAmount"), "cashOutAmount", shop.getIntValue("cashOutAmount"),
                "salesAmount", (int) Math.round(sales), "salesVolume", volume);
    }

    /** Counts a customer's view of an activity of their shop. */
    static void recordVisit(StoreServer server, JSONObject user, long activityId) {
        if (user == null || user.getLongValue("distributorId") == 0) return;
        JSONObject shop = server.byId("distributors", user.getLongValue("distributorId"));
        if (shop == null || shop.getLongValue("userId") == user.getLongValue("id") || !hasActivity(shop, activityId)) return;
        server.table("visits").add(StoreServer.json("id", server.nextId("visits"), "distributorId", shop.get("id"),
                "activityId", activityId, "userId", user.getLongValue("id"), "time", System.currentTimeMillis()));
    }

    private static Map<Long, Integer> visitsByActivity(StoreServer server, JSONObject shop) {
        Map<Long, Integer> counts = new LinkedHashMap<>();
        for (Object row : server.table("visits")) {
            JSONObject visit = (JSONObject) row;
            if (visit.getLongValue("distributorId") == shop.getLongValue("id")) counts.merge(visit.getLongValue("activityId"), 1, Integer::sum);
        }
        return counts;
    }
}
