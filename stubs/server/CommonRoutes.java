package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The common paths of the server stand-in: file upload (a multipart form with a "file" part),
 * kept in memory and served back under /app/files/; the version check, answered from the latest
 * version of the platform in the data.
 */
class CommonRoutes {

    static void register(StoreServer server) {
        server.route("POST", "common/upload", true, call -> {
            byte[] file = filePart(call);
            if (file == null) throw new StoreServer.Failure("400", "没有上传的文件");
            String name = server.newToken() + ".jpg";
            server.files.put(name, file);
            JSONObject result = new JSONObject(true);
            result.put("url", server.baseUrl() + "files/" + name);
            return result;
        });
        server.route("GET", "common/version", false, call -> {
            JSONObject latest = server.find("appVersions", "platform", call.query.getOrDefault("platform", "android"));
            if (latest == null) throw new StoreServer.Failure("404", "没有版本信息");
            JSONObject answer = StoreServer.json("versionName", latest.get("versionName"), "versionUrl", "",
                    "updateType", latest.get("updateType"));
            // an address to download only for an installed version older than the latest
            if (older(call.query.get("versionName"), latest.getString("versionName"))) {
                answer.put("versionUrl", latest.get("versionUrl"));
            }
            return answer;
        });
    }

    /** Whether the dotted version a is older than b (a missing version is older). */
    static boolean older(String a, String b) {
        if (a == null || a.isEmpty()) return true;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? OrderRoutes.parseLong(x[i]) : 0, q = i < y.length ? OrderRoutes.parseLong(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    /** The bytes of the form's "file" part, or null. */
    static byte[] filePart(StoreServer.Call call) {
        if (call.contentType == null || !call.contentType.contains("boundary=")) return null;
        String boundary = "--" + call.contentType.substring(call.contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(call.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }
}
