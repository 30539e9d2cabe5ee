package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The college and feedback paths of the server stand-in (the app's SchoolApi, and
 * userOpinion/hasUnRead of its OrderApi): the college's modules, their articles and an article's
 * detail; the user's feedback (sending it, the list with the replies, marking a reply read, and
 * whether a reply is unread).
 */
class SchoolRoutes {

    static void register(StoreServer server) {
        server.route("POST", "cmsContent/lancang/module", false, call -> {
            List<JSONObject> modules = new ArrayList<>();
            for (Object row : server.table("cmsModules")) modules.add((JSONObject) row);
            modules.sort(Comparator.comparingInt(module -> module.getIntValue("sort")));
            List<Object> rows = new ArrayList<>();
            for (JSONObject module : modules) rows.add(StoreServer.json("id", module.get("id"), "name", module.get("name")));
            return rows;
        });

        server.route("POST", "cmsContent/lancang/list", false, call -> {
            long moduleId = call.body().getLongValue("moduleId");
            List<JSONObject> articles = new ArrayList<>();
            for (Object row : server.table("cmsArticles")) {
                JSONObject article = (JSONObject) row;
                if (moduleId == 0 || article.getLongValue("moduleId") == moduleId) articles.add(article);
            }
            articles.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("publishTime")).reversed());
            List<Object> rows = new ArrayList<>();
            for (JSONObject article : articles) rows.add(view(server, article));
            return server.page(call, rows);
        });

        server.route("GET", "cmsContent/lancang/detail", false, call -> {
            JSONObject article = server.byId("cmsArticles", OrderRoutes.parseLong(call.query.get("id")));
            if (article == null) throw new StoreServer.Failure("C01", "文章不存在");
            return view(server, article);
        });

        server.route("POST", "userOpinion/add", true, call -> {
            JSONObject body = call.body();
            String opinion = StoreServer.required(body, "opinion", "请填写您的意见").trim();
            if (opinion.length() > 500) throw new StoreServer.Failure("F01", "意见不能超过 500 字");
            // The app sends the pictures as the JSON text of a list.
            Object images = body.get("images");
            JSONArray pictures = images instanceof JSONArray ? (JSONArray) images
                    : images instanceof String && !((String) images).isEmpty() ? JSON.parseArray((String) images) : new JSONArray();
            pictures.removeIf(picture -> picture == null || picture.toString().isEmpty());
            String phone = body.getString("phone");
            server.table("feedbacks").add(StoreServer.json("id", server.nextId("feedbacks"), "userId", call.user.getLongValue("id"),
                    "phone", phone == null || phone.isEmpty() ? call.user.getString("phone") : phone,
                    "opinion", opinion, "images", pictures, "commitTime", System.currentTimeMillis(),
                    "replyStatus", 0, "reply", "", "readStatus", 0));
            return true;
        });

        server.route("POST", "userOpinion/list", true, call -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject feedback : feedbacksOf(server, call.user)) {
                rows.add(StoreServer.json("id", feedback.get("id"), "opinion", feedback.get("opinion"),
                        "commitTime", StoreServer.time(feedback.getLongValue("commitTime")),
                        "replyStatus", feedback.getIntValue("replyStatus"), "reply", feedback.getString("reply"),
                        "replyTime", StoreServer.time(feedback.getLongValue("replyTime")),
                        "readStatus", feedback.getIntValue("readStatus"), "images", feedback.get("images")));
            }
            return server.page(call, rows);
        });

        server.route("GET", "userOpinion/read", true, call -> {
            for (JSONObject feedback : feedbacksOf(server, call.user)) {
                if (feedback.getString("id").equals(call.query.get("id"))) {
                    feedback.put("readStatus", 1);
                    return true;
                }
            }
            throw new StoreServer.Failure("F02", "反馈不存在");
        });

        server.route("GET", "userOpinion/hasUnRead", true, call -> {
            for (JSONObject feedback : feedbacksOf(server, call.user)) {
                if (feedback.getIntValue("replyStatus") == 1 && feedback.getIntValue("readStatus") == 0) return true;
            }
            return false;
        });
    }

    /** The user's feedback, the newest first. */
    private static List<JSONObject> feedbacksOf(StoreServer server, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : server.table("feedbacks")) {
            if (((JSONObject) row).getLongValue("userId") == user.getLongValue("id")) rows.add((JSONObject) row);
        }
        rows.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("commitTime")).reversed());
        return rows;
    }

    /** An article as the college screens read it (SchoolListBean). */
    private static JSONObject view(StoreServer server, JSONObject article) {
        JSONObject module = server.byId("cmsModules", article.getLongValue("moduleId"));
        return StoreServer.json("id", article.get("id"), "title", article.get("title"),
                "moduleName", module == null ? "" : module.get("name"), "summary", article.get("summary"),
                "content", article.get("content"), "mainImage", article.get("mainImage"),
                "publishTime", StoreServer.time(article.getLongValue("publishTime")));
    }
}
