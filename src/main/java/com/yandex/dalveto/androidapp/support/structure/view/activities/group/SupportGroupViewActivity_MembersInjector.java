/*
 * Fills the two injected fields of SupportGroupViewActivity from the providers given at creation.
 * injectMembers asks each provider for a value on every call and assigns it straight to the
 * activity's package-visible field, which is why those fields are not private. The static inject
 * methods set one field at a time, and create is a factory equal to calling the constructor.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.group;

import com.yandex.dalveto.androidapp.core.utils.StringsProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import web.WebRouter;

public final class SupportGroupViewActivity_MembersInjector implements MembersInjector<SupportGroupViewActivity> {
    private final Provider<StringsProvider> stringsProvider;

    private final Provider<WebRouter> webRouterProvider;

    public SupportGroupViewActivity_MembersInjector(Provider<StringsProvider> stringsProvider, Provider<WebRouter> webRouterProvider) {
        this.stringsProvider = stringsProvider;
        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<SupportGroupViewActivity> create(Provider<StringsProvider> stringsProvider, Provider<WebRouter> webRouterProvider) {
        return new SupportGroupViewActivity_MembersInjector(stringsProvider, webRouterProvider);
    }

    @Override
    public void injectMembers(SupportGroupViewActivity instance) {
        // The two assignments are independent, so their order does not matter.
        injectStringsProvider(instance, stringsProvider.get());
        injectWebRouter(instance, webRouterProvider.get());
    }

    public static void injectStringsProvider(SupportGroupViewActivity instance, StringsProvider stringsProvider) {
        instance.stringsProvider = stringsProvider;
    }

    public static void injectWebRouter(SupportGroupViewActivity instance, WebRouter webRouter) {
        instance.webRouter = webRouter;
    }
}
