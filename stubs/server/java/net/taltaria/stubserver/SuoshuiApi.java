/* Stand-in server endpoints of one area: Number filtering (缩水). Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The tools server's 缩水 filter. It enumerates the tickets of the picked numbers (ssq 6 of the reds,
 * dlt 5, the blue balls one or two, 3D and P5 one digit per position, 组选 the groups of three), keeps
 * those that meet the conditions within the tolerance range, and answers one page (ssq, dlt, dlt-blue,
 * P5) or the whole list (ssq-blue, 3D).
 *
 * The conditions come as keys (condition, row) and the picked options of each row, as the app sends
 * them: the option titles (3D), their 1-based positions (ssq, dlt, P5, the blue balls) or codes
 * (3D 形态 rows). suoshui/conditions.txt holds, per lottery, each condition's and row's title and the
 * options where the app sends positions or codes: the condition tables the app shows (SSConstant and
 * the Suoshui* models), written by stubs/server/MakeConditions.java. What a row measures is read from its titles by SuoshuiMeasures; a row keeps a
 * ticket when the ticket's value is among the picked options (保留) or not among them (排除). A
 * condition holds when all its rows do; conditions marked 容错 may fail, and the number that fail
 * must lie in the range of the two tolerance spinners. 号码胆组 / 尾数胆组: a group holds when the
 * count of the ticket's numbers (tails) among its 胆码 is one of its 出现个数; groups marked 容错 may
 * fail within the range of the editor's two spinners, the others must hold. 断组: some filled group
 * has none of the ticket's digits; 分解式: all digits in 分解式一 or all in 分解式二; 组选/直选两码: the
 * two places' digits; 组36分类: a 组六 holding both digits of a picked pair, a 组三 whose pair is
 * picked; 万能N码: two of the digits picked; 码合/码差三码: a pair's 合 or 差 picked; 历史N红过滤: the
 * reds are no past draw; 中6保5, 中6保4, 中5保4: a greedy wheel over the tickets kept by the other
 * conditions, each of those sharing 5 (4) numbers with a ticket of the wheel (computed up to 20000
 * tickets).
 *
 * Draws (newest first) come from lottery/draws.json (suoshui/lotteries.json "draws" says which): 3D,
 * 排列三, 双色球, 大乐透 and the 时时彩 take their own; the 尾数 kinds the tails of the reds they name
 * (前三 1-3, 后三 双色球 4-6, 大乐透 3-5); 时时彩 前三/中三/后三 places 1-3, 2-4, 3-5. 排列五 has no
 * draw history here, so a row measured against the draws (升平降, 振幅, 重斜跳, 邻孤传, 复隔中, 热温冷,
 * 重邻隔间远, 邻期X, 遗漏, 前N期重复) can't be evaluated for it and is passed over, as is such a row
 * when the draws are too few or the file holds none of that lottery.
 *
 * Rows that can't be evaluated (passed over): those whose title is a placeholder of the tables, 第N项:
 * ssq and dlt 分区 and 余数 after the zone and remainder counts (but the 3分区 row whose options are
 * ratios a:b:c is read as the 分区比 its options name), dlt 分区和值 and 余数和值 groups 第8项 on, ssq
 * 组选遗漏 group 第7项; dlt 位和, 位差, 位合, 位差尾数 and 尾数两码和/合/差 groups 16位, 26位, 36位
 * (大乐透 has five places); 两码合差 (its 号码 and 合差值 name no measure of a ticket, and they come
 * as nums/anums of no row); 选号天平 (the layout it weighs is not named). A row whose options don't
 * fit what its title measures (e.g. ssq-blue 波色 0-7) keeps what matches them, often nothing.
 */
public class SuoshuiApi {

    final JsonObject lots = JsonParser.parseString(StubServer.data("suoshui/lotteries.json")).getAsJsonObject();
    final JsonObject drawData = JsonParser.parseString(StubServer.data("lottery/draws.json")).getAsJsonObject();
    /** lottery -> condition key -> the condition's rows */
    final Map<String, Map<String, Table>> tables = tables(StubServer.data("suoshui/conditions.txt"));

    /** A condition of the app's tables: its title and its rows by the key the app sends. */
    static class Table {
        String title;
        final Map<String, Row> rows = new LinkedHashMap<>();
    }

    static class Row {
        String group = "", title, opts = "";
    }

