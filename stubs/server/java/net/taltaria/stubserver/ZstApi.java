/* Stand-in server endpoints of one area: Trend charts and bug reports. Part of stubs/server (see StubServer).
 * Chart navigation and chart lists come from data/zst; each chart page is built from the lottery's draws there;
 * bug reports are kept per user (add, list by page, supplement). */
package net.taltaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZstApi {

    static final String EDIT_KEY = "EDIT_API_KEY_PLACEHOLDER";
    static final int PAGE_SIZE = 20;

    private final JsonObject charts = JsonParser.parseString(StubServer.data("zst/charts.json")).getAsJsonObject();
    private final JsonObject draws = JsonParser.parseString(StubServer.data("zst/draws.json")).getAsJsonObject();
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

    private StubServer.Reply chartList(StubServer.Request req) {
        JsonElement list = charts.get(String.valueOf(req.param("lotid")));
        JsonObject out = new JsonObject();
        out.add("data", list == null ? new JsonArray() : list);
        return StubServer.Reply.json(out.toString());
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
            int size = lotSize(lot);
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

    private int lotSize(String lot) {
        JsonArray rows = draws.getAsJsonArray(lot);
        return rows == null || rows.size() == 0 ? 0 : rows.get(0).getAsJsonObject().getAsJsonArray("red").size();
    }

    /** A table of the last {@code limit} draws: "jbzs" numbers with the misses since each number last came, "hzzs" sum and span, "lqzs" blue ball. */
    private StubServer.Reply chart(String lot, String chart, int from, int to, int limit) {
        JsonArray rows = draws.getAsJsonArray("p3".equals(lot) ? "pl3" : "p5".equals(lot) ? "pl5" : lot);
        if (rows == null || !(chart.equals("jbzs") || chart.equals("hzzs") || chart.equals("lqzs"))) {
            return StubServer.Reply.status(404, "no chart " + lot + "/" + chart);
        }
        boolean ssq = lot.equals("ssq");
        boolean blue = chart.equals("lqzs");
        int lo = ssq ? 1 : 0;
        int hi = ssq ? (blue ? 16 : 33) : 9;
        List<int[]> picks = new ArrayList<>();
        List<String> issues = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonArray nums = e.getAsJsonObject().getAsJsonArray(blue ? "blue" : "red");
            int end = to < 0 ? nums.size() : to;
            int[] pick = new int[end - from];
            for (int i = from; i < end; i++) {
                pick[i - from] = nums.get(i).getAsInt();
            }
            picks.add(pick);
            issues.add(e.getAsJsonObject().get("issue").getAsString());
        }
        // digit games: one block of 0-9 per position; ssq: one block over the whole ball range
        int blocks = ssq ? 1 : picks.get(0).length;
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
            StringBuilder row = new StringBuilder("<tr><td>").append(issues.get(r)).append("</td><td>").append(join(pick)).append("</td>");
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
                            hit |= pick[i] == n && (ssq || i == b);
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

    private static String join(int[] pick) {
        StringBuilder s = new StringBuilder();
        for (int v : pick) {
            s.append(s.length() == 0 ? "" : " ").append(v);
        }
        return s.toString();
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
