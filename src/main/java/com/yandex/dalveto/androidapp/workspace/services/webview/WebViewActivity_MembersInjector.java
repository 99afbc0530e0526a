/*
 * Fills the three injectable fields of a WebViewActivity from Dagger providers. The instance holds
 * one provider per dependency, and injectMembers asks each provider for a value and passes it to
 * the matching static setter, which writes straight into the activity's field. The static setters
 * can also be called on their own to set a single field.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.services.webview.screenshots.Screenshoter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
    private final Provider<Screenshoter> screenshoterProvider;
    private final Provider<DalvetoCookieManager> cookieManagerProvider;
    private final Provider<TaskSuitePoolProvider> taskSuitePoolProvider;

    /**
     * Only stores the providers, so no dependency is resolved until injectMembers runs.
     */
    public WebViewActivity_MembersInjector(Provider<Screenshoter> screenshoterProvider, Provider<DalvetoCookieManager> cookieManagerProvider, Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
        this.screenshoterProvider = screenshoterProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    public static MembersInjector<WebViewActivity> create(Provider<Screenshoter> screenshoterProvider, Provider<DalvetoCookieManager> cookieManagerProvider, Provider<TaskSuitePoolProvider> taskSuitePoolProvider) {
        return new WebViewActivity_MembersInjector(screenshoterProvider, cookieManagerProvider, taskSuitePoolProvider);
    }

    public static void injectCookieManager(WebViewActivity instance, DalvetoCookieManager cookieManager) {
        instance.cookieManager = cookieManager;
    }

    public static void injectScreenshoter(WebViewActivity instance, Screenshoter screenshoter) {
        instance.screenshoter = screenshoter;
    }

    public static void injectTaskSuitePoolProvider(WebViewActivity instance, TaskSuitePoolProvider taskSuitePoolProvider) {
        instance.taskSuitePoolProvider = taskSuitePoolProvider;
    }

    /**
     * Calls get on every provider each time it is invoked, in the order screenshoter, cookie
     * manager, task suite pool provider. Whether a call returns a new or a shared object depends
     * on how each provider is bound.
     */
    public void injectMembers(WebViewActivity instance) {
        injectScreenshoter(instance, this.screenshoterProvider.get());
        injectCookieManager(instance, this.cookieManagerProvider.get());
        injectTaskSuitePoolProvider(instance, this.taskSuitePoolProvider.get());
    }
}
