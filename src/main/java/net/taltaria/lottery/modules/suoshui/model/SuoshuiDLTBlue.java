/*
 * Builds the back-zone trend-chart setup for two number positions: a static map of Chinese tooltip
 * texts keyed by tab title, and a constructor that fills the inherited number lists and tab list.
 * The constructor clears the inherited lists and fills numberList1 with 01–11 and numberList2 with
 * 02–12. It then walks SSConstant.TITLES_DLT_BLUE in order, looks up each title's tooltip and
 * picks a row layout by comparing the title with literal Chinese strings. Most layouts add rows
 * once per position (j = 0 and 1); 号码胆组 uses six groups, and 和值/合值/跨度/跨度尾数 use one ungrouped set.
 * Each finished SSBase goes to zbList and a matching SSItem to numberList4, so both lists follow
 * the title array's order.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * All behaviour lives in the static initializer and the constructor. Every list it fills
 * (numberList1, numberList2, numberList4, zbList) is inherited, so the superclass must have
 * created them as mutable collections before this constructor body runs.
 */
public class SuoshuiDLTBlue extends Suoshui
{
    /**
     * Fixed serialization version. The static tooltip map is never written with an instance,
     * because Java serialization skips static fields, so editing tooltip text does not change the
     * serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Tooltip text keyed by the same Chinese titles the constructor matches. It is one shared map
     * for every instance and for any code that reads the public field. The constructor looks each
     * title up here with HashMap.get, so a title spelled differently in the two places gets a null
     * tooltip without any error. The map has no 号码胆组 entry, so that tab's tooltip is null if the
     * title array contains it.
     */
    public static final Map<String, String> TOOLTIP_DLT_BLUE_MAP = new HashMap<String, String>();

