package com.yandex.toloka.androidapp.di

import com.yandex.toloka.androidapp.complains.data.ComplaintsTilesRepositoryImpl
import com.yandex.toloka.androidapp.complains.domain.gateways.ComplaintsTilesRepository
import com.yandex.toloka.androidapp.fiscal.data.network.FiscalApiImpl
import com.yandex.toloka.androidapp.fiscal.domain.gateways.FiscalApi
import com.yandex.toloka.androidapp.money.accounts.associated.AccountsAPIRequests
import com.yandex.toloka.androidapp.money.accounts.associated.AccountsAPIRequestsImpl
import com.yandex.toloka.androidapp.money.accounts.associated.PayoneerApiRequests
import com.yandex.toloka.androidapp.money.accounts.associated.PayoneerApiRequestsImpl
import com.yandex.toloka.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests
import com.yandex.toloka.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequestsImpl
import com.yandex.toloka.androidapp.money.transactions.WithdrawTransactionAPIRequests
import com.yandex.toloka.androidapp.money.transactions.WithdrawTransactionAPIRequestsImpl
import com.yandex.toloka.androidapp.notifications.geo.android.GeoNotificationsGeofenceReceiverDelegate
import com.yandex.toloka.androidapp.resources.attachment.AttachmentsAPIRequests
import com.yandex.toloka.androidapp.resources.attachment.AttachmentsAPIRequestsImpl
import com.yandex.toloka.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests
import com.yandex.toloka.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl
import com.yandex.toloka.androidapp.resources.v2.assignment.AssignmentAPIRequests
import com.yandex.toloka.androidapp.resources.v2.assignment.AssignmentAPIRequestsImpl
import com.yandex.toloka.androidapp.skills.data.api.AttestableSkillsApiImpl
import com.yandex.toloka.androidapp.skills.domain.gateways.AttestableSkillsApi
import com.yandex.toloka.androidapp.support.android.ContactInfoProviderImpl
import com.yandex.toloka.androidapp.support.domain.gateways.ContactInfoProvider
import com.yandex.toloka.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl
import com.yandex.toloka.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsApiRequests
import dagger.Binds
import dagger.Module
import geofence.GeofenceReceiverDelegate

@Module
abstract class WorkerGatewaysBindingModule {

    /**
     * Code that asks for GeofenceReceiverDelegate, declared in the geofence package, receives the
     * geo notifications delegate without depending on that class directly.
     */
    @Binds
    abstract fun bindGeoNotificationsGeofenceReceiverDelegate(
        delegate: GeoNotificationsGeofenceReceiverDelegate
    ): GeofenceReceiverDelegate

    /**
     * Callers inject ContactInfoProvider, not the Android-backed ContactInfoProviderImpl, so
     * domain code stays free of Android types.
     */
    @Binds
    abstract fun bindContactInfoRepository(
        impl: ContactInfoProviderImpl
    ): ContactInfoProvider

    @Binds
    abstract fun bindFiscalApi(
        impl: FiscalApiImpl
    ): FiscalApi

    // region Complains
    @Binds
    abstract fun bindComplainsTilesRepository(
        impl: ComplaintsTilesRepositoryImpl
    ): ComplaintsTilesRepository

    // endregion

    @Binds
    abstract fun bindTaskSuiteExecutionsApiRequests(impl: TaskSuiteExecutionsApiRequestsImpl): TaskSuiteExecutionsApiRequests

    // Money
    @Binds
    abstract fun bindAccountsAPIRequests(impl: AccountsAPIRequestsImpl): AccountsAPIRequests

    /**
     * Only one binding per interface is allowed in a component, so binding these interfaces
     * elsewhere as well breaks the build.
     */
    @Binds
    abstract fun bindAttachmentsAPIRequests(impl: AttachmentsAPIRequestsImpl): AttachmentsAPIRequests

    @Binds
    abstract fun bindPayoneerApiRequests(impl: PayoneerApiRequestsImpl): PayoneerApiRequests

    @Binds
    abstract fun bindWithdrawTransactionAPIRequests(impl: WithdrawTransactionAPIRequestsImpl): WithdrawTransactionAPIRequests

    @Binds
    abstract fun bindWithdrawalAccountsAPIRequests(impl: WithdrawalAccountsAPIRequestsImpl): WithdrawalAccountsAPIRequests

    // Assignments
    @Binds
    abstract fun bindAssignmentAPIRequests(impl: AssignmentAPIRequestsImpl): AssignmentAPIRequests

    @Binds
    abstract fun bindProjectComplaintsApiRequests(impl: ProjectComplaintsApiRequestsImpl): ProjectComplaintsApiRequests

    @Binds
    abstract fun bindAttestableSkillsApi(impl: AttestableSkillsApiImpl): AttestableSkillsApi
}
