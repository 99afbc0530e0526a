/*
 * Dagger factory that builds a new AttachmentFileManager from the context provider on each get()
 * call.
 */
package com.yandex.dalveto.androidapp.workspace.services.file;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentFileManager_Factory implements Factory<AttachmentFileManager> {
    private final Provider<Context> appContextProvider;

    public AttachmentFileManager_Factory(Provider<Context> provider) {
        this.appContextProvider = provider;
    }

    public static AttachmentFileManager_Factory create(Provider<Context> provider) {
        return new AttachmentFileManager_Factory(provider);
    }

    /**
     * Static entry point for callers that already hold a Context.
     */
    public static AttachmentFileManager newInstance(Context context) {
        return new AttachmentFileManager(context);
    }

    @Override
    public AttachmentFileManager get() {
        return newInstance(this.appContextProvider.get());
    }
}