    /** One condition as sent: tolerant or not, per row the picked options and keep/exclude, or 胆组 groups. */
    static class Cond {
        String key;
        boolean tolerant;
        Boolean keep;
        final Map<String, List<String>> values = new LinkedHashMap<>();
        final Map<String, Boolean> include = new LinkedHashMap<>();
        final List<Dan> dans = new ArrayList<>();
        int[] danRange = {0, 0};
    }

    /** A 胆组 group as sent: its rows (胆码 "...danma1...", 出现个数 "...danma2...") and 容错. */
    static class Dan {
        final Map<String, List<String>> rows = new LinkedHashMap<>();
        boolean tolerant;
    }

    interface Check {
        boolean holds(int[] t);
    }

    public static void register(StubServer s) {
        SuoshuiApi a = new SuoshuiApi();
        s.on("/tools/api/lottery/*", r -> {
            String id = r.path.substring("/tools/api/lottery/".length()).replace(".json", "").replace('_', '-');
            return a.dsl(id.equals("ssq") || id.equals("dlt") || id.equals("ssq-blue") ? id : "p5", id, r);
        });
        s.on("/tools/ss/dlt-hou/filter_results.json", r -> a.dsl("dlt-blue", "dlt-blue", r));
        s.on("/tools/ss/*", a::form);
    }

