/*
 * Rounds double and float values half-up to a chosen number of decimal places using BigDecimal.
 */
package net.taltaria.lottery.util;

import java.math.BigDecimal;

public class MathUtil {
    // 对double类型数据保留小数点后多少位
    public static double getDoubleByDecimalNum(double dDblNum, int dDecimalNum) {
        double dResult = 0;
        BigDecimal b = new BigDecimal(dDblNum);
        int digits = dDecimalNum;
        // Rounding works on the exact binary value the BigDecimal holds; a negative digit count
        // rounds left of the point, e.g. 1234.5 with -2 gives 1200.
        dResult = b.setScale(digits, BigDecimal.ROUND_HALF_UP).doubleValue();
        return dResult;
    }

    // 对浮点型数据保留小数点后多少位
    public static float getFloatByDecimalNum(float dDblNum, int dDecimalNum) {
        float dResult = 0;
        BigDecimal b = new BigDecimal(dDblNum);
        int digits = dDecimalNum;
        dResult = b.setScale(digits, BigDecimal.ROUND_HALF_UP).floatValue();
        return dResult;
    }
}
