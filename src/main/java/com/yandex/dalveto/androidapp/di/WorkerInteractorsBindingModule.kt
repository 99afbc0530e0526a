/*
 * Tells Dagger which concrete class to supply whenever worker-side code asks for one of these
 * interfaces, across messages, support, settings, complaints, bookmarks, assignments, money and
 * geo notifications. Each abstract method maps one implementation to one interface. Dagger builds
 * the implementation itself, so every Impl class needs an injectable constructor or a provider
 * elsewhere in the graph. Methods marked WorkerScope yield one shared instance per component of
 * that scope. The rest produce a new object per injection unless the class declares its own scope.
 * Eight methods bind different classes to the same Step type, told apart only by their StepKey
 * annotation.
 */
package com.yandex.dalveto.androidapp.di

import com.yandex.dalveto.androidapp.MasterAttentionDotInteractor
import com.yandex.dalveto.androidapp.MasterAttentionDotInteractorImpl
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfig
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractor
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl
import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractor
import com.yandex.dalveto.androidapp.databasetracking.interaction.interactors.DatabaseTrackingInteractorImpl
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.AgreementsInteractorImpl
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractorImpl
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepository
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepositoryImpl
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractorImpl
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractorImpl
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractorImpl
import com.yandex.dalveto.androidapp.notifications.geo.data.ProjectsStatusRepositoryImpl
import com.yandex.dalveto.androidapp.notifications.geo.di.StepKey
import com.yandex.dalveto.androidapp.notifications.geo.domain.gateways.ProjectsStatusRepository
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractorImpl
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.BuildGeofenceDataStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FetchNearbyBalloonsStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterGeolocationStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.FilterIrrelevantAndBookmarkedStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GetLocationStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.GroupBalloonsByDistanceToUserStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.LoadGeoParamsAndSettingsStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.ReplaceGeofencesStep
import com.yandex.dalveto.androidapp.notifications.geo.domain.steps.Step
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractorImpl
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractorImpl
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractorImpl
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCaseImpl
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCaseImpl
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractor
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractorImpl
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManagerImpl
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizer
import com.yandex.dalveto.androidapp.resources.v2.assignment.OldAssignmentsActualizerImpl
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractor
import com.yandex.dalveto.androidapp.resources.v2.assignment.PendingAssignmentsSubmitInteractorImpl
import com.yandex.dalveto.androidapp.resources.v2.data.FinishingAssignmentsDataRepositoryImpl
import com.yandex.dalveto.androidapp.resources.v2.domain.gateways.FinishingAssignmentsDataRepository
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractorImpl
import com.yandex.dalveto.androidapp.settings.interaction.interactors.AvailableSettingsProvider
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractorImpl
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsProviderImpl
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractor
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractorImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTrackerImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.ForumUrlResolver
import com.yandex.dalveto.androidapp.support.domain.interactors.ForumUrlResolverImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCaseImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherInteractorImpl
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractorImpl
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfig
import com.yandex.dalveto.androidapp.support.presentation.support.SupportConfigImpl
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractorImpl
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManagerImpl
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractorImpl
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractorImpl
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.ProjectClassesInteractorImpl
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractor
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.RequestersInteractorImpl
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractorImpl
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolder
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.BookmarkedNotificationContainerHolderImpl
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractor
import com.yandex.dalveto.androidapp.tasks.bookmarks.notifications.interactors.BookmarkedNotificationInteractorImpl
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractorImpl
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl.EmptyStateInteractorImpl
import dagger.Binds
import dagger.Module
import webview.WebViewVersionChecker
import webview.WebViewVersionCheckerImpl

@Module
internal abstract class WorkerInteractorsBindingModule {

