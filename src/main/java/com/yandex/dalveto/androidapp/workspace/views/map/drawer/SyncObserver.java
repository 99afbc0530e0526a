package com.yandex.dalveto.androidapp.workspace.views.map.drawer;

/**
 * Observes drawing commands sync events.
 */
public interface SyncObserver {
    /**
     * Each registered observer gets at most one of onCancel or onComplete, then is removed.
     */
    void onCancel();

    void onComplete();
}
