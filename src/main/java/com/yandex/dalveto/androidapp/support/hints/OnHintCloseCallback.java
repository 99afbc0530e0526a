/*
 * Invoked when the user closes a tooltip with its main button.
 */
package com.yandex.dalveto.androidapp.support.hints;

public interface OnHintCloseCallback {
    void onClose();
}
