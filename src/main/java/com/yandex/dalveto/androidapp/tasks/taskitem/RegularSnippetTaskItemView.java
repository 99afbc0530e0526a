/*
 * Snippet item view for tasks that are not map tasks; it only supplies RegularTaskControls placed
 * in the base class's controls container.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.control.RegularTaskControls;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

/**
 * Snippet task item view with controls for a regular (not map) task
 */
public class RegularSnippetTaskItemView extends SnippetTaskItemView {

    public RegularSnippetTaskItemView(Context context, Callbacks callbacks) {
        super(context, callbacks);
    }

    /**
     * Called from the base class; the controls share the inherited callbacks, so their actions
     * reach the same handler as the rest of the item view.
     */
    @Override
    protected TaskControls initControls() {
        return new RegularTaskControls(getContext(), getControlsContainer(), callbacks);
    }
}
