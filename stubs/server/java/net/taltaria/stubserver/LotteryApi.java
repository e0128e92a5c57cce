/* Stand-in server endpoints of one area: Draw results. Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws of the traditional and high-frequency lotteries, SFC draws and football day results from
 * lottery/draws.json (newest first); push subscriptions per user kept in memory.
 */
public class LotteryApi {

    static final int PAGE = 20;

    final JsonObject data = JsonParser.parseString(StubServer.data("lottery/draws.json")).getAsJsonObject();
    /** user (user name, else push registration id) -> lotid -> 0/1 */
    final Map<String, Map<String, Integer>> orders = new LinkedHashMap<>();

    public static void register(StubServer s) {
        LotteryApi a = new LotteryApi();
        s.on("/interface/KJdata.php", r -> StubServer.Reply.json(a.latest("traditional")));
        s.on("/data/api/get_gaopin_list_first", r -> StubServer.Reply.json(a.latest("highFrequency")));
        s.on("/interface/lotList.php", r -> StubServer.Reply.json(
                a.page(a.lottery("traditional", r.param("lotid")), num(r.param("list")))));
        s.on("/data/api/get_gaopin_list_by_lotid/lotid/*", r -> {
            String[] p = r.path.split("/"); // .../lotid/<id>/page/<n>
            return StubServer.Reply.json(a.page(a.lottery("highFrequency", p[p.length - 3]), num(p[p.length - 1])));
        });
        s.on("/interface/lotDetails.php", r -> StubServer.Reply.json(a.detail(r.param("lotid"), r.param("issue"))));
        info(s, "getslist", r -> StubServer.Reply.json(a.infoList()));
        info(s, "getsfclist", r -> {
            Map<String, String> q = r.decode("LECAI_API");
            return StubServer.Reply.json(a.sfcList(num(q.get("page")), num(q.get("limit"))));
        });
        info(s, "getsfcdetail", r -> {
            String issue = r.decode("LECAI_API").get("issue");
            for (JsonElement e : a.data.getAsJsonArray("sfc")) {
                if (e.getAsJsonObject().get("issue").getAsString().equals(issue)) {
                    return StubServer.Reply.json(e);
                }
            }
            return StubServer.Reply.status(404, "no sfc issue " + issue);
        });
        info(s, "getsfbdetail", r -> {
            JsonElement day = a.data.getAsJsonObject("football").get(String.valueOf(r.decode("YOUR_AUTHCODE_KEY").get("date")));
            return StubServer.Reply.json(day == null ? new JsonArray() : day);
        });
        s.on("/api/Jpush/myorder", r -> StubServer.Reply.json(a.orderReply(a.userOrders(r.decode("LECAI_API")), null)));
        s.on("/api/Jpush/order", r -> {
            Map<String, String> q = r.decode("LECAI_API");
            Map<String, Integer> mine = a.userOrders(q);
            String value = q.get("value");
            if (!mine.containsKey(q.get("lotid")) || !("0".equals(value) || "1".equals(value))) {
                return StubServer.Reply.json(a.orderReply(null, "没有这个彩种"));
            }
            mine.put(q.get("lotid"), Integer.parseInt(value));
            return StubServer.Reply.json(a.orderReply(mine, null));
        });
    }

