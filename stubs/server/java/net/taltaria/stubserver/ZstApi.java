/* Stand-in server endpoints of one area: Trend charts and bug reports. Part of stubs/server (see StubServer).
 * Chart navigation comes from data/zst/nav.json; chart lists and pages are computed from the draws the draw-result
 * endpoints serve (data/lottery/draws.json, see LotteryApi); bug reports are kept per user (add, list by page, supplement). */
package net.taltaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZstApi {

    static final String EDIT_KEY = "EDIT_API_KEY_PLACEHOLDER";
    static final int PAGE_SIZE = 20;
    /** Each charted game: its balls (lo-hi), "p" when every position has its own block of them, and its back balls. */
    static final String[] GAMES = {"ssq 1-33 - 1-16", "dlt 1-35 - 1-12", "3d 0-9 p", "pl3 0-9 p", "cqssc 0-9 p", "xjssc 0-9 p",
        "tjssc 0-9 p", "pk10 1-10 p", "jsk3 1-6 -", "ahk3 1-6 -", "gd115 1-11 -", "kl8 1-80 -"};

    private final JsonObject draws = JsonParser.parseString(StubServer.data("lottery/draws.json")).getAsJsonObject();
    private final List<Map<String, Object>> bugs = new ArrayList<>();

    public static void register(StubServer s) {
        ZstApi api = new ZstApi();
        s.on("/tools/api/tubiao/nav", req -> StubServer.Reply.json(StubServer.data("zst/nav.json")));
        s.on("/tools/api/tubiao/zstlist.html", api::chartList);
        s.on("/tools/tb/*", api::toolsChart);
        s.on("/tb/*", api::tgjChart);
        s.on("/api/edit/addcorrect.html", api::addBug);
        s.on("/api/edit/getcorrect.html", api::listBugs);
        s.on("/api/edit/supplyce.html", api::supplyBug);
    }

    /** The chart groups of a lottery; a "tgj_" item of the 图感觉 group has one group of the same charts. */
    private StubServer.Reply chartList(StubServer.Request req) {
        String lotid = String.valueOf(req.param("lotid"));
        boolean tgj = lotid.startsWith("tgj_");
        String lot = tgj ? lotid.substring(4).replace("f3d", "3d") : LotteryApi.canonical(lotid);
        String[] game = game(lot);
        JsonArray groups = new JsonArray();
        if (game != null && !history(lot).isEmpty()) {
            String[] range = game[1].split("-");
            boolean wholeRange = Integer.parseInt(range[1]) - Integer.parseInt(range[0]) + 1 == size(lot);
            JsonArray base = charts(wholeRange ? new String[] {"jbzs", "基本走势"} : new String[] {"jbzs", "基本走势", "hzzs", "和值走势"});
            JsonArray blue = game.length > 3 ? charts("lqzs", "蓝球走势") : new JsonArray();
            if (tgj) {
                base.addAll(blue);
                groups.add(group("图感觉", base));
            } else if (lot.endsWith("ssc")) {
                groups.add(group("后三直选", base));
                groups.add(group("前三直选", base));
            } else {
                groups.add(group("基本走势", base));
                if (blue.size() > 0) {
                    groups.add(group("蓝球走势", blue));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", groups);
        return StubServer.Reply.json(out.toString());
    }

    private static JsonArray charts(String... enCn) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < enCn.length; i += 2) {
            JsonObject c = new JsonObject();
            c.addProperty("en", enCn[i]);
            c.addProperty("cn", enCn[i + 1]);
            list.add(c);
        }
        return list;
    }

    private static JsonObject group(String name, JsonArray list) {
        JsonObject g = new JsonObject();
        g.addProperty("groupname", name);
        g.add("list", list);
        return g;
    }

    private static String[] game(String lot) {
        for (String g : GAMES) {
            if (g.startsWith(lot + " ")) {
                return g.split(" ");
            }
        }
        return null;
    }

    /** The draws of a lottery as the draw results serve them, oldest first. */
    private List<JsonObject> history(String lot) {
        List<JsonObject> out = new ArrayList<>();
        for (String kind : new String[] {"traditional", "highFrequency"}) {
            for (JsonElement e : draws.getAsJsonArray(kind)) {
                if (e.getAsJsonObject().get("lotid").getAsString().equals(lot)) {
                    for (JsonElement d : e.getAsJsonObject().getAsJsonArray("draws")) {
                        out.add(d.getAsJsonObject());
                    }
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The balls of a draw's front part (or back part, after the comma). */
    private static String[] balls(JsonObject draw, boolean back) {
        String[] parts = draw.get("kjnum").getAsString().split(",");
        return back ? (parts.length > 1 ? parts[1].trim().split(" ") : new String[0]) : parts[0].trim().split(" ");
    }

    /** /tools/tb/{lotid[_hs|_zs|_qs|_h4|_q4|_h2|_q2]}/{chart}/t/out/?limit=N */
    private StubServer.Reply toolsChart(StubServer.Request req) {
        String[] p = req.path.substring("/tools/tb/".length()).split("/");
        String lot = p[0];
        int from = 0;
        int to = -1;
        int u = lot.lastIndexOf('_');
        if (u > 0) {
            String pos = lot.substring(u + 1);
            lot = lot.substring(0, u);
            int n = pos.length() == 2 && Character.isDigit(pos.charAt(1)) ? pos.charAt(1) - '0' : 3;
            int size = size(LotteryApi.canonical(lot));
            from = pos.startsWith("q") ? 0 : pos.startsWith("z") ? (size - n) / 2 : size - n;
            to = from + n;
        }
        String limit = req.param("limit");
        return chart(lot, p.length > 1 ? p[1] : "", from, to, limit == null ? 30 : Integer.parseInt(limit));
    }

    /** Trend pages of the second chart site: /tb/{ssc|f3d|cjdlt|lotid}/{chart}.html */
    private StubServer.Reply tgjChart(StubServer.Request req) {
        String[] p = req.path.substring("/tb/".length()).split("/");
        String lot = p[0].equals("ssc") ? "cqssc" : p[0].equals("f3d") ? "3d" : p[0].equals("cjdlt") ? "dlt" : p[0];
        return chart(lot, p.length > 1 ? p[1].replace(".html", "") : "", 0, -1, 30);
    }

    private int size(String lot) {
        List<JsonObject> rows = history(lot);
        return rows.isEmpty() ? 0 : balls(rows.get(0), false).length;
    }

    /**
     * A table of the last {@code limit} draws (the draw's numbers as the draw results show them): "jbzs" the balls with
     * the misses since each last came, per position for positional games; "hzzs" sum and span; "lqzs" the back balls.
     */
    private StubServer.Reply chart(String lot, String chart, int from, int to, int limit) {
        lot = LotteryApi.canonical(lot);
        String[] game = game(lot);
        boolean blue = chart.equals("lqzs");
        List<JsonObject> rows = history(lot);
        if (game == null || rows.isEmpty() || !(chart.equals("jbzs") || chart.equals("hzzs") || blue) || blue && game.length < 4) {
            return StubServer.Reply.status(404, "no chart " + lot + "/" + chart);
        }
        boolean positional = !blue && game[2].equals("p");
        String[] range = game[blue ? 3 : 1].split("-");
        int lo = Integer.parseInt(range[0]);
        int hi = Integer.parseInt(range[1]);
        List<int[]> picks = new ArrayList<>();
        List<String> issues = new ArrayList<>();
        for (JsonObject e : rows) {
            String[] nums = balls(e, blue);
            int end = to < 0 ? nums.length : to;
            int[] pick = new int[end - from];
            for (int i = from; i < end; i++) {
                pick[i - from] = Integer.parseInt(nums[i]);
            }
            picks.add(pick);
            issues.add(e.get("issue").getAsString() + "</td><td>" + e.get("kjnum").getAsString().replace(",", " + "));
        }
        int blocks = positional ? picks.get(0).length : 1;
        int[][] miss = new int[blocks][hi + 1];
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(lot).append(' ')
                .append(chart).append("</title></head><body><table border=\"1\"><tr><th>期号</th><th>号码</th>");
        if (chart.equals("hzzs")) {
            html.append("<th>和值</th><th>跨度</th>");
        } else {
            for (int b = 0; b < blocks; b++) {
                for (int n = lo; n <= hi; n++) {
                    html.append("<th>").append(n).append("</th>");
                }
            }
        }
        html.append("</tr>");
        int first = Math.max(0, picks.size() - limit);
        for (int r = 0; r < picks.size(); r++) {
            int[] pick = picks.get(r);
            StringBuilder row = new StringBuilder("<tr><td>").append(issues.get(r)).append("</td>");
            if (chart.equals("hzzs")) {
                int sum = 0;
                int min = Integer.MAX_VALUE;
                int max = Integer.MIN_VALUE;
                for (int v : pick) {
                    sum += v;
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
                row.append("<td>").append(sum).append("</td><td>").append(max - min).append("</td>");
            } else {
                for (int b = 0; b < blocks; b++) {
                    for (int n = lo; n <= hi; n++) {
                        boolean hit = false;
                        for (int i = 0; i < pick.length; i++) {
                            hit |= pick[i] == n && (!positional || i == b);
                        }
                        miss[b][n] = hit ? 0 : miss[b][n] + 1;
                        row.append(hit ? "<td class=\"hit\">" + n : "<td>" + miss[b][n]).append("</td>");
                    }
                }
            }
            if (r >= first) {
                html.append(row).append("</tr>");
            }
        }
        return StubServer.Reply.html(html.append("</table></body></html>").toString());
    }

    private static Map<String, String> answer(boolean ok, String message) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("status", ok ? "1" : "0");
        m.put("message", message);
        return m;
    }

    private synchronized StubServer.Reply addBug(StubServer.Request req) {
        Map<String, String> f = req.decode(EDIT_KEY);
        String type = f.get("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return StubServer.Reply.json(answer(false, "报错类型不正确"));
        }
        if (isBlank(f.get("title")) || isBlank(f.get("content"))) {
            return StubServer.Reply.json(answer(false, "主题和问题描述不能为空"));
        }
        Map<String, Object> bug = new LinkedHashMap<>();
        bug.put("id", String.valueOf(bugs.size() + 1));
        bug.put("uid", f.get("uid") == null ? "" : f.get("uid"));
        bug.put("type", type);
        bug.put("title", f.get("title"));
        bug.put("content", f.get("content"));
        bug.put("url", f.get("url"));
        bug.put("reply", "");
        bug.put("dateline", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        bugs.add(bug);
        return StubServer.Reply.json(answer(true, "提交成功"));
    }

    /** The user's own reports, newest first, PAGE_SIZE a page (page 1 first). */
    private synchronized StubServer.Reply listBugs(StubServer.Request req) {
        Map<String, String> f = req.decode(EDIT_KEY);
        String uid = f.get("uid");
        int page = Math.max(1, Integer.parseInt(f.get("page") == null ? "1" : f.get("page")));
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = bugs.size() - 1; i >= 0; i--) {
            if (!isBlank(uid) && uid.equals(bugs.get(i).get("uid"))) {
                mine.add(bugs.get(i));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE)));
        return StubServer.Reply.json(out);
    }

    private synchronized StubServer.Reply supplyBug(StubServer.Request req) {
        Map<String, String> f = req.decode(EDIT_KEY);
        String uid = f.get("uid");
        if (isBlank(f.get("content"))) {
            return StubServer.Reply.json(answer(false, "补充问题不能为空"));
        }
        for (Map<String, Object> bug : bugs) {
            if (bug.get("id").equals(f.get("id")) && !isBlank(uid) && uid.equals(bug.get("uid"))) {
                bug.put("content", bug.get("content") + "\n补充：" + f.get("content"));
                return StubServer.Reply.json(answer(true, "补充成功"));
            }
        }
        return StubServer.Reply.json(answer(false, "没有这条报错记录"));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