    /**
     * Scoped, so every consumer inside one WorkerScope component shares a single repository and
     * sees any state it keeps. The component that installs this module must carry WorkerScope, or
     * Dagger rejects the graph at compile time.
     */
    @Binds
    @WorkerScope
    abstract fun bindMessageDraftRepository(impl: MessageDraftRepositoryImpl): MessageDraftRepository

    /**
     * Unscoped, so each injection point gets a fresh FiscalInteractorImpl unless that class
     * declares a scope itself. State kept in it is therefore not shared between users.
     */
    @Binds
    abstract fun bindFiscalInteractor(impl: FiscalInteractorImpl): FiscalInteractor

    /**
     * The parameter type must be a subtype of the return type. Dagger checks this at compile time,
     * so binding a class that does not implement ContactUsInteractor fails the build rather than
     * the running app.
     */
    @Binds
    abstract fun bindContactUsInteractor(impl: ContactUsInteractorImpl): ContactUsInteractor

    /**
     * Scoped: one thread interactor lives as long as the WorkerScope component, so anything it
     * caches or subscribes to outlasts any single consumer that injects it.
     */
    @Binds
    @WorkerScope
    abstract fun bindMessageThreadsInteractor(
        impl: MessageThreadsInteractorImpl
    ): MessageThreadsInteractor

    @Binds
    abstract fun bindMarkGDPRDisclaimerShownUseCaseImpl(impl: MarkGDPRDisclaimerShownUseCaseImpl): MarkGDPRDisclaimerShownUseCase

    @Binds
    abstract fun bindShouldShowGDPRDisclaimerUpdatesUseCaseImpl(impl: ShouldShowGDPRDisclaimerUpdatesUseCaseImpl): ShouldShowGDPRDisclaimerUpdatesUseCase

    /**
     * Scoped, so one push interactor serves the whole WorkerScope component. Dropping the
     * annotation would give each consumer its own instance and split any state it holds.
     */
    @Binds
    @WorkerScope
    abstract fun bindPushInteractor(
        impl: PushInteractorImpl
    ): PushInteractor

    /**
     * Requests for ProjectClassesInteractor are forwarded straight to the binding for
     * ProjectClassesInteractorImpl, with no extra wrapper object in between.
     */
    @Binds
    abstract fun bindsProjectClassesInteractor(
        impl: ProjectClassesInteractorImpl
    ): ProjectClassesInteractor

    /**
     * When the implementation has an injectable constructor, it can also be injected by its own
     * type. This method only adds the interface as a second way to reach it.
     */
    @Binds
    abstract fun bindDatabaseTrackingInteractor(
        impl: DatabaseTrackingInteractorImpl
    ): DatabaseTrackingInteractor

    /**
     * Scoped instances are created lazily on first request and then reused by every later request
     * from the same component.
     */
    @Binds
    @WorkerScope
    abstract fun bindReferralInteractor(
        impl: ReferralInteractorImpl
    ): ReferralInteractor

    /**
     * Settings are reached through two separate bindings, this one and AvailableSettingsProvider
     * below, each with its own implementation class.
     */
    @Binds
    abstract fun bindSettingsInteractor(impl: SettingsInteractorImpl): SettingsInteractor

    /**
     * Dagger matches only on types, so SettingsProviderImpl must implement
     * AvailableSettingsProvider for this to compile, whatever the class names suggest.
     */
    @Binds
    abstract fun bindAvailableSettingsProvider(impl: SettingsProviderImpl): AvailableSettingsProvider

    @Binds
    abstract fun bindSkillsInteractor(impl: SkillsInteractorImpl): SkillsInteractor

    /**
     * Unscoped bindings here may depend on the WorkerScope ones. When they do, they receive the
     * single shared instance, not a copy.
     */
    @Binds
    abstract fun bindOtherInteractor(impl: OtherInteractorImpl): OtherInteractor

    @Binds
    abstract fun bindSupportInteractor(impl: SupportInteractorImpl): SupportInteractor

    @Binds
    abstract fun bindUpdateWorkerInteractor(
        impl: UpdateWorkerInteractorImpl
    ): UpdateWorkerInteractor

