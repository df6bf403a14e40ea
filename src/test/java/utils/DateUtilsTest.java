package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    private static Date at(int day, int hour) {
        return new GregorianCalendar(2024, Calendar.MARCH, day, hour, 30).getTime();
    }

    @Test
    public void countsCalendarDaysNotTwentyFourHourSpans() {
        assertEquals(1, DateUtils.daysBetween(at(1, 23), at(2, 1)));
        assertEquals(-3, DateUtils.daysBetween(at(5, 8), at(2, 8)));
        assertTrue(DateUtils.isSameDay(at(1, 0), at(1, 23)));
        assertFalse(DateUtils.isSameDay(at(1, 23), at(2, 0)));
    }
}
