/*
 * Callback receiving a toolbar state as a single boolean flag.
 */
package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

public interface OnToolbarStateChangedListener {
    void onToolbarStateChanged(boolean state);
}
