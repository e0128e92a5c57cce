/* Stand-in server, 缩水 filter (see SuoshuiApi): what a condition row measures. Part of stubs/server. */
package net.taltaria.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads what one row of a 缩水 condition measures from the titles the app shows for it: the
 * condition title, the group tab title and the row title, e.g. 定位 / 百位 / 大小, 奇偶 / 奇数个数,
 * 两码和 / 百十, 和值 / 和值除3余数. A row title that starts with a measure (和值, 跨度, 百位, 尾数和值,
 * ...) names it on its own; else the group and the condition name it, and the rest of the row title
 * is the attribute taken of it. {@link #row} gives, for a ticket, the option titles it has in that
 * row (one, or several for 综合 and for 倍数), or null when the titles name nothing measurable.
 *
 * Rules of this stand-in (the tooltips give the digit ones): 大 is the upper half of the measure's
 * range (digits 5-9), 大中小 splits it into thirds (0-2, 3-6, 7-9 for digits), 质 is 1 and the
 * primes (合 is 0 and the rest), 012路 is the remainder by 3, 阴 are the tails 0 3 4 6 7, 五行 by tail
 * (1 6 水, 2 7 火, 3 8 木, 4 9 金, 0 5 土), 波色 the usual 1-49 colour chart, N分区 N equal parts of the
 * range, 字头 the tens digit, 九宫合数 the digit root. Against the draws (newest first): 升平降 and
 * 振幅 compare with the same measure of the latest draw; 重斜跳 a number with the latest draw's number
 * at its position (equal, one apart, farther); 邻孤传 with the latest draw's numbers (in it 传, one
 * apart 邻, else 孤); 重邻隔间远 by the distance to the nearest of them (0, 1, 2, 3, more); 复隔中 in the
 * latest draw 复, else in the one before 隔, else 中; 热温冷 by how often in the latest ten draws (3+,
 * 1-2, 0); 遗漏 the draws since a number (or a pair) last came at that place.
 */
final class SuoshuiMeasures {

    /** The option titles a ticket has in a row. */
    interface M {
        String[] of(int[] t);
    }

    /** A number a ticket (whose previous draw is draws[age]) has, or null when it can't be told. */
    interface S {
        Integer at(int[] t, int age);
    }

    static final String[][] CLASSES = {{"大", "小"}, {"奇", "偶"}, {"质", "合"}, {"大", "中", "小"},
            {"0路", "1路", "2路"}, {"升", "平", "降"}, {"重", "斜", "跳"}, {"邻", "孤", "传"}, {"复", "隔", "中"},
            {"热", "温", "冷"}, {"阴", "阳"}, {"金", "木", "水", "火", "土"}, {"红", "蓝", "绿"}, {"重", "邻", "隔", "间", "远"}};
    static final String[] CLASS_NAMES = {"大小", "奇偶", "质合", "大中小", "012路", "升平降", "重斜跳", "邻孤传", "复隔中",
            "热温冷", "阴阳", "五行", "波色", "重邻隔间远"};
    static final String CN = "一二三四五六";
    static final int[] RED = {1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46};
    static final int[] BLUE = {3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48};

    final int lo, hi, size;
    final String positions;
    final List<int[]> draws;

    /** positions: one character per place (百十个, 万千百十个), or null for 第一位.. of a sorted ticket. */
    SuoshuiMeasures(int lo, int hi, int size, String positions, List<int[]> draws) {
        this.lo = lo;
        this.hi = hi;
        this.size = size;
        this.positions = positions;
        this.draws = draws;
    }

    int[] prev(int age) {
        return age < draws.size() ? draws.get(age) : null;
    }

