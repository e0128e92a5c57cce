package net.taltaria.lottery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat DEFAULT_DATE_FORMAT_NO_SEC = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat DATE_MONTH_DAY = new SimpleDateFormat("MM-dd");

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Formats a time in milliseconds. */
    public static String getTime(long timeInMillis, SimpleDateFormat dateFormat) {
        synchronized (dateFormat) {
            return dateFormat.format(new Date(timeInMillis));
        }
    }

    /** Formats a forum dateline, given in seconds. */
    public static String getBBSStringDate(long seconds, SimpleDateFormat dateFormat) {
        return getTime(seconds * 1000, dateFormat);
    }

    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(System.currentTimeMillis(), dateFormat);
    }

    /** @return "星期X" for a yyyy-MM-dd date; today's weekday when the date does not parse */
    public static String getWeek(String date) {
        Calendar c = Calendar.getInstance();
        Date d = parseDate(date);
        if (d != null) {
            c.setTime(d);
        }
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** @return true while less than duration milliseconds have passed since start */
    public static boolean isInHours(long duration, long start) {
        long passed = System.currentTimeMillis() - start;
        return passed >= 0 && passed < duration;
    }

    /**
     * @param day a yyyy-MM-dd date or a time in milliseconds (both are stored as the login day)
     * @return true when it falls on today
     */
    public static boolean isToday(String day) {
        if (StringUtils.isBlank(day)) {
            return false;
        }
        Date date;
        if (day.trim().matches("\\d{9,}")) {
            date = new Date(Long.parseLong(day.trim()));
        } else {
            date = parseDate(day);
        }
        return date != null && getTime(date.getTime(), DATE_FORMAT_DATE).equals(getCurrentTimeInString(DATE_FORMAT_DATE));
    }

    private static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            synchronized (DATE_FORMAT_DATE) {
                return DATE_FORMAT_DATE.parse(date.trim());
            }
        } catch (ParseException e) {
            return null;
        }
    }
}