    /** ssq, dlt, the blue balls and P5: the conditions come as one text in field "data". */
    StubServer.Reply dsl(String lot, String lotid, StubServer.Request r) {
        JsonObject rule = lots.getAsJsonObject(lot);
        Map<String, List<Integer>> nums = new LinkedHashMap<>();
        int[] range = {0, 0}, danRange = {0, 0};
        Map<String, Cond> conds = new LinkedHashMap<>();
        for (String seg : r.param("data").split(";")) {
            int colon = seg.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = seg.substring(0, colon);
            String body = seg.substring(colon + 1);
            if (name.equals("nums")) {
                for (String part : body.split("\\|")) {
                    int hash = part.indexOf('#');
                    nums.put(hash < 0 ? "" : part.substring(0, hash), ints(Arrays.asList(part.substring(hash + 1).split(","))));
                }
            } else if (name.equals("rongcuo")) {
                for (String part : body.split("\\|")) {
                    int[] pair = range(part.substring(part.indexOf('#') + 1), ",");
                    if (part.startsWith("all#")) {
                        range = pair;
                    } else {
                        danRange = pair;
                    }
                }
            } else {
                // 胆组 come as one segment per group, "dm-1:", "dm-2:", ...
                boolean dan = name.matches(".+-\\d+");
                String key = dan ? name.substring(0, name.lastIndexOf('-')) : name;
                Cond c = conds.computeIfAbsent(key, k -> new Cond());
                c.key = key;
                c.danRange = danRange;
                Dan d = new Dan();
                for (String token : body.split("\\|")) {
                    int hash = token.indexOf('#');
                    if (token.startsWith("rc-")) {
                        c.tolerant = !dan && token.equals("rc-true");
                        d.tolerant = token.equals("rc-true");
                    } else if (token.startsWith("+") && hash > 0) {
                        String row = token.substring(1, hash);
                        c.include.put(row, Boolean.valueOf(token.substring(hash + 1)));
                        if (row.equals("skipped")) {
                            // 历史N红过滤 comes as its keep/exclude alone
                            c.values.put(row, Collections.singletonList(row));
                        }
                    } else if (hash > 0) {
                        List<String> v = Arrays.asList(token.substring(hash + 1).split(","));
                        c.values.put(token.substring(0, hash), v);
                        d.rows.put(token.substring(0, hash), v);
                    }
                }
                if (dan) {
                    c.dans.add(d);
                    c.values.clear();
                }
            }
        }
        List<int[]> tickets = new ArrayList<>();
        if (lot.equals("p5")) {
            List<List<Integer>> positions = new ArrayList<>();
            for (JsonElement p : rule.getAsJsonArray("positions")) {
                positions.add(nums.getOrDefault(p.getAsString(), new ArrayList<>()));
            }
            product(positions, 0, new int[positions.size()], tickets);
        } else if (lot.equals("dlt-blue")) {
            for (int a : nums.get("a")) {
                for (int b : nums.get("b")) {
                    if (a < b) {
                        tickets.add(new int[]{a, b});
                    }
                }
            }
        } else {
            choose(nums.get(""), rule.get("pick").getAsInt(), 0, new int[rule.get("pick").getAsInt()], 0, tickets);
        }
        List<int[]> kept = filter(lot, lotid, tickets, new ArrayList<>(conds.values()), range);
        if (!rule.get("paged").getAsBoolean()) {
            return plain(kept);
        }
        int limit = Math.max(1, num(r.param("limit"), 1000));
        int pages = (kept.size() + limit - 1) / limit;
        int page = Math.min(Math.max(1, num(r.param("page"), 1)), Math.max(1, pages));
        JsonArray list = new JsonArray();
        int width = rule.get("width").getAsInt();
        for (int i = (page - 1) * limit; i < Math.min(kept.size(), page * limit); i++) {
            JsonArray t = new JsonArray();
            for (int n : kept.get(i)) {
                t.add(String.format("%0" + width + "d", n));
            }
            list.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("nums", list);
        o.addProperty("total", kept.size());
        o.addProperty("pages", pages);
        return StubServer.Reply.json(o.toString());
    }

    /** 3D and its kinds (ss/{lotid}/calculate.json, direct or ?mode=zuxuan): form fields base_nums and cons. */
    StubServer.Reply form(StubServer.Request r) {
        String lotid = r.path.split("/")[3];
        boolean group = "zuxuan".equals(r.param("mode"));
        String lot = group ? "3d-zuxuan" : "3d";
        List<int[]> tickets = new ArrayList<>();
        List<Integer> bai = ints(r.params("base_nums[bai][]"));
        if (group) {
            List<Integer> digits = new ArrayList<>(new TreeSet<>(bai));
            for (int i = 0; i < digits.size(); i++) {
                for (int j = i; j < digits.size(); j++) {
                    for (int k = j; k < digits.size(); k++) {
                        if (i != k) {
                            tickets.add(new int[]{digits.get(i), digits.get(j), digits.get(k)});
                        }
                    }
                }
            }
        } else {
            List<List<Integer>> positions = new ArrayList<>();
            for (JsonElement p : lots.getAsJsonObject("3d").getAsJsonArray("positions")) {
                positions.add(ints(r.params("base_nums[" + p.getAsString() + "][]")));
            }
            product(positions, 0, new int[3], tickets);
        }
        List<Cond> conds = new ArrayList<>();
        for (int i = 0; r.param("cons[" + i + "][condition_name]") != null; i++) {
            Cond c = new Cond();
            c.key = r.param("cons[" + i + "][condition_name]");
            c.tolerant = "1".equals(r.param("cons[" + i + "][rc]"));
            c.danRange = range(r.param("cons[" + i + "][params2]") == null ? "0-0" : r.param("cons[" + i + "][params2]"), "-");
            String prefix = "cons[" + i + "][data][";
            Map<String, Dan> dans = new LinkedHashMap<>();
            for (String name : r.params.keySet()) {
                if (!name.startsWith(prefix)) {
                    continue;
                }
                String[] part = name.substring(prefix.length()).split("\\]\\[|\\]");
                List<String> v = r.params(name);
                if (part[0].startsWith("+")) {
                    boolean keep = Boolean.valueOf(r.param(name));
                    c.include.put(part[0].substring(1), keep);
                    if (part[0].substring(1).equals(c.key)) {
                        c.keep = keep;
                    }
                } else if (part[0].matches("\\d+") && part.length > 1) {
                    Dan d = dans.computeIfAbsent(part[0], k -> new Dan());
                    if (part[1].equals("rc")) {
                        d.tolerant = "1".equals(v.get(0));
                    } else if (!part[1].equals("idx")) {
                        d.rows.put(part[1], v);
                    }
                } else {
                    c.values.put(part[0], v);
                }
            }
            c.dans.addAll(dans.values());
            conds.add(c);
        }
        String rc = r.param("rc");
        return plain(filter(lot, group ? lotid + "-zuxuan" : lotid, tickets, conds, range(rc == null ? "0-0" : rc, "-")));
    }

    /** Keeps a ticket when every plain condition holds and the failed tolerant ones are within range. */
    List<int[]> filter(String lot, String lotid, List<int[]> tickets, List<Cond> conds, int[] range) {
        JsonObject rule = lots.getAsJsonObject(lot);
        String places = rule.has("places") ? rule.get("places").getAsString() : null;
        int size = tickets.isEmpty() ? 0 : tickets.get(0).length;
        SuoshuiMeasures m = new SuoshuiMeasures(rule.get("lo").getAsInt(), rule.get("hi").getAsInt(), size, places,
                history(lotid.replace("-zuxuan", ""), lotid.endsWith("-zuxuan")));
        Map<String, Table> table = tables.get(lot);
        List<Check> checks = new ArrayList<>();
        List<Boolean> tolerant = new ArrayList<>();
        List<Cond> wheels = new ArrayList<>();
        for (Cond c : conds) {
            Table t = table.get(c.key);
            if (t != null && t.rows.containsKey("zxbx")) {
                wheels.add(c);
            } else if (t != null) {
                checks.add(check(m, t, c));
                tolerant.add(c.tolerant);
            }
        }
        List<int[]> kept = new ArrayList<>();
        for (int[] t : tickets) {
            int failed = 0;
            boolean ok = true;
            for (int i = 0; i < checks.size() && ok; i++) {
                if (!checks.get(i).holds(t)) {
                    failed += tolerant.get(i) ? 1 : 0;
                    ok = tolerant.get(i);
                }
            }
            if (ok && failed >= range[0] && failed <= range[1]) {
                kept.add(t);
            }
        }
        for (Cond c : wheels) {
            String title = table.get(c.key).title;
            Set<int[]> wheel = wheel(kept, title.equals("中6保5") ? 5 : 4);
            boolean keep = c.include.getOrDefault("zxbx", true);
            kept.removeIf(t -> wheel != null && wheel.contains(t) != keep);
        }
        return kept;
    }

    /** A condition against its table: every row with picks holds, or the 胆组 within their range. */
    Check check(SuoshuiMeasures m, Table table, Cond c) {
        String title = table.title;
        if (!c.dans.isEmpty()) {
            boolean tails = title.startsWith("尾数");
            List<Set<Integer>> nums = new ArrayList<>(), counts = new ArrayList<>();
            for (Dan d : c.dans) {
                nums.add(new HashSet<>());
                counts.add(new HashSet<>());
                for (Map.Entry<String, List<String>> e : d.rows.entrySet()) {
                    Row row = table.rows.get(e.getKey());
                    List<String> v = row == null ? e.getValue() : new ArrayList<>(decode(m, title, row, e.getValue()));
                    (e.getKey().contains("danma1") ? nums : counts).get(nums.size() - 1).addAll(ints(v));
                }
            }
            return t -> {
                int failed = 0;
                for (int i = 0; i < c.dans.size(); i++) {
                    Dan d = c.dans.get(i);
                    int n = 0;
                    for (int x : t) {
                        n += nums.get(i).contains(tails ? x % 10 : x) ? 1 : 0;
                    }
                    if (!counts.get(i).contains(n)) {
                        if (!d.tolerant) {
                            return false;
                        }
                        failed++;
                    }
                }
                return failed >= c.danRange[0] && failed <= c.danRange[1];
            };
        }
        List<Check> rows = new ArrayList<>();
        List<Set<Integer>> groups = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : c.values.entrySet()) {
            Row row = table.rows.get(e.getKey());
            if (row == null || e.getValue().isEmpty()) {
                continue;
            }
            Set<String> picked = decode(m, table.title, row, e.getValue());
            boolean keep = c.include.getOrDefault(e.getKey(), true);
            if (title.equals("断组") || title.equals("分解式")) {
                groups.add(new HashSet<>(ints(new ArrayList<>(picked))));
                continue;
            }
            Check rowCheck = special(table.title, row, picked);
            if (rowCheck == null) {
                int[] range = range(table, row);
                SuoshuiMeasures.M measure = ratio(row) != null ? m.pattern(ratio(row), "比", false)
                        : m.row(title, row.group, row.title, groups(table), range);
                if (measure == null) {
                    continue;
                }
                // options that are classes (奇/偶) of a row measuring a number: that attribute of it
                String first = picked.iterator().next();
                String a = first.matches("\\d+") ? null : SuoshuiMeasures.classAttr(first);
                rowCheck = t -> {
                    String[] v = measure.of(t);
                    if (v == null) {
                        return true;
                    }
                    boolean in = false;
                    for (String x : v) {
                        String value = a != null && x.matches("\\d+") ? SuoshuiMeasures.valueAttr(a, Integer.parseInt(x),
                                range == null ? m.lo : range[0], range == null ? m.hi : range[1]) : x;
                        in |= picked.contains(SuoshuiMeasures.norm(value));
                    }
                    return in == keep;
                };
            } else {
                Check inner = rowCheck;
                rowCheck = t -> inner.holds(t) == keep;
            }
            rows.add(rowCheck);
        }
        if (!groups.isEmpty()) {
            boolean keep = c.keep == null || c.keep;
            boolean split = title.equals("断组");
            rows.add(t -> {
                boolean match = false;
                for (Set<Integer> g : groups) {
                    int in = 0;
                    for (int x : t) {
                        in += g.contains(x) ? 1 : 0;
                    }
                    match |= split ? in == 0 : in == t.length;
                }
                return match == keep;
            });
        }
        return t -> {
            for (Check r : rows) {
                if (!r.holds(t)) {
                    return false;
                }
            }
            return true;
        };
    }

