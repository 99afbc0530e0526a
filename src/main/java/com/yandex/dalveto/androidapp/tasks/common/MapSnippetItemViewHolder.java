/*
 * View holder for map snippet items; it wraps a SnippetTaskItemView and adds nothing to its
 * superclass.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemView;

public class MapSnippetItemViewHolder extends SnippetTaskItemViewHolder {
    public MapSnippetItemViewHolder(SnippetTaskItemView view) {
        super(view);
    }
}
