/*
 * View holder for regular snippet items; it accepts only a RegularSnippetTaskItemView and inherits
 * all behavior from its superclass.
 */
package com.yandex.dalveto.androidapp.tasks.common;

import com.yandex.dalveto.androidapp.tasks.taskitem.RegularSnippetTaskItemView;

public class RegularSnippetItemViewHolder extends SnippetTaskItemViewHolder {
    public RegularSnippetItemViewHolder(RegularSnippetTaskItemView view) {
        super(view);
    }
}
