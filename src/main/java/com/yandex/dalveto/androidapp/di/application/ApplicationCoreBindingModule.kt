/*
 * Maps each interface the application graph injects to the class that implements it, using only
 * @Binds declarations, so consumers depend on interfaces while Dagger builds the implementations.
 * For each @Binds, Dagger resolves the return type by delegating to the binding of the parameter
 * type. Each implementation class therefore needs an @Inject constructor or its own provider in
 * the component, or the build fails. No method here carries a scope annotation, so each interface
 * takes whatever scope its implementation declares, and an unscoped implementation is created anew
 * at each injection point.
 */
package com.yandex.dalveto.androidapp.di.application

import com.yandex.dalveto.androidapp.utils.IdGenerator
import com.yandex.dalveto.androidapp.utils.IdGeneratorImpl
import com.yandex.dalveto.androidapp.ImageDownloader
import com.yandex.dalveto.androidapp.ImageDownloaderImpl
import com.yandex.dalveto.androidapp.applinks.AppInstallsConfigurationProviderImpl
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequesterImpl
import com.yandex.dalveto.androidapp.gdpr.vision.PlatformParamsProviderImpl
import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProvider
import com.yandex.dalveto.androidapp.installsource.android.InstallerInfoProviderImpl
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCache
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCacheImpl
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCache
import com.yandex.dalveto.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCacheImpl
import com.yandex.dalveto.androidapp.money.ExchangeRateInteractor
import com.yandex.dalveto.androidapp.money.ExchangeRateInteractorImpl
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor
import com.yandex.dalveto.androidapp.resources.env.EnvInteractorImpl
import com.yandex.dalveto.androidapp.resources.experiments.data.ExperimentsTrackerImpl
import com.yandex.dalveto.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsTracker
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDataResolverImpl
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverterImpl
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverterImpl
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessor
import com.yandex.dalveto.androidapp.utils.work.WorkRequestsProcessorImpl
import dagger.Binds
import dagger.Module
import appinstalls.AppInstallsConfiguration
import platform.PlatformParamsProvider

/**
 * Please, keep structure by type and sort properly for easier readability
 */
@Module
abstract class ApplicationCoreBindingModule {

    /**
     * The bound type is AppInstallsConfiguration, so injection sites request that interface.
     * Requesting AppInstallsConfigurationProviderImpl directly also resolves through the
     * implementation's own binding. If that implementation is unscoped, the result is an object
     * separate from the one injected as the interface.
     */
    @Binds
    abstract fun bindAppInstallsConfigurationProvider(impl: AppInstallsConfigurationProviderImpl): AppInstallsConfiguration

    @Binds
    abstract fun bindBookmarkGroupInfoConverter(impl: BookmarkGroupInfoConverterImpl): BookmarkGroupInfoConverter

    /**
     * CommonTaskDataResolverImpl backs both this and CommonTaskDataResolver below. Whether the two
     * share one instance depends on how that class is scoped.
     */
    @Binds
    abstract fun bindCommonTaskDerivedDataResolver(impl: CommonTaskDataResolverImpl): CommonTaskDerivedDataResolver

    /**
     * This binding and the one above share one implementation, so a change to the constructor of
     * CommonTaskDataResolverImpl affects both injected types at once.
     */
    @Binds
    abstract fun bindCommonTaskHelper(impl: CommonTaskDataResolverImpl): CommonTaskDataResolver

    @Binds
    abstract fun bindGroupCommonDataViewModelConverter(impl: GroupCommonDataViewModelConverterImpl): GroupCommonDataViewModelConverter

    /**
     * internal only narrows Kotlin visibility of the declaration; the binding it creates is
     * available to the whole component like the public ones, and the same holds for the other
     * internal bindings here.
     */
    @Binds
    internal abstract fun bindEnvInteractor(impl: EnvInteractorImpl): EnvInteractor

    @Binds
    abstract fun bindExperimentsTracker(impl: ExperimentsTrackerImpl): ExperimentsTracker

    /**
     * AuthSessionWatcher in ApplicationAuthModule receives its IdGenerator through this binding.
     */
    @Binds
    abstract fun bindIdGenerator(impl: IdGeneratorImpl): IdGenerator

    @Binds
    internal abstract fun bindImageDownloader(impl: ImageDownloaderImpl): ImageDownloader

    @Binds
    abstract fun bindInstallerInfoProvider(impl: InstallerInfoProviderImpl): InstallerInfoProvider

    @Binds
    abstract fun bindInterfaceLanguageIdsCache(impl: InterfaceLanguageIdsCacheImpl): InterfaceLanguageIdsCache

    @Binds
    abstract fun bindLocalExperimentsRepository(impl: LocalExperimentsRepositoryImpl): LocalExperimentsRepository

    /**
     * Code that knows only the PlatformParamsProvider interface from the platform package reaches
     * PlatformParamsProviderImpl through this line, so removing it leaves those consumers without
     * a binding.
     */
    @Binds
    abstract fun bindPlatformParamsProvider(impl: PlatformParamsProviderImpl): PlatformParamsProvider

    @Binds
    internal abstract fun bindPremissionsRequester(impl: PermissionsRequesterImpl): PermissionsRequester

    @Binds
    abstract fun bindTaskLanguageIdsCache(impl: TaskLanguageIdsCacheImpl): TaskLanguageIdsCache

    /**
     * Removing any binding here breaks every injection site that asks for its interface at build
     * time, not at runtime, because Dagger checks the full graph when it generates the component.
     */
    @Binds
    abstract fun bindWorkRequestsProcessor(impl: WorkRequestsProcessorImpl): WorkRequestsProcessor

    /**
     * Method names mean nothing to Dagger; only the parameter and return types form the binding.
     * Binding the same interface again in any module of the component fails the build.
     */
    @Binds
    abstract fun exchangeRateInteractor(impl: ExchangeRateInteractorImpl): ExchangeRateInteractor
}
