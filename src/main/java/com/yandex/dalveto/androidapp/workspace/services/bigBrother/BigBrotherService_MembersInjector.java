/*
 * Dagger members injector that fills the application context field of an existing
 * BigBrotherService. injectMembers pulls a context from the provider and hands it to the static
 * setter.
 */
package com.yandex.dalveto.androidapp.workspace.services.bigBrother;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BigBrotherService_MembersInjector implements MembersInjector<BigBrotherService> {
    private final Provider<Context> applicationContextProvider;

    public BigBrotherService_MembersInjector(Provider<Context> applicationContextProvider) {
        this.applicationContextProvider = applicationContextProvider;
    }

    public static MembersInjector<BigBrotherService> create(Provider<Context> applicationContextProvider) {
        return new BigBrotherService_MembersInjector(applicationContextProvider);
    }

    @Override
    public void injectMembers(BigBrotherService instance) {
        injectApplicationContext(instance, applicationContextProvider.get());
    }

    /**
     * Callers that already hold a context can use this static setter directly. It writes the field
     * without any check, so a null context is stored as it is.
     */
    public static void injectApplicationContext(BigBrotherService instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }
}
