/*
 * Each item listed in a select screen exposes the text shown for its row.
 */
package com.yandex.dalveto.androidapp.registration.select.common;

public interface SelectorItem {
    String getText();
}
