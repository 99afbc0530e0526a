/*
 * Static helpers that turn second and millisecond durations into localized text through plural and
 * string resources, convert between the elapsed-since-boot clock and wall-clock millis, and
 * compute warning lead times for assignments. The full formatter splits a count into days, hours,
 * minutes and seconds, appends each positive part through shared helpers and trims the trailing
 * space. Notification and snippet leads both sort a duration by rounding it to the nearest hour or
 * minute. Nothing here holds mutable state, and the private constructor leaves only static use.
 */
package com.yandex.dalveto.androidapp.utils;

import android.content.Context;
import android.os.SystemClock;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.Range;

import java.time.Duration;
import java.util.concurrent.TimeUnit;


import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;

public class TimeModule {
    private static final long SECOND = 1000;
    private static final long MINUTE = 60000;
    private static final long HOUR = MINUTE*60L;
    private static final long DAY = HOUR*24L;

    /**
     * Share of an assignment's length used as the warning lead for mid-length tasks; for example,
     * 0.2 of 60 minutes is 12 minutes.
     */
    private static final float WARNING_TIME_COEF = 0.2F;

    public static final long ONE_WEEK_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(7);

    private static final long SNIPPET_WARNING_THRESHOLD = TimeUnit.MINUTES.toMillis(5);

    private TimeModule() {
    }

    /**
     * Like the hours, minutes and seconds helpers below, this appends a part only when it is
     * positive and follows it with a space, which the callers trim at the end.
     */
    private static void appendDays(Context context, StringBuilder builder, long days) {
        if (days > 0) {
            builder.append(getFormattedDays(context, days));
            builder.append(" ");
        }
    }

    private static void appendHours(Context context, StringBuilder builder, long hours) {
        if (hours > 0) {
            builder.append(getFormattedHours(context, hours));
            builder.append(" ");
        }
    }

    private static void appendMinutes(Context context, StringBuilder builder, long minutes) {
        if (minutes > 0) {
            builder.append(getFormattedMinutes(context, minutes));
            builder.append(" ");
        }
    }

    private static void appendSeconds(Context context, StringBuilder builder, long seconds) {
        if (seconds > 0) {
            builder.append(getFormattedSeconds(context, seconds));
            builder.append(" ");
        }
    }

    public static long elapsedMillisFromTsSinceBoot(long timeSinceBootMs) {
        // The argument must come from the SystemClock.elapsedRealtime clock, since that is what it
        // is subtracted from.
        return SystemClock.elapsedRealtime() - timeSinceBootMs;
    }

    private static String getFormattedDays(Context context, long days) {
        // The int cast only picks the plural category, and the long value is what gets formatted;
        // the other unit formatters work the same way.
        return context.getResources().getQuantityString(R.plurals.core_ui___days_time_interval_format, (int)days, days);
    }

    public static String getFormattedDuration(Context context, long timeSeconds, boolean omitSecondsWithMinutes) {
        if (timeSeconds < 0)
            return "";
        if (timeSeconds == 0)
            return getFormattedSeconds(context, timeSeconds);

        // Successive division splits the value; for example, 90061 s gives 1 day, 1 hour, 1 minute
        // and 1 second.
        long totalSeconds = timeSeconds % 60;
        long totalMinutes = timeSeconds / 60;

        long totalHours = totalMinutes / 60;
        totalMinutes %= 60;

        long totalDays = totalHours / 24;
        totalHours %= 24;

        // Once a day is present only days and hours are shown, so 90061 s becomes one day plus one
        // hour.
        if (totalDays > 0) {
            totalSeconds = totalMinutes = 0;
        }

        // Seconds are dropped whenever hours are present, and also when minutes are present if the
        // flag is set; for example, 125 s gives 2 min 5 s with the flag false but only 2 min with
        // it true.
        if (omitSecondsWithMinutes && totalMinutes > 0)
            totalSeconds = 0;
        else if (totalHours > 0)
            totalSeconds = 0;


        StringBuilder sb = new StringBuilder();
        appendDays(context, sb, totalDays);
        appendHours(context, sb, totalHours);
        appendMinutes(context, sb, totalMinutes);
        appendSeconds(context, sb, totalSeconds);
        return sb.toString().trim();
    }