    /**
     * Runs once at class initialization, before any constructor can read the map, so lookups see
     * every entry. In these literals the escape written as two backslashes and n stores a
     * backslash followed by the letter n, not a line break. Each tooltip therefore sits on one
     * line, with its numbered items separated by that two-character marker.
     */
    static
    {
        // The 大小, 奇偶, 质合, 012路 and 大中小 entries hold identical text: one six-item description of
        // the first back-zone position. It covers size (1–6 small, 7–12 large), parity,
        // prime/composite, the 0/1/2 classes, a three-band size split and rise/flat/fall against
        // the previous draw. Editing one copy without the other four makes those tabs disagree.
        TOOLTIP_DLT_BLUE_MAP
                .put("大小",
                        "  1、后区第1位大小：小数（1-6） 大数（7-12）\\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
        // Same six-item text as the 大小 entry.
        TOOLTIP_DLT_BLUE_MAP
                .put("奇偶",
                        "  1、后区第1位大小：小数（1-6） 大数（7-12）\\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
        // Same six-item text again, shown on the 质合 tab.
        TOOLTIP_DLT_BLUE_MAP
                .put("质合",
                        "  1、后区第1位大小：小数（1-6） 大数（7-12）\\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
        // Three items, each splitting the twelve back-zone numbers into groups. For this title the
        // constructor adds three rows per position, from SSQ_BLUE_BS, SSQ_BLUE_DXJO and
        // SSQ_BLUE_BEISHU in that order.
        TOOLTIP_DLT_BLUE_MAP
                .put("波色",
                        "  1、后区第1位波色：0：波色0（01，02，07，08，12） 1：波色1（03，04，09，10） 2：波色2（05，06，11）\\n2、后区第1位大小奇偶：0：大小奇偶0（01，03，05，07） 1：大小奇偶1（02，04，06，08） 2：大小奇偶2（09，11） 3：大小奇偶3（10，12）\\n3、后区第1位倍数：0：倍数7（07） 1：倍数5（05，10） 2：倍数3（03，06，09，12） 3：倍数2（02，04，08） 4：倍数1（01，11）");
        // Amplitude values here run 0–11. These are the same twelve labels the constructor writes
        // into its literal ss array for the first row of the 振幅 tab.
        TOOLTIP_DLT_BLUE_MAP
                .put("振幅",
                        "  1、振幅大小：小数（0-5） 大数（6-11）\\n2、振幅奇偶：奇数（1，3，5，7，9，11） 偶数（0，2，4，6，8，10）\\n3、振幅质合：质数（1，2，3，5，7，11） 合数（0，4，6，8，9，10）\\n4、振幅大中小：小数（0-3） 中数（4-7） 大数（8-11）\\n5、振幅升平降：本期振幅号码大于上期振幅号码称为升，与上期相同称为平，小于上期称为降。\\n6、振幅除3余数走势图中：0（0，3，6，9） 1（1，4，7，10） 2（2，5，8，11） \\n7、振幅除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6，10） 3（3，7，11） \\n8、振幅除5余数走势图中：0（0，5，10） 1（1，6，11） 2（2，7） 3（3，8） 4（4，9） \\n9、振幅3分区走势图中：3分区1（0-3） 3分区2（4-7） 3分区3（8-11） \\n10、振幅4分区走势图中：4分区1（0，1，2） 4分区2（3，4，5） 4分区3（6，7，8） 4分区4（9，10，11） \\n11、振幅5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8-11） \\n12、振幅6分区走势图中：6分区1（0，1） 6分区2（2，3） 6分区3（4，5） 6分区4（6，7） 6分区5（8，9） 6分区6（10，11） ");
        // 差数 values run 0–9, with thirteen numbered items. The constructor builds this tab with
        // the thirteen-row layout it shares with 邻期合, 尾数 and 九宫合数.
        TOOLTIP_DLT_BLUE_MAP
                .put("差数",
                        "  1、差数：0：号码差数0（11） 1：号码差数1（01，10，12） 2：号码差数2（02） 3：号码差数3（03） 4：号码差数4（04） 5：号码差数5（05） 6：号码差数6（06） 7：号码差数7（07） 8：号码差数8（08） 9：号码差数9（09）\\n2、差数大小：小数（0-4） 大数（5-9）\\n3、差数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\\n4、差数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\\n5、差数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\\n6、差数升平降：本期差数号码大于上期差数号码称为升，与上期相同称为平，小于上期称为降。\\n7、差数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \\n8、差数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n9、差数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n10、差数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \\n11、差数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n12、差数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \\n13、差数振幅：本期差数号码与上期差数号码差值的绝对值。");
        // The back-zone sum runs 3–23. The constructor's 和值 branch builds exactly those 21 value
        // labels, plus amplitude labels 0–20, since the widest change between two sums is 23 − 3 =
        // 20.
        TOOLTIP_DLT_BLUE_MAP
                .put("和值",
                        "  1、后区和值大小：小数（3-12） 大数（13-23）\\n2、后区和值奇偶：奇数（3，5，7，9，11，13，15，17，19，21，23） 偶数（4，6，8，10，12，14，16，18，20，22）\\n3、后区和值质合：质数（3，5，7，11，13，17，19，23） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22）\\n4、后区和值大中小：小数（3-9） 中数（10-16） 大数（17-23）\\n5、后区和值升平降：本期后区和值号码大于上期后区和值号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区和值除3余数走势图中：0（3，6，9，12，15，18，21） 1（4，7，10，13，16，19，22） 2（5，8，11，14，17，20，23） \\n7、后区和值除4余数走势图中：0（4，8，12，16，20） 1（5，9，13，17，21） 2（6，10，14，18，22） 3（3，7，11，15，19，23） \\n8、后区和值除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（7，12，17，22） 3（3，8，13，18，23） 4（4，9，14，19） \\n9、后区和值3分区走势图中：3分区1（3-9） 3分区2（10-16） 3分区3（17-23） \\n10、后区和值4分区走势图中：4分区1（3-7） 4分区2（8-12） 4分区3（13-17） 4分区4（18-23） \\n11、后区和值5分区走势图中：5分区1（3-6） 5分区2（7-10） 5分区3（11-14） 5分区4（15-18） 5分区5（19-23） \\n12、后区和值振幅：本期后区和值号码与上期后区和值号码差值的绝对值。");
        // 合值 values run 0–9. Its tab is built in the ungrouped branch, with TEN_NUMBERS as both
        // the value labels and the amplitude labels.
        TOOLTIP_DLT_BLUE_MAP
                .put("合值",
                        "  1、后区合值大小：小数（0-4） 大数（5-9）\\n2、后区合值奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\\n3、后区合值质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\\n4、后区合值大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\\n5、后区合值升平降：本期后区合值号码大于上期后区合值号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区合值除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \\n7、后区合值除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n8、后区合值除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n9、后区合值3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \\n10、后区合值4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n11、后区合值5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \\n12、后区合值振幅：本期后区合值号码与上期后区合值号码差值的绝对值。");
        // Seven items, for divisors 3 through 9. The constructor's 余数 branch adds seven rows per
        // position, in the same order.
        TOOLTIP_DLT_BLUE_MAP
                .put("余数",
                        "  1、除3余数走势图中：0（3，6，9，12） 1（1，4，7，10） 2（2，5，8，11） \\n2、除4余数走势图中：0（4，8，12） 1（1，5，9） 2（2，6，10） 3（3，7，11） \\n3、除5余数走势图中：0（5，10） 1（1，6，11） 2（2，7，12） 3（3，8） 4（4，9） \\n4、除6余数走势图中：0（6，12） 1（1，7） 2（2，8） 3（3，9） 4（4，10） 5（5，11） \\n5、除7余数走势图中：0（7） 1（1，8） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6） \\n6、除8余数走势图中：0（8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5） 6（6） 7（7） \\n7、除9余数走势图中：0（9） 1（1，10） 2（2，11） 3（3，12） 4（4） 5（5） 6（6） 7（7） 8（8） ");
        // Describes 3-, 4-, 5- and 6-zone splits of 1–12. For example, the 3-zone split puts four
        // numbers in each zone: 1–4, 5–8 and 9–12.
        TOOLTIP_DLT_BLUE_MAP
                .put("分区",
                        "  1、3分区走势图中：3分区1（1-4） 3分区2（5-8） 3分区3（9-12） \\n2、4分区走势图中：4分区1（1，2，3） 4分区2（4，5，6） 4分区3（7，8，9） 4分区4（10，11，12） \\n3、5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9-12） \\n4、6分区走势图中：6分区1（1，2） 6分区2（3，4） 6分区3（5，6） 6分区4（7，8） 6分区5（9，10） 6分区6（11，12） ");
        // 尾数 values run 0–9. The tab uses the shared thirteen-row per-position layout.
        TOOLTIP_DLT_BLUE_MAP
                .put("尾数",
                        "  1、尾数大小：小数（0-4） 大数（5-9）\\n2、尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\\n3、尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\\n4、尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\\n5、尾数升平降：本期尾数号码大于上期尾数号码称为升，与上期相同称为平，小于上期称为降。\\n6、尾数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \\n7、尾数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n8、尾数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n9、尾数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \\n10、尾数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n11、尾数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \\n12、尾数振幅：本期尾数号码与上期尾数号码差值的绝对值。");
        // Span values run 1–11. The constructor's 跨度 branch builds exactly eleven value labels, 1
        // through 11.
        TOOLTIP_DLT_BLUE_MAP
                .put("跨度",
                        "  1、后区跨度大小：小数（1-5） 大数（6-11）\\n2、后区跨度奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10）\\n3、后区跨度质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10）\\n4、后区跨度大中小：小数（1-4） 中数（5-8） 大数（9，10，11）\\n5、后区跨度升平降：本期后区跨度号码大于上期后区跨度号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区跨度除3余数走势图中：0（3，6，9） 1（1，4，7，10） 2（2，5，8，11） \\n7、后区跨度除4余数走势图中：0（4，8） 1（1，5，9） 2（2，6，10） 3（3，7，11） \\n8、后区跨度除5余数走势图中：0（5，10） 1（1，6，11） 2（2，7） 3（3，8） 4（4，9） \\n9、后区跨度3分区走势图中：3分区1（1-4） 3分区2（5-8） 3分区3（9，10，11） \\n10、后区跨度4分区走势图中：4分区1（1，2，3） 4分区2（4，5，6） 4分区3（7，8，9） 4分区4（10，11） \\n11、后区跨度5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9，10，11） \\n12、后区跨度振幅：本期后区跨度号码与上期后区跨度号码差值的绝对值。");
        // Same six-item first-position text as the 大小 entry.
        TOOLTIP_DLT_BLUE_MAP
                .put("012路",
                        "  1、后区第1位大小：小数（1-6） 大数（7-12）\\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
        // Same six-item text again, shown on the 大中小 tab.
        TOOLTIP_DLT_BLUE_MAP
                .put("大中小",
                        "  1、后区第1位大小：小数（1-6） 大数（7-12）\\n2、后区第1位奇偶：奇数（1，3，5，7，9，11） 偶数（2，4，6，8，10，12）\\n3、后区第1位质合：质数（1，2，3，5，7，11） 合数（4，6，8，9，10，12）\\n4、后区第1位012路：0路（3，6，9，12） 1路（1，4，7，10） 2路（2，5，8，11）\\n5、后区第1位大中小：小数（1-4） 中数（5-8） 大数（9-12）\\n6、后区第1位升平降：本期后区第1位号码大于上期后区第1位号码称为升，与上期相同称为平，小于上期称为降。");
        // Two twenty-item blocks, one per position, separated by an empty line: first-position
        // sums 2–22 and second-position sums 4–24. These ranges are twice the ends of numberList1
        // (1–11) and numberList2 (2–12), and the 邻期和 branch builds the same two 21-label ranges.
        TOOLTIP_DLT_BLUE_MAP
                .put("邻期和",
                        "  1、后区第1位邻期和大小：小数（2-11） 大数（12-22）\\n2、后区第1位邻期和奇偶：奇数（3，5，7，9，11，13，15，17，19，21） 偶数（2，4，6，8，10，12，14，16，18，20，22）\\n3、后区第1位邻期和质合：质数（2，3，5，7，11，13，17，19） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22）\\n4、后区第1位邻期和大中小：小数（2-8） 中数（9-15） 大数（16-22）\\n5、后区第1位邻期和升平降：本期后区第1位邻期和号码大于上期后区第1位邻期和号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区第1位邻期和除3余数走势图中：0（3，6，9，12，15，18，21） 1（4，7，10，13，16，19，22） 2（2，5，8，11，14，17，20） \\n7、后区第1位邻期和除4余数走势图中：0（4，8，12，16，20） 1（5，9，13，17，21） 2（2，6，10，14，18，22） 3（3，7，11，15，19） \\n8、后区第1位邻期和除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（2，7，12，17，22） 3（3，8，13，18） 4（4，9，14，19） \\n9、后区第1位邻期和除6余数走势图中：0（6，12，18） 1（7，13，19） 2（2，8，14，20） 3（3，9，15，21） 4（4，10，16，22） 5（5，11，17） \\n10、后区第1位邻期和除7余数走势图中：0（7，14，21） 1（8，15，22） 2（2，9，16） 3（3，10，17） 4（4，11，18） 5（5，12，19） 6（6，13，20） \\n11、后区第1位邻期和除8余数走势图中：0（8，16） 1（9，17） 2（2，10，18） 3（3，11，19） 4（4，12，20） 5（5，13，21） 6（6，14，22） 7（7，15） \\n12、后区第1位邻期和除9余数走势图中：0（9，18） 1（10，19） 2（2，11，20） 3（3，12，21） 4（4，13，22） 5（5，14） 6（6，15） 7（7，16） 8（8，17） \\n13、后区第1位邻期和3分区走势图中：3分区1（2-8） 3分区2（9-15） 3分区3（16-22） \\n14、后区第1位邻期和4分区走势图中：4分区1（2-6） 4分区2（7-11） 4分区3（12-16） 4分区4（17-22） \\n15、后区第1位邻期和5分区走势图中：5分区1（2-5） 5分区2（6-9） 5分区3（10-13） 5分区4（14-17） 5分区5（18-22） \\n16、后区第1位邻期和6分区走势图中：6分区1（2-5） 6分区2（6-9） 6分区3（10-13） 6分区4（14-17） 6分区5（18-21） 6分区6（22） \\n17、后区第1位邻期和7分区走势图中：7分区1（2，3，4） 7分区2（5，6，7） 7分区3（8，9，10） 7分区4（11，12，13） 7分区5（14，15，16） 7分区6（17，18，19） 7分区7（20，21，22） \\n18、后区第1位邻期和8分区走势图中：8分区1（2，3） 8分区2（4，5） 8分区3（6，7） 8分区4（8，9） 8分区5（10，11） 8分区6（12，13） 8分区7（14，15） 8分区8（16-22） \\n19、后区第1位邻期和9分区走势图中：9分区1（2，3） 9分区2（4，5） 9分区3（6，7） 9分区4（8，9） 9分区5（10，11） 9分区6（12，13） 9分区7（14，15） 9分区8（16，17） 9分区9（18-22） \\n20、后区第1位邻期和振幅：本期后区第1位邻期和号码与上期后区第1位邻期和号码差值的绝对值。\\n\\n1、后区第2位邻期和大小：小数（4-13） 大数（14-24）\\n2、后区第2位邻期和奇偶：奇数（5，7，9，11，13，15，17，19，21，23） 偶数（4，6，8，10，12，14，16，18，20，22，24）\\n3、后区第2位邻期和质合：质数（5，7，11，13，17，19，23） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22，24）\\n4、后区第2位邻期和大中小：小数（4-10） 中数（11-17） 大数（18-24）\\n5、后区第2位邻期和升平降：本期后区第2位邻期和号码大于上期后区第2位邻期和号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区第2位邻期和除3余数走势图中：0（6，9，12，15，18，21，24） 1（4，7，10，13，16，19，22） 2（5，8，11，14，17，20，23） \\n7、后区第2位邻期和除4余数走势图中：0（4，8，12，16，20，24） 1（5，9，13，17，21） 2（6，10，14，18，22） 3（7，11，15，19，23） \\n8、后区第2位邻期和除5余数走势图中：0（5，10，15，20） 1（6，11，16，21） 2（7，12，17，22） 3（8，13，18，23） 4（4，9，14，19，24） \\n9、后区第2位邻期和除6余数走势图中：0（6，12，18，24） 1（7，13，19） 2（8，14，20） 3（9，15，21） 4（4，10，16，22） 5（5，11，17，23） \\n10、后区第2位邻期和除7余数走势图中：0（7，14，21） 1（8，15，22） 2（9，16，23） 3（10，17，24） 4（4，11，18） 5（5，12，19） 6（6，13，20） \\n11、后区第2位邻期和除8余数走势图中：0（8，16，24） 1（9，17） 2（10，18） 3（11，19） 4（4，12，20） 5（5，13，21） 6（6，14，22） 7（7，15，23） \\n12、后区第2位邻期和除9余数走势图中：0（9，18） 1（10，19） 2（11，20） 3（12，21） 4（4，13，22） 5（5，14，23） 6（6，15，24） 7（7，16） 8（8，17） \\n13、后区第2位邻期和3分区走势图中：3分区1（4-10） 3分区2（11-17） 3分区3（18-24） \\n14、后区第2位邻期和4分区走势图中：4分区1（4-8） 4分区2（9-13） 4分区3（14-18） 4分区4（19-24） \\n15、后区第2位邻期和5分区走势图中：5分区1（4-7） 5分区2（8-11） 5分区3（12-15） 5分区4（16-19） 5分区5（20-24） \\n16、后区第2位邻期和6分区走势图中：6分区1（4-7） 6分区2（8-11） 6分区3（12-15） 6分区4（16-19） 6分区5（20-23） 6分区6（24） \\n17、后区第2位邻期和7分区走势图中：7分区1（4，5，6） 7分区2（7，8，9） 7分区3（10，11，12） 7分区4（13，14，15） 7分区5（16，17，18） 7分区6（19，20，21） 7分区7（22，23，24） \\n18、后区第2位邻期和8分区走势图中：8分区1（4，5） 8分区2（6，7） 8分区3（8，9） 8分区4（10，11） 8分区5（12，13） 8分区6（14，15） 8分区7（16，17） 8分区8（18-24） \\n19、后区第2位邻期和9分区走势图中：9分区1（4，5） 9分区2（6，7） 9分区3（8，9） 9分区4（10，11） 9分区5（12，13） 9分区6（14，15） 9分区7（16，17） 9分区8（18，19） 9分区9（20-24） \\n20、后区第2位邻期和振幅：本期后区第2位邻期和号码与上期后区第2位邻期和号码差值的绝对值。");
        // 邻期合 values run 0–9. The tab uses the shared thirteen-row per-position layout.
        TOOLTIP_DLT_BLUE_MAP
                .put("邻期合",
                        "  1、邻期合大小：小数（0-4） 大数（5-9）\\n2、邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\\n3、邻期合质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\\n4、邻期合大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\\n5、邻期合升平降：本期邻期合号码大于上期邻期合号码称为升，与上期相同称为平，小于上期称为降。\\n6、邻期合除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \\n7、邻期合除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n8、邻期合除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n9、邻期合3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \\n10、邻期合4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n11、邻期合5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \\n12、邻期合振幅：本期邻期合号码与上期邻期合号码差值的绝对值。");
        // Span last-digit values run 0–9. The tab goes through the ungrouped branch with
        // TEN_NUMBERS labels.
        TOOLTIP_DLT_BLUE_MAP
                .put("跨度尾数",
                        "  1、后区跨度尾数大小：小数（0-4） 大数（5-9）\\n2、后区跨度尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\\n3、后区跨度尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\\n4、后区跨度尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\\n5、后区跨度尾数升平降：本期后区跨度尾数号码大于上期后区跨度尾数号码称为升，与上期相同称为平，小于上期称为降。\\n6、后区跨度尾数除3余数走势图中：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \\n7、后区跨度尾数除4余数走势图中：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n8、后区跨度尾数除5余数走势图中：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n9、后区跨度尾数3分区走势图中：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \\n10、后区跨度尾数4分区走势图中：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n11、后区跨度尾数5分区走势图中：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \\n12、后区跨度尾数振幅：本期后区跨度尾数号码与上期后区跨度尾数号码差值的绝对值。");
        // 九宫合数 values run 1–9, and 10, 11 and 12 map to 1, 2 and 3. The tab uses the shared
        // thirteen-row per-position layout.
        TOOLTIP_DLT_BLUE_MAP
                .put("九宫合数",
                        "  1、九宫合数：1：九宫合数1（01，10） 2：九宫合数2（02，11） 3：九宫合数3（03，12） 4：九宫合数4（04） 5：九宫合数5（05） 6：九宫合数6（06） 7：九宫合数7（07） 8：九宫合数8（08） 9：九宫合数9（09）\\n2、九宫合数大小：小数（1-4） 大数（5-9）\\n3、九宫合数奇偶：奇数（1，3，5，7，9） 偶数（2，4，6，8）\\n4、九宫合数质合：质数（1，2，3，5，7） 合数（4，6，8，9）\\n5、九宫合数大中小：小数（1，2，3） 中数（4，5，6） 大数（7，8，9）\\n6、九宫合数升平降：本期九宫合数号码大于上期九宫合数号码称为升，与上期相同称为平，小于上期称为降。\\n7、九宫合数除3余数走势图中：0（3，6，9） 1（1，4，7） 2（2，5，8） \\n8、九宫合数除4余数走势图中：0（4，8） 1（1，5，9） 2（2，6） 3（3，7） \\n9、九宫合数除5余数走势图中：0（5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \\n10、九宫合数3分区走势图中：3分区1（1，2，3） 3分区2（4，5，6） 3分区3（7，8，9） \\n11、九宫合数4分区走势图中：4分区1（1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \\n12、九宫合数5分区走势图中：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9） \\n13、九宫合数振幅：本期后区这一位九宫合数号码与上期后区这一位九宫合数号码差值的绝对值。");
    }

    /**
     * Builds the whole chart setup for one lottery id. lotid goes to the superclass and is set on
     * every SSBase, so all tabs of one instance carry the same id.
     */
    public SuoshuiDLTBlue(String lotid)
    {
        // Java requires the super call to come first. The clear calls after it discard any entries
        // already in the inherited lists, so this constructor's contents replace them instead of
        // adding to them.
        super(lotid);
        // 号码列表
        numberList1.clear();
        numberList2.clear();
        numberList3.clear();
        numberList4.clear();
        zbList.clear();
        // First-position labels: the bound i < 12 stops at 11, so 12 is not offered here.
        // numberList2 starts at 02, so it does not offer 01.
        for (int i = 1; i < 12; i++)
        {
            // Zero-pads single digits so every label has two characters: i = 7 gives 07, and i =
            // 10 gives 10 unchanged.
            if (i < 10)
            {
                numberList1.add(new SSItem("0" + i, true));
            } else
            {
                numberList1.add(new SSItem(i + "", true));
            }
        }

        // Second-position labels: i runs 2 to 12, giving eleven entries (02 … 12), the same count
        // as numberList1.
        for (int i = 2; i < 13; i++)
        {
            if (i < 10)
            {
                numberList2.add(new SSItem("0" + i, true));
            } else
            {
                numberList2.add(new SSItem(i + "", true));
            }
        }

        // TITLES_DLT_BLUE and KEYS_DLT_BLUE are read with the same index, so the key array needs
        // at least as many entries as the title array or this loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < SSConstant.TITLES_DLT_BLUE.length; i++)
        {
            String title = SSConstant.TITLES_DLT_BLUE[i];
            // Each tab starts with its title and key, then gets its tooltip, lotid, index and rows
            // before it is added.
            SSBase base = new SSBase(title, SSConstant.KEYS_DLT_BLUE[i]);
            // A title with no map entry gets null here, not an exception.
            base.setTooltip(TOOLTIP_DLT_BLUE_MAP.get(title));
            base.setLotid(lotid);
            // The index equals the position this base takes in zbList, because each loop pass adds
            // exactly one base after zbList was cleared.
            base.setIndex(i);

            // Titles are compared with equals, so these literals must match
            // SSConstant.TITLES_DLT_BLUE character for character. A title that matches no branch
            // still gets an SSBase with tooltip and index, but no rows. The first five branches
            // add one row per position through the short overload: 第一位/num1 and 第二位/num2, with one
            // SSConstant column array shared by both rows.
            if (title.equals("大小"))
            {
                base.addSsrowBase("第一位", "num1",
                        SSConstant.SSQ_DX);
                base.addSsrowBase("第二位", "num2",
                        SSConstant.SSQ_DX);

            } else if (title.equals("奇偶"))
            {
                base.addSsrowBase("第一位", "num1",
                        SSConstant.SSQ_JO);
                base.addSsrowBase("第二位", "num2",
                        SSConstant.SSQ_JO);
            } else if (title.equals("质合"))
            {
                base.addSsrowBase("第一位", "num1",
                        SSConstant.SSQ_ZH);
                base.addSsrowBase("第二位", "num2",
                        SSConstant.SSQ_ZH);
            } else if (title.equals("012路"))
            {
                // 012路 and 大中小 follow the same two-row pattern as 大小. Only the column array
                // differs.
                base.addSsrowBase("第一位", "num1",
                        SSConstant.SSQ_012);
                base.addSsrowBase("第二位", "num2",
                        SSConstant.SSQ_012);

            } else if (title.equals("大中小"))
            {
                base.addSsrowBase("第一位", "num1",
                        SSConstant.SSQ_DZX);
                base.addSsrowBase("第二位", "num2",
                        SSConstant.SSQ_DZX);

            } else if (title.equals("波色"))
            {
                // j picks the position group: index 0 of SSQ_DINGWEI_GROUP_TITLES/KEYS for the
                // first position and index 1 for the second, so those arrays need at least two
                // entries. Each pass adds the same three rows tagged with that group and with j as
                // the last argument. The result is six rows: three for position one, then three
                // for position two.
                for (int j = 0; j < 2; j++)
                {
                    // SSQ_BLUE_BSE_TITLES and SSQ_BLUE_BSE_KEYS are read with the same index, 0 to
                    // 2. Each row pairs one title/key with its column array.
                    base.addSsrowBase(new SSRowBase(
                            SSConstant.SSQ_BLUE_BSE_TITLES[0],
                            SSConstant.SSQ_BLUE_BSE_KEYS[0],
                            SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                            SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SSQ_BLUE_BS, j);
                    base.addSsrowBase(new SSRowBase(
                            SSConstant.SSQ_BLUE_BSE_TITLES[1],
                            SSConstant.SSQ_BLUE_BSE_KEYS[1],
                            SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                            SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SSQ_BLUE_DXJO, j);
                    base.addSsrowBase(new SSRowBase(
                            SSConstant.SSQ_BLUE_BSE_TITLES[2],
                            SSConstant.SSQ_BLUE_BSE_KEYS[2],
                            SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                            SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SSQ_BLUE_BEISHU, j);
                }
            } else if (title.equals("振幅"))
            {
                // Twelve rows per position, taken in index order from SSQ_LQH_TITLES/KEYS 0 to 11.
                // After the first row, the column arrays are the HEZHI_* and *_NUMBERS constants
                // also used by other branches, so changing one of those constants reshapes several
                // tabs at once.
                for (int j = 0; j < 2; j++)
                {
                    // Built inside the loop, so each position gets its own array instance. It
                    // holds the twelve labels 0 through 11 that the 振幅 tooltip lists.
                    String[] ss =
                    { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                            "11" };
                    // The first row carries the amplitude values themselves. The rows after it
                    // reuse column sets shared with the other tabs.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[0],
                                    SSConstant.SSQ_LQH_KEYS[0],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]), ss,
                            j);
                    // Rows 1 to 5 use HEZHI_DX, HEZHI_JO, HEZHI_ZH, HEZHI_DZX and HEZHI_SPJ, the
                    // same five arrays that rows 1 to 5 of the 差数 and 邻期和 layouts use.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[1],
                                    SSConstant.SSQ_LQH_KEYS[1],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[2],
                                    SSConstant.SSQ_LQH_KEYS[2],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[3],
                                    SSConstant.SSQ_LQH_KEYS[3],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[4],
                                    SSConstant.SSQ_LQH_KEYS[4],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[5],
                                    SSConstant.SSQ_LQH_KEYS[5],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_SPJ, j);
                    // Rows 6 to 8 take THREE_, FOUR_ and FIVE_NUMBERS, the same arrays the 余数
                    // branch uses for its first three rows.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[6],
                                    SSConstant.SSQ_LQH_KEYS[6],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[7],
                                    SSConstant.SSQ_LQH_KEYS[7],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[8],
                                    SSConstant.SSQ_LQH_KEYS[8],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_NUMBERS, j);
                    // Rows 9 to 11 take the _FROM_1 arrays for three, four and five, the same ones
                    // the 分区 branch uses for its first three rows.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[9],
                                    SSConstant.SSQ_LQH_KEYS[9],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[10],
                                    SSConstant.SSQ_LQH_KEYS[10],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_LQH_TITLES[11],
                                    SSConstant.SSQ_LQH_KEYS[11],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_FROM_1_NUMBERS, j);

                }
            } else if (title.equals("邻期和"))
            {

                // Two positions again, but the value labels differ by position, so they are
                // rebuilt inside the loop instead of taken from a constant.
                for (int j = 0; j < 2; j++)
                {
                    String[] numbers, numbers1;
                    // Both paths allocate 21-slot arrays and fill numbers1 with 0 to 20. Only the
                    // value range changes with j.
                    if (j == 0)
                    {
                        numbers = new String[21];
                        numbers1 = new String[21];
                        // Position one: k from 2 to 22 is stored at k − 2, so numbers[0] is 2 and
                        // numbers[20] is 22, filling all 21 slots.
                        for (int k = 2; k < 23; k++)
                        {
                            numbers[k - 2] = k + "";
                        }
                        // Amplitude labels 0 to 20 cover the widest change between two
                        // first-position sums, 22 − 2 = 20.
                        for (int k = 0; k < 21; k++)
                        {
                            numbers1[k] = k + "";
                        }
                    } else
                    {
                        numbers = new String[21];
                        numbers1 = new String[21];
                        // Position two shifts the range up by two: k from 4 to 24 is stored at k −
                        // 4, so numbers[0] is 4 and numbers[20] is 24. The amplitude labels stay
                        // 0–20 because 24 − 4 is also 20.
                        for (int k = 4; k < 25; k++)
                        {
                            numbers[k - 4] = k + "";
                        }
                        for (int k = 0; k < 21; k++)
                        {
                            numbers1[k] = k + "";
                        }
                    }
                    // The value row passes the same array for both array arguments of this
                    // overload. Twenty-one rows follow in SSQ_BLUE_LQH_TITLES/KEYS order 0 to 20,
                    // so those constant arrays need at least 21 entries.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[0],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[0],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            numbers, numbers, j);
                    // Rows 1 to 8 match the 振幅 layout's rows 1 to 8 (HEZHI_* then THREE_, FOUR_
                    // and FIVE_NUMBERS). Divisors 6 to 9 follow.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[1],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[1],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[2],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[2],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[3],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[3],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[4],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[4],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[5],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[5],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[6],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[6],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[7],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[7],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[8],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[8],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_NUMBERS, j);
                    // Arrays.copyOfRange(TEN_NUMBERS, 0, n) copies the first n entries into a new
                    // array and leaves the constant unchanged. With n = 6, 7, 8 and 9 on these
                    // four rows, each row gets as many columns as the divisor in the tooltip's 除6
                    // to 除9 items.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[9],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[9],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[10],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[10],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[11],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[11],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[12],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[12],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
                    // Zone rows: the three _FROM_1 constants for 3, 4 and 5 zones, then prefixes
                    // of TEN_FROM_1_NUMBERS of length 6 to 9. This gives one column per zone for
                    // the tooltip's 3分区 to 9分区 items.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[13],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[13],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[14],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[14],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[15],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[15],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_FROM_1_NUMBERS, j);
                    // As with TEN_NUMBERS above, the end index is exclusive: length 6 keeps
                    // entries 0 to 5.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[16],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[16],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS,
                                    0, 6), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[17],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[17],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS,
                                    0, 7), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[18],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[18],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS,
                                    0, 8), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[19],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[19],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS,
                                    0, 9), j);
                    // The closing amplitude row is labelled 0 to 20 from numbers1, again passed
                    // for both array arguments.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_LQH_TITLES[20],
                                    SSConstant.SSQ_BLUE_LQH_KEYS[20],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            numbers1, numbers1, j);

                }
            } else if (title.equals("号码胆组"))
            {
                // Six groups instead of two, read from DANMA_GROUP_TITLES/KEYS 0 to 5, so those
                // arrays need six entries. Each group gets two rows, built with the five-argument
                // SSRowBase constructor and a false flag.
                for (int j = 0; j < 6; j++)
                {
                    // The group number is appended to the row title: j = 0 gives DANMA_TITLES[0]
                    // followed by 1, and j = 5 gives it followed by 6. The columns are entries 1
                    // through 12 of TWEENEIGHT_NUMBERS, because the end index 13 is exclusive,
                    // giving twelve labels.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.DANMA_TITLES[0] + (j + 1),
                                    SSConstant.DANMA_KEYS[0],
                                    SSConstant.DANMA_GROUP_TITLES[j],
                                    SSConstant.DANMA_GROUP_KEYS[j], false),
                            Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 1,
                                    13), j);

                    // The second row of each group passes THREE_NUMBERS for both array arguments,
                    // so all six groups hand the same constant array to this overload.
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1],
                            SSConstant.DANMA_KEYS[1],
                            SSConstant.DANMA_GROUP_TITLES[j],
                            SSConstant.DANMA_GROUP_KEYS[j], false),
                            SSConstant.THREE_NUMBERS,
                            SSConstant.THREE_NUMBERS, j);
                }
            } else if (title.equals("差数") || title.equals("邻期合")
                    || title.equals("尾数") || title.equals("九宫合数"))
            {
                // 差数, 邻期合, 尾数 and 九宫合数 share this thirteen-row layout per position, from
                // SSQ_WH_TITLES/KEYS 0 to 12. Only the SSBase title, key and tooltip tell the four
                // tabs apart. Over two positions, each tab gets 26 rows.
                for (int j = 0; j < 2; j++)
                {
                    // The value row uses TEN_NUMBERS as its labels.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[0],
                                    SSConstant.SSQ_WH_KEYS[0],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[1],
                                    SSConstant.SSQ_WH_KEYS[1],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[2],
                                    SSConstant.SSQ_WH_KEYS[2],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[3],
                                    SSConstant.SSQ_WH_KEYS[3],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[4],
                                    SSConstant.SSQ_WH_KEYS[4],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[5],
                                    SSConstant.SSQ_WH_KEYS[5],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[6],
                                    SSConstant.SSQ_WH_KEYS[6],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[7],
                                    SSConstant.SSQ_WH_KEYS[7],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[8],
                                    SSConstant.SSQ_WH_KEYS[8],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[9],
                                    SSConstant.SSQ_WH_KEYS[9],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[10],
                                    SSConstant.SSQ_WH_KEYS[10],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[11],
                                    SSConstant.SSQ_WH_KEYS[11],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_FROM_1_NUMBERS, j);
                    // The closing row also uses TEN_NUMBERS, the same labels as the value row.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_WH_TITLES[12],
                                    SSConstant.SSQ_WH_KEYS[12],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("余数"))
            {
                // Seven rows per position from SSQ_BLUE_YUSHU_TITLES/KEYS 0 to 6, in the same
                // order as the tooltip's seven items for divisors 3 to 9.
                for (int j = 0; j < 2; j++)
                {
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[0],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[0],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[1],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[1],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[2],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[2],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_NUMBERS, j);
                    // SIX_NUMBERS and SEVEN_NUMBERS cover the fourth and fifth divisors, 6 and 7.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[3],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[3],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SIX_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[4],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[4],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SEVEN_NUMBERS, j);
                    // Prefix lengths 8 and 9 give these rows eight and nine columns, one per
                    // remainder for divisors 8 and 9.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[5],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[5],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[6],
                                    SSConstant.SSQ_BLUE_YUSHU_KEYS[6],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9), j);
                }
            } else if (title.equals("分区"))
            {
                // Seven zone rows per position. Titles come from SSQ_BLUE_FQ_TITLES but keys from
                // DLT_BLUE_FQ_KEYS, so these two arrays must stay aligned index by index even
                // though their prefixes differ.
                for (int j = 0; j < 2; j++)
                {
                    // Columns for 3 to 6 zones come from the _FROM_1 constants. The last three
                    // rows use prefixes of TEN_FROM_1_NUMBERS of length 7, 8 and 9.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[0],
                                    SSConstant.DLT_BLUE_FQ_KEYS[0],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.THREE_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[1],
                                    SSConstant.DLT_BLUE_FQ_KEYS[1],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FOUR_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[2],
                                    SSConstant.DLT_BLUE_FQ_KEYS[2],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.FIVE_FROM_1_NUMBERS, j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[3],
                                    SSConstant.DLT_BLUE_FQ_KEYS[3],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            SSConstant.SIX_FROM_1_NUMBERS, j);
                    // The end index is exclusive: length 7 keeps entries 0 to 6 of
                    // TEN_FROM_1_NUMBERS.
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[4],
                                    SSConstant.DLT_BLUE_FQ_KEYS[4],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,
                                    7), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[5],
                                    SSConstant.DLT_BLUE_FQ_KEYS[5],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,
                                    8), j);
                    base.addSsrowBase(
                            new SSRowBase(SSConstant.SSQ_BLUE_FQ_TITLES[6],
                                    SSConstant.DLT_BLUE_FQ_KEYS[6],
                                    SSConstant.SSQ_DINGWEI_GROUP_TITLES[j],
                                    SSConstant.SSQ_DINGWEI_GROUP_KEYS[j]),
                            Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,
                                    9), j);
                }
            } else if (title.equals("和值") || title.equals("合值")
                    || title.equals("跨度尾数") || title.equals("跨度"))
            {
                // These four titles get one ungrouped set of thirteen rows, added through the
                // three-argument overload with no position index. numbers and numbers1 start as
                // 21-slot arrays that only the 和值 case fills; the other cases replace them.
                String[] numbers = new String[21];
                String[] numbers1 = new String[21];
                if (title.equals("和值"))
                {
                    // Sums of the two back-zone numbers: j from 3 to 23 is stored at j − 3,
                    // filling indices 0 to 20.
                    for (int j = 3; j < 24; j++)
                    {
                        numbers[j - 3] = j + "";
                    }
                    // Amplitude labels 0 to 20 cover the widest change between two sums, 23 − 3 =
                    // 20.
                    for (int j = 0; j < 21; j++)
                    {
                        numbers1[j] = j + "";
                    }
                } else if (title.equals("跨度"))
                {
                    // 跨度 needs eleven value labels, so the 21-slot array is replaced. Storing at j
                    // − 1 puts 1 at index 0 and 11 at index 10.
                    numbers = new String[11];
                    for (int j = 1; j < 12; j++)
                    {
                        numbers[j - 1] = j + "";
                    }
                    // Amplitude columns 0 through 10, the widest gap between two spans (11-1).
                    numbers1 = new String[11];
                    for (int j = 0; j < 11; j++)
                    {
                        numbers1[j] = j + "";
                    }
                } else
                {
                    // 合值 and 跨度尾数 use TEN_NUMBERS for both the value row and the amplitude row.
                    // The same constant array goes to both rows.
                    numbers = SSConstant.TEN_NUMBERS;
                    numbers1 = SSConstant.TEN_NUMBERS;
                }
                // The value row is titled with the tab title itself instead of SSQ_WH_TITLES[0],
                // though its key still comes from SSQ_WH_KEYS[0].
                base.addSsrowBase(title, SSConstant.SSQ_WH_KEYS[0], numbers);
                // Rows 1 to 11 use the same titles, keys and column arrays as the per-position 差数
                // layout, but with no group. Each of these tabs therefore has 13 rows, not 26.
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[1],
                        SSConstant.SSQ_WH_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[2],
                        SSConstant.SSQ_WH_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[3],
                        SSConstant.SSQ_WH_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[4],
                        SSConstant.SSQ_WH_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[5],
                        SSConstant.SSQ_WH_KEYS[5], SSConstant.HEZHI_SPJ);
                // THREE_, FOUR_ and FIVE_NUMBERS again, as in rows 6 to 8 of the per-position
                // layouts.
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[6],
                        SSConstant.SSQ_WH_KEYS[6], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[7],
                        SSConstant.SSQ_WH_KEYS[7], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[8],
                        SSConstant.SSQ_WH_KEYS[8], SSConstant.FIVE_NUMBERS);
                // The _FROM_1 arrays for three, four and five, as in rows 9 to 11 of the
                // per-position layouts.
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[9],
                        SSConstant.SSQ_WH_KEYS[9],
                        SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[10],
                        SSConstant.SSQ_WH_KEYS[10],
                        SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(SSConstant.SSQ_WH_TITLES[11],
                        SSConstant.SSQ_WH_KEYS[11],
                        SSConstant.FIVE_FROM_1_NUMBERS);
                // Amplitude row: its title joins the tab title with SSQ_WH_TITLES[12]. Its labels
                // are numbers1: 0–20 for 和值, 0–10 for 跨度, and TEN_NUMBERS for the other two.
                base.addSsrowBase(title + SSConstant.SSQ_WH_TITLES[12],
                        SSConstant.SSQ_WH_KEYS[12], numbers1);
            }
            // Added only after all rows are attached, so zbList receives each SSBase fully built,
            // at the position recorded by setIndex.
            zbList.add(base);
            // One SSItem per title, built with a false flag where the number labels used true.
            // numberList4 therefore lines up index for index with zbList and with TITLES_DLT_BLUE.
            numberList4.add(new SSItem(title, title, false));
        }
    }

}