    /**
     * The measure of a row: cond, group and row are the titles ("" for none), groups the titles of
     * the condition's groups, range the numeric option range of the row that names the bare measure
     * in the same group, if any.
     */
    M row(String cond, String group, String row, List<String> groups, int[] range) {
        M named = named(cond, row);
        if (named != null || row.matches("第\\d+项") || group.matches("第\\d+项")) {
            return named;
        }
        boolean tails = cond.startsWith("尾数") && !cond.equals("尾数");
        String attrCond = attrOf(group) != null ? attrOf(group) : attrOf(tails ? cond.substring(2) : cond);
        // A place of the ticket with an attribute: 百位大小, 第一位尾数奇偶, 万位五行, 第二位 (of 分区 3分区).
        int place = place(row);
        if (place >= 0) {
            String rest = row.substring(placeName(row).length());
            boolean tail = tails || rest.startsWith("尾数");
            String a = attrOf(tail && rest.startsWith("尾数") ? rest.substring(2) : rest);
            String use = a != null ? a : rest.isEmpty() ? attrCond : null;
            if (use == null && (cond.equals("尾数") || rest.equals("尾数"))) {
                return t -> new String[]{"" + t[place] % 10};
            }
            return use == null ? null : t -> one(numberAttr(use, t, place, 0, tail));
        }
        if (row.endsWith("个数")) {
            M m = count(cond, row.substring(0, row.length() - 2), attrCond, tails);
            if (m != null) {
                return m;
            }
        }
        for (String suffix : new String[]{"组选形态", "单选形态", "比", "连"}) {
            String a = row.endsWith(suffix) ? attrOf(row.substring(0, row.length() - suffix.length())) : null;
            if (a != null) {
                return pattern(a, suffix, tails);
            }
        }
        // 综合: any of the condition's other groups.
        if (group.equals("综合") || row.equals("综合")) {
            List<M> all = new ArrayList<>();
            for (String g : groups) {
                M m = g.equals("综合") ? null : row(cond, g, row.equals("综合") ? g : row, groups, range);
                if (m != null) {
                    all.add(m);
                }
            }
            return all.isEmpty() ? null : t -> {
                Set<String> out = new TreeSet<>();
                for (M m : all) {
                    String[] v = m.of(t);
                    if (v == null) {
                        return null;
                    }
                    out.addAll(Arrays.asList(v));
                }
                return out.toArray(new String[0]);
            };
        }
        // A measure and its attribute: 和值大小, 两码和 百十 / 奇偶, 振幅 第一位 / (the value itself).
        String word = "";
        for (String m : SUBJECTS) {
            if (row.startsWith(m) && (!m.equals("尾数") || size == 1 || group.isEmpty() && cond.startsWith("尾数"))) {
                word = m;
                break;
            }
        }
        if (group.isEmpty() && row.contains("遗漏")) {
            S o = omission(cond, row);
            return t -> one(o.at(t, 0));
        }
        S s = measure(cond, group, word, row);
        String attr = row.substring(word.length());
        if (s == null) {
            // an attribute of the one number of a blue ball (大小, 除3余数, 3分区, 倍数)
            String a = attrOf(attr.isEmpty() ? cond : attr);
            return size == 1 && a != null ? t -> one(numberAttr(a, t, 0, 0, false)) : null;
        }
        if (attr.isEmpty() || attr.equals("号码") || attr.equals(word) || attr.equals(group) && attrOf(attr) == null) {
            return t -> one(s.at(t, 0));
        }
        int[] r = range != null ? range : new int[]{lo, hi};
        if (attr.equals("振幅") || attr.equals("升平降")) {
            boolean zf = attr.equals("振幅");
            return t -> {
                Integer now = s.at(t, 0);
                Integer before = draws.isEmpty() ? null : s.at(draws.get(0), 1);
                return now == null || before == null ? null : new String[]{zf ? "" + Math.abs(now - before)
                        : now > before ? "升" : now.equals(before) ? "平" : "降"};
            };
        }
        String a = attrOf(attr);
        return a == null ? null : t -> {
            Integer v = s.at(t, 0);
            return v == null ? null : valueAttr(a, v, r[0], r[1]).split("\\|");
        };
    }

    static final String[] SUBJECTS = {"和值和尾", "和值尾数", "和值", "合值", "跨度尾数", "跨度", "均值", "AC值", "首尾和", "首尾合",
            "极距尾数", "极距", "字头和值", "尾数和值", "尾数合值", "尾数跨度", "尾数最小数", "尾数最大数", "九宫合数", "差数",
            "邻期和", "邻期合", "尾数"};

