package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The search paths of the server stand-in (the app's SearchApi): the hot keywords, counted from
 * the searches made, and the goods search by keyword (the history of searches is kept by the app).
 */
class SearchRoutes {

    static void register(StoreServer server) {
        server.route("GET", "AppItem/hot-keyword", false, call -> {
            List<JSONObject> keywords = new ArrayList<>();
            for (Object row : server.table("hotKeywords")) keywords.add((JSONObject) row);
            keywords.sort(Comparator.comparingInt((JSONObject k) -> k.getIntValue("count")).reversed());
            List<Object> answer = new ArrayList<>();
            for (JSONObject keyword : keywords.subList(0, Math.min(10, keywords.size()))) {
                answer.add(StoreServer.json("keyword", keyword.get("keyword")));
            }
            return answer;
        });

        server.route("POST", "index/item", false, call -> {
            JSONObject body = call.body();
            String title = body.getString("title") == null ? "" : body.getString("title").trim();
            long activityId = body.getLongValue("activityId");
            long supplierId = body.getLongValue("supplierId");
            JSONObject page = body.getJSONObject("page");
            if (!title.isEmpty() && (page == null || page.getIntValue("currentPage") <= 1)) count(server, title);
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("items")) {
                JSONObject item = (JSONObject) row;
                JSONObject activity = ActivityRoutes.activityOf(server, item);
                if (!ActivityRoutes.listed(item) || ActivityRoutes.state(activity) != 2) continue;
                if (activityId != 0 && item.getLongValue("activityId") != activityId) continue;
                if (supplierId != 0 && activity.getLongValue("supplierId") != supplierId) continue;
                if (!title.isEmpty() && !contains(item.getString("title"), title) && !contains(activity.getString("name"), title)) continue;
                rows.add(ActivityRoutes.itemView(server, item));
            }
            return server.page(call, rows);
        });
    }

    private static boolean contains(String text, String word) {
        return text.toLowerCase().contains(word.toLowerCase());
    }

    /** One more search for a keyword. */
    private static void count(StoreServer server, String keyword) {
        JSONObject row = server.find("hotKeywords", "keyword", keyword);
        if (row == null) {
            row = StoreServer.json("keyword", keyword, "count", 0);
            server.table("hotKeywords").add(row);
        }
        row.put("count", row.getIntValue("count") + 1);
    }
}
