/*
 * Sets the three @Inject fields of WebViewActivity from Dagger providers. create builds the
 * injector, and injectMembers takes a value from each provider and assigns it through the static
 * inject methods, which can also be called on their own. The fields are assigned directly, so they
 * cannot be private in WebViewActivity.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots.Screenshoter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector {
    private final Provider screenshoterProvider;

    private final Provider cookieManagerProvider;

    private final Provider taskSuitePoolProvider;

    /**
     * The providers are kept and asked again on every injectMembers call.
     */
    public WebViewActivity_MembersInjector(Provider screenshoterProvider, Provider cookieManagerProvider, Provider taskSuitePoolProvider) {
        this.screenshoterProvider = screenshoterProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    public static MembersInjector create(Provider screenshoterProvider, Provider cookieManagerProvider, Provider taskSuitePoolProvider) {
        return new WebViewActivity_MembersInjector(screenshoterProvider, cookieManagerProvider, taskSuitePoolProvider);
    }

    public static void injectScreenshoter(WebViewActivity webViewActivity, Screenshoter screenshoter) {
        webViewActivity.screenshoter = screenshoter;
    }

    public static void injectCookieManager(WebViewActivity webViewActivity, DalvetoCookieManager cookieManager) {
        webViewActivity.cookieManager = cookieManager;
    }

    public static void injectTaskSuitePoolProvider(WebViewActivity webViewActivity, TaskSuitePoolProvider taskSuitePoolProvider) {
        webViewActivity.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped MembersInjector entry point casts to WebViewActivity, so any other instance
        // type fails with ClassCastException.
        injectMembers((WebViewActivity) instance);
    }

    /**
     * Each field gets whatever the provider returns at this moment; the order is screenshoter,
     * cookie manager, then pool provider.
     */
    public void injectMembers(WebViewActivity instance) {
        injectScreenshoter(instance, (Screenshoter) screenshoterProvider.get());
        injectCookieManager(instance, (DalvetoCookieManager) cookieManagerProvider.get());
        injectTaskSuitePoolProvider(instance, (TaskSuitePoolProvider) taskSuitePoolProvider.get());
    }
}
