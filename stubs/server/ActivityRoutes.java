package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The catalogue paths of the server stand-in (the app's ActivityApi): activity modules, goods
 * categories, banners, the splash ad, activities (brand sessions) with their goods, specs, SKUs
 * and stock, and the lists a shop owner picks activities and goods from. Also the catalogue
 * helpers the other route classes share (item and SKU answers, whether an activity runs).
 */
class ActivityRoutes {

    /** The seed keeps the SKUs inside their item; they are kept in a table of their own. */
    static void prepare(StoreServer server) {
        for (Object row : server.table("items")) {
            JSONObject item = (JSONObject) row;
            JSONArray skus = (JSONArray) item.remove("skus");
            if (skus == null) continue;
            for (Object sku : skus) {
                ((JSONObject) sku).put("itemId", item.getLongValue("id"));
                server.table("skus").add(sku);
            }
        }
    }

    static void register(StoreServer server) {
        server.route("GET", "index/activity-category/list", false, call -> server.table("activityCategories"));
        server.route("GET", "index/banner/list", false, call -> server.table("banners"));
        server.route("GET", "index/ad-mine/list", false, call -> server.table("mineBanners"));
        server.route("GET", "index/loading-image", false, call ->
                server.table("splashes").isEmpty() ? null : server.table("splashes").get(0));

        server.route("POST", "category/list", false, call -> {
            JSONObject body = call.body();
            String id = body.getString("id");
            int level = body.getIntValue("level");
            long parentId = body.getLongValue("parentId");
            String name = body.getString("name");
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("categories")) {
                JSONObject category = (JSONObject) row;
                if (id != null && !id.isEmpty() && !id.equals("0")) {
                    // A category asked for by id: its children.
                    if (!id.equals(category.getString("parentId"))) continue;
                } else {
                    if (level > 0 && category.getIntValue("level") != level) continue;
                    if (parentId > 0 && category.getLongValue("parentId") != parentId) continue;
                }
                if (name != null && !category.getString("name").contains(name)) continue;
                rows.add(StoreServer.json("id", category.get("id"), "name", category.get("name"),
                        "imageUrl", category.get("imageUrl"), "level", category.get("level"), "parentId", category.get("parentId")));
            }
            return rows;
        });

        server.route("GET", "appActivity/{id}", false, call -> {
            JSONObject activity = server.byId("activities", call.pathLong("id"));
            if (activity == null) throw new StoreServer.Failure("A01", "活动不存在");
            ShopRoutes.recordVisit(server, call.user, activity.getLongValue("id"));
            return activityCard(server, activity);
        });

        server.route("POST", "appActivity/page-list", false, call -> {
            long moduleId = call.body().getLongValue("moduleId");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : server.table("activities")) {
                JSONObject activity = (JSONObject) row;
                if (state(activity) == 3) continue;
                if (moduleId != 0 && activity.getLongValue("categoryId") != moduleId) continue;
                rows.add(activity);
            }
            // Running ones first, the newest first; then those still to come.
            rows.sort(Comparator.comparingInt((JSONObject a) -> state(a) == 2 ? 0 : 1)
                    .thenComparing((JSONObject a) -> a.getString("startTime"), Comparator.reverseOrder()));
            List<Object> cards = new ArrayList<>();
            for (JSONObject activity : rows) cards.add(activityCard(server, activity));
            return server.page(call, cards);
        });

        server.route("POST", "AppItem/appActivityItem", false, call -> {
            JSONObject body = call.body();
            String title = body.getString("title");
            List<Object> rows = new ArrayList<>();
            for (JSONObject item : itemsOf(server, body.getLongValue("activityId"))) {
                if (title != null && !item.getString("title").contains(title)) continue;
                rows.add(itemView(server, item));
            }
            return server.page(call, rows);
        });

        server.route("POST", "AppItem/detail/{id}", false, call -> {
            JSONObject item = server.byId("items", call.pathLong("id"));
            if (item == null || item.getBooleanValue("deleted")) throw new StoreServer.Failure("A02", "商品不存在");
            return itemView(server, item);
        });

        server.route("POST", "AppItem/activity-sku-list", false, call -> {
            JSONObject body = call.body();
            JSONObject item = item(server, body.getLongValue("activityId"), body.getString("spuCode"));
            if (item == null) throw new StoreServer.Failure("A02", "商品不存在");
            List<Object> rows = new ArrayList<>();
            for (JSONObject sku : skusOf(server, item)) rows.add(skuView(server, sku));
            return rows;
        });

        // The activities a shop owner can stock, one row a supplier's activity; selected: in the shop.
        server.route("POST", "purchase/supplier-activity-page", true, call ->
                supplierActivities(server, call, false));
        server.route("POST", "index/sale-supplier-activity-page", false, call ->
                supplierActivities(server, call, true));

        // The goods a shop owner can stock; selected: already in the shop.
        server.route("POST", "purchase/distributor-item-page", true, call -> {
            JSONObject body = call.body();
            JSONObject shop = ShopRoutes.shopOf(server, call, body);
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("items")) {
                JSONObject item = (JSONObject) row;
                JSONObject activity = activityOf(server, item);
                if (!listed(item) || state(activity) == 3) continue;
                if (!matches(server, item, body.getLongValue("secondCategoryId"), body.getString("title"))) continue;
                rows.add(shopItemView(server, item, shop != null && ShopRoutes.hasItem(shop, item)));
            }
            return server.page(call, rows);
        });
    }

    private static List<Object> supplierActivities(StoreServer server, StoreServer.Call call, boolean runningOnly) {
        JSONObject body = call.body();
        long categoryId = body.getLongValue("activityCategoryId");
        JSONObject shop = ShopRoutes.shopOf(server, call, body);
        List<Object> rows = new ArrayList<>();
        for (Object row : server.table("activities")) {
            JSONObject activity = (JSONObject) row;
            int state = state(activity);
            if (state == 3 || runningOnly && state != 2) continue;
            if (categoryId != 0 && activity.getLongValue("categoryId") != categoryId) continue;
            JSONObject supplier = server.byId("suppliers", activity.getLongValue("supplierId"));
            rows.add(StoreServer.json("activityId", activity.get("id"), "activityName", activity.get("name"),
                    "supplierId", supplier.get("id"), "supplierName", supplier.get("name"), "supplierLogo", supplier.get("logo"),
                    "minPrice", (int) Math.floor(minSettlementPrice(server, activity)),
                    "selected", shop != null && ShopRoutes.hasActivity(shop, activity.getLongValue("id"))));
        }
        return server.page(call, rows);
    }

    // ---- catalogue helpers

    /** 1 still to come, 2 running, 3 ended. */
    static int state(JSONObject activity) {
        long now = System.currentTimeMillis();
        if (now < StoreServer.millis(activity.getString("startTime"))) return 1;
        if (now > StoreServer.millis(activity.getString("endTime"))) return 3;
        return 2;
    }

    static JSONObject activityOf(StoreServer server, JSONObject item) {
        return server.byId("activities", item.getLongValue("activityId"));
    }

    /** Whether the item is shown at all (on sale and not deleted). */
    static boolean listed(JSONObject item) {
        return item.getIntValue("saleStatus") == 1 && !item.getBooleanValue("deleted");
    }

    /** The item of an activity with that goods code, or null. */
    static JSONObject item(StoreServer server, long activityId, String spuCode) {
        for (Object row : server.table("items")) {
            JSONObject item = (JSONObject) row;
            if (item.getLongValue("activityId") == activityId && item.getString("spuCode").equals(spuCode)) return item;
        }
        return null;
    }

    /** The listed items of an activity in their order. */
    static List<JSONObject> itemsOf(StoreServer server, long activityId) {
        List<JSONObject> items = new ArrayList<>();
        for (Object row : server.table("items")) {
            JSONObject item = (JSONObject) row;
            if (item.getLongValue("activityId") == activityId && listed(item)) items.add(item);
        }
        items.sort(Comparator.comparingInt(item -> item.getIntValue("sortNumber")));
        return items;
    }

    /** The SKUs of an item that are not deleted. */
    static List<JSONObject> skusOf(StoreServer server, JSONObject item) {
        List<JSONObject> skus = new ArrayList<>();
        for (Object row : server.table("skus")) {
            JSONObject sku = (JSONObject) row;
            if (sku.getLongValue("itemId") == item.getLongValue("id") && !sku.getBooleanValue("deleted")) skus.add(sku);
        }
        return skus;
    }

    /** Whether an item is in the category (a second-level one, or a first-level one and its children); 0: any. */
    static boolean matches(StoreServer server, JSONObject item, long categoryId, String title) {
        if (title != null && !title.isEmpty() && !item.getString("title").contains(title)) return false;
        if (categoryId == 0 || item.getLongValue("secondCategoryId") == categoryId) return true;
        JSONObject category = server.byId("categories", item.getLongValue("secondCategoryId"));
        return category != null && category.getLongValue("parentId") == categoryId;
    }

    /** The SKU an item is priced by: the one with the lowest settlement price. */
    static JSONObject lowest(StoreServer server, JSONObject item) {
        JSONObject lowest = null;
        for (JSONObject sku : skusOf(server, item)) {
            if (lowest == null || sku.getDoubleValue("settlementPrice") < lowest.getDoubleValue("settlementPrice")) lowest = sku;
        }
        return lowest == null ? new JSONObject() : lowest;
    }

    static double minSettlementPrice(StoreServer server, JSONObject activity) {
        double min = 0;
        for (JSONObject item : itemsOf(server, activity.getLongValue("id"))) {
            double price = lowest(server, item).getDoubleValue("settlementPrice");
            if (min == 0 || price < min) min = price;
        }
        return min;
    }

    /** An activity as the home cards and the activity screen read it. */
    static JSONObject activityCard(StoreServer server, JSONObject activity) {
        JSONObject supplier = server.byId("suppliers", activity.getLongValue("supplierId"));
        List<JSONObject> items = itemsOf(server, activity.getLongValue("id"));
        JSONArray images = new JSONArray();
        for (JSONObject item : items) {
            if (images.size() < 3) images.add(item.getString("mainImage"));
        }
        return StoreServer.json("id", activity.get("id"), "name", activity.get("name"), "image", activity.get("image"),
                "supplierId", activity.get("supplierId"), "supplierLogo", supplier.get("logo"),
                "introduce", activity.get("introduce"), "identityType", activity.get("identityType"),
                "deliveryMethod", activity.get("deliveryMethod"), "spuNumber", items.size(),
                "minSettlementPrice", minSettlementPrice(server, activity),
                "startTime", activity.get("startTime"), "endTime", activity.get("endTime"),
                "itemMainImages", images, "promotionLabelList", activity.get("promotionLabelList"));
    }

    /** The spec values of a SKU, in the order of their spec: [{spec, specId, specValue, specValueId}]. */
    static JSONArray specsOf(StoreServer server, JSONObject sku) {
        List<JSONObject> specs = new ArrayList<>();
        for (Object id : sku.getJSONArray("specValueIds")) {
            JSONObject value = server.byId("specValues", ((Number) id).longValue());
            JSONObject spec = server.byId("specs", value.getLongValue("specId"));
            specs.add(StoreServer.json("spec", spec.get("name"), "specId", spec.get("id"),
                    "specValue", value.get("value"), "specValueId", value.get("id"), "sort", spec.get("sort")));
        }
        specs.sort(Comparator.comparingInt(spec -> spec.getIntValue("sort")));
        JSONArray answer = new JSONArray();
        for (JSONObject spec : specs) {
            spec.remove("sort");
            answer.add(spec);
        }
        return answer;
    }

    /** A goods item as the goods lists, its detail and the search read it (ActivityDetailItem). */
    static JSONObject itemView(StoreServer server, JSONObject item) {
        JSONObject activity = activityOf(server, item);
        JSONObject price = lowest(server, item);
        // The spec dimensions and their values, gathered from the SKUs.
        JSONArray specList = new JSONArray();
        for (JSONObject sku : skusOf(server, item)) {
            for (Object entry : specsOf(server, sku)) {
                JSONObject spec = (JSONObject) entry;
                JSONObject dimension = null;
                for (Object known : specList) {
                    if (((JSONObject) known).getString("specName").equals(spec.getString("spec"))) dimension = (JSONObject) known;
                }
                if (dimension == null) {
                    dimension = StoreServer.json("specName", spec.getString("spec"), "values", new JSONArray());
                    specList.add(dimension);
                }
                JSONObject value = StoreServer.json("value", spec.getString("specValue"));
                if (!dimension.getJSONArray("values").contains(value)) dimension.getJSONArray("values").add(value);
            }
        }
        return StoreServer.json("id", item.get("id"), "activityId", item.get("activityId"), "activityName", activity.get("name"),
                "supplierId", activity.get("supplierId"), "spuCode", item.get("spuCode"), "title", item.get("title"),
                "sortNumber", item.get("sortNumber"), "mainImage", item.get("mainImage"), "imageList", item.get("imageList"),
                "settlementPrice", price.getDoubleValue("settlementPrice"), "agencyPrice", price.getDoubleValue("agencyPrice"),
                "retailPrice", price.getDoubleValue("retailPrice"),
                "startTime", activity.get("startTime"), "endTime", activity.get("endTime"), "type", state(activity),
                "specList", specList, "attributeList", item.get("attributeList"));
    }

    /** A SKU as the add-to-cart dialog and the order lines read it (SkuListBean). */
    static JSONObject skuView(StoreServer server, JSONObject sku) {
        JSONObject item = server.byId("items", sku.getLongValue("itemId"));
        JSONObject activity = activityOf(server, item);
        JSONArray specs = specsOf(server, sku);
        return StoreServer.json("id", sku.get("id"), "activityId", item.get("activityId"), "supplierId", activity.get("supplierId"),
                "spuCode", item.get("spuCode"), "skuCode", sku.get("skuCode"), "skuVersion", sku.get("skuVersion"),
                "title", item.get("title"), "mainImage", item.get("mainImage"),
                "retailPrice", sku.getDoubleValue("retailPrice"), "settlementPrice", sku.getDoubleValue("settlementPrice"),
                "agencyPrice", sku.getDoubleValue("agencyPrice"), "stock", sku.getIntValue("stock"),
                "deleted", sku.getBooleanValue("deleted"),
                "specValueList", specs, "specJsonList", specs, "specJson", specs.toJSONString());
    }

    /** A goods item as the shop owner's goods lists read it (PurchaseDistributorItemInfo). */
    static JSONObject shopItemView(StoreServer server, JSONObject item, boolean selected) {
        JSONObject activity = activityOf(server, item);
        JSONObject price = lowest(server, item);
        return StoreServer.json("id", item.get("id"), "activityId", item.get("activityId"), "activityName", activity.get("name"),
                "supplierId", activity.get("supplierId"), "spuCode", item.get("spuCode"), "title", item.get("title"),
                "mainImage", item.get("mainImage"),
                "settlementPrice", StoreServer.money(price.getDoubleValue("settlementPrice")),
                "agencyPrice", price.getDoubleValue("agencyPrice"),
                "retailPrice", StoreServer.money(price.getDoubleValue("retailPrice")),
                "endTime", activity.get("endTime"), "selected", selected);
    }
}