    /** A placeholder row (第12项) whose options are ratios a:b:c of its group's classes: that ratio (分区比). */
    static String ratio(Row row) {
        String a = SuoshuiMeasures.attrOf(row.group);
        List<String> options = row.opts.startsWith("#") ? expand(row.opts.substring(1)) : Collections.<String>emptyList();
        boolean ratios = row.title.matches("第\\d+项") && a != null && !options.isEmpty();
        for (String o : ratios ? options : Collections.<String>emptyList()) {
            ratios &= o.split(":").length == SuoshuiMeasures.classes(a).size();
        }
        return ratios ? a : null;
    }

    static List<String> groups(Table table) {
        List<String> out = new ArrayList<>();
        for (Row r : table.rows.values()) {
            if (!out.contains(r.group)) {
                out.add(r.group);
            }
        }
        return out;
    }

    /** Rows whose picks are sets of digits or pairs rather than values of a measure. */
    Check special(String title, Row row, Set<String> picked) {
        Set<Integer> digits = new HashSet<>(ints(new ArrayList<>(picked)));
        switch (title) {
            case "组36分类":
                boolean six = row.title.startsWith("组六");
                return t -> {
                    int d = SuoshuiMeasures.distinct(t);
                    for (String p : picked) {
                        String pair = String.format("%02d", Integer.parseInt(p));
                        int a = pair.charAt(0) - '0', b = pair.charAt(1) - '0';
                        boolean in = SuoshuiMeasures.indexOf(t, a) >= 0 && SuoshuiMeasures.indexOf(t, b) >= 0;
                        if (six ? d == 3 && in : d == 2 && a == b && SuoshuiMeasures.countOf(t, a) == 2) {
                            return true;
                        }
                    }
                    return false;
                };
            case "万能四码":
            case "万能五码":
            case "万能六码":
            case "万能七码":
                return t -> {
                    int n = 0;
                    for (int x : t) {
                        n += digits.contains(x) ? 1 : 0;
                    }
                    return n >= 2;
                };
            case "码合三码":
            case "码差三码":
                return t -> {
                    for (int i = 0; i < t.length; i++) {
                        for (int j = i + 1; j < t.length; j++) {
                            int v = title.equals("码合三码") ? (t[i] + t[j]) % 10 : Math.abs(t[i] - t[j]);
                            if (digits.contains(v)) {
                                return true;
                            }
                        }
                    }
                    return false;
                };
            case "历史六红过滤":
            case "历史五红过滤":
                return t -> {
                    // tickets and draws are both sorted reds
                    for (int[] d : history(title.contains("六") ? "ssq" : "dlt", false)) {
                        if (Arrays.equals(d, t)) {
                            return false;
                        }
                    }
                    return true;
                };
            default:
                return null;
        }
    }

