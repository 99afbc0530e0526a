package com.yandex.dalveto.androidapp.di;
import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.remote.common.data.RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.announcements.remote.common.di.RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAnnouncementsDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideEarningsGoalStorageFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideIncomeDaoFactory;
import com.yandex.dalveto.androidapp.app.persistence.WorkerDatabaseModule_ProvideSkillsDaoFactory;
import com.yandex.dalveto.androidapp.captcha.CaptchaAPIRequests_Factory;
import com.yandex.dalveto.androidapp.captcha.CaptchaManager_Factory;
import com.yandex.dalveto.androidapp.complains.data.ComplaintsTilesRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.complains.domain.RequesterComplaintsConfigImpl_Factory;
import com.yandex.dalveto.androidapp.complains.domain.interactors.RequesterComplaintsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageDraftRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.MessageThreadsTable_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingMessageThreadsInfoTable_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.messages.data.PendingReadEventsTable_Factory;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.money.accounts.paypal.ConfirmPayPalRequest_Factory;
import com.yandex.dalveto.androidapp.money.income.IncomeApiRequests_Factory;
import com.yandex.dalveto.androidapp.money.income.model.SyncIncomesUseCase_Factory;
import com.yandex.dalveto.androidapp.notifications.push.data.PushSubscriptionApiRequests_Factory;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider_Factory;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests_Factory;
import com.yandex.dalveto.androidapp.resources.skill.domain.interactors.SkillsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideMessagesAPIRequestsFactory;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule_ProvideSkillsAPIRequestsFactory;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsProviderImpl_Factory;
import com.yandex.dalveto.androidapp.skills.data.api.AttestableSkillsApiImpl_Factory;
import com.yandex.dalveto.androidapp.skills.domain.interactors.AttestableSkillsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.storage.ReferralTable_Factory;
import com.yandex.dalveto.androidapp.storage.repository.IncomeRepository_Factory;
import com.yandex.dalveto.androidapp.storage.repository.ReferralRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.support.android.ContactInfoProviderImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTrackerImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.ForumUrlResolverImpl_Factory;
import com.yandex.dalveto.androidapp.support.domain.interactors.SupportInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.support.presentation.SupportCiceroneWrapper_Factory;
import com.yandex.dalveto.androidapp.support.referral.ReferralApiRequests_Factory;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy_Factory;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor_Factory;
import com.yandex.dalveto.androidapp.tasks.available.data.AvailableSortRepositoryImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractorImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.impl.EmptyStateInteractorImpl_Factory;

/**
 * Top-level holder for the application's object graph; the nested WorkerComponentImpl wires the
 * bindings exposed through WorkerComponent.
 */
