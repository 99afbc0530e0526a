/*
 * Base for loggers that write to the Android log under a tag from the subclass, and only while
 * isEnabled is true. log formats the message with String.format and prefixes it with the process
 * id, the thread id and a Class.method label taken from the current stack trace. The Throwable
 * variant also appends that throwable's stack trace on a new line. formatMessage calls the
 * subclass's checkState before any formatting.
 */
package io.appmetrica.analytics.push.coreutils.internal.utils;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

public abstract class BaseLogger {

    /**
     * This field is volatile so that a change made on one thread is seen by logging calls on
     * others. It starts false, so nothing is written until the logger is enabled.
     */
    protected volatile boolean isEnabled = false;

    @NonNull
    private String formatMessage(String message, Object[] args) {
        StringBuilder sb = new StringBuilder("");
        checkState();
        if (message == null) {
            message = "";
        }
        // Varargs passes an empty array when no args are given, so formatting is skipped then and a '%'
        // in the message is kept as written.
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }

        Throwable ex = new Throwable();
        ex.fillInStackTrace();
        String className = "<unknown>";
        String methodName;

        // The scan starts at frame 5 and stops at the first frame that passes the test. With five
        // or fewer frames, the label stays "<unknown>".
        for (int i = 5, n = ex.getStackTrace().length; i < n; ++i) {
            Class superclass = ex.getStackTrace()[i].getClass().getSuperclass();
            if (superclass == null || !superclass.equals(BaseLogger.class)) {
                className = ex.getStackTrace()[i].getClassName().
                    substring(ex.getStackTrace()[i].getClassName().lastIndexOf('.') + 1);
                // Keeps only the simple class name: "a.b.Outer$Inner" becomes "Outer$Inner" on the
                // previous line and "Inner" here.
                className = className.substring(className.lastIndexOf('$') + 1);

                methodName = ex.getStackTrace()[i].getMethodName();
                className += "." + methodName;
                break;
            }
        }

        // Example result: "[1234/2] Inner.run: done".
        sb.append(String.format(Locale.US, "[%d/%d] %s: %s",
            android.os.Process.myPid(),
            Thread.currentThread().getId(),
            className, message));
        return sb.toString();
    }

    abstract String getTag();

    abstract void checkState();

    protected boolean shouldLog() {
        return isEnabled;
    }

    protected void log(int level, String message, Object... args) {
        if (shouldLog()) {
            Log.println(level, getTag(), formatMessage(message, args));
        }
    }

    protected void log(int level, Throwable throwable, String message, Object... args) {
        if (shouldLog()) {
            Log.println(level, getTag(), formatMessage(message, args) + "\n" + Log.getStackTraceString(throwable));
        }
    }

}