    /** The option titles picked in a row, from what the app sends (titles, positions or codes). */
    Set<String> decode(SuoshuiMeasures m, String cond, Row row, List<String> sent) {
        Set<String> out = new HashSet<>();
        String o = row.opts;
        for (String s : sent) {
            String title = s;
            if (o.startsWith("#")) {
                List<String> options = o.length() > 1 ? expand(o.substring(1)) : SuoshuiMeasures.classes(optionAttr(cond, row));
                int i = num(s, 0) - 1;
                title = i >= 0 && i < options.size() ? options.get(i) : s;
            } else if (o.equals("~")) {
                List<String> classes = SuoshuiMeasures.classes(SuoshuiMeasures.attrOf(row.title.replaceAll("(组选|单选)形态$", "")));
                StringBuilder b = new StringBuilder();
                for (char c : s.toCharArray()) {
                    b.append(SuoshuiMeasures.norm(classes.get(c - '1')));
                }
                title = b.toString();
            } else if (o.contains("=")) {
                for (String pair : o.split(",")) {
                    title = pair.endsWith("=" + s) ? pair.substring(0, pair.indexOf('=')) : title;
                }
            }
            out.add(SuoshuiMeasures.norm(title));
        }
        return out;
    }

    /** The attribute whose classes a row of class options shows: the end of its title, else the condition's. */
    static String optionAttr(String cond, Row row) {
        for (String t : new String[]{row.title, row.group, cond.replace("尾数", "")}) {
            for (int i = 0; i < t.length(); i++) {
                if (SuoshuiMeasures.attrOf(t.substring(i)) != null && !SuoshuiMeasures.classes(SuoshuiMeasures.attrOf(t.substring(i))).isEmpty()) {
                    return SuoshuiMeasures.attrOf(t.substring(i));
                }
            }
        }
        return "";
    }

