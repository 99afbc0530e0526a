/*
 * Single-method interface whose handleOnBackPressed returns a boolean; it can be implemented as a
 * lambda.
 */
package com.yandex.dalveto.androidapp.common;

public interface OnBackPressedCallback {
    boolean handleOnBackPressed();
}
