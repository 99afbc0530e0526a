/*
 * Fills the dependency fields of a TaskPreviewActivity for Dagger's MembersInjector contract. The
 * constructor or the static create method stores eight Providers, one per dependency. Each call to
 * injectMembers asks every provider for a value and hands it to the matching static inject method,
 * which writes it straight into a field of the activity. Because the fields are assigned directly,
 * TaskPreviewActivity must expose them to this package rather than declare them private. The
 * activity must receive injectMembers before any code reads these fields, or it will find them
 * unset.
 */
package com.yandex.dalveto.androidapp.task.preview.view;

import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder;
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationHandler;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import web.WebRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskPreviewActivity_MembersInjector implements MembersInjector<TaskPreviewActivity> {
    /**
     * Each dependency is held as a Provider and not as a value, so no object is created until
     * injectMembers runs. Whether a repeated get returns the same instance or a new one is up to
     * each provider's binding.
     */
    private final Provider<LocalizationService> localizationServiceProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<RewardUtils> rewardUtilsProvider;
    private final Provider<BookmarkedNotificationContainerHolder> bookmarkedNotificationContainerHolderProvider;
    private final Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider;
    private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;
    private final Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider;
    private final Provider<WebRouter> webRouterProvider;

    /**
     * Only stores the eight providers and calls none of them, so building the injector has no side
     * effects.
     */
    public TaskPreviewActivity_MembersInjector(
            Provider<LocalizationService> localizationServiceProvider,
            Provider<MoneyFormatter> moneyFormatterProvider,
            Provider<RewardUtils> rewardUtilsProvider,
            Provider<BookmarkedNotificationContainerHolder> bookmarkedNotificationContainerHolderProvider,
            Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider,
            Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
            Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
            Provider<WebRouter> webRouterProvider
    ) {
        this.localizationServiceProvider = localizationServiceProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.rewardUtilsProvider = rewardUtilsProvider;
        this.bookmarkedNotificationContainerHolderProvider = bookmarkedNotificationContainerHolderProvider;
        this.bookmarkedNotificationHandlerProvider = bookmarkedNotificationHandlerProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.syncExperimentsInteractorProvider = syncExperimentsInteractorProvider;
        this.webRouterProvider = webRouterProvider;
    }

    /**
     * Static factory that calls the constructor with the same providers in the same order. Its
     * return type is the raw MembersInjector, so callers get no type argument from it.
     */
    public static MembersInjector create(
            Provider<LocalizationService> localizationServiceProvider,
            Provider<MoneyFormatter> moneyFormatterProvider,
            Provider<RewardUtils> rewardUtilsProvider,
            Provider<BookmarkedNotificationContainerHolder> bookmarkedNotificationContainerHolderProvider,
            Provider<BookmarkedNotificationHandler> bookmarkedNotificationHandlerProvider,
            Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider,
            Provider<SyncExperimentsInteractor> syncExperimentsInteractorProvider,
            Provider<WebRouter> webRouterProvider
    ) {
        return new TaskPreviewActivity_MembersInjector(localizationServiceProvider, moneyFormatterProvider, rewardUtilsProvider, bookmarkedNotificationContainerHolderProvider, bookmarkedNotificationHandlerProvider, commonTaskDerivedDataResolverProvider, syncExperimentsInteractorProvider, webRouterProvider);
    }

    /**
     * Calls get on each provider once per injection, in the order listed, and passes the result on
     * without a null check. If any provider throws, the fields after it in this sequence stay
     * unassigned on that instance.
     */
    public void injectMembers(TaskPreviewActivity instance) {
        injectLocalizationService(instance, localizationServiceProvider.get());
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
        injectRewardUtils(instance, rewardUtilsProvider.get());
        injectBookmarkedNotificationContainerHolder(instance, bookmarkedNotificationContainerHolderProvider.get());
        injectBookmarkedNotificationHandler(instance, bookmarkedNotificationHandlerProvider.get());
        injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
        injectSyncExperimentsInteractor(instance, syncExperimentsInteractorProvider.get());
        injectWebRouter(instance, webRouterProvider.get());
    }

    /**
     * Each static inject method sets exactly one field. It can be called without an injector
     * instance, and it overwrites whatever the field held before, including with null.
     */
    public static void injectLocalizationService(
            TaskPreviewActivity instance,
            LocalizationService localizationService
    ) {
        instance.localizationService = localizationService;
    }

    public static void injectMoneyFormatter(
            TaskPreviewActivity instance,
            MoneyFormatter moneyFormatter
    ) {
        instance.moneyFormatter = moneyFormatter;
    }

    public static void injectRewardUtils(
            TaskPreviewActivity instance,
            RewardUtils rewardUtils
    ) {
        instance.rewardUtils = rewardUtils;
    }

    public static void injectBookmarkedNotificationContainerHolder(
            TaskPreviewActivity instance,
            BookmarkedNotificationContainerHolder bookmarkedNotificationContainerHolder
    ) {
        instance.bookmarkedNotificationContainerHolder = bookmarkedNotificationContainerHolder;
    }

    public static void injectBookmarkedNotificationHandler(
            TaskPreviewActivity instance,
            BookmarkedNotificationHandler bookmarkedNotificationHandler
    ) {
        instance.bookmarkedNotificationHandler = bookmarkedNotificationHandler;
    }

    public static void injectCommonTaskDerivedDataResolver(
            TaskPreviewActivity instance,
            CommonTaskDerivedDataResolver commonTaskDerivedDataResolver
    ) {
        instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
    }

    public static void injectSyncExperimentsInteractor(
            TaskPreviewActivity instance,
            SyncExperimentsInteractor syncExperimentsInteractor
    ) {
        instance.syncExperimentsInteractor = syncExperimentsInteractor;
    }

    public static void injectWebRouter(
            TaskPreviewActivity instance,
            WebRouter webRouter
    ) {
        instance.webRouter = webRouter;
    }
}
