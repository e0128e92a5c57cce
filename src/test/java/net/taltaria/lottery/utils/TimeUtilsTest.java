package net.taltaria.lottery.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtilsTest {

    private static final long DAY = 24L * 3600 * 1000;

    /** LoginRegisterUtils stores the login day both as yyyy-MM-dd and as milliseconds. */
    @Test
    public void isTodayReadsBothStoredFormats() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        assertTrue(TimeUtils.isToday(f.format(new Date(now))));
        assertTrue(TimeUtils.isToday(String.valueOf(now)));
        assertFalse(TimeUtils.isToday(f.format(new Date(now - DAY))));
        assertFalse(TimeUtils.isToday(String.valueOf(now - DAY)));
        assertFalse(TimeUtils.isToday(""));
        assertFalse(TimeUtils.isToday(null));
    }

    @Test
    public void forumDatelineIsInSeconds() {
        long seconds = 1700000000L;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000)),
                TimeUtils.getBBSStringDate(seconds, TimeUtils.DEFAULT_DATE_FORMAT_NO_SEC));
        assertEquals("星期三", TimeUtils.getWeek("2016-02-03"));
    }
}
