/*
 * Builds the list of chart attributes for five-position draw numbers, each with Chinese help text
 * and rows of values. A static block fills TOOLTIP_P5 once, when the class loads, so it is ready
 * before any constructor reads it. The constructor first seeds five inherited digit lists with 0
 * to 9. It then walks SSConstant.TITLES_P5 and makes one SSBase per title, taking its key from
 * KEYS_P5 and its tooltip from TOOLTIP_P5 at the same index. An exact string match on the title
 * decides which rows that SSBase receives, and each finished SSBase goes to zbList while its title
 * goes to numberList4, both in title order.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * The lists filled below (numberList1 to numberList4, numberList14, numberList15 and zbList) are
 * used unqualified and are not declared here, so they are inherited. The constructor only appends
 * to them and never clears them.
 */
public class SuoshuiP5 extends Suoshui {
    private static final long serialVersionUID = 1L;

    /**
     * Help text read by index: entry i becomes the tooltip of the SSBase built for TITLES_P5[i].
     * The array has 71 slots, but the static block fills only slots 0 to 34, and the rest keep
     * Java's default null. final fixes only the array reference, so any code can still overwrite
     * the entries.
     */
    public static final String[] TOOLTIP_P5 = new String[71];

    static {
        // Running slot counter: each assignment below takes the next index, and the trailing //n
        // markers show the slot it lands in. Inserting or removing a string shifts every later
        // tooltip onto a different title.
        int i=0;
        // Slot 0 is a general legend for per-position attributes. It covers big (5 to 9) versus
        // small (0 to 4), odd versus even, and prime versus composite with 1 counted as prime. It
        // also covers the 0/1/2 route by remainder mod 3 and the big, middle and small bands of
        // 7-9, 3-6 and 0-2. Rise, flat or fall compares the digit with the same position in the
        // previous draw, and amplitude is the absolute difference from that digit.
        TOOLTIP_P5[i++]="      1、大小：大（5，6，7，8，9） 小（0，1，2，3，4）\n" +
                "      2、奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      3、质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      4、012路：0：0路（0，3，6，9） 1：1路（1，4，7） 2：2路（2，5，8）\n" +
                "      5、大中小：大（7，8，9） 中（3，4，5，6） 小（0，1，2）\n" +
                "      6、升平降：本期X位号码大于上期X位号码称为升，与上期X位号码相同称为平，小于上期X位号码称为降。\n" +
                "      7、振幅：本期X位号码与上期X位号码差值的绝对值。";       //0
        // Slots 1 to 3 each repeat one line of the slot 0 legend on its own: big/small, odd/even
        // and prime/composite for single digits.
        TOOLTIP_P5[i++]="      1、大小：大数（5，6，7，8，9） 小数（0，1，2，3，4）";                         //1
        TOOLTIP_P5[i++]="      1、奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）";                         //2
        TOOLTIP_P5[i++]="      1、质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）";                         //3
        // Slot 4 explains the five-element grouping. The digits pair up as 1 and 6, 2 and 7, 3 and
        // 8, 4 and 9, and 0 and 5, and each pair is tied to one element and one compass direction.
        // The generating and overcoming cycles of the elements follow.
        TOOLTIP_P5[i++]="      1、五行：“1，6为水，2，7为火，3，8为木，4，9为金，0，5为土。1与6共宗；2与7为朋；3与8成友；4与9同道；　0与5共守。”此是由洛书的数字与五行、方位相配合。“共宗”即北，“为朋”即南，“成友”为东，“同道”为西，“共守”为中。\n      2、五行相生：金生水，水生木，木生火，火生土，土生金。\n      3、五行相克：火克金，金克木，木克土，土克水，水克火。";                       //4
        // Slot 5 covers the span, which is the largest digit of the draw minus the smallest, so it
        // runs from 0 to 9; for 02178 it is 8 - 0 = 8. The usual big/small, parity, prime, route,
        // three-band, rise/flat/fall and amplitude splits are then applied to that value.
        TOOLTIP_P5[i++]="      1、跨度：开奖号码中最大数与最小数差值的绝对值。\n" +
                "      2、跨度大小：大数（5-9） 小数（0-4）\n" +
                "      3、跨度奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      4、跨度质合：质数（1-3，5，7） 合数（0，4，6，8，9）\n" +
                "      5、跨度012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      6、跨度大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、跨度升平降：本期跨度大于上期跨度称为升，与上期跨度相同称为平，小于上期跨度称为降。\n" +
                "      8、跨度振幅：本期跨度与上期跨度差值的绝对值。"  ;      //5
        // Slot 6 covers the sum of all five digits, which ranges from 0 to 45 because 5 × 9 = 45;
        // for 02178 the sum is 18. It lists parity, big (23-45) versus small (0-22), three bands
        // and prime/composite. It also gives the remainder classes for divisors 3 to 9 and zone
        // systems that cut 0 to 45 into 3 up to 8 ranges.
        TOOLTIP_P5[i++]="  1、和值奇偶：\n" +
                "奇数（1，3，5，7，9，11，13，15，17，19，21，23，25，27，29，31，33，35，37，39，41，43，45）\n" +
                " 偶数（0，2，4，6，8，10，12，14，16，18，20，22，24，26，28，30，32，34，36，38，40，42，44）\n" +
                "      2、和值大小：大数（23-45） 小数（0-22）\n" +
                "      3、和值大中小：小数（0-14） 中数（15-30） 大数（31-45）\n" +
                "      4、和值质合：\n" +
                "        质数（1-3，5，7，11，13，17，19，23，29，31，37，41，43）\n" +
                "        合数（0，4，6，8-10，12，14-16，18，20-22，24-28，30，32-36，38-40，42，44，45）\n" +
                "      5、和值除3余数：\n" +
                "        0（0，3，6，9，12，15，18，21，24，27，30，33，36，39，42，45） 1（1，4，7，10，13，16，19，22，25，28，31，34，37，40，43）\n" +
                "        2（2，5，8，11，14，17，20，23，26，29，32，35，38，41，44）\n" +
                "      6、和值除4余数：\n" +
                "        0（0，4，8，12，16，20，24，28，32，36，40，44） 1（1，5，9，13，17，21，25，29，33，37，41，45）\n" +
                "        2（2，6，10，14，18，22，26，30，34，38，42）    3（3，7，11，15，19，23，27，31，35，39，43）\n" +
                "      7、和值除5余数：\n" +
                "        0（0，5，10，15，20，25，30，35，40，45） 1（1，6，11，16，21，26，31，36，41） 2（2，7，12，17，22，27，32，37，42）\n" +
                "        3（3，8，13，18，23，28，33，38，43）     4（4，9，14，19，24，29，34，39，44）\n" +
                "      8、和值除6余数：\n" +
                "        0（0，6，12，18，24，30，36，42） 1（1，7，13，19，25，31，37，43） 2（2，8，14，20，26，32，38，44）\n" +
                "        3（3，9，15，21，27，33，39，45） 4（4，10，16，22，28，34，40）    5（5，11，17，23，29，35，41）\n" +
                "      9、和值除7余数：\n" +
                "        0（0，7，14，21，28，35，42） 1（1，8，15，22，29，36，43） 2（2，9，16，23，30，37，44） 3（3，10，17，24，31，38，45）\n" +
                "        4（4，11，18，25，32，39）    5（5，12，19，26，33，40）   6（6，13，20，27，34，41）\n" +
                "      10、和值除8余数：\n" +
                "        0（0，8，16，24，32，40）  1（1，9，17，25，33，41）  2（2，10，18，26，34，42） 3（3，11，19，27，35，43）\n" +
                "        4（4，12，20，28，36，44） 5（5，13，21，29，37，45） 6（6，14，22，30，38）     7（7，15，23，31，39）\n" +
                "      11、和值除9余数：\n" +
                "        0（0，9，18，27，36，45） 1（1，10，19，28，37） 2（2，11，20，29，38）\n" +
                "        3（3，12，21，30，39）    4（4，13，22，31，40） 5（5，14，23，32，41）\n" +
                "        6（6，15，24，33，42）    7（7，16，25，34，43） 8（8，17，26，35，44）\n" +
                "      12、和值系统3分区：3分区1（0-14） 3分区2（15-30） 3分区3（31-45）\n" +
                "      13、和值系统4分区：4分区1（0-11） 4分区2（12-22） 4分区3（23-33） 4分区4（34-45）\n" +
                "      14、和值系统5分区：5分区1（0-8）  5分区2（9-17）  5分区3（18-27） 5分区4（28-36） 5分区5（37-45）\n" +
                "      15、和值系统6分区：6分区1（0-7）  6分区2（8-15）  6分区3（16-22） 6分区4（23-29） 6分区5（30-37） 6分区6（38-45）\n" +
                "      16、和值系统7分区：7分区1（0-6）  7分区2（7-13）  7分区3（14-19） 7分区4（20-25） 7分区5（26-31） 7分区6（32-38） 7分区7（39-45）\n" +
                "      17、和值系统8分区：8分区1（0-5）  8分区2（6-11）  8分区3（12-17） 8分区4（18-22） 8分区5（23-27） 8分区6（28-33） 8分区7（34-39） 8分区8（40-45）";//6
        // Slot 7 covers the last digit of that sum, so the value is back in 0 to 9; a sum of 18
        // gives 8. Its splits match the single-digit splits used for the span.
        TOOLTIP_P5[i++]="      1、合值：和值（号码的各个数字相加的总和）的尾数。\n" +
                "      2、合值大小：大数（5-9） 小数（0-4）\n" +
                "      3、合值奇偶：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n" +
                "      4、合值质合：质数（1-3,5,7） 合数（0,4,6,8,9）\n" +
                "      5、合值012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n" +
                "      6、合值大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、合值升平降：本期合值大于上期合值称为升，与上期合值相同称为平，小于上期合值称为降。\n" +
                "      8、合值振幅：本期合值与上期合值差值的绝对值。";         //7
        // Slot 8 defines the mean with its own example: for 02178, (0+2+1+7+8)/5 = 18/5 = 3.6,
        // which the text rounds to 4. Rounding keeps the mean in 0 to 9, so the usual single-digit
        // splits follow.
        TOOLTIP_P5[i++]="  均值：号码的各个数字相加的总和的平均值。例如开奖号02178，均值就是：(0+2+1+7+8)/5=4（注：除不尽的四舍五入）。\n" +
                "      1、均值大小：大数（5-9） 小数（0-4）\n" +
                "      2、均值奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      3、均值质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      4、均值012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      5、均值大中小：大数（7，8，9） 中数（3，4，5，6） 小数（0，1，2）\n" +
                "      6、均值升平降：本期均值大于上期均值称为升，与上期均值相同称为平，小于上期均值称为降。\n" +
                "      7、均值振幅：本期均值与上期均值差值的绝对值。";          //8
        // Slot 9 splits the digits into a yin group (0, 3, 4, 6, 7) and a yang group (1, 2, 5, 8,
        // 9), five digits each.
        TOOLTIP_P5[i++]="      1、阴阳：阴数(0，3，4，6，7) 阳数(1，2，5，8，9)";                          //9
        // Slot 10 is an empty string, so the SSBase at index 10 gets a blank tooltip rather than
        // null.
        TOOLTIP_P5[i++]="";                          //10
        // Slot 11 covers the adjacent-draw sum: a position's digit in this draw plus the same
        // position's digit in the previous draw. It ranges from 0 to 18 (9 + 9). A 7 after an 8
        // gives 15, which is odd and counts as big because big is 10 to 18.
        TOOLTIP_P5[i++]="      1、邻期和：本期开奖号码X位和上期开奖号码X相加的和。\n" +
                "      2、邻期和大小：大数（10-18） 小数（0-9）\n" +
                "      3、邻期和奇偶：奇数（1，3，5，7，9，11，13，15，17） 偶数（0，2，4，6，8，10，12，14，16，18）\n" +
                "      4、邻期和质合：质数（1，2，3，5，7，11，13，17） 合数（0，4，6，8，9，10，12，14，15，16，18）\n" +
                "      5、邻期和012路：0路（0，3，6，9，12，15，18） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14，17）\n" +
                "      6、邻期和大中小：大数（13-18） 中数（7-12） 小数（0-6）\n" +
                "      7、邻期和升平降：本期邻期和大于上期邻期和称为升，与上期邻期和相同称为平，小于上期邻期和称为降。\n" +
                "      8、邻期和振幅：本期邻期和与上期邻期和差值的绝对值。";                          //11
        // Slot 12 keeps only the last digit of the adjacent-draw sum, so a 7 after an 8 gives 15
        // and then 5, and the value falls back into 0 to 9.
        TOOLTIP_P5[i++]="      1、邻期合（和尾）：本期开奖号码X位和上期开奖号码X位相加的和的和尾。\n" +
                "      2、邻期合大小：大数（5-9） 小数（0-4）\n" +
                "      3、邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      4、邻期合质合：质数（1-3，5，7） 合数（0，4，6，8，9）\n" +
                "      5、邻期合012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      6、邻期合大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、邻期合升平降：本期邻期合大于上期邻期合称为升，与上期邻期合相同称为平，小于上期邻期合称为降。\n" +
                "      8、邻期合振幅：本期邻期合与上期邻期合差值的绝对值。";                          //12
        // Slot 13 uses the absolute difference between a position's digit and its digit in the
        // previous draw, so a 7 after an 8 gives 1; the range is 0 to 9.
        TOOLTIP_P5[i++]="      1、邻期差：本期开奖号码X位和上期开奖号码X位差值的绝对值。\n" +
                "      2、邻期差大小：大数（5-9） 小数（0-4）\n" +
                "      3、邻期差奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      4、邻期差质合：质数（1-3，5，7） 合数（0，4，6，8，9）\n" +
                "      5、邻期差012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      6、邻期差大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、邻期差升平降：本期邻期差大于上期邻期差称为升，与上期邻期差相同称为平，小于上期邻期差称为降。\n" +
                "      8、邻期差振幅：本期邻期差与上期邻期差差值的绝对值。";                          //13
        // Slots 14 and 15 split the digits into four zones (0-2, 3-4, 5-6, 7-9) and into five
        // zones of two consecutive digits each. Both strings end with a newline.
        TOOLTIP_P5[i++]="      1、四分区：4分区1（0-2） 4分区2（3，4） 4分区3（5，6） 4分区4（7-9）\n";          //14
        TOOLTIP_P5[i++]="      1、五分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9）\n";          //15
        // Slots 16 and 17 repeat the 0/1/2 route and the big-middle-small bands as entries of
        // their own.
        TOOLTIP_P5[i++]="      1、012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n";         //16
        TOOLTIP_P5[i++]="      1、大中小：大数（7-9） 中数（3-6） 小数（0-2）";         //17
        // Slot 18 covers the sum of two chosen positions, which runs from 0 to 18, with bands of
        // 13-18, 7-12 and 0-6. Every attribute name begins with a literal "**" that nothing in
        // this class replaces.
        TOOLTIP_P5[i++]="      1、**两码和大小：大数（10-18） 小数（0-9）\n" +
                "      2、**两码和奇偶：奇数（1，3，5，7，9，11，13，15，17） 偶数（0，2，4，6，8，10，12，14，16，18）\n" +
                "      3、**两码和质合：质数（1，2，3，5，7，11，13，17） 合数（0，4，6，8，9，10，12，14，15，16，18）\n" +
                "      4、**两码和012路：0路（0，3，6，9，12，15，18） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14，17）\n" +
                "      5、**两码和大中小：大数（13-18） 中数（7-12） 小数（0-6）\n" +
                "      6、**两码和升平降：本期**两码和大于上期**两码和称为升，与上期**两码和相同称为平，小于上期**两码和称为降。\n" +
                "      7、**两码和振幅：本期**两码和与上期**两码和差值的绝对值。";          //18
        // Slot 19 keeps the last digit of the two-position sum X1 plus X2; positions holding 7 and
        // 8 give 15 and then 5.
        TOOLTIP_P5[i++]="      1、**两码合：开奖号码X1位加X2位和值的尾数。\n" +
                "      2、**两码合大小：大数（5-9） 小数（0-4）\n" +
                "      3、**两码合奇偶：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n" +
                "      4、**两码合质合：质数（1-3,5,7） 合数（0,4,6,8,9）\n" +
                "      5、**两码合012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n" +
                "      6、**两码合大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、**两码合升平降：本期**两码合大于上期**两码合称为升，与上期**两码合相同称为平，小于上期**两码合称为降。\n" +
                "      8、**两码合振幅：本期**两码合与上期**两码合差值的绝对值。";          //19
        // Slot 20 uses the absolute difference of the two positions, so 7 and 8 give 1, and the
        // value stays within 0 to 9.
        TOOLTIP_P5[i++]="      1、**两码差：开奖号码X1位和X2位差值的绝对值。\n" +
                "      2、**两码差大小：大数（5-9） 小数（0-4）\n" +
                "      3、**两码差奇偶：奇数（1,3,5,7,9） 偶数（0,2,4,6,8）\n" +
                "      4、**两码差质合：质数（1-3,5,7） 合数（0,4,6,8,9）\n" +
                "      5、**两码差012路：0路（0,3,6,9） 1路（1,4,7） 2路（2,5,8）\n" +
                "      6、**两码差大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、**两码差升平降：本期**两码差大于上期**两码差称为升，与上期**两码差相同称为平，小于上期**两码差称为降。\n" +
                "      8、**两码差振幅：本期**两码差与上期**两码差差值的绝对值。";          //20
        // Slots 21 to 25 define per-position categories that compare a draw with earlier ones.
        // Rise/flat/fall compares with the previous digit, and repeat/adjacent/isolated compares
        // with the previous draw. Repeat/gap/middle goes by omission count (0, 1 or other), and
        // repeat/diagonal/jump uses the draws one and two back.
        TOOLTIP_P5[i++]="      1、升平降：对单选号码来说，在一个位置上如果本期的数字大于上期的数字则为升码，如果等于上期的数字则为平码，如果小于上期的数字则为降码。";                          //21
        TOOLTIP_P5[i++]="      1、邻孤传：传码是指和上期的号相同的号，邻码是指和上期的号相邻的号，其它则是孤码。";                          //22
        TOOLTIP_P5[i++]="      1、复隔中：复码是指和上一期的号相同的号(即遗漏值为0)，隔码是指遗漏值为1的号，其它则是中码。";                          //23
        TOOLTIP_P5[i++]="      1、重斜跳：重码是与上期开奖号码相同的号码，斜码是与上上期开奖号相邻的号码，跳码是除了重码和斜码以外的所有号码。";                          //24
        // Hot, warm and cold are not fixed digits: the text counts how often each digit appeared
        // in the last seven draws, so the same digit can change category from one draw to the
        // next.
        TOOLTIP_P5[i++]="      1、热温冷：热号、温号、冷号均非固定号码,注数随走势情况变化而变化。①热号：最近7期内中出2次以上的号码称为热号；②温号：最近7期内中出2次的号码称为温号；③冷号：最近7期内中出次数在2次以下的号码称为冷号。\n";                          //25
        // Slots 26 and 27 group the digits by remainder mod 4 and mod 5. Mod 4 leaves uneven
        // classes of three, three, two and two digits, while mod 5 gives five pairs.
        TOOLTIP_P5[i++]="      1、除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7）";                          //26
        TOOLTIP_P5[i++]="      1、除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9）";                          //27
        // Slot 28 concerns group-selection omission: the omission values of all positions are
        // summed, and the last digit of that sum is classified like any other single digit.
        TOOLTIP_P5[i++]="      1、组选遗漏：号码的各个位置的组选遗漏值的总和。\n" +
                "      2、组选遗漏尾：号码的各个位置的组选遗漏值的总和的尾数。\n" +
                "      3、组选遗漏尾大小：大数（5-9） 小数（0-4）\n" +
                "      4、组选遗漏尾奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      5、组选遗漏尾质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      6、组选遗漏尾012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      7、组选遗漏尾大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      8、组选遗漏尾升平降：本期组选遗漏尾大于上期组选遗漏尾称为升，与上期组选遗漏尾相同称为平，小于上期组选遗漏尾称为降。\n" +
                "      9、组选遗漏尾振幅：本期组选遗漏尾与上期组选遗漏尾差值的绝对值。";          //28
        // Slot 29 applies the same single-digit splits to the last digit of a positional omission
        // value.
        TOOLTIP_P5[i++]="      1、定位遗漏尾数大小：大数（5-9） 小数（0-4）\n" +
                "      2、定位遗漏尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      3、定位遗漏尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      4、定位遗漏尾数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      5、定位遗漏尾数大中小：大数（7-9） 中数（3-6） 小（0-2）\n" +
                "      6、定位遗漏尾数升平降：本期定位遗漏尾数大于上期定位遗漏尾数称为升，与上期定位遗漏尾数相同称为平，小于上期定位遗漏尾数称为降。\n" +
                "      7、定位遗漏尾数振幅：本期定位遗漏尾数与上期定位遗漏尾数差值的绝对值。";          //29
        // Slot 30 holds two blocks, one for the smallest digit of the draw and one for the
        // largest, divided by a line of equals signs. For 02178 these are 0 and 8, and the span of
        // slot 5 is their difference.
        TOOLTIP_P5[i++]="      1、最小数：开奖号码中最小的数字。\n" +
                "      2、最小数大小：大数（5-9） 小数（0-4）\n" +
                "      3、最小数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      4、最小数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      5、最小数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      6、最小数大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、最小数升平降：本期最小数大于上期最小数称为升，与上期最小数相同称为平，小于上期最小数称为降。\n" +
                "      8、最小数振幅：本期最小数与上期最小数差值的绝对值。\n" +
                "      ======================\n" +
                "      1、最大数：开奖号码中最大的数字。\n" +
                "      2、最大数大小：大数（5-9） 小数（0-4）\n" +
                "      3、最大数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "      4、最大数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "      5、最大数012路：0路（0，3，6，9） 1路（1，4，7） 2路（2，5，8）\n" +
                "      6、最大数大中小：大数（7-9） 中数（3-6） 小数（0-2）\n" +
                "      7、最大数升平降：本期最大数大于上期最大数称为升，与上期最大数相同称为平，小于上期最大数称为降。\n" +
                "      8、最大数振幅：本期最大数与上期最大数差值的绝对值。\n" +
                "      ";          //30
        // Slots 31 to 34 are empty strings. Slots 35 to 70 are never assigned and remain null, so
        // any title at those indices receives a null tooltip.
        TOOLTIP_P5[i++]="";          //31
        TOOLTIP_P5[i++]="";          //32
        TOOLTIP_P5[i++]="";          //33
        TOOLTIP_P5[i++]="";          //34
    }