    /** Rows that name a measure of their own. */
    M named(String cond, String row) {
        switch (row) {
            case "号码形态":
            case "号码类型":
                return t -> new String[]{shape(t)};
            case "连号":
            case "连号类型":
                return t -> new String[]{longestRun(t) < 2 ? "无连号" : "零一二三四五六".charAt(longestRun(t)) + "连号"};
            case "最长连号":
                return t -> new String[]{"" + longestRun(t)};
            case "连号组数":
                return t -> new String[]{"" + runs(t, 2, false)};
            case "形态类型":
                return t -> new String[]{longestRun(t) >= 3 ? "顺子" : longestRun(t) == 2 ? "半顺" : "杂号"};
            case "差数种类":
                return t -> new String[]{"" + distinct(gaps(t))};
            case "最大差数":
                return t -> new String[]{"" + max(gaps(t))};
            case "九宫合数种类":
                return t -> new String[]{"" + distinct(digitRoots(t))};
            case "九宫合数最大":
                return t -> new String[]{"" + max(digitRoots(t))};
            case "尾数组数":
                return t -> {
                    int[] tl = tails(t);
                    Set<Integer> shared = new HashSet<>();
                    for (int x : tl) {
                        if (countOf(tl, x) > 1) {
                            shared.add(x);
                        }
                    }
                    return new String[]{"" + shared.size()};
                };
            case "最大尾数":
                return t -> new String[]{"" + max(tails(t))};
            case "出号个数":
                return t -> new String[]{"" + distinct(t)};
            case "倍数已出个数":
            case "倍数未出个数":
                return t -> {
                    int out = 0;
                    for (int d = 2; d <= 12; d++) {
                        boolean seen = false;
                        for (int x : t) {
                            seen |= x % d == 0;
                        }
                        out += seen == row.contains("已出") ? 1 : 0;
                    }
                    return new String[]{"" + out};
                };
            case "组选间距":
            case "百个间距":
                return t -> new String[]{"" + (max(t) - min(t))};
            case "百十间距":
            case "十个间距":
                int k = row.startsWith("百") ? 0 : 1;
                return t -> new String[]{"" + gaps(t)[k]};
            case "最小间距":
                return t -> new String[]{"" + min(gaps(t))};
            case "最大间距":
                return cond.equals("组选间距") ? t -> new String[]{"" + max(gaps(t))} : null;
            default:
                break;
        }
        if (row.matches("前第?\\d+期重复")) {
            return count(cond, row, null, false);
        }
        if (row.endsWith("数和") && row.length() > 2) {
            String cls = row.substring(0, row.length() - 2);
            String ca = attrOf(cond.replace("数和", ""));
            String a = ca != null && contains(ca, cls) ? ca : cond.equals("特码和二") && "大中小".contains(cls) ? "大中小" : classAttr(cls);
            return a == null ? null : t -> {
                int sum = 0;
                for (int k = 0; k < t.length; k++) {
                    String v = numberAttr(a, t, k, 0, false);
                    if (v == null) {
                        return null;
                    }
                    sum += norm(cls).equals(norm(v)) ? t[k] : 0;
                }
                return new String[]{"" + sum};
            };
        }
        return null;
    }

    /** The measure named by a row's leading word, else by its group, else by its condition. */
    S measure(String cond, String group, String word, String row) {
        if (!word.isEmpty()) {
            return whole(word);
        }
        if (!group.isEmpty()) {
            int[] pair = pair(group);
            if (pair != null) {
                return pairMeasure(cond, pair);
            }
            int place = place(group);
            if (place >= 0) {
                return placeMeasure(cond, place);
            }
            int k = Arrays.asList("最小数", "中间数", "最大数").indexOf(group);
            if (k >= 0) {
                int at = k == 0 ? 0 : k == 2 || group.equals("最大数") ? size - 1 : size / 2;
                return (t, age) -> {
                    int[] p = prev(age);
                    return !cond.startsWith("最数码") ? (Integer) sortedCopy(t)[at]
                            : p == null ? null : op(cond.substring(3), sortedCopy(t)[at], sortedCopy(p)[at]);
                };
            }
            String a = attrOf(group);
            if (a != null && cond.endsWith("和值")) {
                // 分区和值 / 余数和值: the sum of the numbers' zones or remainders
                return (t, age) -> {
                    int sum = 0;
                    for (int x : t) {
                        sum += Integer.parseInt(valueAttr(a, x, lo, hi));
                    }
                    return sum;
                };
            }
            if (group.contains("遗漏")) {
                return omission(cond, group);
            }
            if (group.equals("最大间距")) {
                return (t, age) -> max(gaps(t));
            }
            return null;
        }
        S whole = whole(cond);
        return whole != null ? whole : size == 1 ? placeMeasure(cond, 0) : null;
    }

