/*
 * Builds the blue-ball layout for a lottery whose blue numbers run from 01 to 16. A static block
 * fills TOOLTIP_SSQ_BLUE_MAP once, when the class is initialised and before any constructor runs,
 * so every instance can read help text by section title. The constructor fills numberList1 with
 * sixteen number items. It then walks SSConstant.TITLES_SSQ_BLUE and KEYS_SSQ_BLUE in step,
 * building one SSBase per title with that title's tooltip, the lot id, its position and a
 * title-specific set of rows. Each finished section is appended to zbList, and a matching title
 * item to numberList4, all lists reached after super(lotid) has run.
 */
package net.taltaria.lottery.modules.suoshui.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.taltaria.lottery.modules.suoshui.SSConstant;

/**
 * Each section's row code arrays are sized to the value ranges its tooltip text describes, so
 * changing a range in one place means changing the matching code array in the constructor too.
 */
public class SuoshuiSSQBlue extends Suoshui {

    private static final long serialVersionUID = 1L;

    /**
     * Keys must equal the section titles in SSConstant.TITLES_SSQ_BLUE character for character,
     * because the constructor looks tooltips up with get(title). A title with no entry, such as
     * 号码胆组, gets a null tooltip. The map is static, so every instance shares it.
     */
    public static final Map<String, String> TOOLTIP_SSQ_BLUE_MAP = new HashMap<>();


