package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The shop owner's customer paths of the server stand-in (the app's order/OrderApi): the orders
 * customers placed through the owner's shop, by status with paging, their detail and counts, and
 * the customers' refund applications on them. The status codes are those of OrderRoutes and
 * RefundRoutes.
 */
class CustomerOrderRoutes {

    static void register(StoreServer server) {
        server.route("POST", "order/customerListByPage", true, call -> {
            int card = call.body().getIntValue("cardStatus");
            List<Object> rows = new ArrayList<>();
            for (JSONObject order : ordersOf(server, shop(server, call))) {
                if (OrderRoutes.inCard(order, card)) rows.add(OrderRoutes.view(server, order, true));
            }
            return server.page(call, rows);
        });

        server.route("GET", "order/customerDetail", true, call -> {
            JSONObject shop = shop(server, call);
            JSONObject order = OrderRoutes.order(server, call.query.get("orderNo"));
            if (order.getLongValue("distributorId") != shop.getLongValue("id")) throw new StoreServer.Failure("O10", "订单不存在");
            return OrderRoutes.view(server, order, true);
        });

        server.route("GET", "order/queryCustomerOrderCount", true, call ->
                OrderRoutes.count(server, ordersOf(server, shop(server, call))));

        server.route("POST", "orderReturn/customerListByPage", true, call -> {
            int card = call.body().getIntValue("returnCardStatus");
            List<Object> rows = new ArrayList<>();
            for (JSONObject refund : RefundRoutes.returnsOf(server, 0, shop(server, call).getLongValue("id"))) {
                if (card == 0 || refund.getIntValue("status") == card) rows.add(RefundRoutes.view(server, refund, true));
            }
            return server.page(call, rows);
        });

        server.route("GET", "orderReturn/customerDetail", true, call -> {
            JSONObject shop = shop(server, call);
            for (JSONObject refund : RefundRoutes.returnsOf(server, 0, shop.getLongValue("id"))) {
                if (refund.getString("returnNo").equals(call.query.get("returnNo"))) return RefundRoutes.view(server, refund, true);
            }
            throw new StoreServer.Failure("R11", "售后申请不存在");
        });
    }

    private static JSONObject shop(StoreServer server, StoreServer.Call call) throws StoreServer.Failure {
        JSONObject shop = ShopRoutes.ownShop(server, call.user);
        if (shop == null) throw new StoreServer.Failure("D01", "您还没有开通店铺");
        return shop;
    }

    /** The orders placed through the shop, the newest first (a customer's deleting an order does not hide it here). */
    static List<JSONObject> ordersOf(StoreServer server, JSONObject shop) {
        OrderRoutes.refresh(server);
        List<JSONObject> orders = new ArrayList<>();
        for (Object row : server.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (order.getLongValue("distributorId") == shop.getLongValue("id")) orders.add(order);
        }
        orders.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("orderTime")).reversed());
        return orders;
    }
}
