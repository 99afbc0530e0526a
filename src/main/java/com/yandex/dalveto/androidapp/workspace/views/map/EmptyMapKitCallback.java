/*
 * Shared no-op MapKit callback whose onTaskFinished does nothing, for calls that require a
 * Callback but need no completion handling.
 */
package com.yandex.dalveto.androidapp.workspace.views.map;

import com.yandex.mapkit.map.Callback;

public final class EmptyMapKitCallback implements Callback {
    public static final EmptyMapKitCallback INSTANCE = new EmptyMapKitCallback();

    private EmptyMapKitCallback() {
    }

    @Override
    public void onTaskFinished() {
    }
}
