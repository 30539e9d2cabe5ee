package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The address paths of the server stand-in (the app's AddressApi, and user-address/default of the
 * order API): each user's delivery addresses with one default among them, and the regions
 * (province, city, district) for the picker.
 */
class AddressRoutes {

    static void register(StoreServer server) {
        server.route("POST", "common/address", false, call -> {
            JSONObject body = call.body();
            int level = body.getIntValue("addressLevel");
            long parentId = body.getLongValue("parentAddressId");
            List<Object> rows = new ArrayList<>();
            for (Object row : server.table("regions")) {
                JSONObject region = (JSONObject) row;
                if (region.getIntValue("level") == level && region.getLongValue("parentId") == parentId) {
                    rows.add(StoreServer.json("id", region.get("id"), "address", region.get("address")));
                }
            }
            return rows;
        });

        server.route("GET", "user-address/", true, call -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject address : addressesOf(server, call.user)) {
                if (address.getBooleanValue("isDefault")) rows.add(0, view(address));
                else rows.add(view(address));
            }
            return rows;
        });

        server.route("GET", "user-address/default", true, call -> {
            for (JSONObject address : addressesOf(server, call.user)) {
                if (address.getBooleanValue("isDefault")) return view(address);
            }
            return null;
        });

        server.route("POST", "user-address/create", true, call -> {
            JSONObject address = StoreServer.json("id", server.nextId("userAddresses"), "userId", call.user.getLongValue("id"));
            fill(server, address, call.body());
            boolean first = addressesOf(server, call.user).isEmpty();
            server.table("userAddresses").add(address);
            if (first || address.getBooleanValue("isDefault")) makeDefault(server, call.user, address);
            return view(address);
        });

        server.route("POST", "user-address/update", true, call -> {
            JSONObject body = call.body();
            JSONObject address = own(server, call.user, body.getLongValue("id"));
            boolean wasDefault = address.getBooleanValue("isDefault");
            fill(server, address, body);
            if (address.getBooleanValue("isDefault")) makeDefault(server, call.user, address);
            else if (wasDefault) address.put("isDefault", true); // one address stays the default
            return "修改成功";
        });

        server.route("DELETE", "user-address/delete/{id}", true, call -> {
            JSONObject address = own(server, call.user, call.pathLong("id"));
            server.table("userAddresses").remove(address);
            List<JSONObject> left = addressesOf(server, call.user);
            if (address.getBooleanValue("isDefault") && !left.isEmpty()) left.get(0).put("isDefault", true);
            return "删除成功";
        });
    }

    static List<JSONObject> addressesOf(StoreServer server, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : server.table("userAddresses")) {
            if (((JSONObject) row).getLongValue("userId") == user.getLongValue("id")) rows.add((JSONObject) row);
        }
        return rows;
    }

    /** The user's address with that id. */
    static JSONObject own(StoreServer server, JSONObject user, long id) throws StoreServer.Failure {
        JSONObject address = server.byId("userAddresses", id);
        if (address == null || address.getLongValue("userId") != user.getLongValue("id")) {
            throw new StoreServer.Failure("AD01", "收货地址不存在");
        }
        return address;
    }

    /** The address as one line of text: province, city, district and the rest. */
    static String text(JSONObject address) {
        return address.getString("provinceName") + address.getString("cityName") + address.getString("districtName")
                + address.getString("detailAddress");
    }

    private static void makeDefault(StoreServer server, JSONObject user, JSONObject address) {
        for (JSONObject other : addressesOf(server, user)) other.put("isDefault", other == address);
    }

    /**
     * Takes the fields of a create or update body. The region names come from the regions the ids
     * name (the app sends the city's name under "city").
     */
    private static void fill(StoreServer server, JSONObject address, JSONObject body) throws StoreServer.Failure {
        String name = StoreServer.required(body, "receiverName", "请填写收货人");
        String phone = StoreServer.required(body, "receiverPhone", "请填写手机号码");
        if (!phone.matches("1\\d{10}")) throw new StoreServer.Failure("AD02", "请输入正确的手机号码");
        String detail = StoreServer.required(body, "detailAddress", "请填写详细地址");
        JSONObject province = region(server, body.getLongValue("provinceId"), 1, 0);
        JSONObject city = region(server, body.getLongValue("cityId"), 2, province.getLongValue("id"));
        JSONObject district = region(server, body.getLongValue("districtId"), 3, city.getLongValue("id"));
        address.put("receiverName", name.trim());
        address.put("receiverPhone", phone);
        address.put("provinceId", province.get("id"));
        address.put("provinceName", province.get("address"));
        address.put("cityId", city.get("id"));
        address.put("cityName", city.get("address"));
        address.put("districtId", district.get("id"));
        address.put("districtName", district.get("address"));
        address.put("detailAddress", detail.trim());
        address.put("isDefault", body.getBooleanValue("isDefault"));
    }

    private static JSONObject region(StoreServer server, long id, int level, long parentId) throws StoreServer.Failure {
        JSONObject region = server.byId("regions", id);
        if (region == null || region.getIntValue("level") != level || region.getLongValue("parentId") != parentId) {
            throw new StoreServer.Failure("AD03", "请选择所在地区");
        }
        return region;
    }

    /** The address as the app reads it (AddressInfo). */
    static JSONObject view(JSONObject address) {
        return StoreServer.json("id", address.get("id"), "receiverName", address.get("receiverName"),
                "receiverPhone", address.get("receiverPhone"),
                "provinceId", address.get("provinceId"), "provinceName", address.get("provinceName"),
                "cityId", address.get("cityId"), "cityName", address.get("cityName"),
                "districtId", address.get("districtId"), "districtName", address.get("districtName"),
                "detailAddress", address.get("detailAddress"), "isDefault", address.getBooleanValue("isDefault"));
    }
}
