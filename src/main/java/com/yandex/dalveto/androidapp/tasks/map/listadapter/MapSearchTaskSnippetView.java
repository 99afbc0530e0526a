package com.yandex.dalveto.androidapp.tasks.map.listadapter;

import android.content.Context;

import com.yandex.dalveto.androidapp.tasks.control.PoolOnMapControls;
import com.yandex.dalveto.androidapp.tasks.control.TaskControls;
import com.yandex.dalveto.androidapp.tasks.taskitem.SnippetTaskItemView;
import com.yandex.dalveto.androidapp.tasks.taskitem.callbacks.Callbacks;

/**
 * This is not map itself. Rather a view for a search result containing item finishing by "on map"
 */
public class MapSearchTaskSnippetView extends SnippetTaskItemView {

    public MapSearchTaskSnippetView(Context context, Callbacks callbacks) {
        super(context, callbacks);
    }

    @Override
    protected TaskControls initControls() {
        // Replaces the base snippet's controls with the on-map set, built in the container the
        // base view supplies.
        return new PoolOnMapControls(getContext(), getControlsContainer(), callbacks);
    }
}
