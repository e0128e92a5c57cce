/*
 * Builds the group-selection variant of the Suoshui model from SSConstant data. A static map holds
 * help text for each chart title, and the constructor turns every title in
 * SSConstant.TITLES_ZUXUAN into an SSBase carrying that text, its key, its index and a set of rows
 * chosen by the title. The superclass constructor runs first. The constructor then clears zbList
 * and numberList4 and fills both in a single loop, so the two lists end up in the same order as
 * TITLES_ZUXUAN. numberList1 is replaced by ten selectable digit items, and Java class
 * initialisation fills the static map before any constructor can read it.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * Subclass that adds only a constructor. It fills the inherited fields zbList, numberList1 and
 * numberList4 with group-selection data.
 */
public class Suoshui3DZuxuan extends Suoshui {
    /**
     * Fixed serialization version. The tooltip map is static, so it is not written out with an
     * instance.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Help text keyed by the exact Chinese title strings used in SSConstant.TITLES_ZUXUAN. The
     * constructor looks up each title here, so a title with no entry gets a null tooltip, while a
     * title mapped to "" gets an empty one. The map is public and static, so every instance shares
     * it.
     */
    public final static Map<String, String> TOOLTIP_ZUXUAN_MAP =
            new HashMap<String, String>();

    static {
        // Prime/composite help. Digits fall into two classes, and three positions with two classes
        // give 2×2×2 = 8 ordered patterns, which is why the arrangement values run from 0 to 7;
        // for example, value 1 is prime, prime, composite.
        TOOLTIP_ZUXUAN_MAP.put("质合", "  1、质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
                + "  2、质合排列值：0--质质质，1--质质合，2--质合质，3--质合合，4--合质质，5--合质合，6--合合质，7--合合合。");
        // Five-elements help. It pairs digits 1/6, 2/7, 3/8, 4/9 and 0/5, and the constructor adds
        // five count rows for this title.
        TOOLTIP_ZUXUAN_MAP.put(
                "五行",
                "  1、五行：“1，6为水，2，7为火，3，8为木，4，9为金，0，5为土。1与6共宗；2与7为朋；3与8成友；4与9同道；\u30000与5共守。”此是由洛书的数字与五行、方位相配合。“共宗”即北，“为朋”即南，“成友”为东，“同道”为西，“共守”为中。\n"
                        + "  2、五行相生：金生水，水生木，木生火，火生土，土生金。\n"
                        + "  3、五行相克：火克金，金克木，木克土，土克水，水克火。");
        // Yin/yang help. It splits the ten digits into two sets of five and uses the same 0–7
        // numbering for the eight three-position patterns.
        TOOLTIP_ZUXUAN_MAP.put("阴阳", "  1、阴阳：阴数(03467)，阳数(12589)。\n"
                + "  2、阴阳排列值：0--阴阴阴，1--阴阴阳，2--阴阳阴，3--阳阴阴，4--阴阳阳，5--阳阴阳，6--阳阳阴，7--阳阳阳。");
        // Big/small help. The split is at 5, so 0–4 are small and 5–9 are big, with the eight
        // patterns numbered 0–7 as for the other two-class titles.
        TOOLTIP_ZUXUAN_MAP.put("大小", "  1、大小：5-9为大，0-4为小。\n"
                + "  2、大小排列值：0--大大大，1--大大小，2--大小大，3--大小小，4--小大大，5--小大小，6--小小大，7--小小小。");
        // Odd/even help. Besides the eight patterns it describes odd and even links such as 13 or
        // 24; this is the only two-class title that gets an extra row for them in the constructor.
        TOOLTIP_ZUXUAN_MAP.put("奇偶", "  1、奇偶连：奇连（13，35，57，79，19） 偶联（02，24，46，68，08）\n"
                + "  2、奇偶排列值：0--奇奇奇，1--奇奇偶，2--奇偶奇，3--奇偶偶，4--偶奇奇，5--偶奇偶，6--偶偶奇，7--偶偶偶。");
        // Sum help. Three digits from 0 to 9 give sums from 0 to 27, and each class listed
        // (odd/even, 14–27 big against 0–13 small, three-way size, mod-3 route, prime/composite,
        // rise/flat/fall against the previous draw) splits that 0–27 range.
        TOOLTIP_ZUXUAN_MAP.put("和值", "  1、和值：号码的各个数字相加的总和。\n"
                + "  2、和值奇偶：  奇数（1,3,5,7,9,11,13,15,17,19,21,23,25,27）  偶数（0,2,4,6,8,10,12,14,16,18,20,22,24,26）\n"
                + "  3、和值大小：  大数（14-27）  小数（0-13）\n"
                + "  4、和值大中小：大数（19-27）  中数（9-18）  小数（0-8）\n"
                + "  5、和值012路：0：0路（0,3,6,9,12,15,18,21,24,27）  1：1路（1,4,7,10,13,16,19,22,25）  2：2路（2,5,8,11,14,17,20,23,26）\n"
                + "  6、和值质合： 质数（1-3,5,7,11,13,17,19,23）  合数（0,4,6,8-10,12,14-16,18,20-22,24-27）\n"
                + "  7、和值升平降：本期和值大于上期和值称为升，与上期和值相同称为平，小于上期和值称为降。");
        // Sum-tail help. The tail is the last digit of the sum; for example, 9+4+7 = 20 gives tail
        // 0. Every class here therefore covers only 0–9, and the amplitude is the absolute
        // difference from the previous draw's tail.
        TOOLTIP_ZUXUAN_MAP.put("合值", "  1、合值：和值（号码的各个数字相加的总和）的尾数。\n"
                + "  2、合值奇偶：  奇数（1,3,5,7,9）  偶数（0,2,4,6,8）\n"
                + "  3、合值大小：  大数（5-9）  小数（0-4）\n"
                + "  4、合值大中小：大数（7-9）  中数（3-6） 小数（0-2）\n"
                + "  5、合值012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n"
                + "  6、合值质合：  质数（1-3,5,7） 合数（0,4,6,8,9）\n"
                + "  7、合值升平降：本期合值大于上期合值称为升，与上期合值相同称为平，小于上期合值称为降。\n"
                + "  8、合值振幅：本期合值与上期合值差值的绝对值。");
        // Mean help. In its example (4+6+1)/3 = 11/3 ≈ 3.67, which rounds to 4; the mean stays
        // within 0–9, so it is split into the same digit classes as the sum tail.
        TOOLTIP_ZUXUAN_MAP.put("均值", "  1、均值：号码的各个数字相加的总和的平均值。例如开奖号461，均值就是：(4+6+1)/3=4（注：除不尽的四舍五入）。\n"
                + "  1、均值大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"
                + "  2、均值奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"
                + "  3、均值质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
                + "  4、均值012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"
                + "  5、均值大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"
                + "  6、均值升平降：本期均值大于上期均值称为升，与上期均值相同称为平，小于上期均值称为降。\n"
                + "  7、均值振幅：本期均值与上期均值差值的绝对值。");
        // Span help. The span is the largest digit minus the smallest: 947 gives 9−4 = 5, and the
        // span ranges from 0, when all digits are equal, to 9.
        TOOLTIP_ZUXUAN_MAP.put("跨度", "  1、跨度：开奖号码中最大数与最小数的差值。\n"
                + "  2、跨度奇偶：  奇数（1,3,5,7,9）  偶数（0,2,4,6,8）\n"
                + "  3、跨度大小：  大数（5-9）  小数（0-4）\n"
                + "  4、跨度大中小：大数（7-9）  中数（3-6） 小数（0-2）\n"
                + "  5、跨度012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n"
                + "  6、质合：  质数（1-3,5,7） 合数（0,4,6,8,9）\n"
                + "  7、跨度升平降：本期跨度大于上期跨度称为升，与上期跨度相同称为平，小于上期跨度称为降。\n"
                + "  8、跨度振幅：本期跨度与上期跨度差值的绝对值。");
        // Empty help text. The constructor still builds three ten-digit rows for this title.
        TOOLTIP_ZUXUAN_MAP.put("断组", "");
        // Pair sums of 947: 4+7 = 11, 9+4 = 13 and 9+7 = 16, giving smallest 11, middle 13 and
        // largest 16. A pair sum can reach 18, and the constructor builds this title from
        // NINETEEN_NUMBERS rather than TEN_NUMBERS.
        TOOLTIP_ZUXUAN_MAP.put("两码和", "  1、任意两码和：号码中的任意两个不同位置的数字相加的和值。例如开奖号码是947，任意两码和就是4+7=11，9+4=13，9+7=16。其最小两码和是11，中间两码和是13，最大两码和是16。");
        // Pair-sum tails keep the last digit of each pair sum, so 11, 13 and 16 become 1, 3 and 6.
        // The tails stay within 0–9, matching the TEN_NUMBERS rows built for this title.
        TOOLTIP_ZUXUAN_MAP.put("两码合", "  1、任意两码合（和尾）：号码中的任意两个不同位置的数字相加的和值的和尾。例如开奖号码是947，任意两码和就是4+7=11，9+4=13，9+7=16。任意两码合（和尾）就是1，3，6。其最小两码合是1，中间两码合是3，最大两码合是6。");
        // Pair differences of 947: |9−4| = 5, |9−7| = 2 and |4−7| = 3, giving smallest 2, middle 3
        // and largest 5. A difference ranges from 0 to 9.
        TOOLTIP_ZUXUAN_MAP.put("两码差", "  1、任意两码差：号码中的任意两个不同位置的数字相减的绝对值。例如开奖号码是947，任意两码差就是|9-4|=5，|9-7|=2，|4-7|=3。其最小两码差是2，中间两码差是3，最大两码差是5。");
        // Mod-3 route for each position: 0, 3, 6 and 9 are route 0, 1, 4 and 7 route 1, and 2, 5
        // and 8 route 2. Form A uses one route three times, form C uses each route once and form B
        // covers the rest; for example, 147 is form A and 012 is form C.
        TOOLTIP_ZUXUAN_MAP.put("012路", "  1、百位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n"
                + "  2、十位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n"
                + "  3、个位012路：  0：0路（0,3,6,9）  1：1路（1,4,7）  2：2路（2,5,8）\n"
                + "  4、012路形态：A（全0路、全1路、全2路）   B（0路、1路、2路有一个不出）    C（0路、1路、2路各出一个）");
        // Three size classes, 0–2, 3–6 and 7–9. Forms A, B and C count classes the same way as for
        // the mod-3 route.
        TOOLTIP_ZUXUAN_MAP.put("大中小", "  1、大中小：7-9为大，3-6为中，0-2为小。\n"
                + "  2、大中小形态：  A（全小数、全中数、全大数）  B（小数、中数、大数有一个不出）  C（小数、中数、大数各出一个）");
        // Rise, flat or fall for each position against the previous draw. Three classes on three
        // positions give 3×3×3 = 27 ordered patterns, numbered 0–26, and ten unordered counts,
        // numbered 0–9. An ordered code reads as base 3: 升平降 is (012), so 0×9 + 1×3 + 2 = 5, which
        // is its listed value.
        TOOLTIP_ZUXUAN_MAP.put("升平降", "  1、升平降：对单选号码来说，在一个位置上如果本期的数字大于上期的数字则为升码，如果等于上期的数字则为平码，如果小于上期的数字则为降码。\n"
                + "  2、升平降形态：A(全升码、全平码、全降码)    B(升码、平码、降码有一个不出)    C(升码、平码、降码各出一个)\n"
                + "  3、个数排列：0：3升(300)，1：2升1平(210)，2：2升1降(201)，3：1升2平(120)，4：1升1平1降(111)，5：1升2降(102)，6：3平(030)，7：2平1降(021)，8：1平2降(012)，9：3降(003)。\n"
                + "  4、单选排列：0：升升升(000)，1：升升平(001)，2：升升降(002)，3：升平升(010)，4：升平平(011)，5：升平降(012)，6：升降升(020)，7：升降平(021)，8：升降降(022)\n"
                + "               9：平升升(100)，10：平升平(101)，11：平升降(102)，12：平平升(110)，13：平平平(111)，14：平平降(112)，15：平降升(120)，16：平降平(121)，17：平降降(122)\n"
                + "               18：降升升(200)，19：降升平(201)，20：降升降(202)，21：降平升(210)，22：降平平(211)，23：降平降(212)，24：降降升(220)，25：降降平(221)，26：降降降(222)");
        // Uses the same 27-pattern and 10-count numbering for repeat, slant and jump digits. For
        // example, 跳重斜 is (201), so 2×9 + 0×3 + 1 = 19.
        TOOLTIP_ZUXUAN_MAP.put("重斜跳", "  1、重斜跳：重码是与上期开奖号码相同的号码，斜码是与上上期开奖号相邻的号码，跳码是除了重码和斜码以外的所有号码。\n"
                + "  2、重斜跳形态：A(全重码、全斜码、全跳码)    B(重码、斜码、跳码有一个不出)    C(重码、斜码、跳码各出一个)\n"
                + "  3、个数排列：0：3重(300)，1：2重1斜(210)，2：2重1跳(201)，3：1重2斜(120)，4：1重1斜1跳(111)，5：1重2跳(102)，6：3斜(030)，7：2斜1跳(021)，8：1斜2跳(012)，9：3跳(003)\n"
                + "  4、单选排列：0：重重重(000)，1：重重斜(001)，2：重重跳(002)，3：重斜重(010)，4：重斜斜(011)，5：重斜跳(012)，6：重跳重(020)，7：重跳斜(021)，8：重跳跳(022)\n"
                + "             9：斜重重(100)，10：斜重斜(101)，11：斜重跳(102)，12：斜斜重(110)，13：斜斜斜(111)，14：斜斜跳(112)，15：斜跳重(120)，16：斜跳斜(121)，17：斜跳跳(122)\n"
                + "             18：跳重重(200)，19：跳重斜(201)，20：跳重跳(202)，21：跳斜重(210)，22：跳斜斜(211)，23：跳斜跳(212)，24：跳跳重(220)，25：跳跳斜(221)，26：跳跳跳(222)");
        // Uses the same numbering for neighbour, lone and carried digits. For example, one of
        // each, (111), is count value 4.
        TOOLTIP_ZUXUAN_MAP.put("邻孤传", "  1、邻孤传：传码是指和上期的号相同的号，邻码是指和上期的号相邻的号，其它则是孤码。\n"
                + "  2、邻孤传形态：A(全邻码、全孤码、全传码)    B(邻码、孤码、传码有一个不出)    C(邻码、孤码、传码各出一个)\n"
                + "  3、个数排列：0：3邻(300)，1：2邻1孤(210)，2：2邻1传(201)，3：1邻2孤(120)，4：1邻1孤1传(111)，5：1邻2传(102)，6：3孤(030)，7：2孤1传(021)，8：1孤2传(012)，9：3传(003)\n"
                + "  4、单选排列：0：邻邻邻(000)，1：邻邻孤(001)，2：邻邻传(002)，3：邻孤邻(010)，4：邻孤孤(011)，5：邻孤传(012)，6：邻传邻(020)，7：邻传孤(021)，8：邻传传(022)\n"
                + "             9：孤邻邻(100)，10：孤邻孤(101)，11：孤邻传(102)，12：孤孤邻(110)，13：孤孤孤(111)，14：孤孤传(112)，15：孤传邻(120)，16：孤传孤(121)，17：孤传传(122)\n"
                + "             18：传邻邻(200)，19：传邻孤(201)，20：传邻传(202)，21：传孤邻(210)，22：传孤孤(211)，23：传孤传(212)，24：传传邻(220)，25：传传孤(221)，26：传传传(222)");
        // Uses the same numbering for classes set by the miss value: 0 is a repeat, 1 is a
        // skip-one, and any other value is middle.
        TOOLTIP_ZUXUAN_MAP.put("复隔中", "  1、复隔中：复码是指和上一期的号相同的号(即遗漏值为0)，隔码是指遗漏值为1的号，其它则是中码。\n"
                + "  2、复隔中形态：A(全复码、全隔码，全中码)    B(复码、隔码、中码有一个不出)    C(复码、隔码、中码各出一个)\n"
                + "  3、个数排列：0：3复(300)，1：2复1隔(210)，2：2复1中(201)，3：1复2隔(120)，4：1复1隔1中(111)，5：1复2中(102)，6：3隔(030)，7：2隔1中(021)，8：1隔2中(012)，9：3中(003)\n"
                + "  4、单选排列：0：复复复(000)，1：复复隔(001)，2：复复中(002)，3：复隔复(010)，4：复隔隔(011)，5：复隔中(012)，6：复中复(020)，7：复中隔(021)，8：复中中(022)\n"
                + "               9：隔复复(100)，10：隔复隔(101)，11：隔复中(102)，12：隔隔复(110)，13：隔隔隔(111)，14：隔隔中(112)，15：隔中复(120)，16：隔中隔(121)，17：隔中中(122)\n"
                + "               18：中复复(200)，19：中复隔(201)，20：中复中(202)，21：中隔复(210)，22：中隔隔(211)，23：中隔中(212)，24：中中复(220)，25：中中隔(221)，26：中中中(222)");
        // Hot, warm and cold are measured over the last 7 draws: more than 2 hits is hot, exactly
        // 2 is warm, and fewer than 2 is cold. A digit's class can therefore change from one draw
        // to the next.
        TOOLTIP_ZUXUAN_MAP.put("热温冷", "  1、热温冷：热号、温号、冷号均非固定号码,注数随走势情况变化而变化。①热号：最近7期内中出2次以上的号码称为热号；②温号：最近7期内中出2次的号码称为温号；③冷号：最近7期内中出次数在2次以下的号码称为冷号。\n"
                + "  2、热温冷形态：A(全热码、全温码，全冷码)    B(热码、温码、冷码有一个不出)    C(热码、温码、冷码各出一个)\n"
                + "  3、个数排列：0：3热(300)，1：2热1温(210)，2：2热1冷(201)，3：1热2温(120)，4：1热1温1冷(111)，5：1热2冷(102)，6：3温(030)，7：2温1冷(021)，8：1温2冷(012)，9：3冷(003)\n"
                + "  4、单选排列：0：热热热(000)，1：热热温(001)，2：热热冷(002)，3：热温热(010)，4：热温温(011)，5：热温冷(012)，6：热冷热(020)，7：热冷温(021)，8：热冷冷(022)\n"
                + "             9：温热热(100)，10：温热温(101)，11：温热冷(102)，12：温温热(110)，13：温温温(111)，14：温温冷(112)，15：温冷热(120)，16：温冷温(121)，17：温冷冷(122)\n"
                + "             18：冷热热(200)，19：冷热温(201)，20：冷热冷(202)，21：冷温热(210)，22：冷温温(211)，23：冷温冷(212)，24：冷冷热(220)，25：冷冷温(221)，26：冷冷冷(222)");
        // Four zones for each position: 0–2, 3–4, 5–6 and 7–9. The constructor builds this title
        // from FOUR_NUMBERS rows.
        TOOLTIP_ZUXUAN_MAP.put("四分区", "  百位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）\n"
                + "  十位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）\n"
                + "  个位四分区：4分区1（0-2） 4分区2（34） 4分区3（56） 4分区4（7-9）");
        // Five two-digit zones, so digit d lies in zone d/2 + 1 using integer division; for
        // example, 7 gives 3 + 1 = 4, which is the 67 zone.
        TOOLTIP_ZUXUAN_MAP.put("五分区", "  百位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）\n"
                + "  十位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）\n"
                + "  个位五分区：5分区1（01） 5分区2（23） 5分区3（45） 5分区4（67） 5分区5（89）");
        // Adjacent-draw differences compare the same position across two draws: 947 against 681
        // gives |9−6| = 3, |4−8| = 4 and |7−1| = 6.
        TOOLTIP_ZUXUAN_MAP.put("邻期差", "  1、任意邻期差：号码中相邻两期各个位置相减的绝对值。例如本期开奖号码是947，上期开奖号码是681，任意两码差就是|9-6|=3，|4-8|=4，|7-1|=6。其最小邻期差是3，中间邻期差是4，最大邻期差是6。");
        // The same pairing with sums gives 15, 12 and 8. Like pair sums these can reach 18, and
        // the constructor uses NINETEEN_NUMBERS rows again.
        TOOLTIP_ZUXUAN_MAP.put("邻期和", "  1、任意邻期和：号码中相邻两期各个位置相加的和值。例如本期开奖号码是947，上期开奖号码是681，任意两码和就是9+6=15，4+8=12，7+1=8。其最小邻期和是8，中间邻期和是12，最大邻期和是15。");
        // Tails of those adjacent sums: 15, 12 and 8 become 5, 2 and 8.
        TOOLTIP_ZUXUAN_MAP.put("邻期合", "  1、任意邻期合（和尾）：号码中相邻两期各个位置相加的和值的和尾。例如本期开奖号码是947，上期开奖号码是681，任意邻期和就是9+6=15，4+8=12，7+1=8。任意邻期合（和尾）就是5，2，8。其最小邻期合是2，中间邻期合是5，最大邻期合是8。");
        // Empty help text. Two ten-digit rows are still built for this title.
        TOOLTIP_ZUXUAN_MAP.put("分解式", "");
        // Three help sections for the smallest, middle and largest digit, matching the three row
        // groups the constructor builds for this title. When digits repeat, one digit fills two or
        // three roles; for example, 223 has smallest 2, middle 2 and largest 3.
        TOOLTIP_ZUXUAN_MAP.put("顺序排列", "------最小数------\n"
                + "  1、最小数：奖号中最小的数字。\n"
                + "  2、最小数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"
                + "  3、最小数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"
                + "  4、最小数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
                + "  5、最小数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"
                + "  6、最小数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"
                + "  7、最小数升平降：本期最小数大于上期最小数称为升，与上期最小数相同称为平，小于上期最小数称为降。\n"
                + "  8、最小数振幅：本期最小数与上期最小数差值的绝对值。\n"
                + "  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字\n"
                + "  \n"
                + "------中间数------\n"
                + "  1、中间数：奖号中第二大的数字。\n"
                + "  2、中间数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"
                + "  3、中间数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"
                + "  4、中间数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
                + "  5、中间数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"
                + "  6、中间数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"
                + "  7、中间数升平降：本期中间数大于上期中间数称为升，与上期中间数相同称为平，小于上期中间数称为降。\n"
                + "  8、中间数振幅：本期中间数与上期中间数差值的绝对值。\n"
                + "  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字。\n"
                + "    \n"
                + "------最大数------\n"
                + "  1、最大数：奖号中最大的数字。\n"
                + "  2、最大数大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"
                + "  3、最大数奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"
                + "  4、最大数质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
                + "  5、最大数012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"
                + "  6、最大数大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"
                + "  7、最大数升平降：本期最大数大于上期最大数称为升，与上期最大数相同称为平，小于上期最大数称为降。\n"
                + "  8、最大数振幅：本期最大数与上期最大数差值的绝对值。\n"
                + "  9、奖号为组三的，最大数和中间数相同时，它既是最大数也是中间数；最小数和中间数相同时它既是中间数也是最小数。豹子号里的最大数、中间数、最小数为同一数字。");
        // Empty help text. This title's rows come from a setSsrowBase call plus four ZUXLM groups.
        TOOLTIP_ZUXUAN_MAP.put("组选两码", "");
        // Gap help, worked for the digits 1, 4 and 7 in the stated positions: head gap 1−0 = 1,
        // tail gap 9−7 = 2, first gap 1+2 = 3, second |1−4| = 3 and third |4−7| = 3. The overall
        // gap is the largest of these, 3.
        TOOLTIP_ZUXUAN_MAP.put("组选间距", "  1、组选间距：组选第一间距、组选第二间距等中的最大值。\n"
                + "  2、组选首间距：组选号码中第1位数字和数字0的差值。\n"
                + "  3、组选尾间距：数字9和组选号码中第3位数字的差值。\n"
                + "  4、组选第一间距：组选首间距和组选尾间距的总和。\n"
                + "  5、组选第二间距：组选号码中第1位数字和第2位数字之差的绝对值。\n"
                + "  6、组选第三间距：组选号码中第2位数字和第3位数字之差的绝对值。");
        // Empty help text. The constructor adds six two-row groups for this title.
        TOOLTIP_ZUXUAN_MAP.put("号码胆组", "");
        // Each digit's remainder mod 4: the digits 0 to 9 give 0, 1, 2, 3, 0, 1, 2, 3, 0, 1, so
        // the classes hold three, three, two and two digits.
        TOOLTIP_ZUXUAN_MAP.put("除四余数", "  百位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）\n"
                + "  十位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）\n"
                + "  个位除4余数：0（0,4,8） 1（1,5,9） 2（2,6） 3（3,7）");
        // Remainder mod 5 puts exactly two digits in each of five classes, d and d+5.
        TOOLTIP_ZUXUAN_MAP.put("除五余数", "  百位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）\n"
                + "  十位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）\n"
                + "  个位除5余数：0（0,5） 1（1,6） 2（2,7） 3（3,8） 4（4,9）");
        // Empty help text for these two titles. The constructor builds the first through
        // setSsrowBase alone and the second through four groups of paired rows.
        TOOLTIP_ZUXUAN_MAP.put("码差三码", "");
        TOOLTIP_ZUXUAN_MAP.put("两码合差", "");
        // Classification help for 组六 and 组三 numbers. The pair codes listed (03, 14, 25 and so on)
        // each join two digits on the same mod-3 route. Every variant also has catch-all codes for
        // the other number type and for triples.
        TOOLTIP_ZUXUAN_MAP.put("组36分类", "  1、组六分类二码：对组六号码中的二码进行详细分类。\n"
                + "  2、组六分类二码2：对组六号码中的二码进行分类。\n"
                + "  3、组三分类二码：对组三号码中的二码进行详细分类。\n"
                + "  4、组三分类二码2：对组三号码中的二码进行分类。\n"
                + "  5、组六分类二码：\n"
                + "        (03)含03组合的组六号码    (06)含06组合的组六号码    (09)含09组合的组六号码    (14)含14组合的组六号码\n"
                + "        (17)含17组合的组六号码    (25)含25组合的组六号码    (28)含28组合的组六号码    (Z3)组三号码\n"
                + "        (36)含36组合的组六号码    (39)含39组合的组六号码    (47)含47组合的组六号码    (58)含58组合的组六号码\n"
                + "        (69)含69组合的组六号码    (C)0路、1路、2路各出一个  (A)全0路、全1路、全2路    (BZ)豹子号码\n"
                + "  6、组六分类二码2：\n"
                + "        (00)有且仅有2个0路的组六号码  (11)有且仅有2个1路的组六号码  (22)有且仅有2个2路的组六号码  (Z3)组三号码\n"
                + "        (C)0路、1路、2路各出一个      (A)全0路、全1路、全2路        (BZ)豹子号码\n"
                + "  7、组三分类二码：\n"
                + "        (00)对子码为0路且另一码为0路  (01)对子码为0路且另一码为1路  (02)对子码为0路且另一码为2路  (10)对子码为1路且另一码为0路\n"
                + "        (11)对子码为1路且另一码为1路  (12)对子码为1路且另一码为2路  (20)对子码为2路且另一码为0路  (21)对子码为2路且另一码为1路\n"
                + "        (22)对子码为2路且另一码为2路  (Z6)组六号码                  (BZ)豹子号码\n"
                + "  8、组三分类二码2：  (0)对子码为0路的号码  (1)对子码为1路的号码  (2)对子码为2路的号码  (Z6)组六号码  (BZ)豹子号码");
        // Empty help text for three titles. The constructor still builds their rows from the TMH1,
        // TMH2 and LEIXING constants.
        TOOLTIP_ZUXUAN_MAP.put("特码和一", "");
        TOOLTIP_ZUXUAN_MAP.put("特码和二", "");
        TOOLTIP_ZUXUAN_MAP.put("类型形态", "");
        // Miss-value sum help. It adds up the group-selection miss values of the three positions
        // and splits the sum's tail into the usual 0–9 classes. The constructor builds one
        // eight-row group for it from the sum option sets.
        TOOLTIP_ZUXUAN_MAP.put("组选遗漏", "  1、组选遗漏和值：号码的各个位置的组选遗漏值的总和。\n"
            + "  2、组选遗漏和值尾：号码的各个位置的组选遗漏值的总和的尾数。\n"
            + "  3、组选遗漏和值尾大小：大（5，6，7，8，9）   小（0，1，2，3，4）\n"
            + "  4、组选遗漏和值尾奇偶：奇数（1，3，5，7，9）  偶数（0，2，4，6，8）\n"
            + "  5、组选遗漏和值尾质合：质数（1，2，3，5，7）  合数（0，4，6，8，9）\n"
            + "  6、组选遗漏和值尾012路：0：0路（0，3，6，9）   1：1路（1，4，7）  2：2路（2，5，8）\n"
            + "  7、组选遗漏和值尾大中小：大（7，8，9）  中（3，4，5，6）  小（0，1，2）\n"
            + "  8、组选遗漏和值尾升平降：本期组选遗漏和值尾大于上期组选遗漏和值尾称为升，与上期组选遗漏和值尾相同称为平，小于上期组选遗漏和值尾称为降。\n"
            + "  9、组选遗漏和值尾振幅：本期组选遗漏和值尾与上期组选遗漏和值尾差值的绝对值。");
    }

