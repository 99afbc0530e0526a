/*
 * Shows or hides a loading state.
 */
package com.yandex.dalveto.androidapp.workspace.utils;

public interface LoadingIndicator {
    void hide();
    void show();
}
