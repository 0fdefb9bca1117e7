/*
 * Static helpers that turn epoch times and millisecond durations into display strings, each
 * splitting a duration with integer division.
 */
package com.jalratix.app.util;

import android.content.Context;

import com.rbxdev.jalratix.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {
    private static String datePattern = "dd.MM.yyyy";
    private static DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
    private static DateFormat dateTimeFormat = SimpleDateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, SimpleDateFormat.SHORT);

    public static String formatDate(long time) {
        Date date = new Date(time);
        // Short date and time in the device's default locale, fixed when the class loads.
        return dateTimeFormat.format(date);
    }

    public static String formatTimeLeft(Context context, long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = (millis / (1000 * 60 * 60)) % 24;
        long days = millis / (1000 * 60 * 60 * 24);

        // Largest unit first: 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, and gives the ends-in
        // text plus "1d 1h 1m"; seconds are never shown.
        if (days > 0)
            return String.format(context.getString(R.string.giveaway_ends_in)+ " " + days + "d " + hours + "h " + minutes + "m");
        if (hours > 0)
            return String.format(context.getString(R.string.giveaway_ends_in)+ " " + hours + "h " + minutes + "m");
        // Reached only with zero hours, so 59,999 ms gives the ends-in-a-moment text and 125,000
        // ms gives "2m".
        if (minutes < 1)
            return context.getString(R.string.giveaway_ends_in_a_moment);
        return String.format(context.getString(R.string.giveaway_ends_in)+ " " + minutes + "m");
    }

    public static String formatCountdown(long millis) {
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        // Hours wrap at 24 and days are dropped, so 90,061,000 ms shows "01:01:01".
        long hours = (millis / (1000 * 60 * 60)) % 24;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Gives total elapsed minutes: 3,723,000 ms gives "62", and a day and a minute gives "1441".
     */
    public static String formatMinutes(long millis) {
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = millis / (1000 * 60 * 60);

        return String.valueOf(hours * 60 + minutes);
    }
}
