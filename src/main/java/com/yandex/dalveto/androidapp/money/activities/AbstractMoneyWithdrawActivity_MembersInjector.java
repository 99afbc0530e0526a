/*
 * Fills the webRouter field of an AbstractMoneyWithdrawActivity from a Dagger Provider.
 * injectMembers asks the provider for a value on every call, while the static injectWebRouter
 * assigns a given value directly.
 */
package com.yandex.dalveto.androidapp.money.activities;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractMoneyWithdrawActivity_MembersInjector implements MembersInjector<AbstractMoneyWithdrawActivity> {
    private final Provider<WebRouter> webRouterProvider;

    public AbstractMoneyWithdrawActivity_MembersInjector(Provider<WebRouter> provider2) {
        this.webRouterProvider = provider2;
    }

    public static MembersInjector<AbstractMoneyWithdrawActivity> create(Provider<WebRouter> provider2) {
        return new AbstractMoneyWithdrawActivity_MembersInjector(provider2);
    }

    public static void injectWebRouter(AbstractMoneyWithdrawActivity abstractMoneyWithdrawActivity, WebRouter webRouter) {
        abstractMoneyWithdrawActivity.webRouter = webRouter;
    }

    /**
     * This must run before any redirect method of the activity uses webRouter.
     */
    public void injectMembers(AbstractMoneyWithdrawActivity abstractMoneyWithdrawActivity) {
        injectWebRouter(abstractMoneyWithdrawActivity, this.webRouterProvider.get());
    }
}
