/*
 * Row kinds that DoneListItem implementations report through getType.
 */
package com.yandex.dalveto.androidapp.tasks.done.presentation.list.items;

public enum DataType {
    ITEM,
    FOOTER,
    HINT,
    HEADER,
}
