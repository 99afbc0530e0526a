package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item;

/**
 * The footer's exactlyMatches compares these values by identity.
 */
public enum DataType {
    ITEM,
    FOOTER,
    HINT
}