    /** Measures of the whole ticket. */
    S whole(String name) {
        switch (name) {
            case "和值":
                return (t, age) -> sum(t);
            case "合值":
                return (t, age) -> sum(t) % 10;
            case "和值尾数":
                return (t, age) -> sum(t) % 10;
            case "和值和尾":
                return (t, age) -> digitSum(sum(t)) % 10;
            case "跨度":
            case "极距":
                return (t, age) -> max(t) - min(t);
            case "跨度尾数":
            case "极距尾数":
                return (t, age) -> (max(t) - min(t)) % 10;
            case "均值":
                return (t, age) -> Math.round(sum(t) / (float) t.length);
            case "AC值":
                return (t, age) -> ac(t);
            case "首尾和":
                return (t, age) -> min(t) + max(t);
            case "首尾合":
                return (t, age) -> (min(t) + max(t)) % 10;
            case "字头和值":
                return (t, age) -> {
                    int s = 0;
                    for (int x : t) {
                        s += x / 10;
                    }
                    return s;
                };
            case "尾数和值":
                return (t, age) -> sum(tails(t));
            case "尾数合值":
                return (t, age) -> sum(tails(t)) % 10;
            case "尾数跨度":
                return (t, age) -> max(tails(t)) - min(tails(t));
            case "尾数最小数":
                return (t, age) -> min(tails(t));
            case "尾数最大数":
                return (t, age) -> max(tails(t));
            case "出号个数":
                return (t, age) -> distinct(t);
            case "尾数":
            case "九宫合数":
            case "差数":
            case "邻期和":
            case "邻期合":
                return size == 1 ? placeMeasure(name, 0) : null;
            default:
                return null;
        }
    }

    /** A measure of one place, by the condition: 定位, 邻期和/合/差, 振幅, 尾数, 九宫合数, ... */
    S placeMeasure(String cond, int k) {
        switch (cond) {
            case "邻期和":
            case "邻期合":
            case "邻期差":
            case "尾数邻期和":
            case "尾数邻期合":
                return (t, age) -> {
                    int[] p = prev(age);
                    boolean tail = cond.startsWith("尾数");
                    return p == null ? null : op(cond.substring(cond.length() - 1), tail ? t[k] % 10 : t[k], tail ? p[k] % 10 : p[k]);
                };
            case "振幅":
            case "差数":
            case "号码差数":
                return (t, age) -> {
                    int[] p = prev(age);
                    return p == null ? null : Math.abs(t[k] - p[k]);
                };
            case "九宫合数振幅":
            case "邻期和振幅":
            case "邻期差振幅":
                S inner = placeMeasure(cond.substring(0, cond.length() - 2), k);
                return (t, age) -> {
                    Integer now = inner.at(t, age);
                    int[] p = prev(age);
                    Integer before = p == null ? null : inner.at(p, age + 1);
                    return now == null || before == null ? null : Math.abs(now - before);
                };
            case "九宫合数":
                return (t, age) -> digitRoot(t[k]);
            case "尾数":
                return (t, age) -> t[k] % 10;
            case "定位遗漏":
                return (t, age) -> {
                    int i = age;
                    while (i < draws.size() && draws.get(i)[k] != t[k]) {
                        i++;
                    }
                    return i - age;
                };
            default:
                return (t, age) -> t[k];
        }
    }

    /** A measure of two places: 两码和/合/差, 位和/合/差/差尾数, 尾数两码X, 邻位间距, 邻期X, 两码 of 组选/直选, 遗漏. */
    S pairMeasure(String cond, int[] p) {
        int a = p[0], b = p[1];
        if (cond.startsWith("邻期")) {
            return (t, age) -> {
                int[] q = prev(age);
                return q == null ? null : op(cond.substring(2), t[a], q[b]);
            };
        }
        if (cond.equals("组选两码") || cond.equals("直选两码")) {
            return (t, age) -> cond.equals("组选两码") ? Math.min(t[a], t[b]) * 10 + Math.max(t[a], t[b]) : t[a] * 10 + t[b];
        }
        if (cond.equals("定位遗漏") || cond.equals("组选遗漏")) {
            boolean ordered = cond.equals("定位遗漏");
            return (t, age) -> {
                int i = age;
                while (i < draws.size() && !samePair(draws.get(i), a, b, t[a], t[b], ordered)) {
                    i++;
                }
                return i - age;
            };
        }
        boolean tail = cond.startsWith("尾数");
        String o = cond.equals("邻位间距") ? "差" : cond.equals("位差尾数") ? "差合" : cond.substring(cond.length() - 1);
        return (t, age) -> {
            int x = tail ? t[a] % 10 : t[a], y = tail ? t[b] % 10 : t[b];
            return o.equals("差合") ? Math.abs(x - y) % 10 : op(o, x, y);
        };
    }

    static boolean samePair(int[] d, int a, int b, int x, int y, boolean ordered) {
        return d[a] == x && d[b] == y || !ordered && d[a] == y && d[b] == x;
    }

