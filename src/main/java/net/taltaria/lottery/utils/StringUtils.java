package net.taltaria.lottery.utils;

import java.util.Random;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5·]+$");
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    private static final Random RANDOM = new Random();

    /** @return true when null, empty or only whitespace */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** @return true when null or "" */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** @return true when the text is made of Chinese characters only */
    public static boolean isChinese(String str) {
        return !isBlank(str) && CHINESE.matcher(str).matches();
    }

    /** @return true for a 15-digit or 18-character (last digit or X) ID card number */
    public static boolean isIDCard(String str) {
        return !isBlank(str) && ID_CARD.matcher(str).matches();
    }

    /** @return a random 6-digit code */
    public static String getVerificationCode() {
        return String.valueOf(100000 + RANDOM.nextInt(900000));
    }
}
