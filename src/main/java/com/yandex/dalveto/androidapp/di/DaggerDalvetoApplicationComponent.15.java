package com.yandex.dalveto.androidapp.di;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.common.collect.ImmutableMap;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsModule;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistoryComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistroryModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule_ProvideViewModelFactory;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.developer_options.domain.interactors.DeveloperOptionsInteractor_Impl_Factory;
import com.yandex.dalveto.androidapp.developer_options.presentation.events_history.list.EventsHistoryPresenter;
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.edit.EditLocalConfigPresenter;
import com.yandex.dalveto.androidapp.developer_options.presentation.local_config.list.LocalConfigPresenter;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule_EarningsGoalPresenterFactory;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.CreateEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.ResetEarningsGoalUseCase_Factory;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalPresenter;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.view.EarningsGoalPresenter;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.settings.di.SettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule_ProvideSettingsViewModelFactory;
import com.yandex.dalveto.androidapp.settings.di.SettingsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.settings.presentation.prefs.SettingsPresenter;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideAchievementsSkillsPresenterFactory;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment_MembersInjector;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyComponent;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.survey.newbie.presentation.NewbieSurveyPresenter;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatterImpl_Factory;

import java.util.Map;

import javax.inject.Provider;

import time.SystemClockProvider;
import web.WebRouterImpl;

