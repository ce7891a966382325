/* Stand-in for CalendarView (haibin): a calendar day (month 1-12) with day arithmetic against other days and today. */
package com.haibin.calendarview;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Holds only year, month (1-12) and day; the weekday and the current-day check are computed on
 * each call, and differ counts whole days between UTC midnights.
 */
public class Calendar {
    private int year;
    private int month;
    private int day;

    public Calendar() {
    }

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    private long epochDay() {
        GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis() / 86400000L;
    }

    /** Days from other to this day: tomorrow.differ(today) == 1. */
    public int differ(Calendar other) {
        return other == null ? 0 : (int) (epochDay() - other.epochDay());
    }

    /** Day of the week, 0 = Sunday .. 6 = Saturday. */
    public int getWeek() {
        return new GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
