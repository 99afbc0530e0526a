/*
 * Callback with no arguments and no result; run() declares no checked exceptions.
 */
package com.yandex.dalveto.androidapp.utils;

public interface ThrowingRunnable {

    void run();

}
