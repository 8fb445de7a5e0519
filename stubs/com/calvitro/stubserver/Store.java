/*
 * Stand-in for the app's backend server (the real server can't be had): the in-memory state of the
 * server, loaded at start from seed.json, with the JSON helpers and the views the handlers share.
 */
package com.calvitro.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Store {
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    final JsonObject db;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Random random = new Random();
    String lastCode;
    private final Map<String, Integer> ids = new HashMap<>();

    Store(JsonObject db) {
        this.db = db;
    }

    /** Reads seed.json from the class path, or from the source folder when run from the tree. */
    static Store load() {
        try {
            InputStream in = Store.class.getResourceAsStream("/com/calvitro/stubserver/seed.json");
            if (in == null) {
                in = new FileInputStream(new File("stubs/com/calvitro/stubserver/seed.json"));
            }
            try {
                JsonObject db = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
                relative(db);
                return new Store(db);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    /** Seed times written as "@-40d" mean 40 days before the start, so seeded stays stay current. */
    private static void relative(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++) {
                if (a.get(k).isJsonPrimitive() && a.get(k).getAsString().matches("@[+-]\\d+d")) {
                    a.set(k, new JsonPrimitive(days(a.get(k).getAsString())));
                } else {
                    relative(a.get(k));
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                JsonElement v = kv.getValue();
                if (v.isJsonPrimitive() && v.getAsString().matches("@[+-]\\d+d")) {
                    kv.setValue(new JsonPrimitive(days(v.getAsString())));
                } else {
                    relative(v);
                }
            }
        }
    }

    private static String days(String token) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(token.substring(1, token.length() - 1).replace("+", "")));
        return new SimpleDateFormat(TIME).format(c.getTime());
    }

    // ---------------------------------------------------------------- collections

    JsonArray list(String name) {
        JsonArray a = db.getAsJsonArray(name);
        if (a == null) {
            a = new JsonArray();
            db.add(name, a);
        }
        return a;
    }

    List<JsonObject> all(String name) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : list(name)) {
            r.add(e.getAsJsonObject());
        }
        return r;
    }

    List<JsonObject> where(String name, String key, Object value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : all(name)) {
            if (eq(o.get(key), value)) {
                r.add(o);
            }
        }
        return r;
    }

    JsonObject find(String name, Object id) {
        List<JsonObject> r = where(name, "Id", id);
        return r.isEmpty() ? null : r.get(0);
    }

    JsonObject add(String name, JsonObject o) {
        if (!o.has("Id")) {
            o.addProperty("Id", nextId(name));
        }
        list(name).add(o);
        return o;
    }

    void remove(String name, JsonObject o) {
        list(name).remove(o);
    }

    int nextId(String name) {
        Integer next = ids.get(name);
        if (next == null) {
            next = name.equals("orders") ? 10001 : 1;
            for (JsonObject o : all(name)) {
                next = Math.max(next, i(o, "Id") + 1);
            }
        }
        ids.put(name, next + 1);
        return next;
    }

    JsonObject setting() {
        return db.getAsJsonObject("settings");
    }

    // ---------------------------------------------------------------- values

    static boolean eq(JsonElement e, Object v) {
        if (e == null || e.isJsonNull() || v == null) {
            return false;
        }
        return e.getAsString().equals(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return toInt(s(o, k), 0);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        return "true".equalsIgnoreCase(s(o, k)) || "1".equals(s(o, k));
    }

    static int toInt(String v, int def) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (Exception e) {
            return def;
        }
    }

    static boolean empty(String v) {
        return v == null || v.trim().isEmpty() || "null".equals(v);
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    static Date parse(String t) {
        if (empty(t)) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME).parse(t.replace('T', ' '));
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd").parse(t);
            } catch (ParseException e1) {
                return null;
            }
        }
    }

    static String plusMonths(String from, int months) {
        Calendar c = Calendar.getInstance();
        Date d = parse(from);
        if (d != null) {
            c.setTime(d);
        }
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat(TIME).format(c.getTime());
    }

    static boolean before(String t, Date when) {
        Date d = parse(t);
        return d != null && d.before(when);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        if (v == null) {
            o.add(k, JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else {
            o.addProperty(k, String.valueOf(v));
        }
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) {
                r.add(k, o.get(k));
            }
        }
        return r;
    }

    static JsonArray arr(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        for (JsonElement e : l) {
            a.add(e);
        }
        return a;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        if (size <= 0) {
            size = 20;
        }
        int from = Math.max(page, 1) * size - size;
        return from >= l.size() ? new ArrayList<T>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(String cn, String en, Object model) {
        JsonObject o = obj("Succ", true, "CNMsg", cn, "ENMsg", en);
        if (model != null) {
            put(o, "Model", model);
        }
        return o;
    }

    static JsonObject fail(String cn, String en) {
        return obj("Succ", false, "CNMsg", cn, "ENMsg", en);
    }

    static JsonObject needLogin() {
        return fail("登录已失效，请重新登录", "Please log in again");
    }

    static JsonObject unpaid() {
        return fail("支付未完成", "Payment not completed");
    }

    // ---------------------------------------------------------------- members

    JsonObject member(Object id) {
        return find("members", id);
    }

    JsonObject memberByEntry(String entry) {
        if (empty(entry)) {
            return null;
        }
        for (JsonObject m : all("members")) {
            if (entry.trim().equalsIgnoreCase(s(m, "Mobile")) || entry.trim().equalsIgnoreCase(s(m, "Email"))) {
                return m;
            }
        }
        return null;
    }

    List<JsonObject> children(int parentId) {
        return where("members", "ParentId", parentId);
    }

    JsonObject school(Object id) {
        return find("schools", id);
    }

    JsonObject area(Object code) {
        List<JsonObject> l = where("areas", "AreaCode", code);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The member as UserInfo and its siblings read it; the token only for the member itself. */
    JsonObject user(JsonObject m, boolean self) {
        if (m == null) {
            return null;
        }
        JsonObject u = new JsonObject();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            if (!e.getKey().equals("Password") && !e.getKey().equals("Token") && !e.getKey().equals("FreeTimes")) {
                u.add(e.getKey(), e.getValue());
            }
        }
        if (self) {
            put(u, "Token", s(m, "Token"));
        }
        int role = i(m, "Role");
        put(u, "RoleTag", role == 1 ? "房东" : role == 2 ? "家长" : "学生");
        put(u, "StatusTag", i(m, "Status") == 1 ? "正常" : "禁用");
        if (m.has("Gender") && !m.get("Gender").isJsonNull()) {
            put(u, "GenderTag", b(m, "Gender") ? "男" : "女");
        }
        JsonObject sc = school(s(m, "SchoolId"));
        if (sc != null) {
            u.add("School", schoolView(sc));
        }
        if (!u.has("Balance")) {
            put(u, "Balance", 0);
        }
        return u;
    }

    JsonObject schoolView(JsonObject sc) {
        JsonObject v = sc.deepCopy();
        JsonObject a = area(s(sc, "AreaCode"));
        if (a != null) {
            put(v, "AreaName", s(a, "CHNAreaName"));
        }
        return v;
    }

    void notice(int memberId, int type, int targetId, String title, String content) {
        add("notices", obj("MemberId", memberId, "Type", type, "TargetId", targetId, "Title", title,
                "Content", content, "Status", 0, "CreateTime", now()));
    }

    JsonObject finance(int memberId, double quota, String remarks) {
        JsonObject m = member(memberId);
        if (m != null) {
            put(m, "Balance", d(m, "Balance") + quota);
        }
        return add("finance", obj("MemberId", memberId, "Quota", String.format("%.2f", quota), "Remarks", remarks,
                "CreateTime", now()));
    }

    /** A service paid by a referred member earns the member who referred them the reward ratio (a percentage) of the price. */
    void reward(int payerId, double paid) {
        JsonObject payer = member(payerId);
        if (payer != null && member(i(payer, "Reference")) != null) {
            put(finance(i(payer, "Reference"), paid * d(setting(), "RewardRatio") / 100, "推荐奖励"), "FromId", payerId);
        }
    }

    String code() {
        return String.format("%06d", random.nextInt(1000000));
    }
}