    static {
        // The keys 大小, 奇偶, 质合, 大中小, 升平降 and 012路 each receive this identical six-part text, so an
        // edit to one block should be repeated in the other five. Worked case from the text: blue
        // 7 is 小 (1-8), 奇, 质, 1路 since 7 mod 3 = 1, and 中 (6-10).
        TOOLTIP_SSQ_BLUE_MAP.put("大小", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        TOOLTIP_SSQ_BLUE_MAP.put("奇偶", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        TOOLTIP_SSQ_BLUE_MAP.put("质合", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        // The four numbered groups here line up with the four rows the constructor adds for 波色.
        // The fourth group pairs numbers whose sum is 17. There are eight such pairs (01+16
        // through 08+09), which is why that row gets the codes "0" to "7". For example, 05 and 12
        // are in group 4.
        TOOLTIP_SSQ_BLUE_MAP.put("波色", " 1、蓝球号码波色：0：波色0（01，02，07，08，12，13） 1：波色1（03，04，09，10，14，15） 2：波色2（05，06，11，16）\n" +
                "2、蓝球号码大小奇偶：0：大小奇偶0（01，03，05，07） 1：大小奇偶1（02，04，06，08） 2：大小奇偶2（09，11，13，15） 3：大小奇偶3（10，12，14，16）\n" +
                "3、蓝球号码倍数：0：倍数7（07，14） 1：倍数5（05，10，15） 2：倍数3（03，06，09，12） 3：倍数2（02，04，08，16） 4：倍数1（01，11，13）\n" +
                "4、蓝球号码和17：0：（01，16） 1：（02，15） 2：（03，14） 3：（04，13） 4：（05，12） 5：（06，11） 6：（07，10） 7：（08，09）");


        // Two blue numbers from 1 to 16 differ by at most 15, so every part of this text works
        // over 0..15, sixteen values. Worked case: 3 followed by 14 gives 11, which is 大 (8-15), 奇
        // and 质, has remainder 2 when divided by 3, and falls in the third 3-zone (10-15).
        TOOLTIP_SSQ_BLUE_MAP.put("振幅", " 1、蓝球号码振幅大小：小数（0-7） 大数（8-15）\n" +
                "2、蓝球号码振幅奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（0，2，4，6，8，10，12，14）\n" +
                "3、蓝球号码振幅质合：质数（1，2，3，5，7，11，13） 合数（0，4，6，8，9，10，12，14，15）\n" +
                "4、蓝球号码振幅大中小：小数（0-4） 中数（5-9） 大数（10-15）\n" +
                "5、蓝球号码振幅升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "6、蓝球号码振幅除3余数：0（0，3，6，9，12，15） 1（1，4，7，10，13） 2（2，5，8，11，14） \n" +
                "7、蓝球号码振幅除4余数：0（0，4，8，12） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11，15） \n" +
                "8、蓝球号码振幅除5余数：0（0，5，10，15） 1（1，6，11） 2（2，7，12） 3（3，8，13） 4（4，9，14） \n" +
                "9、蓝球号码振幅除6余数：0（0，6，12） 1（1，7，13） 2（2，8，14） 3（3，9，15） 4（4，10） 5（5，11） \n" +
                "10、蓝球号码振幅除7余数：0（0，7，14） 1（1，8，15） 2（2，9） 3（3，10） 4（4，11） 5（5，12） 6（6，13） \n" +
                "11、蓝球号码振幅除8余数：0（0，8） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7，15） \n" +
                "12、蓝球号码振幅除9余数：0（0，9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6，15） 7（7） 8（8） \n" +
                "13、蓝球号码振幅3分区：3分区1（0-4） 3分区2（5-9） 3分区3（10-15） \n" +
                "14、蓝球号码振幅4分区：4分区1（0-3） 4分区2（4-7） 4分区3（8-11） 4分区4（12-15） \n" +
                "15、蓝球号码振幅5分区：5分区1（0，1，2） 5分区2（3，4，5） 5分区3（6，7，8） 5分区4（9，10，11） 5分区5（12-15） \n" +
                "16、蓝球号码振幅6分区：6分区1（0，1，2） 6分区2（3，4，5） 6分区3（6，7，8） 6分区4（9，10，11） 6分区5（12，13，14） 6分区6（15） \n" +
                "17、蓝球号码振幅7分区：7分区1（0，1） 7分区2（2，3） 7分区3（4，5） 7分区4（6，7） 7分区5（8，9） 7分区6（10，11） 7分区7（12-15） \n" +
                "18、蓝球号码振幅8分区：8分区1（0，1） 8分区2（2，3） 8分区3（4，5） 8分区4（6，7） 8分区5（8，9） 8分区6（10，11） 8分区7（12，13） 8分区8（14，15） ");

        // The groups listed show the difference between the two digits of the zero-padded number.
        // For example, 16 gives |1-6| = 5, 11 gives 0, and both 01 and 10 give 1. The result is
        // always one of the ten values 0..9, which the constructor's first 差数 row reflects with
        // ten codes.
        TOOLTIP_SSQ_BLUE_MAP.put("差数", " 1、蓝球号码差数：0：号码差数0（11） 1：号码差数1（01，10，12） 2：号码差数2（02，13） 3：号码差数3（03，14） 4：号码差数4（04，15） 5：号码差数5（05，16） 6：号码差数6（06） 7：号码差数7（07） 8：号码差数8（08） 9：号码差数9（09）\n" +
                "2、蓝球号码差数大小：小数（0-4） 大数（5-9）\n" +
                "3、蓝球号码差数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "4、蓝球号码差数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "5、蓝球号码差数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n" +
                "6、蓝球号码差数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "7、蓝球号码差数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n" +
                "8、蓝球号码差数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" +
                "9、蓝球号码差数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" +
                "10、蓝球号码差数3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n" +
                "11、蓝球号码差数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" +
                "12、蓝球号码差数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n" +
                "13、蓝球号码差数振幅：本期蓝球号码差数号码与上期蓝球号码差数号码差值的绝对值。");

        // There are seven divisors, 3 through 9, matching the seven 余数 rows in the constructor,
        // and each row has as many codes as its divisor. Worked case: 16 mod 7 = 2 and 16 mod 9 =
        // 7.
        TOOLTIP_SSQ_BLUE_MAP.put("余数", " 1、蓝球号码除3余数：0（3，6，9，12，15） 1（1，4，7，10，13，16） 2（2，5，8，11，14） \n" +
                "2、蓝球号码除4余数：0（4，8，12，16） 1（1，5，9，13） 2（2，6，10，14） 3（3，7，11，15） \n" +
                "3、蓝球号码除5余数：0（5，10，15） 1（1，6，11，16） 2（2，7，12） 3（3，8，13） 4（4，9，14） \n" +
                "4、蓝球号码除6余数：0（6，12） 1（1，7，13） 2（2，8，14） 3（3，9，15） 4（4，10，16） 5（5，11） \n" +
                "5、蓝球号码除7余数：0（7，14） 1（1，8，15） 2（2，9，16） 3（3，10） 4（4，11） 5（5，12） 6（6，13） \n" +
                "6、蓝球号码除8余数：0（8，16） 1（1，9） 2（2，10） 3（3，11） 4（4，12） 5（5，13） 6（6，14） 7（7，15） \n" +
                "7、蓝球号码除9余数：0（9） 1（1，10） 2（2，11） 3（3，12） 4（4，13） 5（5，14） 6（6，15） 7（7，16） 8（8） ");

        // There is one partition for each zone count from 3 to 8. Ranges that do not divide evenly
        // push the leftover numbers into the last zone, as in 5分区5 covering 13-16.
        TOOLTIP_SSQ_BLUE_MAP.put("分区", " 1、蓝球号码3分区：3分区1（1-5） 3分区2（6-10） 3分区3（11-16） \n" +
                "2、蓝球号码4分区：4分区1（1-4） 4分区2（5-8） 4分区3（9-12） 4分区4（13-16） \n" +
                "3、蓝球号码5分区：5分区1（1，2，3） 5分区2（4，5，6） 5分区3（7，8，9） 5分区4（10，11，12） 5分区5（13-16） \n" +
                "4、蓝球号码6分区：6分区1（1，2，3） 6分区2（4，5，6） 6分区3（7，8，9） 6分区4（10，11，12） 6分区5（13，14，15） 6分区6（16） \n" +
                "5、蓝球号码7分区：7分区1（1，2） 7分区2（3，4） 7分区3（5，6） 7分区4（7，8） 7分区5（9，10） 7分区6（11，12） 7分区7（13-16） \n" +
                "6、蓝球号码8分区：8分区1（1，2） 8分区2（3，4） 8分区3（5，6） 8分区4（7，8） 8分区5（9，10） 8分区6（11，12） 8分区7（13，14） 8分区8（15，16） ");

        // The tail digit of a number from 01 to 16 is 0..9, for example 16 has tail 6 and 10 has
        // tail 0. The same ten-value range as 差数 therefore drives the rows below.
        TOOLTIP_SSQ_BLUE_MAP.put("尾数", " 1、蓝球尾数大小：小数（0-4） 大数（5-9）\n" +
                "2、蓝球尾数奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "3、蓝球尾数质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "4、蓝球尾数大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n" +
                "5、蓝球尾数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "6、蓝球尾数除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n" +
                "7、蓝球尾数除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" +
                "8、蓝球尾数除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" +
                "9、蓝球尾数3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n" +
                "10、蓝球尾数4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" +
                "11、蓝球尾数5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n" +
                "12、蓝球尾数振幅：本期蓝球尾数号码与上期蓝球尾数号码差值的绝对值。");

        TOOLTIP_SSQ_BLUE_MAP.put("大中小", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        TOOLTIP_SSQ_BLUE_MAP.put("升平降", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        TOOLTIP_SSQ_BLUE_MAP.put("012路", " 1、蓝球号码大小：小数（1-8） 大数（9-16）\n" +
                "2、蓝球号码奇偶：奇数（1，3，5，7，9，11，13，15） 偶数（2，4，6，8，10，12，14，16）\n" +
                "3、蓝球号码质合：质数（1，2，3，5，7，11，13） 合数（4，6，8，9，10，12，14，15，16）\n" +
                "4、蓝球号码012路：0路（3，6，9，12，15） 1路（1，4，7，10，13，16） 2路（2，5，8，11，14）\n" +
                "5、蓝球号码大中小：小数（1-5） 中数（6-10） 大数（11-16）\n" +
                "6、蓝球号码升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。");

        // Adding two blue numbers from 1 to 16 gives a result from 2 (1+1) to 32 (16+16), 31
        // values, which is the range held in hzcodes1 in the constructor. Worked case: 9 then 14
        // gives 23, which is 大 (17-32), 奇, 质, has remainder 2 when divided by 3, and lies in the
        // third 3-zone (22-32).
        TOOLTIP_SSQ_BLUE_MAP.put("邻期和", " 1、蓝球邻期和大小：小数（2-16） 大数（17-32）\n" +
                "2、蓝球邻期和奇偶：奇数（3，5，7，9，11，13，15，17，19，21，23，25，27，29，31） 偶数（2，4，6，8，10，12，14，16，18，20，22，24，26，28，30，32）\n" +
                "3、蓝球邻期和质合：质数（2，3，5，7，11，13，17，19，23，29，31） 合数（4，6，8，9，10，12，14，15，16，18，20，21，22，24，25，26，27，28，30，32）\n" +
                "4、蓝球邻期和大中小：小数（2-11） 中数（12-21） 大数（22-32）\n" +
                "5、蓝球邻期和升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "6、蓝球邻期和除3余数：0（3，6，9，12，15，18，21，24，27，30） 1（4，7，10，13，16，19，22，25，28，31） 2（2，5，8，11，14，17，20，23，26，29，32） \n" +
                "7、蓝球邻期和除4余数：0（4，8，12，16，20，24，28，32） 1（5，9，13，17，21，25，29） 2（2，6，10，14，18，22，26，30） 3（3，7，11，15，19，23，27，31） \n" +
                "8、蓝球邻期和除5余数：0（5，10，15，20，25，30） 1（6，11，16，21，26，31） 2（2，7，12，17，22，27，32） 3（3，8，13，18，23，28） 4（4，9，14，19，24，29） \n" +
                "9、蓝球邻期和除6余数：0（6，12，18，24，30） 1（7，13，19，25，31） 2（2，8，14，20，26，32） 3（3，9，15，21，27） 4（4，10，16，22，28） 5（5，11，17，23，29） \n" +
                "10、蓝球邻期和除7余数：0（7，14，21，28） 1（8，15，22，29） 2（2，9，16，23，30） 3（3，10，17，24，31） 4（4，11，18，25，32） 5（5，12，19，26） 6（6，13，20，27） \n" +
                "11、蓝球邻期和除8余数：0（8，16，24，32） 1（9，17，25） 2（2，10，18，26） 3（3，11，19，27） 4（4，12，20，28） 5（5，13，21，29） 6（6，14，22，30） 7（7，15，23，31） \n" +
                "12、蓝球邻期和除9余数：0（9，18，27） 1（10，19，28） 2（2，11，20，29） 3（3，12，21，30） 4（4，13，22，31） 5（5，14，23，32） 6（6，15，24） 7（7，16，25） 8（8，17，26） \n" +
                "13、蓝球邻期和3分区：3分区1（2-11） 3分区2（12-21） 3分区3（22-32） \n" +
                "14、蓝球邻期和4分区：4分区1（2-9） 4分区2（10-17） 4分区3（18-25） 4分区4（26-32） \n" +
                "15、蓝球邻期和5分区：5分区1（2-7） 5分区2（8-13） 5分区3（14-19） 5分区4（20-25） 5分区5（26-32） \n" +
                "16、蓝球邻期和6分区：6分区1（2-6） 6分区2（7-11） 6分区3（12-16） 6分区4（17-21） 6分区5（22-26） 6分区6（27-32） \n" +
                "17、蓝球邻期和7分区：7分区1（2-5） 7分区2（6-9） 7分区3（10-13） 7分区4（14-17） 7分区5（18-21） 7分区6（22-25） 7分区7（26-32） \n" +
                "18、蓝球邻期和8分区：8分区1（2-5） 8分区2（6-9） 8分区3（10-13） 8分区4（14-17） 8分区5（18-21） 8分区6（22-25） 8分区7（26-29） 8分区8（30，31，32） \n" +
                "19、蓝球邻期和9分区：9分区1（2，3，4） 9分区2（5，6，7） 9分区3（8，9，10） 9分区4（11，12，13） 9分区5（14，15，16） 9分区6（17，18，19） 9分区7（20，21，22） 9分区8（23，24，25） 9分区9（26-32） \n" +
                "20、蓝球邻期和振幅：本期蓝球邻期和号码与上期蓝球邻期和号码差值的绝对值。");


        // The values here run over 0..9, ten in all, the same span as 尾数 and 差数. That is why this
        // section's rows in the constructor look like theirs.
        TOOLTIP_SSQ_BLUE_MAP.put("邻期合", " 1、蓝球邻期合大小：小数（0-4） 大数（5-9）\n" +
                "2、蓝球邻期合奇偶：奇数（1，3，5，7，9） 偶数（0，2，4，6，8）\n" +
                "3、蓝球邻期合质合：质数（1，2，3，5，7） 合数（0，4，6，8，9）\n" +
                "4、蓝球邻期合大中小：小数（0，1，2） 中数（3-6） 大数（7，8，9）\n" +
                "5、蓝球邻期合升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "6、蓝球邻期合除3余数：0（0，3，6，9） 1（1，4，7） 2（2，5，8） \n" +
                "7、蓝球邻期合除4余数：0（0，4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" +
                "8、蓝球邻期合除5余数：0（0，5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" +
                "9、蓝球邻期合3分区：3分区1（0，1，2） 3分区2（3-6） 3分区3（7，8，9） \n" +
                "10、蓝球邻期合4分区：4分区1（0，1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" +
                "11、蓝球邻期合5分区：5分区1（0，1） 5分区2（2，3） 5分区3（4，5） 5分区4（6，7） 5分区5（8，9） \n" +
                "12、蓝球邻期合振幅：本期蓝球邻期合号码与上期蓝球邻期合号码差值的绝对值。");

        // The listing reduces a number to one digit by adding its digits: 16 gives 1+6 = 7, 10
        // gives 1, and 09 stays 9, so the values are 1..9. The difference between two such values
        // is therefore 0..8, one fewer than for 邻期合.
        TOOLTIP_SSQ_BLUE_MAP.put("九宫合数", " 1、蓝球九宫合数：1：九宫合数1（01，10） 2：九宫合数2（02，11） 3：九宫合数3（03，12） 4：九宫合数4（04，13） 5：九宫合数5（05，14） 6：九宫合数6（06，15） 7：九宫合数7（07，16） 8：九宫合数8（08） 9：九宫合数9（09）\n" +
                "2、蓝球九宫合数大小：小数（1-4） 大数（5-9）\n" +
                "3、蓝球九宫合数奇偶：奇数（1，3，5，7，9） 偶数（2，4，6，8）\n" +
                "4、蓝球九宫合数质合：质数（1，2，3，5，7） 合数（4，6，8，9）\n" +
                "5、蓝球九宫合数大中小：小数（1，2，3） 中数（4，5，6） 大数（7，8，9）\n" +
                "6、蓝球九宫合数升平降：本期号码大于上期号码称为升，与上期相同称为平，小于上期称为降。\n" +
                "7、蓝球九宫合数除3余数：0（3，6，9） 1（1，4，7） 2（2，5，8） \n" +
                "8、蓝球九宫合数除4余数：0（4，8） 1（1，5，9） 2（2，6） 3（3，7） \n" +
                "9、蓝球九宫合数除5余数：0（5） 1（1，6） 2（2，7） 3（3，8） 4（4，9） \n" +
                "10、蓝球九宫合数3分区：3分区1（1，2，3） 3分区2（4，5，6） 3分区3（7，8，9） \n" +
                "11、蓝球九宫合数4分区：4分区1（1，2） 4分区2（3，4） 4分区3（5，6） 4分区4（7，8，9） \n" +
                "12、蓝球九宫合数5分区：5分区1（1，2） 5分区2（3，4） 5分区3（5，6） 5分区4（7，8） 5分区5（9） \n" +
                "13、蓝球九宫合数振幅：本期蓝球九宫合数号码与上期蓝球九宫合数号码差值的绝对值。");
    }

    /**
     * The lot id goes to the superclass first and is also stamped on every section built below.
     */
    public SuoshuiSSQBlue(String lotid) {
        super(lotid);
        // Creates the sixteen blue numbers 1 to 16 as items in numberList1, in ascending order.
        for (int i = 1; i < 17; i++) {
            if (i < 10) {
                // Single digits get a leading zero so every code has two characters, "01" to "09".
                // This matches the 01, 02 style used in the tooltip groups.
                numberList1.add(new SSItem("0" + i, true));
            } else {
                // Numbers 10 to 16 already have two digits, so they are converted without padding.
                numberList1.add(new SSItem("" + i, true));
            }

        }
        // TITLES_SSQ_BLUE and KEYS_SSQ_BLUE are read by the same index, so KEYS must be at least
        // as long as TITLES or the lookup at i throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < SSConstant.TITLES_SSQ_BLUE.length; i++) {
            String title = SSConstant.TITLES_SSQ_BLUE[i];
            SSBase ssBase = new SSBase(title, SSConstant.KEYS_SSQ_BLUE[i]);
            // This is a plain map lookup by title. A title missing from the static block yields
            // null here rather than an error.
            ssBase.setTooltip(TOOLTIP_SSQ_BLUE_MAP.get(title));
            ssBase.setLotid(lotid);
            // Each pass appends exactly one section to zbList, so the index set here equals the
            // section's position in zbList and in TITLES_SSQ_BLUE.
            ssBase.setIndex(i);

            // This chain of title comparisons has no final else. A title that matches none of them
            // still gets its section and list entries below, but with no rows added.
            if (title.equals("大小")) {
                // The single-row sections pass their own title with the key "n" and one code array
                // each.
                ssBase.addSsrowBase("大小", "n", SSConstant.SSQ_DX);
            } else if (title.equals("奇偶")) {
                ssBase.addSsrowBase("奇偶", "n", SSConstant.SSQ_JO);
            } else if (title.equals("质合")) {
                ssBase.addSsrowBase("质合", "n", SSConstant.SSQ_ZH);
            } else if (title.equals("波色")) {
                // The four rows follow SSQ_BLUE_BSE_TITLES and SSQ_BLUE_BSE_KEYS in index order 0
                // to 3, matching the four groups in the 波色 tooltip.
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[0], SSConstant.SSQ_BLUE_BSE_KEYS[0], SSConstant.SSQ_BLUE_BS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[1], SSConstant.SSQ_BLUE_BSE_KEYS[1], SSConstant.SSQ_BLUE_DXJO);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[2], SSConstant.SSQ_BLUE_BSE_KEYS[2], SSConstant.SSQ_BLUE_BEISHU);
                // Eight codes, one for each pair of numbers summing to 17, as listed in the
                // tooltip's fourth group.
                String[] beisingcodes = {"0", "1", "2", "3", "4", "5", "6", "7"};
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_BSE_TITLES[3], SSConstant.SSQ_BLUE_BSE_KEYS[3], beisingcodes);
            } else if (title.equals("振幅")) {
                // The first sixteen entries of NINETEEN_NUMBERS are used because the amplitude
                // between two numbers in 1..16 has sixteen possible values, 0 to 15. The same
                // array is passed twice, as in the other four-argument calls.
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[0], SSConstant.SSQ_ZF_KEYS[0], Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 16), Arrays.copyOfRange(SSConstant.NINETEEN_NUMBERS, 0, 16));
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[1], SSConstant.SSQ_ZF_KEYS[1], SSConstant.HEZHI_DX);
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[2], SSConstant.SSQ_ZF_KEYS[2], SSConstant.HEZHI_JO);
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[3], SSConstant.SSQ_ZF_KEYS[3], SSConstant.HEZHI_ZH);
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[4], SSConstant.SSQ_ZF_KEYS[4], SSConstant.HEZHI_012);
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[5], SSConstant.SSQ_ZF_KEYS[5], SSConstant.HEZHI_DZX);
                ssBase.addSsrowBase(SSConstant.SSQ_ZF_TITLES[6], SSConstant.SSQ_ZF_KEYS[6], SSConstant.HEZHI_SPJ);
            } else if (title.equals("邻期合") || title.equals("九宫合数")) {
                // This branch adds thirteen rows: the value row, five HEZHI rows, three remainder
                // rows, three zone rows and the amplitude row.
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[0], SSConstant.SSQ_LQH_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[1], SSConstant.SSQ_LQH_KEYS[1], SSConstant.HEZHI_DX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[2], SSConstant.SSQ_LQH_KEYS[2], SSConstant.HEZHI_JO);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[3], SSConstant.SSQ_LQH_KEYS[3], SSConstant.HEZHI_ZH);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[4], SSConstant.SSQ_LQH_KEYS[4], SSConstant.HEZHI_DZX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[5], SSConstant.SSQ_LQH_KEYS[5], SSConstant.HEZHI_SPJ);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[6], SSConstant.SSQ_LQH_KEYS[6], SSConstant.THREE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[7], SSConstant.SSQ_LQH_KEYS[7], SSConstant.FOUR_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[8], SSConstant.SSQ_LQH_KEYS[8], SSConstant.FIVE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[9], SSConstant.SSQ_LQH_KEYS[9], SSConstant.THREE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[10], SSConstant.SSQ_LQH_KEYS[10], SSConstant.FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_LQH_TITLES[11], SSConstant.SSQ_LQH_KEYS[11], SSConstant.FIVE_FROM_1_NUMBERS);
                // Only the amplitude row differs between the two sections. 邻期合 amplitudes span
                // 0..9 and 九宫合数 amplitudes span 0..8, so each picks its own code array.
                ssBase.addSsrowBase(title + "振幅", "zf", title.equals("邻期合") ? SSConstant.TEN_NUMBERS : SSConstant.NINE_NUMBERS);

            } else if (title.equals("大中小")) {
                ssBase.addSsrowBase("大中小", "n", SSConstant.SSQ_DZX);
            } else if (title.equals("升平降")) {
                ssBase.addSsrowBase("升平降", "n", SSConstant.SSQ_SPJ);
            } else if (title.equals("012路")) {
                ssBase.addSsrowBase("012路", "n", SSConstant.SSQ_012);
            }  else if (title.equals("尾数")) {
                if(title.equals("九宫合数")){
                    ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,9), Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0,9));
                }else{
                    // The tail-digit value row has ten codes, one for each digit 0 to 9.
                    ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
                }
                // Unlike the 邻期合 branch, this layout includes a HEZHI_012 row at index 4. It
                // therefore adds fourteen rows (indexes 0 to 13), and every later SSQ_BLUE_BASE
                // index is one higher than the matching SSQ_LQH index.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[1], SSConstant.SSQ_BLUE_BASE_KEYS[1], SSConstant.HEZHI_DX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[2], SSConstant.SSQ_BLUE_BASE_KEYS[2], SSConstant.HEZHI_JO);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[3], SSConstant.SSQ_BLUE_BASE_KEYS[3], SSConstant.HEZHI_ZH);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[4], SSConstant.SSQ_BLUE_BASE_KEYS[4], SSConstant.HEZHI_012);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[5], SSConstant.SSQ_BLUE_BASE_KEYS[5], SSConstant.HEZHI_DZX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[6], SSConstant.SSQ_BLUE_BASE_KEYS[6], SSConstant.HEZHI_SPJ);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[7], SSConstant.SSQ_BLUE_BASE_KEYS[7], SSConstant.THREE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[8], SSConstant.SSQ_BLUE_BASE_KEYS[8], SSConstant.FOUR_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[9], SSConstant.SSQ_BLUE_BASE_KEYS[9], SSConstant.FIVE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[10], SSConstant.SSQ_BLUE_BASE_KEYS[10], SSConstant.THREE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[11], SSConstant.SSQ_BLUE_BASE_KEYS[11], SSConstant.FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[12], SSConstant.SSQ_BLUE_BASE_KEYS[12], SSConstant.FIVE_FROM_1_NUMBERS);
                // Row 13 is the tail amplitude: two tail digits in 0..9 differ by 0..9, so ten codes, as in 差数.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[13], SSConstant.SSQ_BLUE_BASE_KEYS[13], SSConstant.TEN_NUMBERS);

            } else if (title.equals("差数")) {
                // 差数 repeats the 尾数 layout row for row. The last row also uses
                // TEN_NUMBERS.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[0], SSConstant.SSQ_BLUE_BASE_KEYS[0], SSConstant.TEN_NUMBERS, SSConstant.TEN_NUMBERS);
                // These rows must keep the same index order as the 尾数 block, because both read
                // SSQ_BLUE_BASE_TITLES and SSQ_BLUE_BASE_KEYS by position.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[1], SSConstant.SSQ_BLUE_BASE_KEYS[1], SSConstant.HEZHI_DX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[2], SSConstant.SSQ_BLUE_BASE_KEYS[2], SSConstant.HEZHI_JO);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[3], SSConstant.SSQ_BLUE_BASE_KEYS[3], SSConstant.HEZHI_ZH);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[4], SSConstant.SSQ_BLUE_BASE_KEYS[4], SSConstant.HEZHI_012);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[5], SSConstant.SSQ_BLUE_BASE_KEYS[5], SSConstant.HEZHI_DZX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[6], SSConstant.SSQ_BLUE_BASE_KEYS[6], SSConstant.HEZHI_SPJ);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[7], SSConstant.SSQ_BLUE_BASE_KEYS[7], SSConstant.THREE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[8], SSConstant.SSQ_BLUE_BASE_KEYS[8], SSConstant.FOUR_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[9], SSConstant.SSQ_BLUE_BASE_KEYS[9], SSConstant.FIVE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[10], SSConstant.SSQ_BLUE_BASE_KEYS[10], SSConstant.THREE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[11], SSConstant.SSQ_BLUE_BASE_KEYS[11], SSConstant.FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[12], SSConstant.SSQ_BLUE_BASE_KEYS[12], SSConstant.FIVE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_BASE_TITLES[13], SSConstant.SSQ_BLUE_BASE_KEYS[13], SSConstant.TEN_NUMBERS);
            } else if (title.equals("余数")) {
                // There is one row per divisor from 3 to 9, each with as many codes as possible
                // remainders, so the divisor-n row has n codes.
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[0], SSConstant.SSQ_BLUE_YUSHU_KEYS[0], SSConstant.THREE_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[1], SSConstant.SSQ_BLUE_YUSHU_KEYS[1], SSConstant.FOUR_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[2], SSConstant.SSQ_BLUE_YUSHU_KEYS[2], SSConstant.FIVE_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[3], SSConstant.SSQ_BLUE_YUSHU_KEYS[3], SSConstant.SIX_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[4], SSConstant.SSQ_BLUE_YUSHU_KEYS[4], SSConstant.SEVEN_NUMBERS);
                // Taking the first 8 entries of TEN_NUMBERS gives the 8 codes needed for
                // remainders mod 8. The next line takes the first 9 for mod 9.
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[5], SSConstant.SSQ_BLUE_YUSHU_KEYS[5], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_YUSHU_TITLES[6], SSConstant.SSQ_BLUE_YUSHU_KEYS[6], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));
            } else if (title.equals("分区")) {
                // There is one row per zone count from 3 to 6, each code array starting at 1 to
                // match zone labels such as 3分区1.
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[0], SSConstant.SSQ_BLUE_FQ_KEYS[0], SSConstant.THREE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[1], SSConstant.SSQ_BLUE_FQ_KEYS[1], SSConstant.FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[2], SSConstant.SSQ_BLUE_FQ_KEYS[2], SSConstant.FIVE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[3], SSConstant.SSQ_BLUE_FQ_KEYS[3], SSConstant.SIX_FROM_1_NUMBERS);
                // The 7-zone and 8-zone rows reuse prefixes of TEN_FROM_1_NUMBERS of length 7 and
                // 8, since there is no dedicated array for those counts.
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[4], SSConstant.SSQ_BLUE_FQ_KEYS[4], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                ssBase.addSsrowBase(SSConstant.SSQ_BLUE_FQ_TITLES[5], SSConstant.SSQ_BLUE_FQ_KEYS[5], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
            } else if (title.equals("邻期和")) {
                // Fills indexes 0 to 30 with "2" to "32", since entry j is stored at j-2. These 31
                // codes are every possible sum of two blue numbers.
                String[] hzcodes1 = new String[31];
                for (int j = 2; j < 33; j++) {
                    hzcodes1[j - 2] = j + "";
                }
                // Holds 33 codes, "0" to "32", used only by the final 邻期和 row.
                String[] hzcodes2 = new String[33];
                for (int j = 0; j < 33; j++) {
                    hzcodes2[j] = j + "";
                }
                // The value row uses the 31 sum codes, passed twice like the other value rows.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[0], SSConstant.SSQ_BLUE_LQH_KEYS[0], hzcodes1, hzcodes1);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[1], SSConstant.SSQ_BLUE_LQH_KEYS[1], SSConstant.HEZHI_DX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[2], SSConstant.SSQ_BLUE_LQH_KEYS[2], SSConstant.HEZHI_JO);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[3], SSConstant.SSQ_BLUE_LQH_KEYS[3], SSConstant.HEZHI_ZH);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[4], SSConstant.SSQ_BLUE_LQH_KEYS[4], SSConstant.HEZHI_DZX);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[5], SSConstant.SSQ_BLUE_LQH_KEYS[5], SSConstant.HEZHI_SPJ);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[6], SSConstant.SSQ_BLUE_LQH_KEYS[6], SSConstant.THREE_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[7], SSConstant.SSQ_BLUE_LQH_KEYS[7], SSConstant.FOUR_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[8], SSConstant.SSQ_BLUE_LQH_KEYS[8], SSConstant.FIVE_NUMBERS);
                // The remainder rows for divisors 6 to 9 take prefixes of TEN_NUMBERS of length 6
                // to 9. They follow the divisor 3 to 5 rows above, giving one row per divisor from
                // 3 to 9.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[9], SSConstant.SSQ_BLUE_LQH_KEYS[9], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 6));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[10], SSConstant.SSQ_BLUE_LQH_KEYS[10], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 7));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[11], SSConstant.SSQ_BLUE_LQH_KEYS[11], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 8));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[12], SSConstant.SSQ_BLUE_LQH_KEYS[12], Arrays.copyOfRange(SSConstant.TEN_NUMBERS, 0, 9));

                // Zone rows for 3 to 9 zones follow, matching the 3分区 to 9分区 entries in the 邻期和
                // tooltip, with the 6- to 9-zone arrays cut from TEN_FROM_1_NUMBERS.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[13], SSConstant.SSQ_BLUE_LQH_KEYS[13], SSConstant.THREE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[14], SSConstant.SSQ_BLUE_LQH_KEYS[14], SSConstant.FOUR_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[15], SSConstant.SSQ_BLUE_LQH_KEYS[15], SSConstant.FIVE_FROM_1_NUMBERS);
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[16], SSConstant.SSQ_BLUE_LQH_KEYS[16], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 6));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[17], SSConstant.SSQ_BLUE_LQH_KEYS[17], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 7));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[18], SSConstant.SSQ_BLUE_LQH_KEYS[18], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 8));
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[19], SSConstant.SSQ_BLUE_LQH_KEYS[19], Arrays.copyOfRange(SSConstant.TEN_FROM_1_NUMBERS, 0, 9));
                // The last row, index 20, takes the 0 to 32 codes, making 21 rows in this section.
                ssBase.addSsrowBase(title + SSConstant.SSQ_BLUE_LQH_TITLES[20], SSConstant.SSQ_BLUE_LQH_KEYS[20], hzcodes2, hzcodes2);

            } else if (title.equals("号码胆组")) {
                // Six groups are built. Each adds two rows tagged with that group's DANMA_GROUP
                // title and key and the group number j, giving twelve rows in all.
                for (int j = 0; j < 6; j++) {

                    // The row title gets a 1-based suffix (1 to 6). The codes are entries 1 to 16
                    // of TWEENEIGHT_NUMBERS, sixteen in all, the same count as the blue numbers.
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[0] + (j + 1), SSConstant.DANMA_KEYS[0], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), Arrays.copyOfRange(SSConstant.TWEENEIGHT_NUMBERS, 1, 17), j);

                    // The second row of each group uses DANMA_TITLES[1] without a numeric suffix,
                    // so the six groups tell these rows apart only through their group title,
                    // group key and j.
                    ssBase.addSsrowBase(new SSRowBase(SSConstant.DANMA_TITLES[1], SSConstant.DANMA_KEYS[1], SSConstant.DANMA_GROUP_TITLES[j], SSConstant.DANMA_GROUP_KEYS[j], false), SSConstant.TWO_NUMBERS, SSConstant.TWO_NUMBERS, j);


                }

            }
            //添加到总表里
            zbList.add(ssBase);
            // Added in the same pass as the zbList append, so numberList4 keeps one title item per
            // section in the same order as zbList.
            numberList4.add(new SSItem(title, title, false));
        }
    }

}
