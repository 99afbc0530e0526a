/*
 * Fills a SupportModel's three dependency fields from providers. On every call, injectMembers asks
 * each provider for a value, in the order parser, web URLs, context, and writes it straight into
 * the package-private field. The static inject methods let a caller set one field on its own.
 * create only wraps the providers and fetches nothing until injection.
 */
package com.yandex.dalveto.androidapp.support.main;

import android.content.Context;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.support.structure.model.StructureParser;
import javax.inject.Provider;

public final class SupportModel_MembersInjector implements MembersInjector<SupportModel> {

    /**
     * Providers are kept rather than values, so what each injection receives depends on the
     * provider, possibly a new object each time.
     */
    public SupportModel_MembersInjector(Provider<StructureParser> structureParserProvider, Provider<AuthorizedWebUrls> authorizedWebUrlsProvider, Provider<Context> contextProvider) {
        this.structureParserProvider = structureParserProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.contextProvider = contextProvider;
    }

    private final Provider<StructureParser> structureParserProvider;

    private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

    private final Provider<Context> contextProvider;

    public static MembersInjector<SupportModel> create(Provider<StructureParser> structureParserProvider,
        Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
        Provider<Context> contextProvider) {
        return new SupportModel_MembersInjector(structureParserProvider, authorizedWebUrlsProvider, contextProvider);
    }

    @Override
    public void injectMembers(final SupportModel instance) {
        // Each field is set independently, so a provider that throws leaves the fields after it
        // unset.
        injectStructureParser(instance, structureParserProvider.get());
        injectAuthorizedWebUrls(instance, authorizedWebUrlsProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * Overwrites any existing value without a check, null included.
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
