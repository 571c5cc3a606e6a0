package com.dorverel.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
        server.on("/assets/list", params -> {
            String uid = server.state.get("uid").getAsString();
            String type = params.getOrDefault("type", "");
            String detailedType = params.getOrDefault("detailed_type", "");
            String month = params.getOrDefault("month", "");
            List<JsonObject> matched = new ArrayList<>();
            for (JsonElement element : server.state.getAsJsonArray("records")) {
                JsonObject record = element.getAsJsonObject();
                if (record.get("uid").getAsString().equals(uid) && record.get("type").getAsString().equals(type)
                        && (detailedType.isEmpty() || record.get("detailed_type").getAsString().equals(detailedType))
                        && record.get("time").getAsString().startsWith(month)) {
                    matched.add(record);
                }
            }
            matched.sort(Comparator.comparing((JsonObject record) -> record.get("time").getAsString())
                    .thenComparing(record -> record.get("id").getAsInt()).reversed());
            int pageSize = Integer.parseInt(params.getOrDefault("page_size", "20"));
            int from = Math.min(matched.size(), (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * pageSize);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject record : matched.subList(from, Math.min(matched.size(), from + pageSize))) {
                String recordMonth = record.get("time").getAsString().substring(0, 7);
                JsonObject group = groups.get(recordMonth);
                if (group == null) {
                    group = new JsonObject();
                    group.add("count", monthCount(matched, recordMonth));
                    group.add("child", new JsonArray());
                    groups.put(recordMonth, group);
                }
                JsonObject child = new JsonObject();
                for (String key : new String[]{"id", "title", "amount", "time"}) {
                    child.add(key, record.get(key));
                }
                group.getAsJsonArray("child").add(child);
            }
            JsonArray list = new JsonArray();
            groups.values().forEach(list::add);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ShopServer.ok("", data);
        });
        server.on("/assets/transfer_balance", params -> {
            JsonObject user = signedIn(server);
            BigDecimal amount = amount(params.get("amount"));
            move(user, "commission_valid_amount", user, "credit2", amount, "可转换佣金不足");
            record(server, user, 2, "22", "佣金转换余额", amount.negate());
            record(server, user, 1, "22", "佣金转换余额", amount);
            return ShopServer.ok("转换成功", null);
        });
        server.on("/assets/search_user", params -> {
            String keyword = params.getOrDefault("keyword", "");
            for (JsonElement element : server.state.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (keyword.equals(user.get("mobile").getAsString()) || keyword.equals(user.get("id").getAsString())) {
                    if (user == signedIn(server)) {
                        throw new ShopServer.Refusal(400, "不能转赠给自己");
                    }
                    JsonObject found = new JsonObject();
                    for (String key : new String[]{"id", "nickname", "avatar"}) {
                        found.add(key, user.get(key));
                    }
                    return ShopServer.ok("", found);
                }
            }
            throw new ShopServer.Refusal(404, "用户不存在");
        });
        server.on("/assets/transfer", params -> {
            JsonObject from = signedIn(server);
            JsonObject to = user(server, params.get("to_uid"));
            if (to == null || to == from) {
                throw new ShopServer.Refusal(404, "用户不存在");
            }
            int type = "1".equals(params.get("type")) ? 1 : 2;
            String key = type == 1 ? "credit2" : "commission_valid_amount";
            BigDecimal amount = amount(params.get("amount"));
            move(from, key, to, key, amount, type == 1 ? "可转赠余额不足" : "可转赠佣金不足");
            record(server, from, type, type == 1 ? "21" : "20", "转赠给" + to.get("nickname").getAsString(), amount.negate());
            record(server, to, type, "23", "获赠自" + from.get("nickname").getAsString(), amount);
            return ShopServer.ok("转赠成功", null);
        });
    }

    /**
     * A month's totals over all its entries: what went out (expenses) and came in (consume).
     */
    private static JsonObject monthCount(List<JsonObject> records, String month) {
        BigDecimal expenses = BigDecimal.ZERO;
        BigDecimal consume = BigDecimal.ZERO;
        for (JsonObject record : records) {
            if (record.get("time").getAsString().startsWith(month)) {
                BigDecimal amount = record.get("amount").getAsBigDecimal();
                if (amount.signum() < 0) {
                    expenses = expenses.subtract(amount);
                } else {
                    consume = consume.add(amount);
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("month", month);
        count.addProperty("expenses", expenses);
        count.addProperty("consume", consume);
        return count;
    }

    private static BigDecimal amount(String text) throws ShopServer.Refusal {
        try {
            BigDecimal amount = new BigDecimal(text).setScale(2, RoundingMode.DOWN);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (RuntimeException e) {
            // refused below
        }
        throw new ShopServer.Refusal(400, "金额不正确");
    }

    private static void move(JsonObject from, String fromKey, JsonObject to, String toKey, BigDecimal amount, String shortMsg)
            throws ShopServer.Refusal {
        BigDecimal available = from.get(fromKey).getAsBigDecimal();
        if (amount.compareTo(available) > 0) {
            throw new ShopServer.Refusal(400, shortMsg);
        }
        from.addProperty(fromKey, available.subtract(amount).toPlainString());
        to.addProperty(toKey, to.get(toKey).getAsBigDecimal().add(amount).toPlainString());
    }

    /**
     * One entry of the balance (type 1) or commission (type 2) detail lists, dated now.
     */
    static void record(ShopServer server, JsonObject user, int type, String detailedType, String title, BigDecimal amount) {
        JsonArray records = server.state.getAsJsonArray("records");
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.add("uid", user.get("id"));
        record.addProperty("type", type);
        record.addProperty("detailed_type", detailedType);
        record.addProperty("title", title);
        record.addProperty("amount", amount.toPlainString());
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        records.add(record);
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
