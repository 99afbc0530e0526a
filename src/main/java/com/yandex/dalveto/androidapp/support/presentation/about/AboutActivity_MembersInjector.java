/*
 * Fills three fields of an AboutActivity that already exists: appEnv, environmentUtils and
 * webRouter, each from its own provider. injectMembers reads the providers in that order and calls
 * a static setter for each one. The setters can also be called one by one.
 */
package com.yandex.dalveto.androidapp.support.presentation.about;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

import web.WebRouter;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<AppEnv> appEnvProvider;
    private final Provider<EnvironmentUtils> environmentUtilsProvider;
    private final Provider<WebRouter> webRouterProvider;

    public AboutActivity_MembersInjector(Provider<AppEnv> appEnvProvider, Provider<EnvironmentUtils> environmentUtilsProvider, Provider<WebRouter> webRouterProvider) {
        this.appEnvProvider = appEnvProvider;
        this.environmentUtilsProvider = environmentUtilsProvider;
        this.webRouterProvider = webRouterProvider;
    }

    /**
     * Each provider is read every time injectMembers runs. The three assignments happen one after
     * another, so the fields are all set only once the call returns.
     */
    public void injectMembers(AboutActivity instance) {
        injectAppEnv(instance, appEnvProvider.get());
        injectEnvironmentUtils(instance, environmentUtilsProvider.get());
        injectWebRouter(instance, webRouterProvider.get());
    }

    public static MembersInjector<AboutActivity> create(Provider<AppEnv> appEnvProvider, Provider<EnvironmentUtils> environmentUtilsProvider, Provider<WebRouter> webRouterProvider) {
        return new AboutActivity_MembersInjector(appEnvProvider, environmentUtilsProvider, webRouterProvider);
    }

    /**
     * Each of these setters assigns one field directly, which requires the activity fields to be
     * reachable, not private, from this package.
     */
    public static void injectAppEnv(AboutActivity instance, AppEnv appEnv) {
        instance.appEnv = appEnv;
    }

    public static void injectEnvironmentUtils(AboutActivity instance, EnvironmentUtils environmentUtils) {
        instance.environmentUtils = environmentUtils;
    }

    public static void injectWebRouter(AboutActivity instance, WebRouter webRouter) {
        instance.webRouter = webRouter;
    }
}