    /** The numeric range of the row that names the bare measure in the same group (和值 21-183), if any. */
    static int[] range(Table table, Row row) {
        for (Row r : table.rows.values()) {
            String bare = r.title.replace("号码", "");
            if (r.group.equals(row.group) && r.opts.replace("#", "").matches("\\d+-\\d+")
                    && (bare.isEmpty() || bare.equals(r.group) || row.title.startsWith(bare) && SuoshuiMeasures.attrOf(row.title.substring(bare.length())) != null)) {
                String[] p = r.opts.replace("#", "").split("-");
                return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
            }
        }
        return null;
    }

    static List<String> expand(String opts) {
        if (opts.matches("\\d+-\\d+")) {
            List<String> out = new ArrayList<>();
            for (int i = Integer.parseInt(opts.split("-")[0]); i <= Integer.parseInt(opts.split("-")[1]); i++) {
                out.add("" + i);
            }
            return out;
        }
        return Arrays.asList(opts.split(","));
    }

    /** The draws of a lottery as tickets, newest first (suoshui/lotteries.json "draws" names where they come from). */
    List<int[]> history(String lotid, boolean group) {
        JsonElement spec = lots.getAsJsonObject("draws").get(lotid);
        List<int[]> out = new ArrayList<>();
        if (spec == null) {
            return out;
        }
        String[] p = spec.getAsString().split(" ");
        for (String kind : new String[]{"traditional", "highFrequency"}) {
            for (JsonElement l : drawData.getAsJsonArray(kind)) {
                JsonObject o = l.getAsJsonObject();
                if (!o.has("lotid") || !o.get("lotid").getAsString().equals(p[0])) {
                    continue;
                }
                for (JsonElement d : o.getAsJsonArray("draws")) {
                    String[] n = d.getAsJsonObject().get("kjnum").getAsString().trim().split("[ ,]+");
                    int[] t = new int[Integer.parseInt(p[2]) - Integer.parseInt(p[1])];
                    for (int i = 0; i < t.length; i++) {
                        t[i] = Integer.parseInt(n[Integer.parseInt(p[1]) + i]) % (p.length > 3 ? 10 : 100);
                    }
                    if (group) {
                        Arrays.sort(t);
                    }
                    out.add(t);
                }
            }
        }
        return out;
    }

    /** A greedy wheel: tickets chosen until each ticket shares at least k numbers with one of them. */
    static Set<int[]> wheel(List<int[]> tickets, int k) {
        if (tickets.size() > 20000) {
            return null;
        }
        long[] masks = new long[tickets.size()];
        for (int i = 0; i < masks.length; i++) {
            for (int x : tickets.get(i)) {
                masks[i] |= 1L << x;
            }
        }
        boolean[] covered = new boolean[masks.length];
        Set<int[]> chosen = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (int left = masks.length; left > 0; ) {
            int best = -1, bestCount = -1;
            for (int i = 0; i < masks.length; i++) {
                int n = 0;
                for (int j = 0; j < masks.length; j++) {
                    n += !covered[j] && Long.bitCount(masks[i] & masks[j]) >= k ? 1 : 0;
                }
                if (n > bestCount) {
                    best = i;
                    bestCount = n;
                }
            }
            chosen.add(tickets.get(best));
            for (int j = 0; j < masks.length; j++) {
                if (!covered[j] && Long.bitCount(masks[best] & masks[j]) >= k) {
                    covered[j] = true;
                    left--;
                }
            }
        }
        return chosen;
    }

