package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item;

public interface AvailableListData {

    DataType getType();

    /**
     * Footers carry no data, so their implementation compares types alone.
     */
    boolean exactlyMatches(AvailableListData other);
}
