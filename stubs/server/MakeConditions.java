/*
 * Writes stubs/server/data/suoshui/conditions.txt, the stand-in server's copy of the 缩水 condition
 * tables the app shows (SSConstant through the Suoshui* models): per lottery each condition's key and
 * title, its groups and rows with the keys the app sends, and the options where the app sends 1-based
 * positions (#) or codes (~ for 形态 codes, else title=value) instead of the option titles. Run it
 * after a change to those tables, from the project folder once the main classes are built:
 *   java -cp target/classes:$(cat cp.txt) stubs/server/MakeConditions.java > stubs/server/data/suoshui/conditions.txt
 * (cp.txt from mvn -q dependency:build-classpath -Dmdep.outputFile=cp.txt). Format: see SuoshuiApi.tables.
 */
import net.taltaria.lottery.modules.suoshui.model.*;

import java.util.*;

public class MakeConditions {

    static final List<String> ATTRS = Arrays.asList("大小", "奇偶", "质合", "大中小", "012路", "升平降", "重斜跳", "邻孤传",
            "复隔中", "热温冷", "阴阳", "五行", "波色", "重邻隔间远");
    static final List<String> CLASSES = Arrays.asList("大,小", "奇,偶", "质,合", "大,中,小", "0路,1路,2路", "升,平,降", "重,斜,跳",
            "邻,孤,传", "复,隔,中", "热,温,冷", "阴,阳", "金,木,水,火,土", "红,蓝,绿", "重,邻,隔,间,远");
    static String lot;

    public static void main(String[] args) {
        Object[][] lots = {{"3d", new Suoshui("3d")}, {"3d-zuxuan", new Suoshui3DZuxuan("3d-zuxuan")}, {"p5", new SuoshuiP5("p5")},
                {"ssq", new SuoshuiSSQ("ssq")}, {"dlt", new SuoshuiDLT("dlt")}, {"ssq-blue", new SuoshuiSSQBlue("ssq-blue")},
                {"dlt-blue", new SuoshuiDLTBlue("dlt-blue")}};
        StringBuilder out = new StringBuilder();
        for (Object[] l : lots) {
            lot = (String) l[0];
            out.append("@").append(lot).append("\n");
            for (SSBase b : ((Suoshui) l[1]).getZbList()) {
                out.append(b.getKey()).append(" ").append(t(b.getTitle())).append("\n");
                if (b.getGroupRowMap().isEmpty()) {
                    for (SSRowBase r : b.getRowList()) {
                        out.append(row(b, r));
                    }
                    continue;
                }
                // a group with the same row keys as the one before lists only the rows that differ ("=")
                Map<String, String> before = new HashMap<>();
                for (List<SSRowBase> rows : b.getGroupRowMap().values()) {
                    Map<String, String> now = new LinkedHashMap<>();
                    for (SSRowBase r : rows) {
                        now.put(r.getKey(), row(b, r));
                    }
                    boolean same = now.keySet().equals(before.keySet());
                    String gk = rows.get(0).getGroupKey();
                    out.append(same ? "=" : "*").append(gk == null || gk.isEmpty() ? "-" : gk).append(" ").append(t(rows.get(0).getGroupTitle())).append("\n");
                    for (Map.Entry<String, String> e : now.entrySet()) {
                        if (!same || !e.getValue().equals(before.get(e.getKey()))) {
                            out.append(e.getValue());
                        }
                    }
                    before = now;
                }
            }
        }
        System.out.print(out);
    }

    static String t(String s) {
        return s == null || s.isEmpty() ? "-" : s;
    }

    static String row(SSBase b, SSRowBase r) {
        List<String> titles = new ArrayList<>(), sent = new ArrayList<>();
        for (SSItem it : r.getIssueList()) {
            titles.add(it.getTitle());
            sent.add(sent(b, r, it, titles.size()));
        }
        boolean positions = true, same = true;
        for (int k = 0; k < titles.size(); k++) {
            positions &= sent.get(k).equals("" + (k + 1));
            same &= sent.get(k).equals(titles.get(k));
        }
        String list = compact(titles), opts;
        int attr = CLASSES.indexOf(list);
        String named = r.getTitle() + r.getGroupTitle() + b.getTitle();
        if (same) {
            opts = list.matches("\\d+-\\d+") ? " " + list : "";
        } else if (positions) {
            opts = " #" + (attr >= 0 && named.contains(ATTRS.get(attr)) ? "" : list);
        } else if (codes(titles, sent)) {
            opts = " ~";
        } else {
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < titles.size(); k++) {
                sb.append(k > 0 ? "," : " ").append(titles.get(k)).append("=").append(sent.get(k));
            }
            opts = sb.toString();
        }
        return " " + r.getKey() + " " + t(r.getTitle()) + opts + "\n";
    }

    /** 形态 codes: each character's place among its attribute's classes, from 1 (大小 大小小 = 122). */
    static boolean codes(List<String> titles, List<String> sent) {
        for (String c : CLASSES) {
            String order = "";
            for (String x : c.split(",")) {
                order += x.charAt(0);
            }
            boolean ok = true;
            for (int k = 0; k < titles.size() && ok; k++) {
                String title = titles.get(k), v = sent.get(k);
                ok = title.length() == v.length();
                for (int j = 0; ok && j < title.length(); j++) {
                    ok = order.indexOf(title.charAt(j)) >= 0 && v.charAt(j) == '1' + order.indexOf(title.charAt(j));
                }
            }
            if (ok) {
                return true;
            }
        }
        return false;
    }

    /** What the app sends for an option (SuoshuiActivity.getSoushuiResult and its getXxxPostItem). */
    static String sent(SSBase b, SSRowBase r, SSItem it, int position) {
        String title = b.getTitle();
        if (lot.startsWith("3d")) {
            return it.getValue();
        }
        if (lot.equals("ssq") || lot.equals("dlt")) {
            return it.getValue() == null || it.getValue().trim().isEmpty() ? it.getTitle() : it.getValue();
        }
        if (lot.equals("p5")) {
            if (title.equals("连号") || title.equals("特码和一") || title.equals("特码和二") || r.getKey().equals("n") || r.getKey().equals("zf")) {
                return it.getValue();
            }
            return title.equals("号码胆组") ? it.getTitle() : "" + position;
        }
        String key = r.getGroupKey() != null && !r.getGroupKey().isEmpty() && !title.equals("综合") ? r.getKey() + r.getGroupKey() : r.getKey();
        boolean value = Arrays.asList("zf", "zf1", "zf2", "n", "n1", "n2", "anums").contains(key) && Arrays.asList("振幅", "差数", "尾数",
                "邻期和", "邻期合", "九宫合数", "和值", "合值", "跨度", "跨度尾数", "号码胆组").contains(title);
        return value ? it.getValue() : "" + position;
    }

    /** "a-b" for consecutive numbers, else the titles joined by commas. */
    static String compact(List<String> t) {
        boolean run = t.size() > 1 && t.get(0).matches("\\d+");
        for (int i = 0; run && i < t.size(); i++) {
            run = t.get(i).equals("" + (Integer.parseInt(t.get(0)) + i));
        }
        return run ? t.get(0) + "-" + t.get(t.size() - 1) : String.join(",", t);
    }
}