    /**
     * The complaints config and the complaints interactor are bound separately, so either
     * implementation can be swapped without touching the other.
     */
    @Binds
    abstract fun bindRequesterComplaintsConfig(impl: RequesterComplaintsConfigImpl): RequesterComplaintsConfig

    @Binds
    abstract fun bindRequesterComplainsInteractor(impl: RequesterComplaintsInteractorImpl): RequesterComplaintsInteractor

    @Binds
    abstract fun bindProjectComplaintsInteractor(impl: ProjectComplaintsInteractorImpl): ProjectComplaintsInteractor

    /**
     * Scoped, so every injection of AttachmentsInteractor in that component returns the same
     * object, created on first use.
     */
    @Binds
    @WorkerScope
    abstract fun bindAttachmentManager(impl: AttachmentsInteractorImpl): AttachmentsInteractor

    @Binds
    abstract fun bindAgreementsInteractor(impl: AgreementsInteractorImpl): AgreementsInteractor

    @Binds
    abstract fun bindMapTaskSuggestInteractor(impl: MapTaskSuggestInteractorImpl): MapTaskSuggestInteractor

    @Binds
    abstract fun bindSupportConfig(impl: SupportConfigImpl): SupportConfig

    /**
     * The checker comes from a package outside the app's namespace but is bound like the rest, so
     * worker code can inject it by its interface.
     */
    @Binds
    abstract fun bindWebViewVersionChecker(impl: WebViewVersionCheckerImpl): WebViewVersionChecker

    @Binds
    abstract fun bindForumUrlResolver(impl: ForumUrlResolverImpl): ForumUrlResolver

    @Binds
    abstract fun bindBookmarkedNotificationInteractor(impl: BookmarkedNotificationInteractorImpl): BookmarkedNotificationInteractor

    /**
     * Unscoped, so a holder is shared between users only if
     * BookmarkedNotificationContainerHolderImpl declares a scope itself.
     */
    @Binds
    abstract fun bindBookmarkedNotificationRequesterHolder(impl: BookmarkedNotificationContainerHolderImpl): BookmarkedNotificationContainerHolder

    /**
     * Bound alongside the eight Step bindings that follow, which all return the same Step type.
     */
    @Binds
    abstract fun bindGeoNotificationsInteractor(impl: GeoNotificationsInteractorImpl): GeoNotificationsInteractor

    /**
     * StepKey names the step's own class and is the only thing separating these bindings. All
     * eight otherwise bind plain Step, so a new step needs a key class no other step uses.
     */
    @StepKey(key = LoadGeoParamsAndSettingsStep::class)
    @Binds
    abstract fun bindLoadGeoParamsAndSettingsStep(impl: LoadGeoParamsAndSettingsStep): Step

    /**
     * In each of these methods the key class and the parameter class are the same. A copied method
     * must change both, or two bindings end up under one key.
     */
    @StepKey(key = GetLocationStep::class)
    @Binds
    abstract fun bindGetLocationStep(impl: GetLocationStep): Step

    @StepKey(key = FilterGeolocationStep::class)
    @Binds
    abstract fun bindFilterGeolocationStep(impl: FilterGeolocationStep): Step

    @StepKey(key = FetchNearbyBalloonsStep::class)
    @Binds
    abstract fun bindFetchNearbyBalloonsStep(impl: FetchNearbyBalloonsStep): Step

    @StepKey(key = FilterIrrelevantAndBookmarkedStep::class)
    @Binds
    abstract fun bindFilterIrrelevantAndBookmarkedStep(impl: FilterIrrelevantAndBookmarkedStep): Step

    @StepKey(key = GroupBalloonsByDistanceToUserStep::class)
    @Binds
    abstract fun bindGroupBalloonsByDistanceToUserStep(impl: GroupBalloonsByDistanceToUserStep): Step

    @StepKey(key = BuildGeofenceDataStep::class)
    @Binds
    abstract fun bindBuildGeofenceDataStep(impl: BuildGeofenceDataStep): Step

