/* Stand-in server endpoints of one area: Number filtering (缩水). Part of stubs/server (see StubServer). */
package net.taltaria.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tools server's 缩水 filter. It enumerates the tickets of the picked numbers (ssq 6 of the
 * reds, dlt 5, the blue balls one or two, 3D and P5 one digit per position), keeps those that meet
 * the conditions it can read (和值 "hz" and 奇偶 "jo": rows hz, jsgs, osgs, jo1..jo6, and the blue
 * balls' n) within the tolerance range, and answers one page (ssq, dlt, dlt-blue, P5) or the whole list
 * (ssq-blue, 3D). Conditions it cannot read let every ticket pass. Lottery rules come from
 * suoshui/lotteries.json.
 */
public class SuoshuiApi {

    final JsonObject lots = JsonParser.parseString(StubServer.data("suoshui/lotteries.json")).getAsJsonObject();

    /** One condition: tolerant or not, and per row the picked values and keep/exclude. */
    static class Cond {
        String key;
        boolean tolerant;
        final Map<String, List<Integer>> values = new LinkedHashMap<>();
        final Map<String, Boolean> include = new LinkedHashMap<>();
    }

    public static void register(StubServer s) {
        SuoshuiApi a = new SuoshuiApi();
        s.on("/tools/api/lottery/*", r -> {
            String id = r.path.substring("/tools/api/lottery/".length()).replace(".json", "").replace('_', '-');
            return a.dsl(id.equals("ssq") || id.equals("dlt") || id.equals("ssq-blue") ? id : "p5", r);
        });
        s.on("/tools/ss/dlt-hou/filter_results.json", r -> a.dsl("dlt-blue", r));
        s.on("/tools/ss/*", a::form);
    }

    /** ssq, dlt, the blue balls and P5: the conditions come as one text in field "data". */
    StubServer.Reply dsl(String lot, StubServer.Request r) {
        JsonObject rule = lots.getAsJsonObject(lot);
        Map<String, List<Integer>> nums = new LinkedHashMap<>();
        int[] range = {0, 0};
        List<Cond> conds = new ArrayList<>();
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
                    nums.put(hash < 0 ? "" : part.substring(0, hash), ints(part.substring(hash + 1).split(",")));
                }
            } else if (name.equals("rongcuo")) {
                range = range(body.split("\\|")[0].replace("all#", ""), ",");
            } else {
                Cond c = new Cond();
                c.key = name;
                for (String token : body.split("\\|")) {
                    int hash = token.indexOf('#');
                    if (token.startsWith("rc-")) {
                        c.tolerant = token.equals("rc-true");
                    } else if (token.startsWith("+") && hash > 0) {
                        c.include.put(token.substring(1, hash), Boolean.valueOf(token.substring(hash + 1)));
                    } else if (hash > 0) {
                        c.values.put(token.substring(0, hash), ints(token.substring(hash + 1).split(",")));
                    }
                }
                conds.add(c);
            }
        }
        List<int[]> tickets = new ArrayList<>();
        if (lot.equals("p5")) {
            List<List<Integer>> positions = new ArrayList<>();
            for (com.google.gson.JsonElement p : rule.getAsJsonArray("positions")) {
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
        List<int[]> kept = filter(lot, rule, tickets, conds, range);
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

    /** 3D (ss/{lotid}/calculate.json, direct or ?mode=zuxuan): form fields base_nums and cons. */
    StubServer.Reply form(StubServer.Request r) {
        JsonObject rule = lots.getAsJsonObject("3d");
        boolean group = "zuxuan".equals(r.param("mode"));
        List<int[]> tickets = new ArrayList<>();
        List<Integer> bai = ints(r.params("base_nums[bai][]").toArray(new String[0]));
        if (group) {
            List<Integer> digits = new ArrayList<>(new java.util.TreeSet<>(bai));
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
            for (com.google.gson.JsonElement p : rule.getAsJsonArray("positions")) {
                positions.add(ints(r.params("base_nums[" + p.getAsString() + "][]").toArray(new String[0])));
            }
            product(positions, 0, new int[3], tickets);
        }
        List<Cond> conds = new ArrayList<>();
        for (int i = 0; r.param("cons[" + i + "][condition_name]") != null; i++) {
            Cond c = new Cond();
            c.key = r.param("cons[" + i + "][condition_name]");
            c.tolerant = "1".equals(r.param("cons[" + i + "][rc]"));
            String prefix = "cons[" + i + "][data][";
            for (String name : r.params.keySet()) {
                if (name.startsWith(prefix + "+")) {
                    c.include.put(name.substring(prefix.length() + 1, name.length() - 1), Boolean.valueOf(r.param(name)));
                } else if (name.startsWith(prefix) && name.endsWith("][]")) {
                    c.values.put(name.substring(prefix.length(), name.length() - 3), ints(r.params(name).toArray(new String[0])));
                }
            }
            conds.add(c);
        }
        String rc = r.param("rc");
        return plain(filter("3d", rule, tickets, conds, range(rc == null ? "0-0" : rc, "-")));
    }

    /** Keeps a ticket when every plain condition holds and the failed tolerant ones are within range. */
    List<int[]> filter(String lot, JsonObject rule, List<int[]> tickets, List<Cond> conds, int[] range) {
        List<String> direct = new ArrayList<>();
        for (com.google.gson.JsonElement e : rule.getAsJsonArray("direct")) {
            direct.add(e.getAsString());
        }
        List<int[]> kept = new ArrayList<>();
        for (int[] t : tickets) {
            int failed = 0;
            boolean ok = true;
            for (Cond c : conds) {
                if (!holds(c, t, direct)) {
                    if (c.tolerant) {
                        failed++;
                    } else {
                        ok = false;
                    }
                }
            }
            if (ok && failed >= range[0] && failed <= range[1]) {
                kept.add(t);
            }
        }
        return kept;
    }

    /** A row's values are the indicator itself for the lottery's "direct" rows, else its 1-based position. */
    static boolean holds(Cond c, int[] t, List<String> direct) {
        for (Map.Entry<String, List<Integer>> row : c.values.entrySet()) {
            Integer value = indicator(c.key, row.getKey(), t);
            if (value == null || row.getValue().isEmpty()) {
                continue;
            }
            boolean asIs = direct.contains("*") || direct.contains(row.getKey());
            boolean in = row.getValue().contains(asIs ? value : value + 1);
            if (in != c.include.getOrDefault(row.getKey(), true)) {
                return false;
            }
        }
        return true;
    }

    /** The value of a row's indicator for a ticket, or null when the row is not one it reads. */
    static Integer indicator(String cond, String row, int[] t) {
        int sum = 0, odd = 0;
        for (int n : t) {
            sum += n;
            odd += n % 2;
        }
        if (cond.equals("hz") && (row.equals("hz") || row.equals("n"))) {
            return sum;
        } else if (!cond.equals("jo")) {
            return null;
        } else if (row.equals("jsgs")) {
            return odd;
        } else if (row.equals("osgs")) {
            return t.length - odd;
        } else if (row.matches("jo[1-6]") && Integer.parseInt(row.substring(2)) <= t.length) {
            return t[Integer.parseInt(row.substring(2)) - 1] % 2 == 1 ? 0 : 1;
        } else if (row.equals("n")) {
            return t[0] % 2 == 1 ? 0 : 1;
        }
        return null;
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

    static List<Integer> ints(String[] parts) {
        List<Integer> out = new ArrayList<>();
        for (String p : parts) {
            if (p.trim().matches("\\d+")) {
                out.add(Integer.parseInt(p.trim()));
            }
        }
        java.util.Collections.sort(out);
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
