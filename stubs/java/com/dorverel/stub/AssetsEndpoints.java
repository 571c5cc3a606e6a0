package com.dorverel.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in server's balance and commission endpoints, for the signed-in user ("uid" in the
 * seed).
 */
class AssetsEndpoints {
    static void register(ShopServer server) {
        server.on("/assets/take_money_config", params -> {
            JsonElement config = server.state.get("take_money_config");
            if (config == null) {
                throw new ShopServer.Refusal(500, "提现配置未设置");
            }
            return ShopServer.ok("", config);
        });
        server.on("/assets/info", params -> {
            JsonObject user = signedIn(server);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"credit2", "commission_valid_amount", "commission_wait_amount"}) {
                info.add(key, user.get(key));
            }
            return ShopServer.ok("", info);
        });
    }

    static JsonObject signedIn(ShopServer server) {
        return user(server, server.state.get("uid").getAsString());
    }

    static JsonObject user(ShopServer server, String id) {
        for (JsonElement user : server.state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(id)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