    /**
     * Takes the lottery id, hands it to the superclass and also sets it on every SSBase built
     * here.
     */
    public SuoshuiP5(String lotid){
        // Java requires this call to come first, so all superclass construction finishes before
        // any list below is touched.
        super(lotid);

        // Adds the digits "0" to "9" to five lists, creating a new SSItem with the flag true for
        // each list and digit. The label comes from string concatenation, so i = 3 gives "3".
        for (int i=0;i<10;i++) {
            numberList1.add(new SSItem(""+i, true));
            numberList2.add(new SSItem(""+i, true));
            numberList3.add(new SSItem(""+i, true));
            numberList14.add(new SSItem(""+i, true));
            numberList15.add(new SSItem(""+i, true));
        }

        // One SSBase per entry of TITLES_P5. KEYS_P5 and TOOLTIP_P5 are read at the same index, so
        // all three arrays must stay in the same order. TOOLTIP_P5 has 71 slots, so a title list
        // longer than that would make the tooltip read throw ArrayIndexOutOfBoundsException.
        for (int i=0;i<SSConstant.TITLES_P5.length;i++) {
            String title = SSConstant.TITLES_P5[i];
            // The key is taken from KEYS_P5 by position; the title is not looked up.
            SSBase base = new SSBase(title, SSConstant.KEYS_P5[i]);
            base.setTooltip(TOOLTIP_P5[i]);
            base.setLotid(lotid);
            // setIndex receives the title's position, which matches the order in which this SSBase
            // is later appended to zbList.
            base.setIndex(i);
            // The branches below compare the exact title text with String.equals. A title that
            // matches no branch still gets its SSBase, tooltip and numberList4 entry, but no rows,
            // and renaming a title in SSConstant without changing the literal here leads to the
            // same result.
            if (title.equals("定位")) {
                // Builds eight rows for each of five groups, 40 in all. j picks the group title
                // and key and is also passed as the last argument. Each DINGWEI_TITLES_P5 entry is
                // paired with a value set by index: title 0 gets TEN_NUMBERS, titles 1 to 6 get
                // the HEZHI sets and title 7 gets TEN_NUMBERS again.
                for (int j=0;j<5;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.DINGWEI_GROUP_TITLES_P5[j], SSConstant.DINGWEI_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("大小")) {
                // Five rows each get their own value set from the WW_, QW_, BW_, SW_ and GW_
                // arrays, and then two rows share SIX_NUMBERS. Titles and keys come from
                // DX_TITLES_P5 and DX_KEYS_P5 at the same index, so both arrays need at least
                // seven entries.
                base.addSsrowBase(SSConstant.DX_TITLES_P5[0], SSConstant.DX_KEYS_P5[0], SSConstant.WW_DX);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[1], SSConstant.DX_KEYS_P5[1], SSConstant.QW_DX);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[2], SSConstant.DX_KEYS_P5[2], SSConstant.BW_DX);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[3], SSConstant.DX_KEYS_P5[3], SSConstant.SW_DX);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[4], SSConstant.DX_KEYS_P5[4], SSConstant.GW_DX);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[5], SSConstant.DX_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.DX_TITLES_P5[6], SSConstant.DX_KEYS_P5[6], SSConstant.SIX_NUMBERS);
            } else if (title.equals("奇偶")) {
                // Same seven-row shape as big/small, using the parity arrays; JO_TITLES_P5 and
                // JO_KEYS_P5 each need at least seven entries.
                base.addSsrowBase(SSConstant.JO_TITLES_P5[0], SSConstant.JO_KEYS_P5[0], SSConstant.WW_JO);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[1], SSConstant.JO_KEYS_P5[1], SSConstant.QW_JO);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[2], SSConstant.JO_KEYS_P5[2], SSConstant.BW_JO);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[3], SSConstant.JO_KEYS_P5[3], SSConstant.SW_JO);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[4], SSConstant.JO_KEYS_P5[4], SSConstant.GW_JO);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[5], SSConstant.JO_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.JO_TITLES_P5[6], SSConstant.JO_KEYS_P5[6], SSConstant.SIX_NUMBERS);
            } else if (title.equals("质合")) {
                // Same seven-row shape again for prime/composite, with the ZH arrays.
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[0], SSConstant.ZH_KEYS_P5[0], SSConstant.WW_ZH);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[1], SSConstant.ZH_KEYS_P5[1], SSConstant.QW_ZH);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[2], SSConstant.ZH_KEYS_P5[2], SSConstant.BW_ZH);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[3], SSConstant.ZH_KEYS_P5[3], SSConstant.SW_ZH);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[4], SSConstant.ZH_KEYS_P5[4], SSConstant.GW_ZH);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[5], SSConstant.ZH_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.ZH_TITLES_P5[6], SSConstant.ZH_KEYS_P5[6], SSConstant.SIX_NUMBERS);
            } else if (title.equals("五行")) {
                // Ten rows: five with their own WX_ value sets, then five that share SIX_NUMBERS,
                // so WX_TITLES_P5 and WX_KEYS_P5 need at least ten entries.
                base.addSsrowBase(SSConstant.WX_TITLES_P5[0], SSConstant.WX_KEYS_P5[0], SSConstant.WW_WX);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[1], SSConstant.WX_KEYS_P5[1], SSConstant.QW_WX);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[2], SSConstant.WX_KEYS_P5[2], SSConstant.BW_WX);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[3], SSConstant.WX_KEYS_P5[3], SSConstant.SW_WX);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[4], SSConstant.WX_KEYS_P5[4], SSConstant.GW_WX);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[5], SSConstant.WX_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[6], SSConstant.WX_KEYS_P5[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[7], SSConstant.WX_KEYS_P5[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[8], SSConstant.WX_KEYS_P5[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.WX_TITLES_P5[9], SSConstant.WX_KEYS_P5[9], SSConstant.SIX_NUMBERS);
            } else if (title.equals("跨度")) {
                // Eight span rows with no group loop, because the span is one value per draw.
                // Titles come from KUADU_TITLES and keys from KUADU_KEYS_P5, two separate arrays
                // read at the same index.
                base.addSsrowBase(SSConstant.KUADU_TITLES[0], SSConstant.KUADU_KEYS_P5[0], SSConstant.KUADU);
                base.addSsrowBase(SSConstant.KUADU_TITLES[1], SSConstant.KUADU_KEYS_P5[1], SSConstant.KUADU_DX);
                base.addSsrowBase(SSConstant.KUADU_TITLES[2], SSConstant.KUADU_KEYS_P5[2], SSConstant.KUADU_JO);
                base.addSsrowBase(SSConstant.KUADU_TITLES[3], SSConstant.KUADU_KEYS_P5[3], SSConstant.KUADU_ZH);
                base.addSsrowBase(SSConstant.KUADU_TITLES[4], SSConstant.KUADU_KEYS_P5[4], SSConstant.KUADU_DZX);
                base.addSsrowBase(SSConstant.KUADU_TITLES[5], SSConstant.KUADU_KEYS_P5[5], SSConstant.KUADU_012);
                base.addSsrowBase(SSConstant.KUADU_TITLES[6], SSConstant.KUADU_KEYS_P5[6], SSConstant.KUADU_SPJ);
                base.addSsrowBase(SSConstant.KUADU_TITLES[7], SSConstant.KUADU_KEYS_P5[7], SSConstant.KUADU_ZF);
            } else if (title.equals("和值")) {
                // Builds the labels "0" to "45", one for each possible sum of five digits. There
                // are 46 slots because 0 and 45 are both included, and 45 = 5 × 9.
                String[] numbers = new String[46];
                for (int j=0;j<numbers.length;j++) {
                    numbers[j] = ""+j;
                }
                // This row passes the same 46-entry array as both of its last two arguments. It
                // uses the overload that the 连号 branch calls with two different arrays.
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[0], SSConstant.P5_DINGWEI_KEYS[0], numbers, numbers);
                // Rows 1 to 6 reuse the HEZHI value sets. Only rows 7 to 20 put the branch title
                // in front of their title, so row 7 reads 和值 followed by P5_DINGWEI_TITLES[7].
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[1], SSConstant.P5_DINGWEI_KEYS[1], SSConstant.HEZHI_DX);
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[2], SSConstant.P5_DINGWEI_KEYS[2], SSConstant.HEZHI_JO);
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[3], SSConstant.P5_DINGWEI_KEYS[3], SSConstant.HEZHI_ZH);
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[4], SSConstant.P5_DINGWEI_KEYS[4], SSConstant.HEZHI_DZX);
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[5], SSConstant.P5_DINGWEI_KEYS[5], SSConstant.HEZHI_012);
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[6], SSConstant.P5_DINGWEI_KEYS[6], SSConstant.HEZHI_SPJ);
                // Rows 7 to 13 start with the THREE, FOUR and FIVE arrays. The copyOfRange rows
                // that follow take exactly 6, 7, 8 and 9 entries, the same counts as the remainder
                // classes for divisors 6 to 9 in the slot 6 text.
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[7], SSConstant.P5_DINGWEI_KEYS[7], SSConstant.THREE_NUMBERS);
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[8], SSConstant.P5_DINGWEI_KEYS[8], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[9], SSConstant.P5_DINGWEI_KEYS[9], SSConstant.FIVE_NUMBERS);
                // Arrays.copyOfRange(TEN_NUMBERS, 0, 6) returns a new array holding entries 0 to 5
                // and leaves TEN_NUMBERS unchanged. The end index is exclusive, so the bounds 0
                // and 6 yield six entries.
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[10], SSConstant.P5_DINGWEI_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[11], SSConstant.P5_DINGWEI_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[12], SSConstant.P5_DINGWEI_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[13], SSConstant.P5_DINGWEI_KEYS[13], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
                // Rows 14 to 20 draw on the _FROM_1_ arrays, and the five copyOfRange rows take
                // the first 5, 6, 7, 8 and 9 entries of TEN_FROM_1_NUMBERS.
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[14], SSConstant.P5_DINGWEI_KEYS[14], SSConstant.THREE_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[15], SSConstant.P5_DINGWEI_KEYS[15], SSConstant.FOUR_FROM_1_NUMBERS);
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[16], SSConstant.P5_DINGWEI_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 5));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[17], SSConstant.P5_DINGWEI_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[18], SSConstant.P5_DINGWEI_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[19], SSConstant.P5_DINGWEI_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                base.addSsrowBase(title+SSConstant.P5_DINGWEI_TITLES[20], SSConstant.P5_DINGWEI_KEYS[20], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
                // Row 21 repeats the 0 to 45 labels under the last title, so P5_DINGWEI_TITLES and
                // P5_DINGWEI_KEYS each need at least 22 entries.
                base.addSsrowBase(SSConstant.P5_DINGWEI_TITLES[21], SSConstant.P5_DINGWEI_KEYS[21], numbers, numbers);
            } else if (title.equals("合值")) {
                // Eight rows for the last digit of the sum. Each HZW value set is paired with the
                // DXLUSPJ_TITLES_P5 and DXLUSPJ_KEYS_P5 entries at the same index.
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[0], SSConstant.DXLUSPJ_KEYS_P5[0], SSConstant.HZW);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[1], SSConstant.DXLUSPJ_KEYS_P5[1], SSConstant.HZW_DX);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[2], SSConstant.DXLUSPJ_KEYS_P5[2], SSConstant.HZW_JO);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[3], SSConstant.DXLUSPJ_KEYS_P5[3], SSConstant.HZW_ZH);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[4], SSConstant.DXLUSPJ_KEYS_P5[4], SSConstant.HZW_DZX);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[5], SSConstant.DXLUSPJ_KEYS_P5[5], SSConstant.HZW_012);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[6], SSConstant.DXLUSPJ_KEYS_P5[6], SSConstant.HZW_SPJ);
                base.addSsrowBase(SSConstant.DXLUSPJ_TITLES_P5[7], SSConstant.DXLUSPJ_KEYS_P5[7], SSConstant.HZW_ZF);
            } else if (title.equals("均值")) {
                // The mean rows take their titles from JZ_TITLES but their keys from
                // DXLUSPJ_KEYS_P5, the same key array the 合值 branch uses. Both branches therefore
                // carry identical key strings index by index, and each set sits under a different
                // SSBase with its own KEYS_P5 key.
                base.addSsrowBase(SSConstant.JZ_TITLES[0], SSConstant.DXLUSPJ_KEYS_P5[0], SSConstant.JZ);
                base.addSsrowBase(SSConstant.JZ_TITLES[1], SSConstant.DXLUSPJ_KEYS_P5[1], SSConstant.JZ_DX);
                base.addSsrowBase(SSConstant.JZ_TITLES[2], SSConstant.DXLUSPJ_KEYS_P5[2], SSConstant.JZ_JO);
                base.addSsrowBase(SSConstant.JZ_TITLES[3], SSConstant.DXLUSPJ_KEYS_P5[3], SSConstant.JZ_ZH);
                base.addSsrowBase(SSConstant.JZ_TITLES[4], SSConstant.DXLUSPJ_KEYS_P5[4], SSConstant.JZ_DZX);
                base.addSsrowBase(SSConstant.JZ_TITLES[5], SSConstant.DXLUSPJ_KEYS_P5[5], SSConstant.JZ_012);
                base.addSsrowBase(SSConstant.JZ_TITLES[6], SSConstant.DXLUSPJ_KEYS_P5[6], SSConstant.JZ_SPJ);
                base.addSsrowBase(SSConstant.JZ_TITLES[7], SSConstant.DXLUSPJ_KEYS_P5[7], SSConstant.JZ_ZF);
            } else if (title.equals("阴阳")) {
                // Yin/yang follows the big/small shape: five rows with their own sets and two
                // SIX_NUMBERS rows.
                base.addSsrowBase(SSConstant.YY_TITLES_P5[0], SSConstant.YY_KEYS_P5[0], SSConstant.WW_YY);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[1], SSConstant.YY_KEYS_P5[1], SSConstant.QW_YY);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[2], SSConstant.YY_KEYS_P5[2], SSConstant.BW_YY);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[3], SSConstant.YY_KEYS_P5[3], SSConstant.SW_YY);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[4], SSConstant.YY_KEYS_P5[4], SSConstant.GW_YY);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[5], SSConstant.YY_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.YY_TITLES_P5[6], SSConstant.YY_KEYS_P5[6], SSConstant.SIX_NUMBERS);
            } else if (title.equals("连号")) {
                // A single row with the literal title 连号 and key "num". It passes a label array
                // and a separate value array from SSConstant through the four-argument overload.
                base.addSsrowBase("连号", "num", SSConstant.LIANHAO_LEIXING_P5, SSConstant.LIANHAO_LEIXING_VALUES_P5);
            } else if (title.equals("四分区")) {
                // Four-zone branch: the first five rows all share FQ4 and four more rows use
                // SIX_NUMBERS, nine rows in all, so FQ4_TITLES_P5 and FQ4_KEYS_P5 need at least
                // nine entries.
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[0], SSConstant.FQ4_KEYS_P5[0], SSConstant.FQ4);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[1], SSConstant.FQ4_KEYS_P5[1], SSConstant.FQ4);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[2], SSConstant.FQ4_KEYS_P5[2], SSConstant.FQ4);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[3], SSConstant.FQ4_KEYS_P5[3], SSConstant.FQ4);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[4], SSConstant.FQ4_KEYS_P5[4], SSConstant.FQ4);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[5], SSConstant.FQ4_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[6], SSConstant.FQ4_KEYS_P5[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[7], SSConstant.FQ4_KEYS_P5[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ4_TITLES_P5[8], SSConstant.FQ4_KEYS_P5[8], SSConstant.SIX_NUMBERS);
            } else if (title.equals("五分区")) {
                // The five-zone branch follows the same pattern with FQ5 and five SIX_NUMBERS
                // rows, ten rows in all.
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[0], SSConstant.FQ5_KEYS_P5[0], SSConstant.FQ5);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[1], SSConstant.FQ5_KEYS_P5[1], SSConstant.FQ5);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[2], SSConstant.FQ5_KEYS_P5[2], SSConstant.FQ5);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[3], SSConstant.FQ5_KEYS_P5[3], SSConstant.FQ5);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[4], SSConstant.FQ5_KEYS_P5[4], SSConstant.FQ5);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[5], SSConstant.FQ5_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[6], SSConstant.FQ5_KEYS_P5[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[7], SSConstant.FQ5_KEYS_P5[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[8], SSConstant.FQ5_KEYS_P5[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.FQ5_TITLES_P5[9], SSConstant.FQ5_KEYS_P5[9], SSConstant.SIX_NUMBERS);
            } else if (title.equals("邻期和")) {
                // Eight rows for each of five groups. Titles 0 and 7 take NINETEEN_NUMBERS because
                // the sum of two digits runs from 0 to 18, which is nineteen values. Titles 1 to 6
                // take the HEZHI sets, and in this branch the DZX set comes before the 012 set.
                for (int j=0;j<5;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0], SSConstant.DXLUSPJ_KEYS_P5[0], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.NINETEEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1], SSConstant.DXLUSPJ_KEYS_P5[1], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2], SSConstant.DXLUSPJ_KEYS_P5[2], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3], SSConstant.DXLUSPJ_KEYS_P5[3], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4], SSConstant.DXLUSPJ_KEYS_P5[4], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5], SSConstant.DXLUSPJ_KEYS_P5[5], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6], SSConstant.DXLUSPJ_KEYS_P5[6], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7], SSConstant.DXLUSPJ_KEYS_P5[7], SSConstant.LQH_GROUP_TITLES_P5[j], SSConstant.LQH_GROUP_KEYS_P5[j]), SSConstant.NINETEEN_NUMBERS, j);
                }
            } else if (title.equals("邻期合")) {
                // Same five-group, eight-row layout as the adjacent sum. The base rows use
                // TEN_NUMBERS because only the last digit of the sum is kept, and the groups come
                // from LQHZW_GROUP_TITLES_P5.
                for (int j=0;j<5;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0], SSConstant.DXLUSPJ_KEYS_P5[0], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1], SSConstant.DXLUSPJ_KEYS_P5[1], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2], SSConstant.DXLUSPJ_KEYS_P5[2], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3], SSConstant.DXLUSPJ_KEYS_P5[3], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4], SSConstant.DXLUSPJ_KEYS_P5[4], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5], SSConstant.DXLUSPJ_KEYS_P5[5], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6], SSConstant.DXLUSPJ_KEYS_P5[6], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7], SSConstant.DXLUSPJ_KEYS_P5[7], SSConstant.LQHZW_GROUP_TITLES_P5[j], SSConstant.LQHZW_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("邻期差")) {
                // The adjacent-draw difference uses the same layout with TEN_NUMBERS, since the
                // absolute difference of two digits is 0 to 9; an 8 followed by a 7 gives 1.
                for (int j=0;j<5;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[0], SSConstant.DXLUSPJ_KEYS_P5[0], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[1], SSConstant.DXLUSPJ_KEYS_P5[1], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[2], SSConstant.DXLUSPJ_KEYS_P5[2], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[3], SSConstant.DXLUSPJ_KEYS_P5[3], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[4], SSConstant.DXLUSPJ_KEYS_P5[4], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[5], SSConstant.DXLUSPJ_KEYS_P5[5], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[6], SSConstant.DXLUSPJ_KEYS_P5[6], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DXLUSPJ_TITLES_P5[7], SSConstant.DXLUSPJ_KEYS_P5[7], SSConstant.LQC_GROUP_TITLES_P5[j], SSConstant.LQC_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("两码和")) {
                // Ten groups, the number of unordered pairs of positions among five: 5 × 4 / 2 =
                // 10. LMH_GROUP_TITLES_P5 and LMH_GROUP_KEYS_P5 therefore need ten entries each.
                // The base rows use NINETEEN_NUMBERS because two digits sum to 0 to 18.
                for (int j=0;j<10;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.NINETEEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.LMH_GROUP_TITLES_P5[j], SSConstant.LMH_GROUP_KEYS_P5[j]), SSConstant.NINETEEN_NUMBERS, j);
                }
            } else if (title.equals("两码合")) {
                // The two-position sum tail uses the same ten groups. The base rows narrow to
                // TEN_NUMBERS because only the last digit is kept, so 7 + 8 = 15 shows as 5.
                for (int j=0;j<10;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.LMHZW_GROUP_TITLES_P5[j], SSConstant.LMHZW_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("两码差")) {
                // The two-position difference uses the same ten groups and TEN_NUMBERS base rows;
                // the absolute difference of 2 and 9 is 7.
                for (int j=0;j<10;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.LMC_GROUP_TITLES_P5[j], SSConstant.LMC_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("除四余数")) {
                // Nine rows: five share FOUR_NUMBERS, since dividing by 4 leaves a remainder of 0
                // to 3, and then four rows use SIX_NUMBERS.
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[0], SSConstant.C4YS_KEYS_P5[0], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[1], SSConstant.C4YS_KEYS_P5[1], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[2], SSConstant.C4YS_KEYS_P5[2], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[3], SSConstant.C4YS_KEYS_P5[3], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[4], SSConstant.C4YS_KEYS_P5[4], SSConstant.FOUR_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[5], SSConstant.C4YS_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[6], SSConstant.C4YS_KEYS_P5[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[7], SSConstant.C4YS_KEYS_P5[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C4YS_TITLES_P5[8], SSConstant.C4YS_KEYS_P5[8], SSConstant.SIX_NUMBERS);
            } else if (title.equals("除五余数")) {
                // Ten rows: five share FIVE_NUMBERS, since remainders mod 5 run from 0 to 4, and
                // then five use SIX_NUMBERS. C5YS_TITLES_P5 and C5YS_KEYS_P5 need ten entries
                // each.
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[0], SSConstant.C5YS_KEYS_P5[0], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[1], SSConstant.C5YS_KEYS_P5[1], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[2], SSConstant.C5YS_KEYS_P5[2], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[3], SSConstant.C5YS_KEYS_P5[3], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[4], SSConstant.C5YS_KEYS_P5[4], SSConstant.FIVE_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[5], SSConstant.C5YS_KEYS_P5[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[6], SSConstant.C5YS_KEYS_P5[6], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[7], SSConstant.C5YS_KEYS_P5[7], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[8], SSConstant.C5YS_KEYS_P5[8], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(SSConstant.C5YS_TITLES_P5[9], SSConstant.C5YS_KEYS_P5[9], SSConstant.SIX_NUMBERS);
            } else if (title.equals("组选遗漏")) {
                // Six groups of eight rows, 48 in all. ZUXYL_GROUP_TITLES_P5 and
                // ZUXYL_GROUP_KEYS_P5 each need six entries.
                for (int j=0;j<6;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.ZUXYL_GROUP_TITLES_P5[j], SSConstant.ZUXYL_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("定位遗漏")) {
                // Five groups of eight rows, plus one extra row added before the first group's
                // rows.
                for (int j=0;j<5;j++) {
                    // The j == 0 guard adds the 任意定位遗漏值合值 row only once, before any other row of
                    // this branch.
                    if (j==0) {
                        // This SSRowBase has key "n", an empty group title and group key "0". Its
                        // last argument is 17500 + j, which is 17500 because j is 0, where the
                        // other rows pass the plain group index.
                        base.addSsrowBase(new SSRowBase("任意定位遗漏值合值", "n", "", "0"),SSConstant.TEN_NUMBERS, 17500+j);
                    }
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.ZHIXYL_GROUP_TITLES_P5[j], SSConstant.ZHIXYL_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            }  else if (title.equals("顺序排序")) {
                // Two groups of eight rows from SHUNXU_GROUP_TITLES_P5 and SHUNXU_GROUP_KEYS_P5,
                // 16 rows in all.
                for (int j=0;j<2;j++) {
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[0], SSConstant.DINGWEI_KEYS_P5[0], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[1], SSConstant.DINGWEI_KEYS_P5[1], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[2], SSConstant.DINGWEI_KEYS_P5[2], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_JO, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[3], SSConstant.DINGWEI_KEYS_P5[3], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_ZH, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[4], SSConstant.DINGWEI_KEYS_P5[4], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_012, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[5], SSConstant.DINGWEI_KEYS_P5[5], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_DZX, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[6], SSConstant.DINGWEI_KEYS_P5[6], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.HEZHI_SPJ, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DINGWEI_TITLES_P5[7], SSConstant.DINGWEI_KEYS_P5[7], SSConstant.SHUNXU_GROUP_TITLES_P5[j], SSConstant.SHUNXU_GROUP_KEYS_P5[j]), SSConstant.TEN_NUMBERS, j);
                }
            } else if (title.equals("出号个数")) {
                // A single row under key "num" with FIVE_FROM_1_NUMBERS as its values.
                base.addSsrowBase("出号个数", "num", SSConstant.FIVE_FROM_1_NUMBERS);
            } else if (title.equals("特码和一")) {
                // Six rows, with titles from TMH1_TITLES and keys from TMH1_KEYS_P5, each with its
                // own P5 value set.
                base.addSsrowBase(SSConstant.TMH1_TITLES[0], SSConstant.TMH1_KEYS_P5[0], SSConstant.DSH_TMH1_P5);
                base.addSsrowBase(SSConstant.TMH1_TITLES[1], SSConstant.TMH1_KEYS_P5[1], SSConstant.XSH_TMH1_P5);
                base.addSsrowBase(SSConstant.TMH1_TITLES[2], SSConstant.TMH1_KEYS_P5[2], SSConstant.JSH_TMH1_P5);
                base.addSsrowBase(SSConstant.TMH1_TITLES[3], SSConstant.TMH1_KEYS_P5[3], SSConstant.OSH_TMH1_P5);
                base.addSsrowBase(SSConstant.TMH1_TITLES[4], SSConstant.TMH1_KEYS_P5[4], SSConstant.ZSH_TMH1_P5);
                base.addSsrowBase(SSConstant.TMH1_TITLES[5], SSConstant.TMH1_KEYS_P5[5], SSConstant.HSH_TMH1_P5);
            } else if (title.equals("特码和二")) {
                // Six rows of the same shape using the TMH2 arrays.
                base.addSsrowBase(SSConstant.TMH2_TITLES[0], SSConstant.TMH2_KEYS_P5[0], SSConstant.LU0SH_TMH2_P5);
                base.addSsrowBase(SSConstant.TMH2_TITLES[1], SSConstant.TMH2_KEYS_P5[1], SSConstant.LU1SH_TMH2_P5);
                base.addSsrowBase(SSConstant.TMH2_TITLES[2], SSConstant.TMH2_KEYS_P5[2], SSConstant.LU2SH_TMH2_P5);
                base.addSsrowBase(SSConstant.TMH2_TITLES[3], SSConstant.TMH2_KEYS_P5[3], SSConstant.DSH_TMH2_P5);
                base.addSsrowBase(SSConstant.TMH2_TITLES[4], SSConstant.TMH2_KEYS_P5[4], SSConstant.ZSH_TMH2_P5);
                base.addSsrowBase(SSConstant.TMH2_TITLES[5], SSConstant.TMH2_KEYS_P5[5], SSConstant.XSH_TMH2_P5);
            } else if (title.equals("号码胆组")) {
                // Six groups of two rows each. These SSRowBase calls pass an extra false argument
                // that the rows of the other branches do not pass.
                for (int j=0;j<6;j++) {
                    // The first row's title gets a 1-based suffix: j = 0 appends 1 to
                    // DANMA_TITLES[0] and j = 5 appends 6. The second row keeps the same title in
                    // every group.
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0]+(j+1), SSConstant.DANMA_KEYS[0], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.TEN_NUMBERS, j);
                    base.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.SIX_NUMBERS, j);
                }
            } else if (title.equals("升平降") || title.equals("邻孤传") || title.equals("复隔中") || title.equals("重斜跳")
            		|| title.equals("热温冷") || title.equals("大中小") || title.equals("012路")) {
                // Seven attributes that share an eight-row shape are handled together. The inner
                // chain only chooses which titles array, keys array and value set to use.
                String[] titles;
                String[] keys;
                String[] group;
                // Each title maps to its own titles array, its own keys array and one GW_ value
                // set.
                if (title.equals("升平降")) {
                    titles = SSConstant.SPJ_TITLES_P5;
                    keys = SSConstant.SPJ_KEYS_P5;
                    group = SSConstant.GW_SPJ;
                } else if (title.equals("邻孤传")) {
                    titles = SSConstant.LGC_TITLES_P5;
                    keys = SSConstant.LGC_KEYS_P5;
                    group = SSConstant.GW_LGC;
                } else if (title.equals("复隔中")) {
                    titles = SSConstant.FGZ_TITLES_P5;
                    keys = SSConstant.FGZ_KEYS_P5;
                    group = SSConstant.GW_FGZ;
                } else if (title.equals("重斜跳")) {
                    titles = SSConstant.CXT_TITLES_P5;
                    keys = SSConstant.CXT_KEYS_P5;
                    group = SSConstant.GW_CXT;
                } else if (title.equals("热温冷")) {
                    titles = SSConstant.RWL_TITLES_P5;
                    keys = SSConstant.RWL_KEYS_P5;
                    group = SSConstant.GW_RWL;
                } else if (title.equals("大中小")) {
                    titles = SSConstant.DZX_TITLES_P5;
                    keys = SSConstant.DZX_KEYS_P5;
                    group = SSConstant.GW_DZX;
                } else if (title.equals("012路")) {
                    titles = SSConstant.L012_TITLES_P5;
                    keys = SSConstant.L012_KEYS_P5;
                    group = SSConstant.GW_012;
                } else {
                    // Java's definite-assignment rule needs this final else: without it, titles,
                    // keys and group might be unassigned when the rows below read them. The outer
                    // condition admits only the seven titles tested above, so this path repeats
                    // the 012 route choice.
                    titles = SSConstant.L012_TITLES_P5;
                    keys = SSConstant.L012_KEYS_P5;
                    group = SSConstant.GW_012;
                }
                // five position rows share one group, the last three rows use SIX_NUMBERS
                base.addSsrowBase(titles[0], keys[0], group);
                base.addSsrowBase(titles[1], keys[1], group);
                base.addSsrowBase(titles[2], keys[2], group);
                base.addSsrowBase(titles[3], keys[3], group);
                base.addSsrowBase(titles[4], keys[4], group);
                base.addSsrowBase(titles[5], keys[5], SSConstant.SIX_NUMBERS);
                base.addSsrowBase(titles[6], keys[6], SSConstant.SIX_NUMBERS);
                // Index 7 is the highest index read, so every titles and keys array chosen above
                // needs at least eight entries; a shorter one throws
                // ArrayIndexOutOfBoundsException here.
                base.addSsrowBase(titles[7], keys[7], SSConstant.SIX_NUMBERS);
            }

            // Reached for every title, whether or not a branch matched, so zbList gets one SSBase
            // per TITLES_P5 entry, in order.
            zbList.add(base);
            // numberList4 gets one SSItem per title, with the title as both arguments and the flag
            // false, the opposite of the digit items made at the top. Its order matches zbList.
            numberList4.add(new SSItem(title, title, false));
        }
    }

}
