package com.yandex.dalveto.androidapp.support.main;

import android.content.Context;

import b.a_2;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;

/**
 * Fills the package-private fields of SupportModel from the three providers.
 */
public final class SupportModel_MembersInjector implements a_2<SupportModel> {

    public SupportModel_MembersInjector(javax.a.a_2<StructureParser> structureParserProvider, javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider, javax.a.a_2<Context> contextProvider) {
        this.structureParserProvider = structureParserProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.contextProvider = contextProvider;
    }

    private final javax.a.a_2<StructureParser> structureParserProvider;

    private final javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider;

    private final javax.a.a_2<Context> contextProvider;

    /**
     * Only wraps the providers. Nothing is checked or fetched until injectMembers runs.
     */
    public static a_2<SupportModel> create(javax.a.a_2<StructureParser> structureParserProvider,
        javax.a.a_2<AuthorizedWebUrls> authorizedWebUrlsProvider,
        javax.a.a_2<Context> contextProvider) {
        return new SupportModel_MembersInjector(structureParserProvider, authorizedWebUrlsProvider, contextProvider);
    }

    @Override
    public void injectMembers(final SupportModel instance) {
        // Each provider is asked once per call, in this order. Whether an instance is fresh or
        // shared depends on the provider.
        injectStructureParser(instance, structureParserProvider.get());
        injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * These static setters overwrite any value already in the field.
     */
    public static void injectStructureParser(final SupportModel instance, final StructureParser structureParser) {
        instance.structureParser = structureParser;
    }

    public static void injectAuthorizedWebUrls(final SupportModel instance,
            final AuthorizedWebUrls authorizedWebUrls) {
        instance.authorizedWebUrls = authorizedWebUrls;
    }

    public static void injectContext(final SupportModel instance, final Context context) {
        instance.context = context;
    }

}