    static Integer op(String o, int x, int y) {
        switch (o) {
            case "和":
                return x + y;
            case "合":
                return (x + y) % 10;
            case "差":
                return Math.abs(x - y);
            default:
                return null;
        }
    }

    /** 遗漏 of the numbers of a ticket: per place (定位遗漏) or anywhere in the draw (组选遗漏), and their sum etc. */
    S omission(String cond, String g) {
        boolean placed = cond.equals("定位遗漏");
        return (t, age) -> {
            int[] o = new int[t.length];
            for (int k = 0; k < t.length; k++) {
                int i = age;
                while (i < draws.size() && (placed ? draws.get(i)[k] != t[k] : indexOf(draws.get(i), t[k]) < 0)) {
                    i++;
                }
                o[k] = i - age;
            }
            String what = g.replace("组选", "").replace("遗漏值", "遗漏").replace("任意定位", "");
            switch (what) {
                case "遗漏和":
                case "遗漏和值":
                    return sum(o);
                case "遗漏合":
                case "遗漏合值":
                    return sum(o) % 10;
                case "最大遗漏":
                case "遗漏最大":
                    return max(o);
                case "最小遗漏":
                    return min(o);
                case "遗漏跨度":
                    return max(o) - min(o);
                case "平均遗漏":
                    return Math.round(sum(o) / (float) o.length);
                default:
                    return null;
            }
        };
    }

    /** A row of counts: 奇数个数, 1区个数, 余2个数, 重码个数, 3的倍数个数, 0字头个数, 连号个数, 差数1个数, ... */
    M count(String cond, String cls, String attrCond, boolean tails) {
        switch (cls) {
            case "连号":
                return t -> new String[]{"" + runs(t, 2, true)};
            case "连号组":
                return t -> new String[]{"" + runs(t, 2, false)};
            case "二连号":
                return t -> new String[]{"" + (runs(t, 2, false) - runs(t, 3, false))};
            case "字头":
                return t -> {
                    Set<Integer> s = new HashSet<>();
                    for (int x : t) {
                        s.add(x / 10);
                    }
                    return new String[]{"" + s.size()};
                };
            case "空字头":
                return t -> {
                    Set<Integer> s = new HashSet<>();
                    for (int x : t) {
                        s.add(x / 10);
                    }
                    return new String[]{"" + (hi / 10 + 1 - s.size())};
                };
            case "尾数":
                return t -> new String[]{"" + distinct(tails(t))};
            case "重复尾数":
            case "单尾":
                return t -> {
                    int[] tl = tails(t);
                    int n = 0;
                    for (int x : tl) {
                        n += (countOf(tl, x) > 1) == cls.equals("重复尾数") ? 1 : 0;
                    }
                    return new String[]{"" + n};
                };
            default:
                break;
        }
        if (cls.matches("前\\d+期重复|前第\\d+期重复")) {
            int n = num(cls);
            boolean only = cls.startsWith("前第");
            return t -> {
                if (draws.size() < n) {
                    return null;
                }
                int c = 0;
                for (int x : t) {
                    boolean in = false;
                    for (int i = only ? n - 1 : 0; i < n; i++) {
                        in |= indexOf(draws.get(i), x) >= 0;
                    }
                    c += in ? 1 : 0;
                }
                return new String[]{"" + c};
            };
        }
        if (cls.matches("\\d+的倍数")) {
            int n = num(cls);
            return t -> {
                int c = 0;
                for (int x : t) {
                    c += x % n == 0 ? 1 : 0;
                }
                return new String[]{"" + c};
            };
        }
        if (cls.matches("差数\\d+") || cls.matches("九宫合数\\d+")) {
            int n = num(cls);
            boolean gaps = cls.startsWith("差数");
            return t -> {
                int[] v = gaps ? gaps(t) : digitRoots(t);
                int c = 0;
                for (int x : v) {
                    c += x == n ? 1 : 0;
                }
                return new String[]{"" + c};
            };
        }
        if (cls.matches("\\d+字头")) {
            int n = num(cls);
            return t -> {
                int c = 0;
                for (int x : t) {
                    c += x / 10 == n ? 1 : 0;
                }
                return new String[]{"" + c};
            };
        }
        boolean tail = tails || cls.startsWith("尾数") && cls.length() > 2;
        String c = tail && cls.startsWith("尾数") ? cls.substring(2) : cls;
        String a = attrCond != null && contains(attrCond, c) ? attrCond : classAttr(c);
        if (a == null) {
            return null;
        }
        return t -> {
            int n = 0;
            for (int k = 0; k < t.length; k++) {
                String v = numberAttr(a, t, k, 0, tail);
                if (v == null) {
                    return null;
                }
                n += norm(v).equals(norm(c)) ? 1 : 0;
            }
            return new String[]{"" + n};
        };
    }

