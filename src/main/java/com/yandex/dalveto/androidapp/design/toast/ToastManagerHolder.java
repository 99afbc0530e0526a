/*
 * Process-wide holder for a single ToastManager. getInstance lazily creates a holder wrapping
 * ToastManagerImpl on first use, while init replaces any existing holder with one wrapping the
 * given manager. If init runs before the first getInstance, later callers receive that manager
 * rather than the default one.
 */
package com.yandex.dalveto.androidapp.design.toast;

import androidx.annotation.NonNull;

public final class ToastManagerHolder {
    public static final Companion Companion = new Companion();

    private ToastManagerHolder(@NonNull ToastManager manager) {
        this.manager = manager;
    }

    @NonNull
    private final ToastManager manager;

    @NonNull
    public ToastManager getManager() {
        return manager;
    }

    /**
     * Volatile, so the unlocked first read in getInstance sees a fully constructed holder
     * published by another thread.
     */
    private static volatile ToastManagerHolder instance = null;

    @NonNull
    public static ToastManagerHolder getInstance() {
        return Companion.getInstance();
    }

    @NonNull
    public synchronized static ToastManagerHolder init(@NonNull ToastManager manager) {
        return Companion.init(manager);
    }

    public static final class Companion {
        private Companion() {
        }

        @NonNull
        public ToastManagerHolder getInstance() {
            ToastManagerHolder result = instance;
            // Double-checked locking: only early callers take the lock, and the second read stops
            // two threads from both creating a default holder.
            if (result == null) {
                synchronized (ToastManagerHolder.class) {
                    result = instance;
                    if (result == null) {
                        instance = result = new ToastManagerHolder(new ToastManagerImpl());
                    }
                }
            }
            return result;
        }

        @NonNull
        public ToastManagerHolder init(@NonNull ToastManager manager) {
            synchronized (ToastManagerHolder.class) {
                // Replaces the holder unconditionally, so a holder fetched earlier still points at
                // the old manager.
                return instance = new ToastManagerHolder(manager);
            }
        }
    }
}
