package com.yandex.dalveto.androidapp.common;

/**
 * Indicator of pages or items.
 */
public interface PageIndicator {
    void setPageCount(int pageCount);

    void setSelected(int position);
}