    /** 组选形态 / 单选形态 / 比 / 连 of an attribute over the ticket's numbers. */
    M pattern(String a, String kind, boolean tails) {
        return t -> {
            String[] v = new String[t.length];
            for (int k = 0; k < t.length; k++) {
                v[k] = numberAttr(a, t, k, 0, tails);
                if (v[k] == null) {
                    return null;
                }
            }
            List<String> classes = classes(a);
            StringBuilder out = new StringBuilder();
            if (kind.equals("比")) {
                for (String c : classes) {
                    out.append(out.length() > 0 ? ":" : "").append(countOf(v, c));
                }
            } else if (kind.equals("连")) {
                String run = "无连";
                for (int k = 1; k < v.length; k++) {
                    run = v[k].equals(v[k - 1]) ? v[k] + "连" : run;
                }
                return new String[]{run};
            } else {
                if (kind.equals("组选形态")) {
                    Arrays.sort(v, (x, y) -> classes.indexOf(x) - classes.indexOf(y));
                }
                for (String x : v) {
                    out.append(norm(x));
                }
            }
            return new String[]{out.toString()};
        };
    }

    /** The attribute of the number at place k of a ticket whose previous draw is draws[age]. */
    String numberAttr(String a, int[] t, int k, int age, boolean tail) {
        int x = tail ? t[k] % 10 : t[k];
        int[] p = prev(age);
        int px = p == null || k >= p.length ? -1 : tail ? p[k] % 10 : p[k];
        switch (a) {
            case "升平降":
                return p == null ? null : x > px ? "升" : x == px ? "平" : "降";
            case "重斜跳":
                return p == null ? null : x == px ? "重" : Math.abs(x - px) == 1 ? "斜" : "跳";
            case "振幅":
                return p == null ? null : "" + Math.abs(x - px);
            case "邻孤传":
                return p == null ? null : indexOf(p, t[k]) >= 0 ? "传" : indexOf(p, t[k] - 1) >= 0 || indexOf(p, t[k] + 1) >= 0 ? "邻" : "孤";
            case "复隔中":
                return draws.size() < 2 ? null : indexOf(p, t[k]) >= 0 ? "复" : indexOf(prev(age + 1), t[k]) >= 0 ? "隔" : "中";
            case "重邻隔间远": {
                if (p == null) {
                    return null;
                }
                int d = Integer.MAX_VALUE;
                for (int y : p) {
                    d = Math.min(d, Math.abs(y - t[k]));
                }
                return "" + "重邻隔间远".charAt(Math.min(d, 4));
            }
            case "热温冷": {
                if (draws.isEmpty()) {
                    return null;
                }
                int n = 0;
                for (int i = age; i < Math.min(draws.size(), age + 10); i++) {
                    n += indexOf(draws.get(i), t[k]) >= 0 ? 1 : 0;
                }
                return n >= 3 ? "热" : n > 0 ? "温" : "冷";
            }
            default:
                return valueAttr(a, x, tail ? 0 : lo, tail ? 9 : hi);
        }
    }

    /** An attribute of a value whose range is lo..hi. */
    static String valueAttr(String a, int v, int lo, int hi) {
        int n = hi - lo + 1;
        if (a.indexOf("大小") == 0 && a.length() > 2) {
            return valueAttr("大小", v, lo, hi) + valueAttr(a.substring(2), v, lo, hi);
        }
        switch (a) {
            case "大小":
                return v >= lo + n / 2 ? "大" : "小";
            case "大中小":
                return v < lo + n / 3 ? "小" : v > hi - n / 3 ? "大" : "中";
            case "奇偶":
                return v % 2 == 1 ? "奇" : "偶";
            case "质合":
                return v == 1 || isPrime(v) ? "质" : "合";
            case "012路":
                return v % 3 + "路";
            case "阴阳":
                return "03467".indexOf('0' + v % 10) >= 0 ? "阴" : "阳";
            case "五行":
                return "" + "土水火木金".charAt(v % 5);
            case "波色":
                return indexOf(RED, v) >= 0 ? "红" : indexOf(BLUE, v) >= 0 ? "蓝" : "绿";
            case "字头":
                return "" + v / 10;
            case "尾数":
            case "个位":
                return "" + v % 10;
            case "十位":
                return "" + v / 10 % 10;
            case "九宫合数":
                return "" + digitRoot(v);
            case "倍数": {
                StringBuilder s = new StringBuilder();
                for (int d = 2; d <= 5; d++) {
                    s.append(v % d == 0 ? (s.length() > 0 ? "|" : "") + d + "的倍数" : "");
                }
                return s.toString();
            }
            case "倍数个数": {
                int c = 0;
                for (int d = 2; d <= 5; d++) {
                    c += v % d == 0 ? 1 : 0;
                }
                return c + "倍";
            }
            default:
                if (a.matches("\\d+分区")) {
                    return "" + zone(v, num(a), lo, hi);
                }
                if (a.matches("除\\d+余数")) {
                    return "" + v % num(a);
                }
                return null;
        }
    }