/**
 * Holds the screen-level components. Each one is built from the application-level and worker-level
 * component instances it is given, and reads their bindings through static accessor methods that
 * take that instance. Every provider is wired once, in the constructor, and kept for the
 * component's lifetime.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Keeps the two parent components and its module, then runs initialize. The fields must be
     * assigned first, because wiring reads the parents through them.
     */
    private static final class RequesterComplaintsComponentImpl implements RequesterComplaintsComponent {
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final RequesterComplaintsModule requesterComplaintsModule;

        /**
         * The parent instances are shared with the parent graph. This component holds references
         * to them and does not own them.
         */
        private RequesterComplaintsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, RequesterComplaintsModule requesterComplaintsModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.requesterComplaintsModule = requesterComplaintsModule;
            // Runs after all three fields are set, so wiring never sees a null parent.
            initialize(requesterComplaintsModule);
        }
    }

    /**
     * Gives the create-goal screen a view-model factory that can build only
     * CreateEarningsGoalPresenter.
     */
    private static final class CreateEarningsGoalComponentImpl implements CreateEarningsGoalComponent {
        /**
         * The provider fields are raw Provider types. A value taken from them needs a cast at the
         * point of use.
         */
        private Provider createEarningsGoalPresenterProvider;
        private Provider createEarningsGoalUseCaseProvider;
        private final CreateEarningsGoalComponentImpl createEarningsGoalComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final CreateEarningsGoalModule createEarningsGoalModule;

        /**
         * The use-case provider is assigned inside the presenter factory's argument list. Java
         * evaluates arguments left to right, so the field is set before the presenter factory
         * receives it. Nothing here wraps either provider in a caching layer, so how many
         * instances exist depends only on the factories themselves.
         */
        private void initialize(CreateEarningsGoalModule module) {
            createEarningsGoalPresenterProvider = CreateEarningsGoalModule_CreateEarningsGoalPresenterFactory.create(module,
                    createEarningsGoalUseCaseProvider = CreateEarningsGoalUseCase_Factory.create(
                    WorkerComponentImpl.getWorkspaceRepositoryImplProvider(workerComponentImpl),
                    WorkerComponentImpl.getWorkspaceEventBusProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl),
                    SystemClockProvider.create()),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorObserverProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDebugConfigProvider(dalvetoApplicationComponentImpl));
        }

        /**
         * A new single-entry map is built on every call. It stores the provider, not a presenter,
         * so a presenter is only built when the factory asks for that class. Guava's
         * ImmutableMap.of rejects null values. Calling this before initialize has assigned the
         * provider would therefore throw instead of returning a map with a null entry.
         */
        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(CreateEarningsGoalPresenter.class, createEarningsGoalPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Builds a new factory on every call, with a fresh map. Callers should not rely on
            // getting the same factory instance twice.
            return CreateEarningsGoalModule_ProvideViewModelFactoryFactory.provideViewModelFactory(createEarningsGoalModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * The fields are assigned before initialize for the same reason as in the other
         * components: initialize reads them.
         */
        private CreateEarningsGoalComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, CreateEarningsGoalModule createEarningsGoalModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.createEarningsGoalModule = createEarningsGoalModule;
            initialize(createEarningsGoalModule);
        }
    }

    /**
     * Gives the goal-view screen a view-model factory that can build only EarningsGoalPresenter.
     */
    private static final class EarningsGoalComponentImpl implements EarningsGoalComponent {
        private Provider earningsGoalPresenterProvider;
        private Provider resetEarningsGoalUseCaseProvider;
        private final EarningsGoalComponentImpl earningsGoalComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final EarningsGoalModule earningsGoalModule;

        /**
         * The order inside this method matters. The reset use-case provider must exist before it
         * is handed to the presenter factory. Swapping the two statements would pass null into
         * that factory.
         */
        private void initialize(EarningsGoalModule module) {
            resetEarningsGoalUseCaseProvider = ResetEarningsGoalUseCase_Factory.create(
                    WorkerComponentImpl.getWorkspaceEventBusProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
            // The user-error handler is passed here directly, and also a second time inside the
            // reset use case built above.
            earningsGoalPresenterProvider = EarningsGoalModule_EarningsGoalPresenterFactory.create(module,
                    WorkerComponentImpl.getEarningsRepositoryProvider(workerComponentImpl), resetEarningsGoalUseCaseProvider,
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorObserverProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDebugConfigProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            // The only class key is EarningsGoalPresenter. A request for any other view-model
            // class finds no entry in this map.
            return ImmutableMap.of(EarningsGoalPresenter.class, earningsGoalPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EarningsGoalModule_ProvideViewModelFactoryFactory.provideViewModelFactory(earningsGoalModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EarningsGoalComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EarningsGoalModule earningsGoalModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.earningsGoalModule = earningsGoalModule;
            initialize(earningsGoalModule);
        }
    }

    /**
     * Gives the newbie-survey screen a factory whose only key is NewbieSurveyPresenter. Both of
     * its dependencies come from the worker-level component.
     */
    private static final class NewbieSurveyComponentImpl implements NewbieSurveyComponent {
        private Provider provideNewbiesSurveyPresenterProvider;
        private final NewbieSurveyComponentImpl newbieSurveyComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final NewbieSurveyModule newbieSurveyModule;

        private void initialize(NewbieSurveyModule module) {
            // This wiring reads only workerComponentImpl. The application-level reference is
            // stored but not read in this method.
            provideNewbiesSurveyPresenterProvider = NewbieSurveyModule_ProvideNewbiesSurveyPresenterFactory.create(module,
                    WorkerComponentImpl.getWorkerManagerProvider(workerComponentImpl),
                    WorkerComponentImpl.getNewbieSurveyInteractorProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(NewbieSurveyPresenter.class, provideNewbiesSurveyPresenterProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return NewbieSurveyModule_ProvideViewModelFactoryFactory.provideViewModelFactory(newbieSurveyModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private NewbieSurveyComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, NewbieSurveyModule newbieSurveyModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.newbieSurveyModule = newbieSurveyModule;
            initialize(newbieSurveyModule);
        }
    }

    /**
     * Gives the events-history screen a factory whose only key is EventsHistoryPresenter. Its
     * single dependency comes from the application-level component.
     */
    private static final class EventsHistoryComponentImpl implements EventsHistoryComponent {
        private Provider provideViewModelProvider;
        private final EventsHistoryComponentImpl eventsHistoryComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final EventsHistroryModule eventsHistroryModule;

        private void initialize(EventsHistroryModule module) {
            provideViewModelProvider = EventsHistroryModule_ProvideViewModelFactory.create(module,
                    DalvetoApplicationComponentImpl.getEventsHistoryProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(EventsHistoryPresenter.class, provideViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EventsHistroryModule_ProvideViewModelFactoryFactory.provideViewModelFactory(eventsHistroryModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EventsHistoryComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EventsHistroryModule eventsHistroryModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.eventsHistroryModule = eventsHistroryModule;
            initialize(eventsHistroryModule);
        }
    }

    /**
     * Gives the local-config edit screen a factory whose only key is EditLocalConfigPresenter.
     */
    private static final class EditLocalConfigComponentImpl implements EditLocalConfigComponent {
        private Provider provideEditLocalConfigStoreHolderProvider;
        private final EditLocalConfigComponentImpl editLocalConfigComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final EditLocalConfigModule editLocalConfigModule;

        private void initialize(EditLocalConfigModule module) {
            // The provider built here is the one registered under EditLocalConfigPresenter.class
            // in the map below, whatever its field name suggests. A renamed or retyped provider
            // must keep matching that key.
            provideEditLocalConfigStoreHolderProvider = EditLocalConfigModule_ProvideEditLocalConfigStoreHolderFactory.create(module,
                    DalvetoApplicationComponentImpl.getEditLocalConfigStoreProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getLocalConfigInteractorProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getDalvetoApiProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl), SystemClockProvider.create(),
                    DalvetoApplicationComponentImpl.getUserErrorHandlerProvider(dalvetoApplicationComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(EditLocalConfigPresenter.class, provideEditLocalConfigStoreHolderProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return EditLocalConfigModule_ProvideViewModelFactoryFactory.provideViewModelFactory(editLocalConfigModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private EditLocalConfigComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, EditLocalConfigModule editLocalConfigModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.editLocalConfigModule = editLocalConfigModule;
            initialize(editLocalConfigModule);
        }
    }

    /**
     * Gives the local-config list screen a factory whose only key is LocalConfigPresenter.
     */
    private static final class LocalConfigComponentImpl implements LocalConfigComponent {
        private Provider provideViewModelProvider;
        private final LocalConfigComponentImpl localConfigComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final LocalConfigModule localConfigModule;

        private void initialize(LocalConfigModule module) {
            // This shares the edit-store binding with the edit component. Both read it through the
            // same application-level accessor.
            provideViewModelProvider = LocalConfigModule_ProvideViewModelFactory.create(module,
                    DalvetoApplicationComponentImpl.getPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getEditLocalConfigStoreProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(LocalConfigPresenter.class, provideViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return LocalConfigModule_ProvideViewModelFactoryFactory.provideViewModelFactory(localConfigModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private LocalConfigComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, LocalConfigModule localConfigModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.localConfigModule = localConfigModule;
            initialize(localConfigModule);
        }
    }

    /**
     * Gives the settings screen a factory whose only key is SettingsPresenter.
     */
    private static final class SettingsComponentImpl implements SettingsComponent {
        private Provider provideSettingsViewModelProvider;
        private final SettingsComponentImpl settingsComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final SettingsModule settingsModule;

        private void initialize(SettingsModule module) {
            // Dependencies are passed by position. Their order must match the parameter order of
            // the module's provider method. Swapping two providers of compatible raw type would
            // not be caught at compile time.
            provideSettingsViewModelProvider = SettingsModule_ProvideSettingsViewModelFactory.create(module,
                    WorkerComponentImpl.getWorkerManagerProvider(workerComponentImpl),
                    WorkerComponentImpl.getWorkerProfileProvider(workerComponentImpl),
                    WorkerComponentImpl.getSettingsInteractorImplProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getDirectedIdentitiesInteractorImplProvider(dalvetoApplicationComponentImpl),
                    DeveloperOptionsInteractor_Impl_Factory.create(),
                    WorkerComponentImpl.getAssignmentManagerImplProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getQuarantineRepositoryImplProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getMoneyRepositoryImplProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    WorkerComponentImpl.getLogoutInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getNotificationsInteractorProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getAppBuildProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getProjectClassesInteractorImplProvider(workerComponentImpl));
        }

        private Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.of(SettingsPresenter.class, provideSettingsViewModelProvider);
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return SettingsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(settingsModule,
                    mapOfClassOfAndProviderOfViewModel());
        }

        private SettingsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl,
                WorkerComponentImpl workerComponentImpl, SettingsModule settingsModule) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl;
            this.workerComponentImpl = workerComponentImpl;
            this.settingsModule = settingsModule;
            initialize(settingsModule);
        }
    }

    /**
     * Unlike the other components, this one also injects fields into SkillsFragment directly.
     */
    private static final class SkillsComponentImpl implements SkillsComponent {
        private Provider provideAchievementsSkillsPresenterProvider;
        private final SkillsComponentImpl skillsComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final SkillsModule skillsModule;

        private void initialize(SkillsModule module) {
            // The argument order must match the module method's parameter order. Most of these are
            // raw providers, so a swap can go unnoticed by the compiler.
            provideAchievementsSkillsPresenterProvider = SkillsModule_ProvideAchievementsSkillsPresenterFactory.create(module,
                    WorkerComponentImpl.getWorkerProfileProvider(workerComponentImpl),
                    WorkerComponentImpl.getSkillsInteractorProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getProfileMenuTrackerProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getAchievementsInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getRatingInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getQualificationsInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getTrainingInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getCertificatesInteractorProvider(workerComponentImpl),
                    WorkerComponentImpl.getSkillsTrackerProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getObserveChangeLanguageUseCaseProvider(dalvetoApplicationComponentImpl),
                    WorkerComponentImpl.getMainRouterProvider(workerComponentImpl),
                    DalvetoApplicationComponentImpl.getReferralPreferencesProvider(dalvetoApplicationComponentImpl),
                    DalvetoApplicationComponentImpl.getAuthorizedWebUrlsProvider(dalvetoApplicationComponentImpl),
                    DeeplinkFormatterImpl_Factory.create(),
                    DalvetoApplicationComponentImpl.getAppBuildProvider(dalvetoApplicationComponentImpl));
        }

        /**
         * Sets the fragment's fields one by one and returns the same fragment instance. The order
         * of these calls does not matter, because each sets a separate field.
         */
        private SkillsFragment injectSkillsFragment(SkillsFragment fragment) {
            SkillsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelProviderFactory());
            SkillsFragment_MembersInjector.injectResumeTaskModel(fragment, resumeTaskModel());
            // The provider is raw, so the cast is needed. The get call happens now, so the
            // interactor is resolved at injection time rather than later.
            SkillsFragment_MembersInjector.injectSyncExperimentsInteractor(fragment,
                    (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(dalvetoApplicationComponentImpl).get());
            // Passes an instance obtained directly from the application-level component, not a
            // provider.
            SkillsFragment_MembersInjector.injectCommonTaskDerivedDataResolver(fragment,
                    DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(dalvetoApplicationComponentImpl));
            // Every injection creates a new router. Two fragments injected separately never share
            // one.
            SkillsFragment_MembersInjector.injectWebRouter(fragment, new WebRouterImpl());
            return fragment;
        }
    }
}
