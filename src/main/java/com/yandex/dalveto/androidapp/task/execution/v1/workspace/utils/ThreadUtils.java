/*
 * Runs a task on the Android main thread, or on a replacement dispatcher when one is installed.
 * runInUi sends each task through whichever handler is current.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils;

import android.os.Handler;
import android.os.Looper;

import functions.ErrorMapper;

public class ThreadUtils {

    /**
     * Volatile so a handler set or reset on one thread is seen by runInUi on another; null means
     * ANDROID_HANDLER is used.
     */
    private static volatile ErrorMapper onMainThreadHandler = null;

    private static final ErrorMapper ANDROID_HANDLER = given -> {
        Runnable runnable = (Runnable) given;
        Looper mainLooper = Looper.getMainLooper();
        // Already on the main looper, the task runs at once and reports true; otherwise it is
        // posted, and post's own success flag is returned.
        if (mainLooper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return new Handler(mainLooper).post(runnable);
    };

    private ThreadUtils() {
        // no instance
    }

    public static boolean runInUi(Runnable task) {
        // Read once into a local so a reset between the null check and apply cannot leave a null
        // handler.
        ErrorMapper handler = onMainThreadHandler;
        if (handler == null) {
            handler = ANDROID_HANDLER;
        }
        return (boolean) handler.apply(task);
    }

    public static void setMainThreadHandler(ErrorMapper handler) {
        onMainThreadHandler = handler;
    }

    public static void resetMainThreadHandler() {
        onMainThreadHandler = null;
    }

}
