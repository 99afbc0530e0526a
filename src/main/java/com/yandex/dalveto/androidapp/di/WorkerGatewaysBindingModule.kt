/*
 * Maps each gateway interface used by worker features to the concrete class Dagger should build
 * for it. Every member is an abstract @Binds method that takes one implementation and returns its
 * interface, so Dagger aliases the two at compile time and no method body ever runs. Each
 * implementation must itself be obtainable from the graph, through an @Inject constructor or
 * another binding, or the component fails to compile. The bindings carry no scope, so any scoping
 * comes from the implementation's own binding.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl
import com.yandex.dalveto.androidapp.complains.domain.gateways.ComplaintsTilesRepository
import com.yandex.dalveto.androidapp.fiscal.data.network.FiscalApiImpl
import com.yandex.dalveto.androidapp.fiscal.domain.gateways.FiscalApi
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequestsImpl
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequests
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequestsImpl
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequestsImpl
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequests
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionAPIRequestsImpl
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsGeofenceReceiverDelegate
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequests
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsAPIRequestsImpl
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequests
import com.yandex.dalveto.androidapp.resources.tasksuite.TaskSuiteExecutionsApiRequestsImpl
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequests
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentAPIRequestsImpl
import com.yandex.dalveto.androidapp.skills.data.api.AttestableSkillsApiImpl
import com.yandex.dalveto.androidapp.skills.domain.gateways.AttestableSkillsApi
import com.yandex.dalveto.androidapp.support.android.ContactInfoProviderImpl
import com.yandex.dalveto.androidapp.support.domain.gateways.ContactInfoProvider
import com.yandex.dalveto.androidapp.tasks.complaints.data.network.ProjectComplaintsApiRequestsImpl
import com.yandex.dalveto.androidapp.tasks.complaints.domain.gateways.ProjectComplaintsApiRequests
import dagger.Binds
import dagger.Module
import geofencing.GeofenceReceiverDelegate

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

    /**
     * Domain code injects FiscalApi from the domain gateways package and receives FiscalApiImpl
     * from the data network package, which keeps network details out of the domain layer.
     */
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

    /**
     * Payoneer requests have their own interface, separate from AccountsAPIRequests, so a class
     * asks for exactly the account gateway it uses.
     */
    @Binds
    abstract fun bindPayoneerApiRequests(impl: PayoneerApiRequestsImpl): PayoneerApiRequests

    /**
     * Withdrawal transactions and the withdrawal accounts bound below are distinct gateways, so
     * code needing both injects two interfaces.
     */
    @Binds
    abstract fun bindWithdrawTransactionAPIRequests(impl: WithdrawTransactionAPIRequestsImpl): WithdrawTransactionAPIRequests

    @Binds
    abstract fun bindWithdrawalAccountsAPIRequests(impl: WithdrawalAccountsAPIRequestsImpl): WithdrawalAccountsAPIRequests

    // Assignments
    @Binds
    abstract fun bindAssignmentAPIRequests(impl: AssignmentAPIRequestsImpl): AssignmentAPIRequests

    /**
     * Project complaints come from the tasks package and are bound apart from the complaints tiles
     * repository above; neither implementation backs the other's interface here.
     */
    @Binds
    abstract fun bindProjectComplaintsApiRequests(impl: ProjectComplaintsApiRequestsImpl): ProjectComplaintsApiRequests

    /**
     * Skills follow the same split as fiscal: the data-layer API class stands behind the domain
     * gateway interface that callers inject.
     */
    @Binds
    abstract fun bindAttestableSkillsApi(impl: AttestableSkillsApiImpl): AttestableSkillsApi
}
