/*
 * Snippet item view for map tasks; its only change from the base class is building MapTaskControls
 * in the base controls container.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.control.MapTaskControls;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

/**
 * Snippet task item view with controls for a map task
 */
public class MapSnippetTaskItemView extends SnippetTaskItemView {

    public MapSnippetTaskItemView(Context context, Callbacks callbacks) {
        super(context, callbacks);
    }

    /**
     * The base class decides when this runs; callbacks is the inherited field, so button actions
     * reach the same Callbacks as the view.
     */
    @Override
    protected TaskControls initControls() {
        return new MapTaskControls(getContext(), getControlsContainer(), callbacks);
    }
}
