/*
 * Footer row of the available-tasks list. It carries no data, so exactlyMatches treats any two
 * items of type FOOTER as identical.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list.item;

public final class AvailableListFooterData implements AvailableListData {
    public AvailableListFooterData() {
    }

    @Override
    public DataType getType() {
        return DataType.FOOTER;
    }

    @Override
    public boolean exactlyMatches(AvailableListData other) {
        return getType() == other.getType();
    }
}
