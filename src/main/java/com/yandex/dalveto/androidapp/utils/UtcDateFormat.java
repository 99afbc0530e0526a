/*
 * Converts epoch-millisecond timestamps to and from strings with the shared DateFormats.UTC
 * formatter. parse throws a RuntimeException that wraps the ParseException, while the nullable
 * variant reports the failure and returns null.
 */
package com.yandex.dalveto.androidapp.utils;

import androidx.annotation.NonNull;

import reporting.ErrorReporter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import nb.DateFormats;

public class UtcDateFormat {

    private UtcDateFormat() {

    }

    public static String fromTimestamp(long timestamp) {
        return utcDateFormat().format(new Date(timestamp));
    }

    public static String fromTimestampNullable(Long timestamp) {
        if (timestamp == null) {
            return null;
        } else {
            return fromTimestamp(timestamp);
        }
    }


    public static Date parse(@NonNull String source) {
        try {
            return utcDateFormat().parse(source);
        } catch (ParseException e) {
            throw new RuntimeException(String.format("Cannot parse source string: %s", source), e);
        }
    }

    public static long toTimestamp(String source) {

        Long timestamp = toTimestampNullable(source);

        // A null source, a failed parse and a string meaning epoch zero all return 0 and cannot be
        // told apart.
        return timestamp != null ? timestamp : 0;
    }

    public static Long toTimestampNullable(String source) {
        Long timestamp = null;

        if (source != null) {
            try {
                timestamp = utcDateFormat().parse(source).getTime();
            } catch (ParseException e) {
                // The failure is reported but not rethrown, so the timestamp stays null.
                ErrorReporter.report(e, "Failed to convert date time string to timestamp");
            }
        }

        return timestamp;
    }

    private static DateFormat utcDateFormat() {
        return DateFormats.UTC;
    }
}
