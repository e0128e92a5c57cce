package net.taltaria.lottery.modules.suoshui.activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.taltaria.stubserver.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

/** The tickets of some picks worked out here, apart from the screen and its server, and the draws they are measured against. */
final class Combos {

    private Combos() {
    }

    /** One number per place, in the order the places list them. */
    static List<int[]> product(int[]... places) {
        List<int[]> out = new ArrayList<>();
        out.add(new int[0]);
        for (int[] place : places) {
            List<int[]> next = new ArrayList<>();
            for (int[] t : out) {
                for (int n : place) {
                    int[] u = java.util.Arrays.copyOf(t, t.length + 1);
                    u[t.length] = n;
                    next.add(u);
                }
            }
            out = next;
        }
        return out;
    }

    /** k of the numbers, ascending, in lexicographic order. */
    static List<int[]> choose(int k, int... from) {
        List<int[]> out = new ArrayList<>();
        for (int[] t : product(rangeOf(k, from.length))) {
            boolean rising = true;
            for (int i = 1; i < k; i++) {
                rising &= t[i] > t[i - 1];
            }
            if (rising) {
                int[] u = new int[k];
                for (int i = 0; i < k; i++) {
                    u[i] = from[t[i]];
                }
                out.add(u);
            }
        }
        return out;
    }

    private static int[][] rangeOf(int k, int n) {
        int[][] places = new int[k][n];
        for (int[] p : places) {
            for (int i = 0; i < n; i++) {
                p[i] = i;
            }
        }
        return places;
    }

    /** The tickets that hold, as the screen writes them (3D "158", 双色球 "03 07 11 14 20 26"). */
    static List<String> shown(List<int[]> tickets, Predicate<int[]> p) {
        List<String> out = new ArrayList<>();
        for (int[] t : tickets) {
            if (p.test(t)) {
                StringBuilder b = new StringBuilder();
                for (int n : t) {
                    b.append(t.length > 3 ? (b.length() > 0 ? " " : "") + String.format("%02d", n) : "" + n);
                }
                out.add(b.toString());
            }
        }
        return out;
    }

    static int count(int[] t, IntPredicate p) {
        int n = 0;
        for (int x : t) {
            n += p.test(x) ? 1 : 0;
        }
        return n;
    }

    /** The draws of a lottery in the server's draw history (newest first), numbers from..to-1 of each. */
    static List<int[]> draws(String lotid, int from, int to) {
        List<int[]> out = new ArrayList<>();
        JsonObject data = JsonParser.parseString(StubServer.data("lottery/draws.json")).getAsJsonObject();
        for (JsonElement l : data.getAsJsonArray("traditional")) {
            if (l.getAsJsonObject().has("lotid") && l.getAsJsonObject().get("lotid").getAsString().equals(lotid)) {
                for (JsonElement d : l.getAsJsonObject().getAsJsonArray("draws")) {
                    String[] n = d.getAsJsonObject().get("kjnum").getAsString().split("[ ,]+");
                    int[] t = new int[to - from];
                    for (int i = from; i < to; i++) {
                        t[i - from] = Integer.parseInt(n[i]);
                    }
                    out.add(t);
                }
            }
        }
        return out;
    }
}