    /**
     * Builds the chart configuration for one lottery id. Order matters: superclass setup runs
     * first, then the lists are cleared or replaced, then one SSBase per title is appended to
     * zbList together with a matching title item in numberList4.
     */
    public Suoshui3DZuxuan(String lotId) {
        // zbList and numberList4 must be non-null once this returns, because clear() is called on
        // both. Anything they hold at that point is discarded before the group-selection entries
        // are added.
        super(lotId);
        zbList.clear();

        // A new list is created rather than clearing the old one, so any other holder of the
        // previous numberList1 keeps its contents. The items are the strings "0" to "9", built by
        // i + "", each with the flag true.
        numberList1 = new ArrayList<SSItem>();
        for (int i = 0; i < 10; i++) {
            numberList1.add(new SSItem(i + "", true));
        }

        // Emptied before the loop so that numberList4 ends up with exactly one entry per title, in
        // title order.
        numberList4.clear();
        // TITLES_ZUXUAN and KEYS_ZUXUAN are parallel arrays read at the same index. KEYS_ZUXUAN
        // must be at least as long as TITLES_ZUXUAN, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < SSConstant.TITLES_ZUXUAN.length; i++) {
            String title = SSConstant.TITLES_ZUXUAN[i];
            SSBase base = new SSBase(title, SSConstant.KEYS_ZUXUAN[i]);
            // HashMap.get returns null for a title that has no entry. The titles mapped to "" get
            // an empty string instead.
            base.setTooltip(TOOLTIP_ZUXUAN_MAP.get(title));
            base.setLotid(lotId);
            // The index equals this base's position in zbList once it is appended at the end of
            // the iteration, because zbList was cleared first.
            base.setIndex(i);
            String key = SSConstant.KEYS_ZUXUAN[i];
            // The same key is also passed to the SSBase constructor above. It is reused as the row
            // key for the two titles that call setSsrowBase.
            base.setKey(key);
            // An exact string comparison picks the rows, and each branch only adds rows to this
            // base. A title that matches no branch is still appended below, with its tooltip but
            // no rows. Every key in TOOLTIP_ZUXUAN_MAP has a branch here.
            if (title.equals("质合")) {
                // Two-class titles take indices 3 to 5 of their title and key arrays: two count
                // rows, then a pattern row. The four-argument form of the pattern row passes both
                // the pattern labels and their values.
                base.addSsrowBase(SSConstant.ZH_TITLES[3], SSConstant.ZH_KEYS[3], SSConstant.ZS_GS);
                base.addSsrowBase(SSConstant.ZH_TITLES[4], SSConstant.ZH_KEYS[4], SSConstant.HS_GS);
                base.addSsrowBase(SSConstant.ZH_TITLES[5], SSConstant.ZH_KEYS[5], SSConstant.ZHZX_XT, SSConstant.ZHZX_XT_VALUES);
            } else if (title.equals("五行")) {
                // Five count rows taken from indices 3 to 7 of WX_TITLES and WX_KEYS.
                base.addSsrowBase(SSConstant.WX_TITLES[3], SSConstant.WX_KEYS[3], SSConstant.JM_GS);
                base.addSsrowBase(SSConstant.WX_TITLES[4], SSConstant.WX_KEYS[4], SSConstant.MM_GS);
                base.addSsrowBase(SSConstant.WX_TITLES[5], SSConstant.WX_KEYS[5], SSConstant.SM_GS);
                base.addSsrowBase(SSConstant.WX_TITLES[6], SSConstant.WX_KEYS[6], SSConstant.HM_GS);
                base.addSsrowBase(SSConstant.WX_TITLES[7], SSConstant.WX_KEYS[7], SSConstant.TM_GS);
            } else if (title.equals("阴阳")) {
                // Same three-row shape as the prime/composite title, using the YY arrays.
                base.addSsrowBase(SSConstant.YY_TITLES[3], SSConstant.YY_KEYS[3], SSConstant.YINGS_GS);
                base.addSsrowBase(SSConstant.YY_TITLES[4], SSConstant.YY_KEYS[4], SSConstant.YANGS_GS);
                base.addSsrowBase(SSConstant.YY_TITLES[5], SSConstant.YY_KEYS[5], SSConstant.YYZX_XT, SSConstant.YYZX_XT_VALUES);
            } else if (title.equals("大小")) {
                base.addSsrowBase(SSConstant.DX_TITLES[3], SSConstant.DX_KEYS[3], SSConstant.DS_GS_DX);
                base.addSsrowBase(SSConstant.DX_TITLES[4], SSConstant.DX_KEYS[4], SSConstant.SS_GS);
                base.addSsrowBase(SSConstant.DX_TITLES[5], SSConstant.DX_KEYS[5], SSConstant.DXZX_XT, SSConstant.DXZX_XT_VALUES);
            } else if (title.equals("奇偶")) {
                base.addSsrowBase(SSConstant.JO_TITLES[3], SSConstant.JO_KEYS[3], SSConstant.JS_GS);
                base.addSsrowBase(SSConstant.JO_TITLES[4], SSConstant.JO_KEYS[4], SSConstant.OS_GS_JO);
                base.addSsrowBase(SSConstant.JO_TITLES[5], SSConstant.JO_KEYS[5], SSConstant.JOZX_XT, SSConstant.JOZX_XT_VALUES);
                // A fourth row, taken from index 7; this branch does not use index 6.
                base.addSsrowBase(SSConstant.JO_TITLES[7], SSConstant.JO_KEYS[7], SSConstant.JOL);
            } else if (title.equals("和值")) {
                // The first sum row passes TWEENSEVEN_NUMBERS as both the item labels and the
                // values. The following rows pass only the option set for each class.
                base.addSsrowBase(SSConstant.HEZHI_TITLES[0], SSConstant.HEZHI_KEYS[0], SSConstant.TWEENSEVEN_NUMBERS, SSConstant.TWEENSEVEN_NUMBERS);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[1], SSConstant.HEZHI_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[2], SSConstant.HEZHI_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[3], SSConstant.HEZHI_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[4], SSConstant.HEZHI_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[5], SSConstant.HEZHI_KEYS[5], SSConstant.HEZHI_012);
                base.addSsrowBase(SSConstant.HEZHI_TITLES[6], SSConstant.HEZHI_KEYS[6], SSConstant.HEZHI_SPJ);
                // The HEZHI_GONG and HEZHI_GONG_KEY pair also appears as the last row of the
                // route, size and six three-class titles below, so all of them share this option
                // set.
                base.addSsrowBase(SSConstant.HEZHI_TITLES[7], SSConstant.HEZHI_KEYS[7], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if (title.equals("合值")) {
                // Eight rows from indices 0 to 7, each with its own HZW option set, in the same
                // order as the sum title.
                base.addSsrowBase(SSConstant.HZW_TITLES[0], SSConstant.HZW_KEYS[0], SSConstant.HZW);
                base.addSsrowBase(SSConstant.HZW_TITLES[1], SSConstant.HZW_KEYS[1], SSConstant.HZW_DX);
                base.addSsrowBase(SSConstant.HZW_TITLES[2], SSConstant.HZW_KEYS[2], SSConstant.HZW_JO);
                base.addSsrowBase(SSConstant.HZW_TITLES[3], SSConstant.HZW_KEYS[3], SSConstant.HZW_ZH);
                base.addSsrowBase(SSConstant.HZW_TITLES[4], SSConstant.HZW_KEYS[4], SSConstant.HZW_DZX);
                base.addSsrowBase(SSConstant.HZW_TITLES[5], SSConstant.HZW_KEYS[5], SSConstant.HZW_012);
                base.addSsrowBase(SSConstant.HZW_TITLES[6], SSConstant.HZW_KEYS[6], SSConstant.HZW_SPJ);
                base.addSsrowBase(SSConstant.HZW_TITLES[7], SSConstant.HZW_KEYS[7], SSConstant.HZW_ZF);
            } else if (title.equals("均值")) {
                // Same eight-row layout as the sum-tail title, using the JZ arrays.
                base.addSsrowBase(SSConstant.JZ_TITLES[0], SSConstant.JZ_KEYS[0], SSConstant.JZ);
                base.addSsrowBase(SSConstant.JZ_TITLES[1], SSConstant.JZ_KEYS[1], SSConstant.JZ_DX);
                base.addSsrowBase(SSConstant.JZ_TITLES[2], SSConstant.JZ_KEYS[2], SSConstant.JZ_JO);
                base.addSsrowBase(SSConstant.JZ_TITLES[3], SSConstant.JZ_KEYS[3], SSConstant.JZ_ZH);
                base.addSsrowBase(SSConstant.JZ_TITLES[4], SSConstant.JZ_KEYS[4], SSConstant.JZ_DZX);
                base.addSsrowBase(SSConstant.JZ_TITLES[5], SSConstant.JZ_KEYS[5], SSConstant.JZ_012);
                base.addSsrowBase(SSConstant.JZ_TITLES[6], SSConstant.JZ_KEYS[6], SSConstant.JZ_SPJ);
                base.addSsrowBase(SSConstant.JZ_TITLES[7], SSConstant.JZ_KEYS[7], SSConstant.JZ_ZF);
            } else if (title.equals("跨度")) {
                // Same eight-row layout again, using the KUADU arrays.
                base.addSsrowBase(SSConstant.KUADU_TITLES[0], SSConstant.KUADU_KEYS[0], SSConstant.KUADU);
                base.addSsrowBase(SSConstant.KUADU_TITLES[1], SSConstant.KUADU_KEYS[1], SSConstant.KUADU_DX);
                base.addSsrowBase(SSConstant.KUADU_TITLES[2], SSConstant.KUADU_KEYS[2], SSConstant.KUADU_JO);
                base.addSsrowBase(SSConstant.KUADU_TITLES[3], SSConstant.KUADU_KEYS[3], SSConstant.KUADU_ZH);
                base.addSsrowBase(SSConstant.KUADU_TITLES[4], SSConstant.KUADU_KEYS[4], SSConstant.KUADU_DZX);
                base.addSsrowBase(SSConstant.KUADU_TITLES[5], SSConstant.KUADU_KEYS[5], SSConstant.KUADU_012);
                base.addSsrowBase(SSConstant.KUADU_TITLES[6], SSConstant.KUADU_KEYS[6], SSConstant.KUADU_SPJ);
                base.addSsrowBase(SSConstant.KUADU_TITLES[7], SSConstant.KUADU_KEYS[7], SSConstant.KUADU_ZF);
            } else if (title.equals("断组")) {
                // Three rows, each over TEN_NUMBERS.
                base.addSsrowBase(SSConstant.DUANZU_TITLES[0], SSConstant.DUANZU_KEYS[0], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.DUANZU_TITLES[1], SSConstant.DUANZU_KEYS[1], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.DUANZU_TITLES[2], SSConstant.DUANZU_KEYS[2], SSConstant.TEN_NUMBERS);
            } else if(title.equals("两码和")) {
                // Four groups, j = 0 to 3. Each row is a new SSRowBase with an empty first title
                // and LMH_GROUP2_KEYS[j] passed as both its second and fourth arguments, with j
                // passed as the group index.
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.NINETEEN_NUMBERS, j);
                }
            } else if(title.equals("两码合")) {
                // Same four-group layout as the pair-sum title, but over TEN_NUMBERS.
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if(title.equals("两码差")) {
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if(title.equals("012路")) {
                // Three count rows at indices 3–5, a pattern row with its values at index 6, and a
                // last HEZHI_GONG row at index 8; index 7 is not used. The 大中小, 升平降, 重斜跳, 邻孤传, 复隔中
                // and 热温冷 branches follow this same shape.
                base.addSsrowBase(SSConstant.L012_TITLES[3], SSConstant.L012_KEYS[3], SSConstant.LU0_GS);
                base.addSsrowBase(SSConstant.L012_TITLES[4], SSConstant.L012_KEYS[4], SSConstant.LU1_GS);
                base.addSsrowBase(SSConstant.L012_TITLES[5], SSConstant.L012_KEYS[5], SSConstant.LU2_GS);
                base.addSsrowBase(SSConstant.L012_TITLES[6], SSConstant.L012_KEYS[6], SSConstant.LU012_ZXPL, SSConstant.LU012_ZXPL_VALUES);
                base.addSsrowBase(SSConstant.L012_TITLES[8], SSConstant.L012_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("大中小")) {
                base.addSsrowBase(SSConstant.DZX_TITLES[3], SSConstant.DZX_KEYS[3], SSConstant.DS_GS);
                base.addSsrowBase(SSConstant.DZX_TITLES[4], SSConstant.DZX_KEYS[4], SSConstant.ZS_GS_DZX);
                base.addSsrowBase(SSConstant.DZX_TITLES[5], SSConstant.DZX_KEYS[5], SSConstant.XS_GS);
                base.addSsrowBase(SSConstant.DZX_TITLES[6], SSConstant.DZX_KEYS[6], SSConstant.DZXZX_XT, SSConstant.DZXZX_XT_VALUES);
                base.addSsrowBase(SSConstant.DZX_TITLES[8], SSConstant.DZX_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("升平降")) {
                base.addSsrowBase(SSConstant.SPJ_TITLES[3], SSConstant.SPJ_KEYS[3], SSConstant.SM_GS_1);
                base.addSsrowBase(SSConstant.SPJ_TITLES[4], SSConstant.SPJ_KEYS[4], SSConstant.PM_GS);
                base.addSsrowBase(SSConstant.SPJ_TITLES[5], SSConstant.SPJ_KEYS[5], SSConstant.JM_GS_1);
                base.addSsrowBase(SSConstant.SPJ_TITLES[6], SSConstant.SPJ_KEYS[6], SSConstant.SPJ_ZUX, SSConstant.SPJ_ZUX_VALUES);
                base.addSsrowBase(SSConstant.SPJ_TITLES[8], SSConstant.SPJ_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("重斜跳")) {
                base.addSsrowBase(SSConstant.CXT_TITLES[3], SSConstant.CXT_KEYS[3], SSConstant.CM_GS_1);
                base.addSsrowBase(SSConstant.CXT_TITLES[4], SSConstant.CXT_KEYS[4], SSConstant.XM_GS);
                base.addSsrowBase(SSConstant.CXT_TITLES[5], SSConstant.CXT_KEYS[5], SSConstant.TM_GS_1);
                base.addSsrowBase(SSConstant.CXT_TITLES[6], SSConstant.CXT_KEYS[6], SSConstant.CXT_ZUX, SSConstant.CXT_ZUX_VALUES);
                base.addSsrowBase(SSConstant.CXT_TITLES[8], SSConstant.CXT_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("邻孤传")) {
                base.addSsrowBase(SSConstant.LGC_TITLES[3], SSConstant.LGC_KEYS[3], SSConstant.LM_GS_1);
                base.addSsrowBase(SSConstant.LGC_TITLES[4], SSConstant.LGC_KEYS[4], SSConstant.GM_GS);
                base.addSsrowBase(SSConstant.LGC_TITLES[5], SSConstant.LGC_KEYS[5], SSConstant.CM_GS);
                base.addSsrowBase(SSConstant.LGC_TITLES[6], SSConstant.LGC_KEYS[6], SSConstant.LGC_ZUX, SSConstant.LGC_ZUX_VALUES);
                base.addSsrowBase(SSConstant.LGC_TITLES[8], SSConstant.LGC_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("复隔中")) {
                base.addSsrowBase(SSConstant.FGZ_TITLES[3], SSConstant.FGZ_KEYS[3], SSConstant.FM_GS);
                base.addSsrowBase(SSConstant.FGZ_TITLES[4], SSConstant.FGZ_KEYS[4], SSConstant.GM_GS_1);
                base.addSsrowBase(SSConstant.FGZ_TITLES[5], SSConstant.FGZ_KEYS[5], SSConstant.ZM_GS);
                base.addSsrowBase(SSConstant.FGZ_TITLES[6], SSConstant.FGZ_KEYS[6], SSConstant.FGZ_ZUX, SSConstant.FGZ_ZUX_VALUES);
                base.addSsrowBase(SSConstant.FGZ_TITLES[8], SSConstant.FGZ_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("热温冷")) {
                base.addSsrowBase(SSConstant.RWL_TITLES[3], SSConstant.RWL_KEYS[3], SSConstant.RM_GS);
                base.addSsrowBase(SSConstant.RWL_TITLES[4], SSConstant.RWL_KEYS[4], SSConstant.WM_GS);
                base.addSsrowBase(SSConstant.RWL_TITLES[5], SSConstant.RWL_KEYS[5], SSConstant.LM_GS);
                base.addSsrowBase(SSConstant.RWL_TITLES[6], SSConstant.RWL_KEYS[6], SSConstant.RWL_ZUX, SSConstant.RWL_ZUX_VALUES);
                base.addSsrowBase(SSConstant.RWL_TITLES[8], SSConstant.RWL_KEYS[8], SSConstant.HEZHI_GONG, SSConstant.HEZHI_GONG_KEY);
            } else if(title.equals("四分区")) {
                // Four rows from indices 3 to 6, all over FOUR_NUMBERS.
                base.addSsrowBase(SSConstant.FQ4_TITLES[3], SSConstant.FQ4_KEYS[3], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES[4], SSConstant.FQ4_KEYS[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES[5], SSConstant.FQ4_KEYS[5], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES[6], SSConstant.FQ4_KEYS[6], SSConstant.FOUR_NUMBERS);
            } else if(title.equals("五分区")) {
                // Five rows from indices 3 to 7, all sharing FQ5_3.
                base.addSsrowBase(SSConstant.FQ5_TITLES[3], SSConstant.FQ5_KEYS[3], SSConstant.FQ5_3);
                base.addSsrowBase(SSConstant.FQ5_TITLES[4], SSConstant.FQ5_KEYS[4], SSConstant.FQ5_3);
                base.addSsrowBase(SSConstant.FQ5_TITLES[5], SSConstant.FQ5_KEYS[5], SSConstant.FQ5_3);
                base.addSsrowBase(SSConstant.FQ5_TITLES[6], SSConstant.FQ5_KEYS[6], SSConstant.FQ5_3);
                base.addSsrowBase(SSConstant.FQ5_TITLES[7], SSConstant.FQ5_KEYS[7], SSConstant.FQ5_3);
            } else if(title.equals("邻期差")) {
                // Same four-group layout as the pair titles. The difference and tail titles use
                // TEN_NUMBERS, and the adjacent-sum title uses NINETEEN_NUMBERS.
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if(title.equals("邻期和")) {
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.NINETEEN_NUMBERS, j);
                }
            } else if(title.equals("邻期合")) {
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", SSConstant.LMH_GROUP2_KEYS[j], SSConstant.LMH_GROUP2_TITLES[j], SSConstant.LMH_GROUP2_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if(title.equals("分解式")) {
                // Two ten-digit rows, from indices 0 and 1.
                base.addSsrowBase(SSConstant.FJS_TITLES[0], SSConstant.FJS_KEYS[0], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.FJS_TITLES[1], SSConstant.FJS_KEYS[1], SSConstant.TEN_NUMBERS);
            } else if(title.equals("顺序排列")) {
                // Three groups, j = 0 to 2, of eight rows each, 24 rows in all. Each row pairs
                // DINGWEI_TITLES and DINGWEI_KEYS at positions 0 to 7 with the group's SHUNXU
                // title and key. The middle six rows reuse the sum option sets for size, parity,
                // prime/composite, three-way size, route and rise/flat/fall, with TEN_NUMBERS rows
                // at positions 0 and 7.
                for(int j = 0; j < 3; j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.SHUNXU_GROUP_TITLES[j], SSConstant.SHUNXU_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if(title.equals("组选两码")) {
                // Sets a base row from ZUXLM and the title key, then adds four ZUXLM groups that
                // all pass that key as their second argument.
                base.setSsrowBase(SSConstant.ZUXLM, key);
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase("", key, SSConstant.ZUXLM_GROUP_TITLES[j], SSConstant.ZUXLM_GROUP_KEYS[j]), SSConstant.ZUXLM, j);
                }
            } else if(title.equals("组选间距")) {
                // One row over ZXJJ_ZXJJ at index 0, followed by five TEN_NUMBERS rows at indices
                // 1 to 5.
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[0], SSConstant.ZXJJ_KEYS[0], SSConstant.ZXJJ_ZXJJ);
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[1], SSConstant.ZXJJ_KEYS[1], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[2], SSConstant.ZXJJ_KEYS[2], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[3], SSConstant.ZXJJ_KEYS[3], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[4], SSConstant.ZXJJ_KEYS[4], SSConstant.TEN_NUMBERS);
                base.addSsrowBase(SSConstant.ZXJJ_TITLES[5], SSConstant.ZXJJ_KEYS[5], SSConstant.TEN_NUMBERS);
            } else if(title.equals("号码胆组")) {
                // Six groups, j = 0 to 5, of two rows each. The first row's title is
                // DANMA_TITLES[0] with j + 1 appended, so the groups are labelled with suffixes 1
                // to 6, and both rows pass false as the fifth constructor argument.
                for(int j = 0; j < 6; j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + (j + 1), SSConstant.DANMA_KEYS[0], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.TEN_NUMBERS, j);
                    // The second row of each group uses FOUR_NUMBERS where the first uses
                    // TEN_NUMBERS.
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.FOUR_NUMBERS, j);
                }
            } else if(title.equals("除四余数")) {
                // Four rows from indices 3 to 6, over FOUR_NUMBERS.
                base.addSsrowBase(SSConstant.C4YS_TITLES[3], SSConstant.C4YS_KEYS[3], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES[4], SSConstant.C4YS_KEYS[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES[5], SSConstant.C4YS_KEYS[5], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES[6], SSConstant.C4YS_KEYS[6], SSConstant.FOUR_NUMBERS);
            } else if(title.equals("除五余数")) {
                base.addSsrowBase(SSConstant.C5YS_TITLES[3], SSConstant.C5YS_KEYS[3], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES[4], SSConstant.C5YS_KEYS[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES[5], SSConstant.C5YS_KEYS[5], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES[6], SSConstant.C5YS_KEYS[6], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES[7], SSConstant.C5YS_KEYS[7], SSConstant.FOUR_NUMBERS);
            } else if(title.equals("码差三码")) {
                // The single setSsrowBase call with LMCZH3M and the key is the only row call for
                // this title; there is no addSsrowBase call.
                base.setSsrowBase(SSConstant.LMCZH3M, key);
            } else if(title.equals("两码合差")) {
                // Four groups of two rows, each built with false as the fifth argument.
                for(int j = 0; j < 4; j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[0], SSConstant.LMHC_KEYS[0], SSConstant.LMHC_GROUP_TITLES[j], SSConstant.LMHC_GROUP_KEYS[j], false), SSConstant.TEN_NUMBERS, j);
                    // The j == 0 test gives group 0's second row SEVEN_NUMBERS and gives groups 1
                    // to 3 THREE_NUMBERS.
                    base.addSsrowBase(new SSRowBase(SSConstant.LMHC_TITLES[1], SSConstant.LMHC_KEYS[1], SSConstant.LMHC_GROUP_TITLES[j], SSConstant.LMHC_GROUP_KEYS[j], false), j == 0 ? SSConstant.SEVEN_NUMBERS : SSConstant.THREE_NUMBERS, j);
                }
            } else if(title.equals("组36分类")) {
                // Four rows from indices 0 to 3, one for each classification in the tooltip, using
                // Z6LM_1, Z6LM_2, Z3LM_1 and Z3LM_2.
                base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[0], SSConstant.Z3Z6LM_KEYS[0], SSConstant.Z6LM_1);
                base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[1], SSConstant.Z3Z6LM_KEYS[1], SSConstant.Z6LM_2);
                base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[2], SSConstant.Z3Z6LM_KEYS[2], SSConstant.Z3LM_1);
                base.addSsrowBase(SSConstant.Z3Z6LM_TITLES[3], SSConstant.Z3Z6LM_KEYS[3], SSConstant.Z3LM_2);
            } else if(title.equals("特码和一")) {
                // Eight rows from indices 0 to 7, each with its own TMH1 option set.
                base.addSsrowBase(SSConstant.TMH1_TITLES[0], SSConstant.TMH1_KEYS[0], SSConstant.DSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[1], SSConstant.TMH1_KEYS[1], SSConstant.XSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[2], SSConstant.TMH1_KEYS[2], SSConstant.JSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[3], SSConstant.TMH1_KEYS[3], SSConstant.OSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[4], SSConstant.TMH1_KEYS[4], SSConstant.ZSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[5], SSConstant.TMH1_KEYS[5], SSConstant.HSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[6], SSConstant.TMH1_KEYS[6], SSConstant.YINSH_TMH1);
                base.addSsrowBase(SSConstant.TMH1_TITLES[7], SSConstant.TMH1_KEYS[7], SSConstant.YANGSH_TMH1);
            } else if(title.equals("特码和二")) {
                // Six rows from indices 0 to 5, each with its own TMH2 option set.
                base.addSsrowBase(SSConstant.TMH2_TITLES[0], SSConstant.TMH2_KEYS[0], SSConstant.LU0SH_TMH2);
                base.addSsrowBase(SSConstant.TMH2_TITLES[1], SSConstant.TMH2_KEYS[1], SSConstant.LU1SH_TMH2);
                base.addSsrowBase(SSConstant.TMH2_TITLES[2], SSConstant.TMH2_KEYS[2], SSConstant.LU2SH_TMH2);
                base.addSsrowBase(SSConstant.TMH2_TITLES[3], SSConstant.TMH2_KEYS[3], SSConstant.DSH_TMH2);
                base.addSsrowBase(SSConstant.TMH2_TITLES[4], SSConstant.TMH2_KEYS[4], SSConstant.ZSH_TMH2);
                base.addSsrowBase(SSConstant.TMH2_TITLES[5], SSConstant.TMH2_KEYS[5], SSConstant.XSH_TMH2);
            } else if(title.equals("类型形态")) {
                // A plain LEIXING row followed by two pattern rows that also pass their values
                // arrays.
                base.addSsrowBase(SSConstant.LEIXING_TITLES[0], SSConstant.LEIXING_KEYS[0], SSConstant.LEIXING);
                base.addSsrowBase(SSConstant.LEIXING_TITLES[1], SSConstant.LEIXING_KEYS[1], SSConstant.XINGTAI_LEIXING, SSConstant.XINGTAI_LEIXING_VALUES);
                base.addSsrowBase(SSConstant.LEIXING_TITLES[2], SSConstant.LEIXING_KEYS[2], SSConstant.LIANHAO_LEIXING, SSConstant.LIANHAO_LEIXING_VALUES);
            } else if(title.equals("组选遗漏")) {
                // With a bound of 1 the loop runs once, with j = 0. It builds one eight-row group
                // shaped like each group of the 顺序排列 title, keyed by ZUXYL_GROUP_TITLES[0] and
                // ZUXYL_GROUP_KEYS[0].
                for(int j = 0; j < 1; j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[0], SSConstant.DINGWEI_KEYS[0], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[1], SSConstant.DINGWEI_KEYS[1], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[2], SSConstant.DINGWEI_KEYS[2], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[3], SSConstant.DINGWEI_KEYS[3], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[4], SSConstant.DINGWEI_KEYS[4], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[5], SSConstant.DINGWEI_KEYS[5], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[6], SSConstant.DINGWEI_KEYS[6], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES[7], SSConstant.DINGWEI_KEYS[7], SSConstant.ZUXYL_GROUP_TITLES[j], SSConstant.ZUXYL_GROUP_KEYS[j]), SSConstant.TEN_NUMBERS, j);
                }
            }

            // Appended only after all of its rows are added. It lands at position i, matching
            // setIndex(i).
            zbList.add(base);
            // Selector item that passes the title as both of its text arguments, with the flag
            // false, unlike the digit items in numberList1. Entry i here corresponds to entry i of
            // zbList.
            numberList4.add(new SSItem(title, title, false));
        }
    }
}
