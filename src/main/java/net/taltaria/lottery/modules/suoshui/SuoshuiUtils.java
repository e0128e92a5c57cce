/*
 * Turns user-entered bet numbers into the sorted, de-duplicated three-digit combinations a lottery
 * reduction screen shows, and reads that screen's per-game output settings. formatCombinations
 * splits the input on a separator, then either normalises each item or expands it into its
 * orderings, removes duplicates, sorts numerically and joins the result. getSeparate and
 * getNewline read the stored separator and wrap width for a game code so callers can pass them
 * into formatCombinations. isP5SuoShui and is3D classify game codes so those choices can differ by
 * game.
 */
package net.taltaria.lottery.modules.suoshui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import net.taltaria.common.R;
import net.taltaria.lottery.utils.PreferencesUtils;

public class SuoshuiUtils {

    /**
     * Builds the sorted, de-duplicated bet list from source. With is3d, each three-character item
     * becomes its digits in ascending order, so "321" and "213" both give "123". Items of any
     * other length are dropped. Otherwise each item of at least three characters yields all six
     * orderings of its first three characters.
     */
    public static String formatCombinations(final String separate, int newline, String source, boolean is3d) {
        if (source == null || source.length() == 0) {
            return "";
        }
        List<String> list = new ArrayList<String>();
        // Newlines are turned into the separator first, so input spread over several lines splits
        // the same way as a single line.
        source = source.replaceAll("\n", separate);
        String[] s;
        // String.split takes a regular expression, so the separator is escaped instead of being
        // matched as a pattern.
        if (separate.equals("|")) {
            s = source.split("\\|");
        } else {
            s = source.split(Pattern.quote(separate));
        }
        if (is3d) {
            for (int i = 0; i < s.length; i++) {
                String temp = s[i];
                if (temp.length() == 3) {
                    // Each character is parsed as one digit; a non-digit character throws
                    // NumberFormatException.
                    int a = Integer.parseInt("" + temp.charAt(0));
                    int b = Integer.parseInt("" + temp.charAt(1));
                    int c = Integer.parseInt("" + temp.charAt(2));
                    // Three compare-and-swap steps sort the three digits, swapping by addition and
                    // subtraction without a temporary; for 3,2,1 they give 2,3,1, then 2,1,3, then
                    // 1,2,3.
                    if (a > b) {//从小到大排序
                        a = a + b;
                        b = a - b;
                        a = a - b;
                    }
                    if (b > c) {
                        b = b + c;
                        c = b - c;
                        b = b - c;
                    }
                    if (a > b) {
                        a = a + b;
                        b = a - b;
                        a = a - b;
                    }
                    list.add("" + a + b + c);
                }
            }
        } else {
            for (int i = 0; i < s.length; i++) {
                String temp = s[i];
                if (temp.length() < 3) {
                    continue;
                }
                list.add("" + temp.charAt(0) + temp.charAt(1) + temp.charAt(2));
                list.add("" + temp.charAt(0) + temp.charAt(2) + temp.charAt(1));
                list.add("" + temp.charAt(1) + temp.charAt(0) + temp.charAt(2));
                list.add("" + temp.charAt(1) + temp.charAt(2) + temp.charAt(0));
                list.add("" + temp.charAt(2) + temp.charAt(0) + temp.charAt(1));
                list.add("" + temp.charAt(2) + temp.charAt(1) + temp.charAt(0));
            }
        }

        // Copying through a HashSet drops repeats, such as the duplicate orderings that "112"
        // produces, but leaves the order arbitrary, hence the sort that follows.
        HashSet<String> set = new HashSet<String>(list);
        list.clear();
        list.addAll(set);
        // Items compare by numeric value, so "012" sorts as 12; for three-digit values the
        // subtraction stays within int range.
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return Integer.parseInt(lhs) - Integer.parseInt(rhs);
            }
        });

        // Each item is followed by either a line break or the separator, including the last item;
        // with newline 3 and five items the output is "a,b,c\nd,e,". A newline of zero or less
        // never breaks lines.
        StringBuffer combinations = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            combinations.append(list.get(i));
            if (newline > 0 && (i + 1) % newline == 0) {
                combinations.append("\n");
            } else {
                combinations.append(separate);
            }
        }
        return combinations.toString();
    }

    /**
     * Returns true only for the five exact codes listed; null returns false.
     */
    public static boolean isP5SuoShui(String gameCode) {
        if (gameCode == null) {
            return false;
        }
        if (gameCode.equals("p5") || gameCode.equals("pl5") || gameCode.equals("cqssc") || gameCode.equals("xjssc") || gameCode.equals("tjssc")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches the exact codes "p3" and "3d" or any code ending in "_qs", "_zs" or "_hs".
     */
    public static boolean is3D(String gameCode) {
        if (gameCode == null) {
            return false;
        }
        if (gameCode.equals("p3") || gameCode.equals("3d") || gameCode.endsWith("_qs") || gameCode.endsWith("_zs") || gameCode.endsWith("_hs")) {
            return true;
        }
        return false;
    }

    /**
     * Combines the saved index for this game with the saved custom string, using the key array for
     * the game's family.
     */
    public static String getSeparate(Context context, String gameCode) {
        int separate_ss_index = PreferencesUtils.getInt(context, "separate_ss_index_" + gameCode);
        String separate = PreferencesUtils.getString(context, "separate_ss_" + gameCode);
        int keys = isP5SuoShui(gameCode) ? R.array.separate_ss_p5_key : R.array.separate_ss_key;
        String[] separate_ss_keys = context.getResources().getStringArray(keys);
        // The second-to-last index is the custom choice, so the stored string is kept as it is.
        if (separate_ss_index == separate_ss_keys.length - 2) {//自定义
        } else if ((isP5SuoShui(gameCode) && separate_ss_index == 1) || (!isP5SuoShui(gameCode) && separate_ss_index == 0)) {//空格
            separate = " ";
        } else if (separate_ss_index > -1 && separate_ss_index < separate_ss_keys.length - 2) {
            separate = separate_ss_keys[separate_ss_index];
        } else if (isP5SuoShui(gameCode)) {
            separate = "";
        } else {
            separate = " ";
        }
        return separate;
    }

    public static int getNewline(Context context, String gameCode) {
        int newline_ss_index = PreferencesUtils.getInt(context, "newline_ss_index_" + gameCode);
        // An index of -1 returns 0, which makes formatCombinations put every item on one line.
        if (newline_ss_index == -1) {
            return 0;
        }
        int[] newline_ss_keys = context.getResources().getIntArray(R.array.newline_ss_key);

        // Other indexes are used directly, so an index outside the array throws.
        return newline_ss_keys[newline_ss_index];
    }
}
