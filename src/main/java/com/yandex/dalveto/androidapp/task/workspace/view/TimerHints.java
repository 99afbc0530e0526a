/*
 * Callbacks a view implements to show or hide the timer hint.
 */
package com.yandex.dalveto.androidapp.task.workspace.view;

public interface TimerHints {

    void showTimer();

    void hideTimer();
}