    /** The attribute a title names: 大小, 012路, 4分区 (四分区), 除4余数 (除四余数), 大小奇偶, ...; null for none. */
    static String attrOf(String title) {
        String a = title.replace("四分区", "4分区").replace("五分区", "5分区")
                .replace("除四", "除4").replace("除五", "除5").replace("孤邻传", "邻孤传").replaceAll("(分区)和值$", "$1");
        if (Arrays.asList(CLASS_NAMES).contains(a) || a.matches("\\d+分区|除\\d+余数") || a.matches("大小(奇偶|质合|阴阳)")
                || Arrays.asList("字头", "尾数", "个位", "十位", "倍数", "倍数个数", "九宫合数").contains(a)) {
            return a;
        }
        return null;
    }

    /** The classes an attribute sorts numbers into, in the app's order. */
    static List<String> classes(String a) {
        int i = Arrays.asList(CLASS_NAMES).indexOf(a);
        if (i >= 0) {
            return Arrays.asList(CLASSES[i]);
        }
        List<String> out = new ArrayList<>();
        if (a.matches("\\d+分区")) {
            for (int z = 1; z <= num(a); z++) {
                out.add("" + z);
            }
        } else if (a.matches("除\\d+余数")) {
            for (int z = 0; z < num(a); z++) {
                out.add("" + z);
            }
        } else if (a.startsWith("大小")) {
            for (String x : classes("大小")) {
                for (String y : classes(a.substring(2))) {
                    out.add(x + y);
                }
            }
        }
        return out;
    }

    static boolean contains(String a, String cls) {
        for (String c : classes(a)) {
            if (norm(c).equals(norm(cls))) {
                return true;
            }
        }
        return false;
    }

    /** The attribute having a class so named (奇数 -> 奇偶, 1区 -> none: a zone count needs its group). */
    static String classAttr(String cls) {
        for (String a : CLASS_NAMES) {
            if (contains(a, cls)) {
                return a;
            }
        }
        return cls.matches("大[奇偶质合阴阳]|小[奇偶质合阴阳]") ? "大小" + (cls.charAt(1) == '奇' || cls.charAt(1) == '偶' ? "奇偶"
                : cls.charAt(1) == '质' || cls.charAt(1) == '合' ? "质合" : "阴阳") : null;
    }

    /** A class or option title without its unit: 奇数 -> 奇, 0路 -> 0, 1区 -> 1, 余2 -> 2, 重码 -> 重, 红球 -> 红, 07 -> 7. */
    static String norm(String s) {
        if (s.matches("\\d+")) {
            return "" + Integer.parseInt(s);
        }
        s = s.startsWith("余") ? s.substring(1) : s;
        return s.length() > 1 && "数码球号区路".indexOf(s.charAt(s.length() - 1)) >= 0 ? s.substring(0, s.length() - 1) : s;
    }

    /** The place a title starts with (百位, 第二位, 万位); -1 for none. */
    int place(String title) {
        String p = placeName(title);
        if (p.isEmpty()) {
            return -1;
        }
        char c = p.charAt(p.startsWith("第") ? 1 : 0);
        int k = positions != null && positions.indexOf(c) >= 0 ? positions.indexOf(c) : CN.indexOf(c);
        return k >= 0 && k < size ? k : -1;
    }

    String placeName(String title) {
        if (title.matches("第[一二三四五六]位.*")) {
            return title.substring(0, 3);
        }
        if (positions != null && title.length() > 1 && title.charAt(1) == '位' && positions.indexOf(title.charAt(0)) >= 0) {
            return title.substring(0, 2);
        }
        return "";
    }