    /** Reads suoshui/conditions.txt: "@lottery", "key title", group lines "*key title" (new rows) or
     * "=key title" (the rows of the group before, with the lines that follow replacing theirs), row
     * lines " key title [options]"; "-" is an empty title. */
    static Map<String, Map<String, Table>> tables(String text) {
        Map<String, Map<String, Table>> out = new HashMap<>();
        Map<String, Table> lot = null;
        Table table = null;
        String lotName = "";
        Map<String, Row> group = new LinkedHashMap<>();
        String[] g = null;
        for (String line : text.split("\n")) {
            String[] f = line.trim().split(" ", 3);
            if (line.startsWith("@")) {
                lotName = line.substring(1).trim();
                lot = out.computeIfAbsent(lotName, k -> new LinkedHashMap<>());
            } else if (line.startsWith("*") || line.startsWith("=")) {
                flush(lotName, table, g, group);
                g = new String[]{f[0].substring(1).replace("-", ""), f[1].replace("-", "")};
                if (line.startsWith("*")) {
                    group = new LinkedHashMap<>();
                }
            } else if (line.startsWith(" ")) {
                Row r = new Row();
                r.title = f[1].equals("-") ? "" : f[1];
                r.opts = f.length > 2 ? f[2] : "";
                group.put(f[0], r);
                if (g == null) {
                    table.rows.put(f[0], r);
                }
            } else if (!line.isEmpty()) {
                flush(lotName, table, g, group);
                g = null;
                group = new LinkedHashMap<>();
                table = new Table();
                table.title = f[1];
                lot.put(f[0], table);
            }
        }
        flush(lotName, table, g, group);
        return out;
    }

    /** Files the rows of a group under the keys the app sends for them (its rule per lottery). */
    static void flush(String lot, Table table, String[] g, Map<String, Row> rows) {
        if (table == null || g == null) {
            return;
        }
        for (Map.Entry<String, Row> e : rows.entrySet()) {
            Row r = new Row();
            r.group = g[1];
            r.title = e.getValue().title;
            r.opts = e.getValue().opts;
            String k = e.getKey(), gk = g[0];
            boolean front = lot.startsWith("3d") || (table.title.equals("分区") || table.title.equals("余数")) && !lot.contains("blue");
            String key = gk.isEmpty() || gk.equals(k) ? k : front ? gk + k : k + gk;
            table.rows.put(rows.size() == 1 && lot.startsWith("3d") && table.title.endsWith("两码") ? gk : key, r);
        }
    }

    static StubServer.Reply plain(List<int[]> kept) {
        if (kept.isEmpty()) {
            return StubServer.Reply.json("false");
        }
        JsonArray list = new JsonArray();
        for (int[] t : kept) {
            JsonArray a = new JsonArray();
            for (int n : t) {
                a.add(n);
            }
            list.add(a);
        }
        return StubServer.Reply.json(list.toString());
    }

    static void choose(List<Integer> from, int k, int start, int[] cur, int depth, List<int[]> out) {
        if (depth == k) {
            out.add(cur.clone());
            return;
        }
        for (int i = start; from != null && i < from.size(); i++) {
            cur[depth] = from.get(i);
            choose(from, k, i + 1, cur, depth + 1, out);
        }
    }

    static void product(List<List<Integer>> positions, int depth, int[] cur, List<int[]> out) {
        if (depth == positions.size()) {
            out.add(cur.clone());
            return;
        }
        for (int n : positions.get(depth)) {
            cur[depth] = n;
            product(positions, depth + 1, cur, out);
        }
    }

    /** The numbers among texts; text values (奇, 大, ...) are not numbers and are left out here. */
    static List<Integer> ints(List<String> parts) {
        List<Integer> out = new ArrayList<>();
        for (String p : parts) {
            if (p.trim().matches("\\d+")) {
                out.add(Integer.parseInt(p.trim()));
            }
        }
        Collections.sort(out);
        return out;
    }

    static int[] range(String text, String sep) {
        String[] p = text.split(sep);
        return new int[]{num(p[0], 0), p.length > 1 ? num(p[1], 0) : 0};
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }
}