public final class DaggerDalvetoApplicationComponent {
    /**
     * Each field holds the provider for one binding. Fields are filled during initialization and
     * read by later steps, so a field read before it is assigned passes null into the factory that
     * receives it.
     */
    private static final class WorkerComponentImpl implements WorkerComponent {
        private inject.Provider2 assignmentManagerImplProvider;
        private inject.Provider2 assignmentProvider;
        private inject.Provider2 attestableSkillsInteractorImplProvider;
        private inject.Provider2 availableFiltersSortInteractorImplProvider;
        private inject.Provider2 availableSortRepositoryImplProvider;
        private inject.Provider2 bindAttachmentManagerProvider;
        private inject.Provider2 bindAvailableFiltersRepositoryProvider;
        private inject.Provider2 bindAvailableFiltersSortInteractorProvider;
        private inject.Provider2 bindAvailableSortRepositoryProvider;
        private inject.Provider2 bindMessageDraftRepositoryProvider;
        private inject.Provider2 bindMessageThreadsInteractorProvider;
        private inject.Provider2 bindPushInteractorProvider;
        private inject.Provider2 bindReferralInteractorProvider;
        private inject.Provider2 captchaAPIRequestsProvider;
        private inject.Provider2 captchaManagerProvider;
        private inject.Provider2 confirmPayPalRequestProvider;
        private inject.Provider2 contactInfoProviderImplProvider;
        private inject.Provider2 contactUsInteractorImplProvider;
        private inject.Provider2 dbTransactionsProvider;
        private inject.Provider2 dynamicPricingDataProvider;
        private inject.Provider2 emptyStateInteractorImplProvider;
        private inject.Provider2 feedbackTrackerImplProvider;
        private inject.Provider2 fetchEarningsGoalUseCaseProvider;
        private inject.Provider2 fiscalInteractorImplProvider;
        private inject.Provider2 forumUrlResolverImplProvider;
        private inject.Provider2 incomeApiRequestsProvider;
        private inject.Provider2 incomeRepositoryProvider;
        private inject.Provider2 invalidateEarningsGoalUseCaseProvider;
        private inject.Provider2 messageDraftRepositoryImplProvider;
        private inject.Provider2 messageThreadsInteractorImplProvider;
        private inject.Provider2 messageThreadsRepositoryImplProvider;
        private inject.Provider2 messageThreadsTableProvider;
        private inject.Provider2 pendingMessageThreadsInfoRepositoryImplProvider;
        private inject.Provider2 pendingMessageThreadsInfoTableProvider;
        private inject.Provider2 pendingReadEventsRepositoryImplProvider;
        private inject.Provider2 pendingReadEventsTableProvider;
        private inject.Provider2 projectClassesInteractorImplProvider;
        private inject.Provider2 provideAnnouncementRepositoryProvider;
        private inject.Provider2 provideAnnouncementsDaoProvider;
        private inject.Provider2 provideAssignmentExecutionRepositoryProvider;
        private inject.Provider2 provideAttestableSkillsRepositoryProvider;
        private inject.Provider2 provideComplaintsHistoryRepositoryProvider;
        private inject.Provider2 provideEarningsGoalStorageProvider;
        private inject.Provider2 provideIncomeDaoProvider;
        private inject.Provider2 provideInvalidationTrackerProvider;
        private inject.Provider2 provideMessageThreadItemsRepositoryProvider;
        private inject.Provider2 provideMessageThreadItemsTableProvider;
        private inject.Provider2 provideMessagesAPIRequestsProvider;
        private inject.Provider2 provideOpenHelperProvider;
        private inject.Provider2 provideRemoteAnnouncementInteractorProvider;
        private inject.Provider2 provideSkillsAPIRequestsProvider;
        private inject.Provider2 provideSkillsDaoProvider;
        private inject.Provider2 provideSkillsRepositoryProvider;
        private inject.Provider2 provideSupportRouterProvider;
        private inject.Provider2 provideTransactionManagerProvider;
        private inject.Provider2 provideWorkerDatabaseProvider;
        private inject.Provider2 provideWorkerManagerProvider;
        private inject.Provider2 pushInteractorImplProvider;
        private inject.Provider2 pushSubscriptionApiRequestsProvider;
        private inject.Provider2 ratingGatherAPIRequestsProvider;
        private inject.Provider2 referralApiRequestsProvider;
        private inject.Provider2 referralInteractorImplProvider;
        private inject.Provider2 referralRepositoryImplProvider;
        private inject.Provider2 referralTableProvider;
        private inject.Provider2 remoteAnnouncementsRepositoryImplProvider;
        private inject.Provider2 remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider;
        private inject.Provider2 requesterComplaintsInteractorImplProvider;
        private inject.Provider2 requestersInteractorImplProvider;
        private inject.Provider2 settingsProviderImplProvider;
        private inject.Provider2 skillsInteractorImplProvider;
        private inject.Provider2 supportCiceroneWrapperProvider;
        private inject.Provider2 supportInteractorImplProvider;
        private inject.Provider2 syncIncomesUseCaseProvider;
        private inject.Provider2 taskSuitePoolsManagerProvider;
        private inject.Provider2 thumbnailsCacheProvider;
        private inject.Provider2 tracksRepositoryProvider;
        private inject.Provider2 updateWorkerInteractorImplProvider;
        private inject.Provider2 workspaceClientRequestStrategyProvider;