    public static String getFormattedDurationFromMillis(Context context, long timeMillis) {
        // The division truncates to whole seconds, so anything under 1,000 ms gives the
        // zero-seconds string.
        return getFormattedDuration(context, timeMillis / 1000, true);
    }

    private static String getFormattedHours(Context context, long hours) {
        return context.getResources().getQuantityString(R.plurals.core_ui___hours_time_interval_format, (int)hours, hours);
    }

    public static String getFormattedMajorDuration(Context context, long timeSeconds) {
        // Only the largest non-zero unit is shown, truncated: 7199 s gives 1 hour and 119 s gives
        // 1 minute, while anything under a minute falls through to seconds.
        long days = TimeUnit.SECONDS.toDays(timeSeconds);
        if (days > 0)
            return getFormattedDays(context, days);

        long hours = TimeUnit.SECONDS.toHours(timeSeconds);
        if (hours > 0)
            return getFormattedHours(context, hours);

        long minutes = TimeUnit.SECONDS.toMinutes(timeSeconds);
        if (minutes > 0)
            return getFormattedMinutes(context, minutes);

        return getFormattedSeconds(context, timeSeconds);
    }

    private static String getFormattedMinutes(Context context, long minutes) {
        return context.getResources().getQuantityString(R.plurals.core_ui___minutes_time_interval_format, (int)minutes, minutes);
    }

    public static String getFormattedRange(Context context, Range<Long> range) {
        // Both ends of the range are read as seconds and rendered by getShortTimeValue before they
        // go into the spaced range pattern.
        return context.getString(R.string.spaced_range_pattern, getShortTimeValue(context, range.getLower()), getShortTimeValue(context, range.getUpper()));
    }

    private static String getFormattedSeconds(Context context, long seconds) {
        return context.getResources().getQuantityString(R.plurals.core_ui___seconds_time_interval_format, (int)seconds, seconds);
    }

    public static long getNotificationTime(long receivedAt, long expiredAt) {
        // The lead comes from the whole assignment length; for example, receiving at 0 with expiry
        // at 3,600,000 gives a 720,000 ms lead and a result of 2,880,000.
        return expiredAt - getNotificationWarningTime(expiredAt - receivedAt);
    }

    private static long getNotificationWarningTime(long assignmentDuration) {
        // The order is: a length that rounds to three or more hours gets one hour, and one that
        // rounds to under five minutes gets Long.MAX_VALUE, so that ordinary positive expiry times
        // give a large negative result; anything else gets 20 %.
        if (isTaskLong(assignmentDuration)) return HOUR;

        if (isTaskShort(assignmentDuration)) {
            return Long.MAX_VALUE;
        }

        return (long) (assignmentDuration * WARNING_TIME_COEF);
    }

    public static String getShortTimeValue(Context context, Long timeSeconds) {
        // timeSeconds is unboxed here, so it must not be null, and each unit found is subtracted
        // so that the next toX call sees only the remainder.
        Duration duration = Duration.ofSeconds(timeSeconds);

        StringBuilder builder = new StringBuilder();

        long days = duration.toDays();
        if (days > 0) {
            builder.append(days).append(" ").append(context.getString(R.string.short_day)).append(" ");
            duration = duration.minusDays(days);
        }

        long hours = duration.toHours();
        if (hours > 0) {
            builder.append(hours).append(" ").append(context.getString(R.string.short_hour)).append(" ");
            duration = duration.minusHours(hours);
        }

        long minutes = duration.toMinutes();
        if (minutes > 0) {
            builder.append(minutes).append(" ").append(context.getString(R.string.short_minute)).append(" ");
            duration = duration.minusMinutes(minutes);
        }

        long seconds = duration.toSeconds();
        if (seconds > 0) {
            builder.append(seconds).append(" ").append(context.getString(R.string.short_second)).append(" ");
        }

        // Zero or negative input appends nothing and returns an empty string.
        return builder.toString().trim();
    }

