package com.dorverel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The stand-in server's order endpoints, on the signed-in user's orders. Each action checks the
 * order's state and changes it as the shop would; a state that forbids it is refused.
 */
class OrderEndpoints {
    static void register(ShopServer server) {
        server.on("/order/list", params -> {
            int status = Integer.parseInt(params.getOrDefault("order_status", "0"));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (isMine(server, order) && (status == 0 || order.get("order_status").getAsInt() == status)) {
                    mine.add(0, order);
                }
            }
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int pageSize = Integer.parseInt(params.getOrDefault("page_size", "10"));
            JsonArray list = new JsonArray();
            mine.subList(Math.min(mine.size(), (page - 1) * pageSize), Math.min(mine.size(), page * pageSize)).forEach(list::add);
            JsonObject data = new JsonObject();
            data.addProperty("page", page);
            data.addProperty("total", mine.size());
            data.add("list", list);
            return ShopServer.ok("", data);
        });
        server.on("/order/cancel_reasons", params -> {
            order(server, params.get("order_no"), Set.of(1), "订单状态已变化，不能取消");
            return ShopServer.ok("", server.state.get("cancel_reasons"));
        });
        server.on("/order/cancel", params -> {
            JsonObject order = order(server, params.get("order_no"), Set.of(1), "订单状态已变化，不能取消");
            if (params.getOrDefault("reason", "").isEmpty()) {
                throw new ShopServer.Refusal(400, "请选择取消原因");
            }
            order.addProperty("order_status", 6);
            order.addProperty("cancel_reason", params.get("reason"));
            return ShopServer.ok("订单已取消", null);
        });
        server.on("/order/delete", params -> {
            order(server, params.get("order_no"), Set.of(5, 6), "该订单不能删除").addProperty("deleted", true);
            return ShopServer.ok("删除成功", null);
        });
        server.on("/order/confirm", params -> {
            order(server, params.get("order_no"), Set.of(3, 4), "该订单不能确认收货").addProperty("order_status", 5);
            return ShopServer.ok("确认收货成功", null);
        });
        server.on("/order/remind", params -> {
            JsonObject order = order(server, params.get("order_no"), Set.of(2), "该订单无需提醒发货");
            order.addProperty("reminded", order.has("reminded") ? order.get("reminded").getAsInt() + 1 : 1);
            return ShopServer.ok("已提醒商家尽快发货", null);
        });
        server.on("/cart/batch_add", params -> {
            JsonArray goods = JsonParser.parseString(params.getOrDefault("goods", "[]")).getAsJsonArray();
            if (goods.isEmpty()) {
                throw new ShopServer.Refusal(400, "请选择商品");
            }
            server.state.getAsJsonArray("cart").addAll(goods);
            return ShopServer.ok("已加入购物车", null);
        });
        server.on("/order/apply_send", params -> {
            crowdfunded(server, params.get("order_no"), "该订单不能申请寄售").addProperty("send_status", "1");
            return ShopServer.ok("寄售申请已提交", null);
        });
        server.on("/order/cancel_send", params -> {
            JsonObject order = order(server, params.get("order_no"), Set.of(2), "该订单不能取消寄售");
            if (!"1".equals(order.get("send_status").getAsString())) {
                throw new ShopServer.Refusal(400, "该订单不能取消寄售");
            }
            order.addProperty("send_status", "4");
            return ShopServer.ok("已取消寄售", null);
        });
        server.on("/order/apply_take", params -> {
            crowdfunded(server, params.get("order_no"), "该订单不能提货").addProperty("take_status", "1");
            return ShopServer.ok("提货申请已提交", null);
        });
    }

    private static boolean isMine(ShopServer server, JsonObject order) {
        return order.get("uid").getAsString().equals(server.state.get("uid").getAsString()) && !order.has("deleted");
    }

    /**
     * The signed-in user's order with that number, refused unless its status is one of those.
     */
    private static JsonObject order(ShopServer server, String orderNo, Set<Integer> statuses, String refusal) throws ShopServer.Refusal {
        for (JsonElement element : server.state.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (isMine(server, order) && order.get("order_no").getAsString().equals(orderNo)) {
                if (!statuses.contains(order.get("order_status").getAsInt())) {
                    throw new ShopServer.Refusal(400, refusal);
                }
                return order;
            }
        }
        throw new ShopServer.Refusal(404, "订单不存在");
    }

    /**
     * A successful crowdfunded group order awaiting shipment, neither picked up nor on consignment.
     */
    private static JsonObject crowdfunded(ShopServer server, String orderNo, String refusal) throws ShopServer.Refusal {
        JsonObject order = order(server, orderNo, Set.of(2), refusal);
        String sendStatus = order.get("send_status").getAsString();
        if (order.get("order_type").getAsInt() != 7 || order.get("group_status").getAsInt() != 3
                || "1".equals(sendStatus) || "2".equals(sendStatus) || !"0".equals(order.get("take_status").getAsString())) {
            throw new ShopServer.Refusal(400, refusal);
        }
        return order;
    }
}
