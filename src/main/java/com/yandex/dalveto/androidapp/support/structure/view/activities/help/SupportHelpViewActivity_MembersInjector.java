/*
 * Sets the webRouter field of SupportHelpViewActivity for the Dagger graph. The instance holds the
 * Provider it was built with. injectMembers takes a router from it and assigns it through the
 * static injectWebRouter, which can also be called directly.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.help;

import web.WebRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportHelpViewActivity_MembersInjector implements MembersInjector<SupportHelpViewActivity> {
    private final Provider<WebRouter> webRouterProvider;

    public SupportHelpViewActivity_MembersInjector(Provider<WebRouter> webRouterProvider) {

        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<SupportHelpViewActivity> create(
            Provider<WebRouter> webRouterProvider) {

        return new SupportHelpViewActivity_MembersInjector(webRouterProvider);
    }

    public static void injectWebRouter(SupportHelpViewActivity instance, WebRouter webRouter) {

        instance.webRouter = webRouter;
    }

    public void injectMembers(SupportHelpViewActivity instance) {

        // The provider is asked again on every call, so whether activities share one router
        // depends on how that binding is scoped.
        injectWebRouter(instance, webRouterProvider.get());
    }
}