    /** The two places a group names: 百十, 万千, 12位, 一二位, 首尾; null for none. */
    int[] pair(String g) {
        if (g.equals("首尾")) {
            return new int[]{0, size - 1};
        }
        String s = g.endsWith("位") ? g.substring(0, g.length() - 1) : g;
        if (s.length() != 2) {
            return null;
        }
        int[] out = new int[2];
        for (int i = 0; i < 2; i++) {
            char c = s.charAt(i);
            out[i] = positions != null && g.length() == 2 ? positions.indexOf(c) : c >= '1' && c <= '9' ? c - '1' : CN.indexOf(c);
            if (out[i] < 0 || out[i] >= size) {
                return null;
            }
        }
        return out;
    }

    String shape(int[] t) {
        int d = distinct(t);
        return d == 1 ? "豹子" : d == 2 ? "组三" : "组六";
    }

    static int zone(int v, int n, int lo, int hi) {
        return (v - lo) * n / (hi - lo + 1) + 1;
    }

    /** Runs of consecutive numbers of at least len: how many numbers are in them, or how many runs. */
    static int runs(int[] t, int len, boolean numbers) {
        int[] s = new TreeSet<Integer>() {{
            for (int x : t) {
                add(x);
            }
        }}.stream().mapToInt(Integer::intValue).toArray();
        int out = 0;
        for (int i = 0; i < s.length; ) {
            int j = i;
            while (j + 1 < s.length && s[j + 1] == s[j] + 1) {
                j++;
            }
            out += j - i + 1 >= len ? numbers ? j - i + 1 : 1 : 0;
            i = j + 1;
        }
        return out;
    }

    static int longestRun(int[] t) {
        for (int len = t.length; len > 1; len--) {
            if (runs(t, len, false) > 0) {
                return len;
            }
        }
        return 1;
    }

    static int ac(int[] t) {
        Set<Integer> d = new HashSet<>();
        for (int i = 0; i < t.length; i++) {
            for (int j = i + 1; j < t.length; j++) {
                d.add(Math.abs(t[i] - t[j]));
            }
        }
        return d.size() - (t.length - 1);
    }

    static int[] gaps(int[] t) {
        int[] s = sortedCopy(t);
        int[] g = new int[s.length - 1];
        for (int k = 1; k < s.length; k++) {
            g[k - 1] = s[k] - s[k - 1];
        }
        return g;
    }

    static int[] digitRoots(int[] t) {
        int[] r = new int[t.length];
        for (int k = 0; k < t.length; k++) {
            r[k] = digitRoot(t[k]);
        }
        return r;
    }

    static int digitRoot(int v) {
        return v == 0 ? 0 : 1 + (v - 1) % 9;
    }

    static int digitSum(int v) {
        return v < 10 ? v : v % 10 + digitSum(v / 10);
    }

    static boolean isPrime(int v) {
        for (int d = 2; d * d <= v; d++) {
            if (v % d == 0) {
                return false;
            }
        }
        return v > 1;
    }

    static int[] tails(int[] t) {
        int[] r = new int[t.length];
        for (int k = 0; k < t.length; k++) {
            r[k] = t[k] % 10;
        }
        return r;
    }

    static int[] sortedCopy(int[] t) {
        int[] s = t.clone();
        Arrays.sort(s);
        return s;
    }

    static int sum(int[] t) {
        int s = 0;
        for (int x : t) {
            s += x;
        }
        return s;
    }

    static int max(int[] t) {
        return Arrays.stream(t).max().getAsInt();
    }

    static int min(int[] t) {
        return Arrays.stream(t).min().getAsInt();
    }

    static int distinct(int[] t) {
        return (int) Arrays.stream(t).distinct().count();
    }

    static int indexOf(int[] t, int v) {
        for (int k = 0; t != null && k < t.length; k++) {
            if (t[k] == v) {
                return k;
            }
        }
        return -1;
    }

    static int countOf(int[] t, int v) {
        int n = 0;
        for (int x : t) {
            n += x == v ? 1 : 0;
        }
        return n;
    }

    static int countOf(String[] t, String v) {
        int n = 0;
        for (String x : t) {
            n += x.equals(v) ? 1 : 0;
        }
        return n;
    }

    static String[] one(Integer v) {
        return v == null ? null : new String[]{"" + v};
    }

    /** One value, or several joined by "|" (倍数). */
    static String[] one(String v) {
        return v == null ? null : v.split("\\|");
    }

    static int num(String s) {
        String d = s.replaceAll("\\D+", " ").trim().split(" ")[0];
        return d.isEmpty() ? -1 : Integer.parseInt(d);
    }
}
