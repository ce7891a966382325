package com.torsavel.mall.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. Dates are "yyyy-MM-dd" (month and day may be unpadded), create times
 * "yyyy-MM-dd HH:mm:ss" and flight dates "M月d日". Methods whose callers catch ParseException throw
 * it for text that does not parse.
 */
public class DateUtil {

    private static final String YMD = "yyyy-MM-dd";

    private static String convert(String date, String from, String to) throws ParseException {
        if (date == null) {
            throw new ParseException("null date", 0);
        }
        return format(new SimpleDateFormat(from, Locale.CHINA).parse(date), to);
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return format(new Date(), YMD);
    }

    /** The day past days before today, as "yyyy-MM-dd". */
    public static String getPastDate(int past) {
        return getDateTPastDate(null, past);
    }

    /**
     * The day past days before date, as "yyyy-MM-dd". A date that does not parse counts back from
     * today.
     */
    public static String getDateTPastDate(String date, int past) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                calendar.setTime(new SimpleDateFormat(YMD, Locale.CHINA).parse(date));
            } catch (ParseException e) {
                // counts back from today
            }
        }
        calendar.add(Calendar.DAY_OF_MONTH, -past);
        return format(calendar.getTime(), YMD);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The current month, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The four-digit year of a "yyyy-MM-dd" date. */
    public static String dateYY(String date) throws ParseException {
        return convert(date, YMD, "yyyy");
    }

    /** The two-digit month ("07") of a "yyyy-MM-dd" date. */
    public static String dateMM(String date) throws ParseException {
        return convert(date, YMD, "MM");
    }

    /** The month without padding ("7") of a "yyyy-MM-dd" date or create time. */
    public static String dateM(String date) throws ParseException {
        return convert(date, YMD, "M");
    }

    /** The day of the month without padding ("5") of a "yyyy-MM-dd" date. */
    public static String dateD(String date) throws ParseException {
        return convert(date, YMD, "d");
    }

    /** A create time "yyyy-MM-dd HH:mm:ss" shown as "MM-dd HH:mm". */
    public static String dateMH(String time) throws ParseException {
        return convert(time, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
    }

    /** A "yyyy-MM…" date shown as the month heading "yyyy年M月". */
    public static String stringTostr(String date) throws ParseException {
        return convert(date, "yyyy-MM", "yyyy年M月");
    }

    /** A flight date "M月d日" as "MM-dd", the form of the week tabs. */
    public static String dateMD(String date) throws ParseException {
        return convert(date, "M月d日", "MM-dd");
    }

    /** A "yyyy-MM-dd" date as the chart label "MM-dd"; text that does not parse is returned as is. */
    public static String getMD(String date) {
        try {
            return convert(date, YMD, "MM-dd");
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Whether the "yyyy-MM-dd" date one is not earlier than two (the same day counts). False when
     * either does not parse.
     */
    public static boolean isDateOneBigger(String one, String two) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(YMD, Locale.CHINA);
            return one != null && two != null && !format.parse(one).before(format.parse(two));
        } catch (ParseException e) {
            return false;
        }
    }
}