    /**
     * The lead is the same as for notifications, but with no short-task case, before
     * Math.min with the 5-minute threshold.
     */
    private static long getSnippetWarningTime(long assignmentDuration) {
        // For example, a one-hour task gets 720,000, which is capped to 300,000, and a four-hour
        // task gets HOUR, also capped, so the lead never passes five minutes.
        long duration = isTaskLong(assignmentDuration) ? HOUR : (long) (assignmentDuration * WARNING_TIME_COEF);

        return Math.min(duration, SNIPPET_WARNING_THRESHOLD);
    }

    public static TimeSignUnit getTimeValueAndSign(Context context, long timeSeconds) {
        if (timeSeconds <= 0) {
            return new TimeSignUnit("\u2013", "");
        }
        // Only the largest whole unit is returned, truncated and with a fixed marker in front; for
        // example, 5400 s is 5,400,000 ms, which is zero days and one hour.
        long millis = timeSeconds * 1000L;

        long days = millis / DAY;
        if (days > 0) {
            return new TimeSignUnit("\u2248 " + days, context.getString(R.string.short_day));
        }

        long hours = millis / HOUR;
        if (hours > 0) {
            return new TimeSignUnit("\u2248 " + hours, context.getString(R.string.short_hour));
        }

        long minutes = millis / MINUTE;
        if (minutes > 0) {
            return new TimeSignUnit("\u2248 " + minutes, context.getString(R.string.short_minute));
        }

        return new TimeSignUnit("\u2248 " + millis / 1000, context.getString(R.string.short_second));
    }

    private static boolean isTaskLong(long assignmentDuration) {
        // This rounds half up to the nearest hour, so 2 h 30 min (9,000,000 ms) already counts as
        // long.
        return roundMillisToHours(assignmentDuration) >= 3;
    }

    private static boolean isTaskShort(long assignmentDuration) {
        // This rounds half up to the nearest minute, so 4 min 29.999 s is short and 4 min 30 s is
        // not.
        return roundMillisToMinuets(assignmentDuration) < 5;
    }

    public static boolean isTimeExpiring(Long totalExpirationTimeMs, long elapsedMillisFromAssignmentReceived) {
        // This is true only for a non-negative elapsed value that does not exceed the snippet
        // lead; the null check must come first because getSnippetWarningTime unboxes the total.
        return elapsedMillisFromAssignmentReceived >= 0 && totalExpirationTimeMs != null &&
                elapsedMillisFromAssignmentReceived <= getSnippetWarningTime(totalExpirationTimeMs);
    }

    private static long roundMillisToHours(long ms) {
        long hours = HOURS.convert(ms, MILLISECONDS);
        ms -= HOURS.toMillis(hours);
        if (ms >= HOURS.toMillis(1) / 2) {
            hours++;
        }
        return hours;
    }

    private static long roundMillisToMinuets(long ms) {
        long minutes = MINUTES.convert(ms, MILLISECONDS);
        ms -= MINUTES.toMillis(minutes);
        if (ms >= MINUTES.toMillis(1) / 2) {
            minutes++;
        }
        return minutes;
    }

    public static long timestampSinceBootToUnixtimeMillis(long timestampSinceBootMillis) {
        long monotonicTime = SystemClock.elapsedRealtime();
        long wallTime = System.currentTimeMillis();
        //moment of boot is computed here
        long wallTimeAtBoot = wallTime - monotonicTime;
        return wallTimeAtBoot + timestampSinceBootMillis;
    }

    /**
     * An immutable pair of display time and unit sign; the private constructor lets only
     * TimeModule build it.
     */
    public static class TimeSignUnit {

        private final String mTime;
        private final String mSign;

        private TimeSignUnit(String time, String sign) {
            mTime = time;
            mSign = sign;
        }

        public String getSign() {
            return mSign;
        }

        public String getTime() {
            return mTime;
        }
    }
}
