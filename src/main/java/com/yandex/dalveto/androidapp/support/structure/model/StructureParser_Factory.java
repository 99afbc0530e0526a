/*
 * Supplies StructureParser for Dagger. Each get() asks the provider for a Context and builds a new
 * parser around it, and newInstance serves callers that already hold a Context.
 */
package com.yandex.dalveto.androidapp.support.structure.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StructureParser_Factory implements Factory<StructureParser> {
    /**
     * The parser uses this Context for getXml, getIdentifier and getString, so it must reach the
     * app's resources and package name.
     */
    private final Provider<Context> contextProvider;

    public StructureParser_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StructureParser_Factory create(Provider<Context> contextProvider) {
        return new StructureParser_Factory(contextProvider);
    }

    public static StructureParser newInstance(Context context) {
        return new StructureParser(context);
    }

    @Override
    public StructureParser get() {
        return newInstance(contextProvider.get());
    }
}