    /**
     * Last of the Step bindings. The order in which they are declared carries no meaning to
     * Dagger.
     */
    @StepKey(key = ReplaceGeofencesStep::class)
    @Binds
    abstract fun bindReplaceGeofencesStep(impl: ReplaceGeofencesStep): Step

    /**
     * Unscoped repository: each consumer gets its own ProjectsStatusRepositoryImpl unless that
     * class declares a scope.
     */
    @Binds
    abstract fun bindProjectsRepository(impl: ProjectsStatusRepositoryImpl): ProjectsStatusRepository

    /**
     * AssignmentManager is unscoped while OldAssignmentsActualizer below is scoped. Only the
     * actualizer is guaranteed to be a single instance per WorkerScope component.
     */
    @Binds
    abstract fun bindAssignmentManager(impl: AssignmentManagerImpl): AssignmentManager

    /**
     * The pending-submit interactor is unscoped too. Any coordination it needs with the scoped
     * actualizer goes through injecting that shared instance.
     */
    @Binds
    abstract fun bindPendingAssignmentsSubmitInteractor(impl: PendingAssignmentsSubmitInteractorImpl): PendingAssignmentsSubmitInteractor

    @Binds
    @WorkerScope
    abstract fun bindOldAssignmentsActualizer(impl: OldAssignmentsActualizerImpl): OldAssignmentsActualizer

    @Binds
    abstract fun bindMasterAttentionDotInteractor(impl: MasterAttentionDotInteractorImpl): MasterAttentionDotInteractor

    /**
     * Scoped: the filter and sort interactor is shared across the component, so any filter or sort
     * state it keeps is seen by every consumer.
     */
    @Binds
    @WorkerScope
    abstract fun bindAvailableFiltersSortInteractor(impl: AvailableFiltersSortInteractorImpl): AvailableFiltersSortInteractor

    @Binds
    abstract fun bindRequestersInteractor(
        impl: RequestersInteractorImpl
    ): RequestersInteractor

    /**
     * Binds a domain gateway interface to a data-layer class. Domain code depends only on the
     * interface, and this module is where the two meet.
     */
    @Binds
    abstract fun bindFinishingAssignmentsDataRepository(impl: FinishingAssignmentsDataRepositoryImpl): FinishingAssignmentsDataRepository

    @Binds
    abstract fun bindPoolsInAreaInteractor(impl: PoolsInAreaInteractorImpl): PoolsInAreaInteractor

    @Binds
    abstract fun bindMoneyAccountsInteractor(impl: MoneyAccountsInteractorImpl): MoneyAccountsInteractor

    /**
     * The implementation sits in an impl subpackage. Dagger only needs it to be visible to the
     * generated component code.
     */
    @Binds
    abstract fun bindEmptyStateInteractorImpl(impl: EmptyStateInteractorImpl): EmptyStateInteractor

    @Binds
    abstract fun bindOtherBadgeVisibilityUpdatesUseCase(impl: OtherBadgeVisibilityUpdatesUseCaseImpl): OtherBadgeVisibilityUpdatesUseCase

    @Binds
    abstract fun bindWithdrawTransactionInteractor(impl: WithdrawTransactionInteractorImpl): WithdrawTransactionInteractor

    @Binds
    abstract fun bindBookmarksInteractor(impl: BookmarksInteractorImpl): BookmarksInteractor

    /**
     * Unscoped, so any sharing of cookie state between instances must come from the implementation
     * itself, not from this binding.
     */
    @Binds
    abstract fun bindDalvetoCookieManager(impl: DalvetoCookieManagerImpl): DalvetoCookieManager

    @Binds
    abstract fun bindFeedbackTracker(impl: FeedbackTrackerImpl): FeedbackTracker

    @Binds
    abstract fun bindAttestableSkillsInteractor(impl: AttestableSkillsInteractorImpl): AttestableSkillsInteractor
}
