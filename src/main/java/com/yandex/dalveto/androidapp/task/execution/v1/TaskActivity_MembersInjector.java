/*
 * Fills the injectable fields of a TaskActivity from eight providers. Each static inject method
 * assigns one field directly, so those TaskActivity fields must be visible in this package, and
 * injectMembers calls all eight in a fixed sequence, resolving each provider once per call. Every
 * injectMembers call resolves the providers again, so whether the activity receives shared or new
 * objects depends on the providers themselves.
 */
package com.yandex.dalveto.androidapp.task.execution.v1;

import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import java.util.Map;

import dagger.MembersInjector;

import openmaps.MapDeeplinks;

import dependencies.AppDependencies;

import javax.inject.Provider;

public final class TaskActivity_MembersInjector implements MembersInjector {
    private final Provider bookmarkedNotificationContainerHolderProvider;
    private final Provider bookmarkedNotificationHandlerProvider;
    private final Provider commonTaskDerivedDataResolverProvider;
    private final Provider deviceOrientationServiceProvider;
    private final Provider dependenciesMapProvider;
    private final Provider mapDeeplinksProvider;
    private final Provider moneyFormatterProvider;
    private final Provider supportedVersionCheckerProvider;

    /**
     * Argument order is money formatter, device orientation, version checker, map deeplinks,
     * bookmark container holder, bookmark handler, task data resolver, dependencies map; create
     * forwards its eight arguments positionally in this order, and since every parameter is a raw
     * Provider a swapped pair compiles and only fails as a ClassCastException in injectMembers.
     */
    public TaskActivity_MembersInjector(Provider moneyFormatterProvider, Provider deviceOrientationServiceProvider, Provider supportedVersionCheckerProvider, Provider mapDeeplinksProvider, Provider bookmarkedNotificationContainerHolderProvider, Provider bookmarkedNotificationHandlerProvider, Provider commonTaskDerivedDataResolverProvider, Provider dependenciesMapProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.deviceOrientationServiceProvider = deviceOrientationServiceProvider;
        this.supportedVersionCheckerProvider = supportedVersionCheckerProvider;
        this.mapDeeplinksProvider = mapDeeplinksProvider;
        this.bookmarkedNotificationContainerHolderProvider = bookmarkedNotificationContainerHolderProvider;
        this.bookmarkedNotificationHandlerProvider = bookmarkedNotificationHandlerProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.dependenciesMapProvider = dependenciesMapProvider;
    }

    /**
     * Returns the MembersInjector interface type; callers needing the typed
     * injectMembers(TaskActivity) overload must cast or construct directly.
     */
    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        return new TaskActivity_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Each inject method is a plain field write with no null check, so a null from a provider
     * leaves the field null.
     */
    public static void injectBookmarkedNotificationContainerHolder(TaskActivity taskActivity, BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder) {
        taskActivity.bookmarkedNotificationContainerHolder = bookmarkedNotificationContainerHolder;
    }

    public static void injectBookmarkedNotificationHandler(TaskActivity taskActivity, BookmarkedNotificationHandler bookmarkedNotificationHandler) {
        taskActivity.bookmarkedNotificationHandler = bookmarkedNotificationHandler;
    }

    public static void injectCommonTaskDerivedDataResolver(TaskActivity taskActivity, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
        taskActivity.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    /**
     * Stores the map reference as given; it is keyed by AppDependencies subclass.
     */
    public static void injectDependenciesMap(TaskActivity taskActivity, Map<Class<? extends AppDependencies>, AppDependencies> map) {
        taskActivity.dependenciesMap = map;
    }

    public static void injectDeviceOrientationService(TaskActivity taskActivity, DeviceOrientationService deviceOrientationService) {
        taskActivity.deviceOrientationService = deviceOrientationService;
    }

    public static void injectMapDeeplinks(TaskActivity taskActivity, MapDeeplinks mapDeeplinks) {
        taskActivity.mapDeeplinks = mapDeeplinks;
    }

    public static void injectMoneyFormatter(TaskActivity taskActivity, MoneyFormatter moneyFormatter) {
        taskActivity.moneyFormatter = moneyFormatter;
    }

    public static void injectSupportedVersionChecker(TaskActivity taskActivity, SupportedVersionChecker supportedVersionChecker) {
        taskActivity.supportedVersionChecker = supportedVersionChecker;
    }

    @Override
    public void injectMembers(Object o) {
        // Bridges the untyped MembersInjector entry point; passing anything other than a
        // TaskActivity throws ClassCastException.
        injectMembers((TaskActivity) o);
    }

    public void injectMembers(TaskActivity taskActivity) {
        // Injection follows the constructor argument order, so provider get calls happen in this
        // sequence; a provider that throws leaves the fields before it already set and the rest
        // untouched.
        injectMoneyFormatter(taskActivity, (MoneyFormatter) this.moneyFormatterProvider.get());
        injectDeviceOrientationService(taskActivity, (DeviceOrientationService) this.deviceOrientationServiceProvider.get());
        injectSupportedVersionChecker(taskActivity, (SupportedVersionChecker) this.supportedVersionCheckerProvider.get());
        injectMapDeeplinks(taskActivity, (MapDeeplinks) this.mapDeeplinksProvider.get());
        injectBookmarkedNotificationContainerHolder(taskActivity, (BookmarkedNotificationContainerHolder) this.bookmarkedNotificationContainerHolderProvider.get());
        injectBookmarkedNotificationHandler(taskActivity, (BookmarkedNotificationHandler) this.bookmarkedNotificationHandlerProvider.get());
        injectCommonTaskDerivedDataResolver(taskActivity, (CommonTaskDerivedDataResolver) this.commonTaskDerivedDataResolverProvider.get());
        // The raw Map cast is unchecked; a provider yielding a map with other key or value types
        // is only detected when the activity reads it.
        injectDependenciesMap(taskActivity, (Map) this.dependenciesMapProvider.get());
    }
}
