/*
 * Maps each repository interface used in the worker component to its implementation class, so code
 * that injects an interface receives the matching Impl. Dagger reads these abstract @Binds methods
 * at compile time and never calls them, and each Impl must itself be constructible by Dagger for
 * the graph to compile. Four bindings are marked WorkerScope and are cached once per worker
 * component. The rest add no caching of their own and follow whatever scope the Impl type carries.
 * WorkerRepositoryModule's table providers receive ProjectTagsRepository through the binding
 * declared here.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsRepositoryImpl
import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsRepository
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.gateways.RemoteAnnouncementsTrackedAsShownCachedRepository
import com.yandex.dalveto.androidapp.complains.data.InMemoryComplaintsHistoryRepositoryImpl
import com.yandex.dalveto.androidapp.complains.domain.gateways.InMemoryComplaintsHistoryRepository
import com.yandex.dalveto.androidapp.databasetracking.interaction.gateways.persistence.TrackingHistoryRepository
import com.yandex.dalveto.androidapp.databasetracking.persistence.TrackingHistoryRepositoryImpl
import com.yandex.dalveto.androidapp.dialogs.agreements.data.AgreementsRepositoryImpl
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsRepository
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepository
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepositoryImpl
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepository
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepositoryImpl
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepository
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepositoryImpl
import com.yandex.dalveto.androidapp.notifications.geo.data.GeoNotificationsRepositoryImpl
import com.yandex.dalveto.androidapp.notifications.geo.data.GeofenceRepositoryImpl
import com.yandex.dalveto.androidapp.notifications.geo.data.ShownGeoNotificationsRepositoryImpl
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeoNotificationsRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.GeofenceRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ShownGeoNotificationsRepository
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepositoryImpl
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepositoryImpl
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepository
import com.yandex.dalveto.androidapp.settings.presentation.notifications.NetworkNotificationsRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepository
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepository
import com.yandex.dalveto.androidapp.storage.repository.WithdrawTransactionsRepositoryImpl
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepositoryImpl
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepository
import com.yandex.dalveto.androidapp.storage.v2.projects.ShownProjectRepositoryImpl
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepository
import com.yandex.dalveto.androidapp.storage.v2.tags.ProjectTagsRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableFiltersRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableSortRepositoryImpl
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableFiltersRepository
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.AvailableSortRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class WorkerRepositoryBindingModule {

    /**
     * Unscoped: a new WithdrawTransactionsRepositoryImpl is built per injection unless the Impl
     * class declares a scope itself.
     */
    @Binds
    abstract fun bindWithdrawTransactionsRepository(
        impl: WithdrawTransactionsRepositoryImpl
    ): WithdrawTransactionsRepository

    @Binds
    abstract fun bindWithdrawalInfoRepository(
        impl: WithdrawalInfoRepositoryImpl
    ): WithdrawalInfoRepository

    /**
     * This interface is distinct from RequesterComplaintsHistoryRepository, which
     * WorkerRepositoryModule provides from ComplaintsHistoryDao; the two are separate bindings and
     * one does not satisfy requests for the other.
     */
    @Binds
    abstract fun bindInMemoryComplaintsHistoryRepository(
        impl: InMemoryComplaintsHistoryRepositoryImpl
    ): InMemoryComplaintsHistoryRepository

    @Binds
    abstract fun bindShownProjectRepository(
        impl: ShownProjectRepositoryImpl
    ): ShownProjectRepository

    /**
     * Unscoped, so the lifetime of AccountsRepositoryImpl is decided by its own class annotations,
     * not here.
     */
    @Binds
    abstract fun bindAccountsRepository(
        impl: AccountsRepositoryImpl
    ): AccountsRepository

    @Binds
    abstract fun bindReferralRepository(
        impl: ReferralRepositoryImpl
    ): ReferralRepository

    @Binds
    abstract fun bindPendingReadEventsRepository(impl: PendingReadEventsRepositoryImpl): PendingReadEventsRepository

    /**
     * Scoped: the first request builds AssignmentUpdatesRepositoryImpl, and every later request in
     * the same worker component gets that instance, so all consumers share one object.
     */
    @WorkerScope
    @Binds
    abstract fun bindAssignmentUpdatesRepository(
        impl: AssignmentUpdatesRepositoryImpl
    ): AssignmentUpdatesRepository

    /**
     * Scoped, so every injector within the component shares one AvailableSortRepositoryImpl; an
     * unscoped binding here would give each injector its own object.
     */
    @WorkerScope
    @Binds
    abstract fun bindAvailableSortRepository(
        impl: AvailableSortRepositoryImpl
    ): AvailableSortRepository

    @WorkerScope
    @Binds
    abstract fun bindAvailableFiltersRepository(
        impl: AvailableFiltersRepositoryImpl
    ): AvailableFiltersRepository

    @Binds
    abstract fun bindAgreementsRepository(
        impl: AgreementsRepositoryImpl
    ): AgreementsRepository

    /**
     * The geo notification, shown-geo-notification and geofence repositories are three independent
     * unscoped bindings, and none shares an instance with another through this module.
     */
    @Binds
    abstract fun bindGeoNotificationsRepository(
        impl: GeoNotificationsRepositoryImpl
    ): GeoNotificationsRepository

    @Binds
    abstract fun bindShownGeoNotificationsRepository(
        impl: ShownGeoNotificationsRepositoryImpl
    ): ShownGeoNotificationsRepository

    @Binds
    abstract fun bindGeofenceRepository(
        impl: GeofenceRepositoryImpl
    ): GeofenceRepository

    /**
     * Scoped the same way, giving one AttachmentsUploadStateRepositoryImpl per worker component.
     */
    @WorkerScope
    @Binds
    abstract fun bindAttachmentsUploadStateRepository(
        impl: AttachmentsUploadStateRepositoryImpl
    ): AttachmentsUploadStateRepository

    @Binds
    abstract fun bindTrackingHistoryRepository(impl: TrackingHistoryRepositoryImpl): TrackingHistoryRepository

    /**
     * There are two separate interfaces for remote announcements, and binding one does not satisfy
     * requests for the other.
     */
    @Binds
    abstract fun bindRemoteAnnouncementsRepository(impl: RemoteAnnouncementsRepositoryImpl): RemoteAnnouncementsRepository

    @Binds
    abstract fun bindRemoteAnnouncementsTrackedAsShownCachedRepository(
        impl: RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl
    ): RemoteAnnouncementsTrackedAsShownCachedRepository

    /**
     * Unscoped, yet injected into both table providers in WorkerRepositoryModule. Because those
     * providers run once per component, each table keeps whichever instance it received at
     * construction.
     */
    @Binds
    abstract fun bindProjectTagsRepository(impl: ProjectTagsRepositoryImpl): ProjectTagsRepository

    @Binds
    abstract fun bindNetworkNotificationsRepository(
        impl: NetworkNotificationsRepositoryImpl
    ): NetworkNotificationsRepository

    /**
     * These message thread bindings sit alongside MessageThreadItemsRepository, which
     * WorkerRepositoryModule provides from a worker-scoped table.
     */
    @Binds
    abstract fun bindMessageThreadsRepository(impl: MessageThreadsRepositoryImpl): MessageThreadsRepository

    @Binds
    abstract fun bindPendingMessageThreadsInfoRepository(
        impl: PendingMessageThreadsInfoRepositoryImpl
    ): PendingMessageThreadsInfoRepository
}