        /**
         * Builds part of the worker graph. It reads fields it never assigns, such as
         * provideWorkerDatabaseProvider, provideOpenHelperProvider,
         * provideInvalidationTrackerProvider, dbTransactionsProvider,
         * fiscalInteractorImplProvider, provideWorkerManagerProvider and assignmentProvider. Those
         * must already hold providers when this runs, because each factory keeps the reference it
         * is handed at creation. Statements here also depend on each other's order; see the notes
         * below before moving any of them.
         */
        private void initialize2(WorkerModule module) {
            // Must stay above the earnings-goal step near the end, which passes both this provider
            // and incomeRepositoryProvider into SyncIncomesUseCase and
            // InvalidateEarningsGoalUseCase.
            incomeApiRequestsProvider = scoping.DoubleCheck.wrap(IncomeApiRequests_Factory.create());
            // Only the repository is wrapped in DoubleCheck; the income DAO provider underneath is
            // the bare factory, so each request for the DAO goes straight to the module factory.
            incomeRepositoryProvider = scoping.DoubleCheck.wrap(IncomeRepository_Factory.create(provideIncomeDaoProvider = WorkerDatabaseModule_ProvideIncomeDaoFactory.create(provideWorkerDatabaseProvider)));
            // Announcements chain from the inside out: DAO, announcement repository, remote
            // repository, then the tracked-as-shown cached repository. The inner
            // remoteAnnouncementsRepositoryImplProvider is assigned here and reused by the remote
            // announcement interactor below, so both receive the same wrapped provider. This line
            // has to run before that interactor is created.
            remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider = scoping.DoubleCheck.wrap(RemoteAnnouncementsTrackedAsShownCachedRepositoryImpl_Factory.create(remoteAnnouncementsRepositoryImplProvider = scoping.DoubleCheck.wrap(RemoteAnnouncementsRepositoryImpl_Factory.create(provideAnnouncementRepositoryProvider = scoping.DoubleCheck.wrap(WorkerRepositoryModule_ProvideAnnouncementRepositoryFactory.create(provideAnnouncementsDaoProvider = WorkerDatabaseModule_ProvideAnnouncementsDaoFactory.create(provideWorkerDatabaseProvider),
                    provideTransactionManagerProvider, provideInvalidationTrackerProvider))))));
            confirmPayPalRequestProvider = scoping.DoubleCheck.wrap(ConfirmPayPalRequest_Factory.create());
            // Not wrapped: every request for the messages API requests goes to the module factory.
            provideMessagesAPIRequestsProvider = WorkerModule_ProvideMessagesAPIRequestsFactory.create(module);
            // The table is wrapped but the repository over it is not, so repeated repository
            // requests go back to the factory while sharing the one wrapped table provider.
            // messageThreadsTableProvider must be assigned here before the pending-read-events
            // table on the next line uses it.
            messageThreadsRepositoryImplProvider = MessageThreadsRepositoryImpl_Factory.create(messageThreadsTableProvider = scoping.DoubleCheck.wrap(MessageThreadsTable_Factory.create(provideOpenHelperProvider)));
            // The pending-read-events table takes the message-threads table as a dependency, which
            // is why the two statements keep this order.
            pendingReadEventsRepositoryImplProvider = PendingReadEventsRepositoryImpl_Factory.create(pendingReadEventsTableProvider = scoping.DoubleCheck.wrap(PendingReadEventsTable_Factory.create(provideOpenHelperProvider,
                    messageThreadsTableProvider)));
            provideMessageThreadItemsRepositoryProvider = scoping.DoubleCheck.wrap(WorkerRepositoryModule_ProvideMessageThreadItemsRepositoryFactory.create(provideMessageThreadItemsTableProvider = scoping.DoubleCheck.wrap(WorkerRepositoryModule_ProvideMessageThreadItemsTableFactory.create(provideOpenHelperProvider))));
            // The cast only restores the concrete factory type returned by create. The local
            // `factory` and pendingMessageThreadsInfoRepositoryImplProvider are the same object.
            // It is passed unwrapped into the interactor below.
            PendingMessageThreadsInfoRepositoryImpl_Factory factory = (PendingMessageThreadsInfoRepositoryImpl_Factory) (pendingMessageThreadsInfoRepositoryImplProvider = PendingMessageThreadsInfoRepositoryImpl_Factory.create(pendingMessageThreadsInfoTableProvider = scoping.DoubleCheck.wrap(PendingMessageThreadsInfoTable_Factory.create(provideOpenHelperProvider))));
            // Two fields for one binding. messageThreadsInteractorImplProvider keeps the bare
            // factory, and bindMessageThreadsInteractorProvider is the DoubleCheck-wrapped one.
            // Consumers meant to share an interactor must use the bind* field. It has to be
            // assigned before the push interactor on the next statement reads it.
            bindMessageThreadsInteractorProvider = scoping.DoubleCheck.wrap(messageThreadsInteractorImplProvider = MessageThreadsInteractorImpl_Factory.create(provideMessagesAPIRequestsProvider,
                    messageThreadsRepositoryImplProvider, pendingReadEventsRepositoryImplProvider,
                    provideMessageThreadItemsRepositoryProvider, factory,
                    DalvetoApplicationComponentImpl.threadsWorkerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.threadsLocalSyncProvider(dalvetoApplicationComponentImpl), dbTransactionsProvider,
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl)));
            // The push interactor depends on bindMessageThreadsInteractorProvider, so it must come
            // after the statement above. provideAssignmentExecutionRepositoryProvider is read
            // here, not assigned.
            bindPushInteractorProvider = scoping.DoubleCheck.wrap(pushInteractorImplProvider = PushInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.pushRegistrationProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.pushSettingsProvider(dalvetoApplicationComponentImpl),
                    bindMessageThreadsInteractorProvider, provideAssignmentExecutionRepositoryProvider,
                    DalvetoApplicationComponentImpl.pushNotificationsProvider(dalvetoApplicationComponentImpl)));
            // Nested chain: the referral table is wrapped, while the referral repository and the
            // referral interactor factory are not. Only the outer bind field is wrapped, so
            // reading referralInteractorImplProvider bypasses the wrap.
            bindReferralInteractorProvider = scoping.DoubleCheck.wrap(referralInteractorImplProvider = ReferralInteractorImpl_Factory.create(referralRepositoryImplProvider = ReferralRepositoryImpl_Factory.create(referralTableProvider = scoping.DoubleCheck.wrap(ReferralTable_Factory.create(provideOpenHelperProvider)),
                    DalvetoApplicationComponentImpl.referralUserProvider(dalvetoApplicationComponentImpl)),
                    DalvetoApplicationComponentImpl.workerPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl)));
            // Same bind/impl split as above: bindMessageDraftRepositoryProvider is wrapped, and
            // messageDraftRepositoryImplProvider is the bare factory.
            bindMessageDraftRepositoryProvider = scoping.DoubleCheck.wrap(messageDraftRepositoryImplProvider = MessageDraftRepositoryImpl_Factory.create(DalvetoApplicationComponentImpl.messageDraftStorageProvider(dalvetoApplicationComponentImpl)));
            dynamicPricingDataProvider = scoping.DoubleCheck.wrap(DynamicPricingDataProvider_Factory.create(DalvetoApplicationComponentImpl.dynamicPricingSourceProvider(dalvetoApplicationComponentImpl)));
            // captchaAPIRequestsProvider is assigned inline and wrapped separately from the
            // manager that consumes it.
            captchaManagerProvider = scoping.DoubleCheck.wrap(CaptchaManager_Factory.create(captchaAPIRequestsProvider = scoping.DoubleCheck.wrap(CaptchaAPIRequests_Factory.create())));
            ratingGatherAPIRequestsProvider = scoping.DoubleCheck.wrap(RatingGatherAPIRequests_Factory.create());
            pushSubscriptionApiRequestsProvider = scoping.DoubleCheck.wrap(PushSubscriptionApiRequests_Factory.create());
            referralApiRequestsProvider = scoping.DoubleCheck.wrap(ReferralApiRequests_Factory.create());
            // The local sortRepositoryProvider is the same object as
            // bindAvailableSortRepositoryProvider, the wrapped one. It is used on the next
            // statement so the filters/sort interactor receives the wrapped sort repository, not
            // the bare availableSortRepositoryImplProvider.
            inject.Provider2 sortRepositoryProvider = bindAvailableSortRepositoryProvider = scoping.DoubleCheck.wrap(availableSortRepositoryImplProvider = AvailableSortRepositoryImpl_Factory.create(DalvetoApplicationComponentImpl.availableSortStorageProvider(dalvetoApplicationComponentImpl)));
            // bindAvailableFiltersRepositoryProvider, requestersInteractorImplProvider and
            // projectClassesInteractorImplProvider are only read here, so they must already be
            // set.
            bindAvailableFiltersSortInteractorProvider = scoping.DoubleCheck.wrap(availableFiltersSortInteractorImplProvider = AvailableFiltersSortInteractorImpl_Factory.create(bindAvailableFiltersRepositoryProvider,
                    sortRepositoryProvider, requestersInteractorImplProvider, projectClassesInteractorImplProvider,
                    DalvetoApplicationComponentImpl.availableFiltersSourceProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl)));
            supportCiceroneWrapperProvider = scoping.DoubleCheck.wrap(SupportCiceroneWrapper_Factory.create(DalvetoApplicationComponentImpl.supportContextProvider(dalvetoApplicationComponentImpl)));
            // All five inputs are read, not assigned, in this method.
            workspaceClientRequestStrategyProvider = scoping.DoubleCheck.wrap(WorkspaceClientRequestStrategy_Factory.create(assignmentProvider,
                    assignmentManagerImplProvider, taskSuitePoolsManagerProvider, bindAttachmentManagerProvider,
                    tracksRepositoryProvider));
            // Takes the wrapped cicerone wrapper from the statement above, so that statement must
            // stay first. The router provider itself is not wrapped.
            provideSupportRouterProvider = WorkerRoutingModule_ProvideSupportRouterFactory.create(supportCiceroneWrapperProvider);
            // Must be assigned before the contact-us interactor on the next statement, which takes
            // it as a dependency.
            contactInfoProviderImplProvider = ContactInfoProviderImpl_Factory.create(DalvetoApplicationComponentImpl.supportContextProvider(dalvetoApplicationComponentImpl));
            contactUsInteractorImplProvider = ContactUsInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.contactUsApiProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.supportEnvironmentProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.contactUsDeviceInfoProvider(dalvetoApplicationComponentImpl), contactInfoProviderImplProvider,
                    DalvetoApplicationComponentImpl.contactUsUserProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.contactUsLocaleProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl));
            feedbackTrackerImplProvider = FeedbackTrackerImpl_Factory.create(fiscalInteractorImplProvider);
            // Relies on remoteAnnouncementsRepositoryImplProvider and
            // remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider, both assigned by the
            // announcements chain near the top. The resulting provider is not wrapped and is read
            // by the settings provider below.
            provideRemoteAnnouncementInteractorProvider = RemoteAnnouncementsModule_ProvideRemoteAnnouncementInteractorFactory.create(remoteAnnouncementsModule,
                    DalvetoApplicationComponentImpl.announcementsApiProvider(dalvetoApplicationComponentImpl),
                    remoteAnnouncementsRepositoryImplProvider,
                    remoteAnnouncementsTrackedAsShownCachedRepositoryImplProvider, fiscalInteractorImplProvider,
                    provideWorkerManagerProvider, DalvetoApplicationComponentImpl.workerPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.announcementsTimeProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.announcementsConfigProvider(dalvetoApplicationComponentImpl));
            updateWorkerInteractorImplProvider = UpdateWorkerInteractorImpl_Factory.create(provideWorkerManagerProvider,
                    DalvetoApplicationComponentImpl.updateWorkerApiProvider(dalvetoApplicationComponentImpl), fiscalInteractorImplProvider);
            // Must precede the attestable skills interactor on the next statement, which receives
            // this provider.
            provideAttestableSkillsRepositoryProvider = WorkerDatabaseModule_ProvideAttestableSkillsRepositoryFactory.create(provideWorkerDatabaseProvider,
                    provideInvalidationTrackerProvider);
            // AttestableSkillsApiImpl_Factory.create() is passed inline, so no field holds that
            // provider.
            attestableSkillsInteractorImplProvider = AttestableSkillsInteractorImpl_Factory.create(AttestableSkillsApiImpl_Factory.create(),
                    provideAttestableSkillsRepositoryProvider);
            // Must be assigned before the skills interactor is created below.
            provideSkillsAPIRequestsProvider = scoping.DoubleCheck.wrap(WorkerModule_ProvideSkillsAPIRequestsFactory.create(module));
            // The local skillsRepositoryProvider is the same object as
            // provideSkillsRepositoryProvider, the wrapped one. The skills DAO provider inside is
            // the bare factory.
            inject.Provider2 skillsRepositoryProvider = provideSkillsRepositoryProvider = scoping.DoubleCheck.wrap(WorkerRepositoryModule_ProvideSkillsRepositoryFactory.create(provideSkillsDaoProvider = WorkerDatabaseModule_ProvideSkillsDaoFactory.create(provideWorkerDatabaseProvider),
                    DalvetoApplicationComponentImpl.skillsSourceProvider(dalvetoApplicationComponentImpl),
                    provideInvalidationTrackerProvider));
            skillsInteractorImplProvider = SkillsInteractorImpl_Factory.create(provideSkillsAPIRequestsProvider, skillsRepositoryProvider);
            // Reads provideRemoteAnnouncementInteractorProvider, so this statement must stay after
            // the remote announcement interactor is created.
            settingsProviderImplProvider = SettingsProviderImpl_Factory.create(provideRemoteAnnouncementInteractorProvider);
            // provideEarningsGoalStorageProvider is assigned inline here. The invalidate use case
            // on the next statement reads it, so these two statements keep this order.
            fetchEarningsGoalUseCaseProvider = FetchEarningsGoalUseCase_Factory.create(provideEarningsGoalStorageProvider = WorkerDatabaseModule_ProvideEarningsGoalStorageFactory.create(provideWorkerDatabaseProvider,
                    provideInvalidationTrackerProvider));
            // SyncIncomesUseCase is built inline and also kept in syncIncomesUseCaseProvider.
            // incomeRepositoryProvider is passed twice, once into the sync use case and once
            // directly, and both receive the same wrapped provider assigned at the top of this
            // method.
            invalidateEarningsGoalUseCaseProvider = InvalidateEarningsGoalUseCase_Factory.create(syncIncomesUseCaseProvider = SyncIncomesUseCase_Factory.create(incomeApiRequestsProvider,
                    incomeRepositoryProvider, DalvetoApplicationComponentImpl.sharedSchedulerProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.incomesSyncSettingsProvider(dalvetoApplicationComponentImpl)), incomeRepositoryProvider,
                    provideEarningsGoalStorageProvider,
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl));
            // The complaints tiles repository and config factories are created inline and not kept
            // in fields. provideComplaintsHistoryRepositoryProvider is read, not assigned, here.
            requesterComplaintsInteractorImplProvider = RequesterComplaintsInteractorImpl_Factory.create(ComplaintsTilesRepositoryImpl_Factory.create(),
                    provideComplaintsHistoryRepositoryProvider,
                    DalvetoApplicationComponentImpl.complaintsHistorySourceProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.sharedTrackerProvider(dalvetoApplicationComponentImpl),
                    RequesterComplaintsConfigImpl_Factory.create());
            // Must precede the support interactor on the next statement, which takes it as a
            // dependency.
            forumUrlResolverImplProvider = ForumUrlResolverImpl_Factory.create(DalvetoApplicationComponentImpl.supportEnvironmentProvider(dalvetoApplicationComponentImpl));
            supportInteractorImplProvider = SupportInteractorImpl_Factory.create(DalvetoApplicationComponentImpl.supportUrlSourceProvider(dalvetoApplicationComponentImpl),
                    forumUrlResolverImplProvider);
            emptyStateInteractorImplProvider = EmptyStateInteractorImpl_Factory.create(fiscalInteractorImplProvider);
            // bindAttachmentManagerProvider and thumbnailsCacheProvider are read here without
            // being assigned in this method; the interceptor is wrapped.
            workspaceRequestInterceptorProvider = scoping.DoubleCheck.wrap(WorkspaceRequestInterceptor_Factory.create(DalvetoApplicationComponentImpl.workspaceSourceProvider(dalvetoApplicationComponentImpl),
                    bindAttachmentManagerProvider, thumbnailsCacheProvider,
                    DalvetoApplicationComponentImpl.workspaceHtmlSourceProvider(dalvetoApplicationComponentImpl)));
        }
    }
}
