/*
 * Formats millisecond timestamps as text and turns yyyy-MM-dd date strings into Chinese day
 * labels. The public getWeekDetail parses a date and sets both it and the current time to local
 * midnight. It derives the whole-day offset and passes it to the private overload, which picks 今天,
 * 明天 or 昨天 for offsets 0, 1 and -1 and the weekday name otherwise. getWeek skips the offset and
 * always names the weekday.
 */
package net.taltaria.lottery.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 使用系统的框架
 *
 */
@Deprecated
@SuppressLint("SimpleDateFormat")
public class TimeUtils {
	

	/**
	 * Shared pattern used by getTime(long) and getCurrentTimeInString(), so all such calls format
	 * through this one instance.
	 */
	public static final SimpleDateFormat DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
	
	public static final String YESTERDAY = "昨天";
	
	public static final String BEFORE_YESTERDAY = "前天";
	
	public static final String TOMORROW = "明天";
	
	public static final String AFTER_TOMORROW = "后天";
	
	public static final String TODAY = "今天";
	
	public static final String SUNDAY = "星期日";
	
	public static final String MONDAY = "星期一";
	
	public static final String TUESDAY = "星期二";
	
	public static final String WEDNESDAY = "星期三";
	
	public static final String THURSDAY = "星期四";
	
	public static final String FRIDAY = "星期五";
	
	public static final String SATURDAY = "星期六";
	
	/**
	 * 将毫秒时间按指定格式转为字符串
	 * @param date 毫秒时间
	 * @param dateFormat 时间格式
	 * @return 格式化后的时间
	 */
	public static String getTime(long date , SimpleDateFormat dateFormat){
		// date counts milliseconds since the epoch, and the output uses the format's time zone, by
		// default the device's.
		return dateFormat.format(new Date(date));
	}
	
	/**
	 * 将毫秒时间按默认格式（yyyy-MM-dd HH:mm:ss）转为字符串
	 * @param date 毫秒时间
	 * @return 格式化后的时间
	 */
	public static String getTime(long date){
		return getTime(date,DEFAULT_DATE_FORMAT);
	}
	
	/**
	 * 获取当前时间的长整型值
	 */
	public static long getCurrentTimeInLong(){
		return System.currentTimeMillis();
	}
	
	/**
	 * 获取当前时间
	 */
	public static String getCurrentTimeInString(){
		return getTime(getCurrentTimeInLong());
	}
	
	/**
	 * 获取当前时间
	 */
	public static String getCurrentTimeInString(SimpleDateFormat dateFormat){
		return getTime(getCurrentTimeInLong(),dateFormat);
	}
	
	/**
	 * 获取详细的星期
	 * @param date
	 * @return 今天、明天、昨天、星期一等
	 */
	public static String getWeekDetail(String date){
		Calendar c = Calendar.getInstance();
		Calendar cdate = Calendar.getInstance();
		// A fresh lenient formatter on each call, so 2016-02-30 parses as 2016-03-01 and any text
		// after the date is ignored.
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			c.setTime(new Date());
			// Zeroing the time fields on both calendars makes their difference a count of calendar
			// days rather than elapsed hours.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			
			cdate.setTime(format.parse(date));
			cdate.set(Calendar.HOUR_OF_DAY, 0);
			cdate.set(Calendar.MINUTE, 0);
			cdate.set(Calendar.SECOND, 0);
			cdate.set(Calendar.MILLISECOND, 0);
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable date gives an empty string instead of a label.
			return "";
		}
		// Example: a date two days ahead gives 172800000 / 86400000 = 2. The quotient is rounded to
		// the nearest whole day, so 23- or 25-hour days still count as one, and 86400000 fits in an int.
		int dayOffset = (int) Math.round((cdate.getTimeInMillis() - c.getTimeInMillis()) / (double) (1000 * 3600 * 24));
		return getWeekDetail(dayOffset,cdate);
	}
	
	/**
	 * 获取周几
	 * @param date 2016-02-02
	 */
	public static String getWeek(String date) {
		Calendar cdate = Calendar.getInstance();
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cdate.setTime(format.parse(date));
			cdate.setTime(format.parse(date));
			cdate.set(Calendar.HOUR_OF_DAY, 0);
			cdate.set(Calendar.MINUTE, 0);
			cdate.set(Calendar.SECOND, 0);
			cdate.set(Calendar.MILLISECOND, 0);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		String str = null;
		// DAY_OF_WEEK is always one of the seven constants, so a name is always chosen.
		switch (cdate.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			str = SUNDAY;
			break;
		case Calendar.MONDAY:
			str = MONDAY;
			break;
		case Calendar.TUESDAY:
			str = TUESDAY;
			break;
		case Calendar.WEDNESDAY:
			str = WEDNESDAY;
			break;
		case Calendar.THURSDAY:
			str = THURSDAY;
			break;
		case Calendar.FRIDAY:
			str = FRIDAY;
			break;
		case Calendar.SATURDAY:
			str = SATURDAY;
			break;
		}
		return str;
	}
	
	/**
	 * 获取详细的星期
	 * @param dayOffset 和今天的天数差值
	 * @return 今天、明天、昨天、星期一等
	 */
	private static String getWeekDetail(int dayOffset,Calendar cdate ){
		
		String str = null;
		// Example: if today is a Monday, a date three days ahead gives dayOffset 3 and takes the
		// default branch, returning 星期四; any offset outside -1 to 1, including -2, is labelled by
		// weekday only.
		switch (dayOffset) {
		case -1:
			str = YESTERDAY;
			break;
		case 0:
			str = TODAY;
			break;
		case 1:
			str = TOMORROW;
			break;
		default:
			switch (cdate.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				str = SUNDAY;
				break;
			case Calendar.MONDAY:
				str = MONDAY;
				break;
			case Calendar.TUESDAY:
				str = TUESDAY;
				break;
			case Calendar.WEDNESDAY:
				str = WEDNESDAY;
				break;
			case Calendar.THURSDAY:
				str = THURSDAY;
				break;
			case Calendar.FRIDAY:
				str = FRIDAY;
				break;
			case Calendar.SATURDAY:
				str = SATURDAY;
				break;
			}
			break;
		}
		return str;
	}
	
}
