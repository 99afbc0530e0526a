package com.yandex.toloka.androidapp.di.application

import ad.IdGenerator
import ad.IdGeneratorImpl
import com.yandex.toloka.androidapp.ImageDownloader
import com.yandex.toloka.androidapp.ImageDownloaderImpl
import com.yandex.toloka.androidapp.applinks.AppInstallsConfigurationProviderImpl
import com.yandex.toloka.androidapp.core.permissions.PermissionsRequester
import com.yandex.toloka.androidapp.core.permissions.PermissionsRequesterImpl
import com.yandex.toloka.androidapp.gdpr.vision.PlatformParamsProviderImpl
import com.yandex.toloka.androidapp.installsource.android.InstallerInfoProvider
import com.yandex.toloka.androidapp.installsource.android.InstallerInfoProviderImpl
import com.yandex.toloka.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCache
import com.yandex.toloka.androidapp.localization.domain.interactors.derivedcaches.InterfaceLanguageIdsCacheImpl
import com.yandex.toloka.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCache
import com.yandex.toloka.androidapp.localization.domain.interactors.derivedcaches.TaskLanguageIdsCacheImpl
import com.yandex.toloka.androidapp.money.ExchangeRateInteractor
import com.yandex.toloka.androidapp.money.ExchangeRateInteractorImpl
import com.yandex.toloka.androidapp.resources.env.EnvInteractor
import com.yandex.toloka.androidapp.resources.env.EnvInteractorImpl
import com.yandex.toloka.androidapp.resources.experiments.data.ExperimentsTrackerImpl
import com.yandex.toloka.androidapp.resources.experiments.data.LocalExperimentsRepositoryImpl
import com.yandex.toloka.androidapp.resources.experiments.domain.gateways.ExperimentsTracker
import com.yandex.toloka.androidapp.resources.experiments.domain.gateways.LocalExperimentsRepository
import com.yandex.toloka.androidapp.resources.v2.domain.interactors.CommonTaskDataResolver
import com.yandex.toloka.androidapp.resources.v2.domain.interactors.CommonTaskDataResolverImpl
import com.yandex.toloka.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver
import com.yandex.toloka.androidapp.task.preview.GroupCommonDataViewModelConverter
import com.yandex.toloka.androidapp.task.preview.GroupCommonDataViewModelConverterImpl
import com.yandex.toloka.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter
import com.yandex.toloka.androidapp.tasks.bookmarks.BookmarkGroupInfoConverterImpl
import com.yandex.toloka.androidapp.utils.work.WorkRequestsProcessor
import com.yandex.toloka.androidapp.utils.work.WorkRequestsProcessorImpl
import dagger.Binds
import dagger.Module
import ld.AppInstallsConfiguration
import md.PlatformParamsProvider

/**
 * Please, keep structure by type and sort properly for easier readability
 */
@Module
abstract class ApplicationCoreBindingModule {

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

    @Binds
    abstract fun bindCommonTaskHelper(impl: CommonTaskDataResolverImpl): CommonTaskDataResolver

    @Binds
    abstract fun bindGroupCommonDataViewModelConverter(impl: GroupCommonDataViewModelConverterImpl): GroupCommonDataViewModelConverter

    @Binds
    abstract fun bindEnvInteractor(impl: EnvInteractorImpl): EnvInteractor

    @Binds
    abstract fun bindExperimentsTracker(impl: ExperimentsTrackerImpl): ExperimentsTracker

    /**
     * AuthSessionWatcher in ApplicationAuthModule receives its IdGenerator through this binding.
     */
    @Binds
    abstract fun bindIdGenerator(impl: IdGeneratorImpl): IdGenerator

    @Binds
    abstract fun bindImageDownloader(impl: ImageDownloaderImpl): ImageDownloader

    @Binds
    abstract fun bindInstallerInfoProvider(impl: InstallerInfoProviderImpl): InstallerInfoProvider

    @Binds
    abstract fun bindInterfaceLanguageIdsCache(impl: InterfaceLanguageIdsCacheImpl): InterfaceLanguageIdsCache

    @Binds
    abstract fun bindLocalExperimentsRepository(impl: LocalExperimentsRepositoryImpl): LocalExperimentsRepository

    @Binds
    abstract fun bindPlatformParamsProvider(impl: PlatformParamsProviderImpl): PlatformParamsProvider

    @Binds
    abstract fun bindPremissionsRequester(impl: PermissionsRequesterImpl): PermissionsRequester

    @Binds
    abstract fun bindTaskLanguageIdsCache(impl: TaskLanguageIdsCacheImpl): TaskLanguageIdsCache

    @Binds
    abstract fun bindWorkRequestsProcessor(impl: WorkRequestsProcessorImpl): WorkRequestsProcessor

    /**
     * Method names mean nothing to Dagger; only the parameter and return types form the binding.
     * Binding the same interface again in any module of the component fails the build.
     */
    @Binds
    abstract fun exchangeRateInteractor(impl: ExchangeRateInteractorImpl): ExchangeRateInteractor
}
