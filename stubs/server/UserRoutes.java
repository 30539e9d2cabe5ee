package server;

import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user paths of the server stand-in: the text-message login (sendToken, then sendMessage,
 * then login with the code), the signed-in user, its profile, phone and logout.
 */
class UserRoutes {

    static void register(StoreServer server) {
        Map<String, String> codeTokens = new LinkedHashMap<>();

        server.route("POST", "user/sendToken", false, call -> {
            String phone = phone(call.body());
            String token = server.newToken();
            codeTokens.put(token, phone);
            return token;
        });
        server.route("POST", "user/sendMessage", false, call -> {
            String phone = codeTokens.remove(StoreServer.required(call.body(), "sendMsgToken", "缺少发送凭证"));
            if (phone == null) throw new StoreServer.Failure("U02", "发送凭证无效");
            String code = server.newCode();
            server.sentCodes.put(phone, code);
            // Where a real server would send the code by text message, this stub only prints the
            // code to standard output.
            System.out.println("[server stand-in] text message to " + phone + ": code " + code);
            return null;
        });
        server.route("POST", "user/login", false, call -> {
            JSONObject body = call.body();
            String phone = phone(body);
            checkCode(server, phone, body);
            JSONObject user = null;
            for (Object row : server.table("users")) {
                if (phone.equals(((JSONObject) row).getString("phone"))) user = (JSONObject) row;
            }
            if (user == null) {
                user = new JSONObject(true);
                user.put("id", server.nextId("users"));
                user.put("phone", phone);
                user.put("realName", "用户" + phone.substring(phone.length() - 4));
                user.put("hasShop", 0);
                server.table("users").add(user);
            }
            String token = server.newToken();
            server.sessions.put(token, user.getLong("id"));
            call.header("Authorization", token);
            JSONObject answer = (JSONObject) user.clone();
            answer.put("token", token);
            return answer;
        });
        server.route("GET", "user", true, call -> call.user);
        server.route("PUT", "user/update", true, call -> {
            JSONObject body = call.body();
            for (String key : new String[]{"headPortrait", "qrCode", "realName"}) {
                if (body.getString(key) != null) call.user.put(key, body.getString(key));
            }
            return call.user;
        });
        server.route("PUT", "user/phone", true, call -> {
            JSONObject body = call.body();
            String phone = phone(body);
            checkCode(server, phone, body);
            for (Object row : server.table("users")) {
                if (row != call.user && phone.equals(((JSONObject) row).getString("phone"))) {
                    throw new StoreServer.Failure("U04", "该手机号已被使用");
                }
            }
            call.user.put("phone", phone);
            return call.user;
        });
        server.route("GET", "user/logout", true, call -> {
            server.sessions.values().remove(call.user.getLong("id"));
            return null;
        });
    }

    private static String phone(JSONObject body) throws StoreServer.Failure {
        String phone = body.getString("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StoreServer.Failure("U01", "请输入正确的手机号");
        return phone;
    }

    private static void checkCode(StoreServer server, String phone, JSONObject body) throws StoreServer.Failure {
        String code = body.getString("verificationCode");
        if (code == null || !code.equals(server.sentCodes.get(phone))) {
            throw new StoreServer.Failure("U03", "验证码错误");
        }
        server.sentCodes.remove(phone);
    }
}
