package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items;

/**
 * sameAs decides whether two rows are the same row; exactlyMatches decides whether their content
 * is equal.
 */
public interface DoneListItem {

    DataType getType();

    boolean sameAs(DoneListItem other);

    boolean exactlyMatches(DoneListItem other);
}
