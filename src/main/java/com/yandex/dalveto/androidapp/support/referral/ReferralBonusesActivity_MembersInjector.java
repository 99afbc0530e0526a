/*
 * Fills the webRouter field of an existing ReferralBonusesActivity. injectMembers takes a
 * WebRouter from the provider and passes it to the static setter, which assigns the field
 * directly.
 */
package com.yandex.dalveto.androidapp.support.referral;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralBonusesActivity_MembersInjector implements MembersInjector<ReferralBonusesActivity> {
    private final Provider<WebRouter> webRouterProvider;

    public ReferralBonusesActivity_MembersInjector(Provider<WebRouter> webRouterProvider) {
        this.webRouterProvider = webRouterProvider;
    }

    public static MembersInjector<ReferralBonusesActivity> create(Provider<WebRouter> webRouterProvider) {
        return new ReferralBonusesActivity_MembersInjector(webRouterProvider);
    }

    /**
     * Each call queries the provider again, so injecting the same activity twice replaces its
     * router with whatever the provider returns next.
     */
    public void injectMembers(ReferralBonusesActivity instance) {
        injectWebRouter(instance, webRouterProvider.get());
    }

    /**
     * Assigns the field directly, so webRouter must be visible from this package, that is, not
     * private.
     */
    public static void injectWebRouter(ReferralBonusesActivity instance, WebRouter webRouter) {
        instance.webRouter = webRouter;
    }
}
