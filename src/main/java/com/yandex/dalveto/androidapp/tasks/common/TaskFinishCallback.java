/*
 * Single-method callback whose finish() takes no arguments and returns nothing.
 */
package com.yandex.dalveto.androidapp.tasks.common;

public interface TaskFinishCallback {
    void finish();
}
