/*
 * Sets the webRouter field of SupportCompositeHelpViewActivity for the Dagger graph. The instance
 * keeps a Provider given to create or the constructor. Each injectMembers call asks that provider
 * for a router and assigns it through the static injectWebRouter, which can also be called
 * directly with a router already in hand.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.help;

import web.WebRouter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportCompositeHelpViewActivity_MembersInjector implements MembersInjector<SupportCompositeHelpViewActivity> {
    private final Provider<WebRouter> webRouterProvider;

    public SupportCompositeHelpViewActivity_MembersInjector(
            Provider<WebRouter> webRouterProvider) {

        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<SupportCompositeHelpViewActivity> create(
            Provider<WebRouter> webRouterProvider) {

        return new SupportCompositeHelpViewActivity_MembersInjector(
                webRouterProvider);
    }

    /**
     * Writes the protected field directly, which works because this class is in the activity's
     * package.
     */
    public static void injectWebRouter(
            SupportCompositeHelpViewActivity instance, WebRouter webRouter) {

        instance.webRouter = webRouter;
    }

    public void injectMembers(SupportCompositeHelpViewActivity instance) {

        injectWebRouter(instance, webRouterProvider.get());
    }
}