    /** The app appends "/dg/info/<name>&src=app" to an API base ending in "/". */
    static void info(StubServer s, String name, StubServer.Handler h) {
        s.on("/api//dg/info/" + name + "&src=app", h);
        s.on("/api/dg/info/" + name + "&src=app", h);
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 1;
        }
    }

    static String canonical(String lotid) {
        return "p3".equals(lotid) ? "pl3" : "p5".equals(lotid) ? "pl5" : lotid;
    }

    JsonObject lottery(String kind, String lotid) {
        for (JsonElement e : data.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("lotid").getAsString().equals(canonical(lotid))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One draw as a list row: the draw's fields plus lotid, name and (high frequency) the flag. */
    JsonObject row(JsonObject lot, int index) {
        JsonObject o = lot.getAsJsonArray("draws").get(index).getAsJsonObject().deepCopy();
        o.addProperty("lotid", lot.get("lotid").getAsString());
        o.addProperty("lotteryName", lot.get("lotteryName").getAsString());
        if (data.getAsJsonArray("highFrequency").contains(lot)) {
            o.addProperty("highFrequency", true);
        }
        return o;
    }

    JsonArray latest(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            out.add(row(e.getAsJsonObject(), 0));
        }
        return out;
    }

    JsonArray page(JsonObject lot, int page) {
        JsonArray out = new JsonArray();
        int n = lot == null ? 0 : lot.getAsJsonArray("draws").size();
        for (int i = (Math.max(page, 1) - 1) * PAGE; i < n && i < Math.max(page, 1) * PAGE; i++) {
            out.add(row(lot, i));
        }
        return out;
    }

    /** One draw with the issue before it (lastIssue) and after it (nextIssue); status -1 when absent. */
    JsonObject detail(String lotid, String issue) {
        JsonObject lot = lottery("traditional", lotid);
        JsonArray draws = lot == null ? new JsonArray() : lot.getAsJsonArray("draws");
        for (int i = 0; i < draws.size(); i++) {
            if (draws.get(i).getAsJsonObject().get("issue").getAsString().equals(issue)) {
                JsonObject o = row(lot, i);
                o.addProperty("lastIssue", i + 1 < draws.size() ? draws.get(i + 1).getAsJsonObject().get("issue").getAsString() : "");
                o.addProperty("nextIssue", i > 0 ? draws.get(i - 1).getAsJsonObject().get("issue").getAsString() : "");
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", "-1");
        o.addProperty("message", "没有找到第" + issue + "期的开奖信息");
        return o;
    }

    /** Latest SFC draw and latest football day, as rows of the all-lottery list. */
    JsonArray infoList() {
        JsonArray out = sfcList(1, 1);
        String day = data.getAsJsonObject("football").keySet().iterator().next();
        JsonObject fb = new JsonObject();
        fb.addProperty("lotid", "s_fb");
        fb.addProperty("lotteryName", "竞彩足球");
        fb.addProperty("issue", day);
        fb.addProperty("riqi", day);
        fb.addProperty("kjnum", data.getAsJsonObject("football").getAsJsonArray(day).size() + "场比赛已开奖");
        out.add(fb);
        return out;
    }

    JsonArray sfcList(int page, int limit) {
        JsonArray all = data.getAsJsonArray("sfc");
        JsonArray out = new JsonArray();
        limit = limit < 1 ? PAGE : limit;
        for (int i = (Math.max(page, 1) - 1) * limit; i < all.size() && i < Math.max(page, 1) * limit; i++) {
            JsonObject d = all.get(i).getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("lotid", "sfc");
            o.addProperty("lotteryName", "胜负彩");
            for (String k : new String[]{"issue", "kjnum", "openprizetime"}) {
                o.add(k, d.get(k));
            }
            o.addProperty("riqi", d.get("openprizetime").getAsString());
            out.add(o);
        }
        return out;
    }

    Map<String, Integer> userOrders(Map<String, String> q) {
        String user = q.get("username");
        if (user == null || user.isEmpty()) {
            user = q.get("registration_id") == null || q.get("registration_id").isEmpty() ? "guest" : "device:" + q.get("registration_id");
        }
        return orders.computeIfAbsent(user, u -> {
            Map<String, Integer> m = new LinkedHashMap<>();
            for (JsonElement e : data.getAsJsonArray("pushLotteries")) {
                m.put(e.getAsJsonObject().get("lotid").getAsString(), 0);
            }
            return m;
        });
    }

    JsonObject orderReply(Map<String, Integer> mine, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", error == null ? "1" : "0");
        o.addProperty("msg", error == null ? "" : error);
        if (mine != null) {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("pushLotteries")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("value", mine.get(item.get("lotid").getAsString()));
                list.add(item);
            }
            o.add("data", list);
        }
        return o;
    }
}
