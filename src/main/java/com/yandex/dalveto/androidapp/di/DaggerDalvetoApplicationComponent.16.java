package com.yandex.dalveto.androidapp.di;

import android.content.Context;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.di.application.ApplicationCoreModule_ProvideClipboardUtilsFactory;
import com.yandex.dalveto.androidapp.feedback.di.FeedbackComponent;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModelImpl;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenter;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackPresenterImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentProvider;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideResumeTaskModelFactory;
import com.yandex.dalveto.androidapp.skills.di.SkillsModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsFragment;
import com.yandex.dalveto.androidapp.skills.presentation.SkillsPresenter;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenter;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewPresenterImpl;
import com.yandex.dalveto.androidapp.task.preview.di.TaskPreviewComponent;
import com.yandex.dalveto.androidapp.task.preview.interactors.ShownProjectInteratorImpl;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideCategoriesViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideRequestersViewModelFactory;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortModule_ProvideViewModelFactoryFactory;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.presentation.categories.CategoriesPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortPresenter;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.shared.ObservableAvailableFiltersState_Factory;
import com.yandex.dalveto.androidapp.tasks.available.presentation.requesters.RequestersPresenter;
import com.yandex.dalveto.androidapp.tasks.done.di.DoneTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenter;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionPresenter;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionView;
import com.yandex.dalveto.androidapp.tasks.instruction.di.InstructionComponent;
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionModelImpl;
import com.yandex.dalveto.androidapp.tasks.instruction.impl.InstructionPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListModelImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl_Factory;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksListPresenterImpl_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.ReservedTasksList_MembersInjector;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di.ReservedTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.taskitem.actions.resumetask.ResumeTaskModel;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import java.util.Map;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;
import web.WebRouterImpl;

/**
 * Holds the screen-level components. Each keeps references to the application and worker
 * components and pulls its dependencies through their static accessors.
 */
public final class DaggerDalvetoApplicationComponent {

    /**
     * Injects SkillsFragment using the application and worker components and the SkillsModule this
     * component was created with.
     */
    private static final class SkillsComponentImpl implements SkillsComponent {
        private zg.a_2 provideAchievementsSkillsPresenterProvider;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final SkillsModule skillsModule;

        /**
         * Each call pairs SkillsPresenter.class with the current value of
         * provideAchievementsSkillsPresenterProvider. Nothing is kept between calls.
         */
        private Map<Class<? extends ViewModel>, zg.a_2> mapOfClassOfAndProviderOfViewModel() {
            return h7.o_2.i(SkillsPresenter.class, provideAchievementsSkillsPresenterProvider);
        }

        /**
         * Dependencies are fetched through the parents' providers on every call. They are handed
         * to the module's factory method together with skillsModule.
         */
        private ResumeTaskModel resumeTaskModel() {
            return SkillsModule_ProvideResumeTaskModelFactory.provideResumeTaskModel(skillsModule, (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(workerComponentImpl).get(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(workerComponentImpl), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(dalvetoApplicationComponentImpl).get());
        }

        /**
         * Each call asks the module again, passing a map taken from the provider field at that
         * moment.
         */
        private ViewModelProvider.Factory viewModelProviderFactory() {
            return SkillsModule_ProvideViewModelFactoryFactory.provideViewModelFactory(skillsModule, mapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(SkillsFragment skillsFragment) {
            injectSkillsFragment(skillsFragment);
        }

        /**
         * The parents and the module are set before initialize runs, so anything it reaches
         * through the fields already sees them.
         */
        private SkillsComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, SkillsModule skillsModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            this.skillsModule = skillsModuleParam;
            initialize(skillsModuleParam);
        }
    }

    /**
     * Scope for the available-tasks filter, sort, requester and category screens. Unlike the other
     * components here, its objects come from providers wired once in initialize rather than built
     * on each call.
     */
    private static final class AvailableFiltersSortComponentImpl implements AvailableFiltersSortComponent {
        private final AvailableFiltersSortComponentImpl availableFiltersSortComponentImpl = this;
        /**
         * This is assigned only inside initialize, in the same expression that builds the
         * view-model factory provider. It holds the same object the factory receives.
         */
        private zg.a_2 mapOfClassOfAndProviderOfViewModelProvider;
        private zg.a_2 observableAvailableFiltersStateProvider;
        private zg.a_2 provideCategoriesViewModelProvider;
        private zg.a_2 provideFiltersSortViewModelProvider;
        private zg.a_2 provideRequestersViewModelProvider;
        private zg.a_2 provideViewModelFactoryProvider;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        /**
         * Builds the provider graph once per component. Steps run in dependency order: each field
         * is read at the moment the next provider is created, so a field read before it is
         * assigned would pass null.
         */
        private void initialize(AvailableFiltersSortModule availableFiltersSortModule) {
            this.observableAvailableFiltersStateProvider = sf.d_2.b(ObservableAvailableFiltersState_Factory.create());
            // This reads observableAvailableFiltersStateProvider from its field, so the assignment
            // above must stay first. Moved below, this factory and the next two would get null.
            // All three view-model providers receive the same provider instance.
            this.provideFiltersSortViewModelProvider = AvailableFiltersSortModule_ProvideFiltersSortViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getAvailableFiltersSortInteractorProvider(this.workerComponentImpl), WorkerComponentImpl.getRequestersInteractorImplProvider(this.workerComponentImpl), DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), this.observableAvailableFiltersStateProvider, WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl), WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getAppPrefsProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getWorkerPrefsProvider(this.dalvetoApplicationComponentImpl));
            this.provideRequestersViewModelProvider = AvailableFiltersSortModule_ProvideRequestersViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getRequestersInteractorImplProvider(this.workerComponentImpl), this.observableAvailableFiltersStateProvider, DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl));
            // This must stay ahead of the factory provider below. That step puts this provider and
            // the two above into a map keyed by presenter class, so any provider assigned later
            // would be missing from it.
            this.provideCategoriesViewModelProvider = AvailableFiltersSortModule_ProvideCategoriesViewModelFactory.create(availableFiltersSortModule, WorkerComponentImpl.getProjectClassesInteractorImplProvider(this.workerComponentImpl), this.observableAvailableFiltersStateProvider, DalvetoApplicationComponentImpl.getLocaleProviderImplProvider(this.dalvetoApplicationComponentImpl), DalvetoApplicationComponentImpl.getCategoriesInteractorProvider(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl));
            // The view model map provider is stored and passed to the factory in one step
            this.provideViewModelFactoryProvider = sf.d_2.b(AvailableFiltersSortModule_ProvideViewModelFactoryFactory.create(availableFiltersSortModule, this.mapOfClassOfAndProviderOfViewModelProvider = sf.h_2.b(3).c(AvailableFiltersSortPresenter.class, this.provideFiltersSortViewModelProvider).c(RequestersPresenter.class, this.provideRequestersViewModelProvider).c(CategoriesPresenter.class, this.provideCategoriesViewModelProvider).b()));
        }

        /**
         * Every call goes through provideViewModelFactoryProvider, which is set once in
         * initialize.
         */
        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            return (ViewModelProvider.Factory) this.provideViewModelFactoryProvider.get();
        }

        /**
         * Both parent references are assigned before initialize because initialize reads them
         * through the fields. Swapping the order would pass null into every factory.
         */
        private AvailableFiltersSortComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, AvailableFiltersSortModule availableFiltersSortModuleParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            initialize(availableFiltersSortModuleParam);
        }
    }

    private static final class FeedbackComponentImpl implements FeedbackComponent {
        private final FeedbackComponentImpl feedbackComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        /**
         * The Context comes from the application component's provider. It is fetched again
         * separately for the presenter.
         */
        private FeedbackModelImpl feedbackModelImpl() {
            return new FeedbackModelImpl(DalvetoApplicationComponentImpl.getFeedbackInteractorImpl(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl));
        }

        private FeedbackPresenterImpl feedbackPresenterImpl() {
            return new FeedbackPresenterImpl(feedbackModelImpl(), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get());
        }

        /**
         * Every call builds a new presenter around a new model. A caller that needs one shared
         * presenter has to keep the returned instance.
         */
        @Override
        public FeedbackPresenter getPresenter() {
            return feedbackPresenterImpl();
        }

        private FeedbackComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }

    /**
     * The view is fixed when the component is created, so every presenter it returns is bound to
     * that same view.
     */
    private static final class InstructionComponentImpl implements InstructionComponent {
        private final InstructionComponentImpl instructionComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;
        private final InstructionView view;

        private InstructionModelImpl instructionModelImpl() {
            // The task suite pool and AppEnv come from providers, and a cookie manager comes from
            // the worker component on each call.
            return new InstructionModelImpl((TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), WorkerComponentImpl.getDalvetoCookieManagerImpl(this.workerComponentImpl), (AppEnv) DalvetoApplicationComponentImpl.getAppEnvProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private InstructionPresenterImpl instructionPresenterImpl() {
            return new InstructionPresenterImpl(this.view, instructionModelImpl());
        }

        /**
         * A new presenter and a new model are created on each call, always for the stored view.
         */
        @Override
        public InstructionPresenter getPresenter() {
            return instructionPresenterImpl();
        }

        private InstructionComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2, InstructionView viewParam) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
            this.view = viewParam;
        }
    }

    /**
     * Each presenter is assembled fresh from worker- and application-level dependencies. Nothing
     * is kept in this component besides the two parent references.
     */
    private static final class TaskPreviewComponentImpl implements TaskPreviewComponent {
        private final TaskPreviewComponentImpl taskPreviewComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        private ShownProjectInteratorImpl shownProjectInteratorImpl() {
            // A new ShownProjectInteratorImpl is built for each model, combining the worker's
            // shown-project repository with the application's DateTimeProvider.
            return new ShownProjectInteratorImpl(WorkerComponentImpl.getShownProjectRepository(this.workerComponentImpl), (DateTimeProvider) DalvetoApplicationComponentImpl.getDateTimeProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private TaskPreviewModelImpl taskPreviewModelImpl() {
            // Arguments are positional and must follow the constructor's parameter order.
            // TaskSelectionContextRepository is fetched twice and fills two separate slots, so
            // moving one slot without the other changes what the model receives.
            return new TaskPreviewModelImpl((Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), (DynamicPricingDataProvider) WorkerComponentImpl.getDynamicPricingDataProvider(this.workerComponentImpl).get(), (AssignmentProvider) WorkerComponentImpl.getAssignmentProvider2(this.workerComponentImpl).get(), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), WorkerComponentImpl.createBookmarksInteractorImpl(this.workerComponentImpl), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), shownProjectInteratorImpl(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(this.workerComponentImpl), (SubmitPossibilityChecker) WorkerComponentImpl.getProvideSubmitPossibilityCheckerProvider(this.workerComponentImpl).get(), WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl));
        }

        private TaskPreviewPresenterImpl taskPreviewPresenterImpl() {
            // SyncExperimentsInteractor is fetched again here, separately from the one passed to
            // the model.
            return new TaskPreviewPresenterImpl(taskPreviewModelImpl(), DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
        }

        @Override
        public TaskPreviewPresenter getPresenter() {
            return taskPreviewPresenterImpl();
        }

        private TaskPreviewComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }

    private static final class DoneTasksListComponentImpl implements DoneTasksListComponent {
        private final DoneTasksListComponentImpl doneTasksListComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        private DoneTasksListModelImpl doneTasksListModelImpl() {
            // ClipboardUtils is requested from the application core module on every model
            // construction. The other arguments are drawn through the parent components' providers
            // and accessors.
            return new DoneTasksListModelImpl((AssignmentProvider) WorkerComponentImpl.getAssignmentProvider2(this.workerComponentImpl).get(), WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (AssignmentUpdatesRepository) WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(this.workerComponentImpl).get(), (WorkerManager) WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), DalvetoApplicationComponentImpl.getTooltipsInteractorImpl(this.dalvetoApplicationComponentImpl), ApplicationCoreModule_ProvideClipboardUtilsFactory.provideClipboardUtils(DalvetoApplicationComponentImpl.getApplicationCoreModule(this.dalvetoApplicationComponentImpl)), (LocalizationService) DalvetoApplicationComponentImpl.getLocalizationServiceImplProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), (LanguagesInteractor) DalvetoApplicationComponentImpl.getLanguagesInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
        }

        private DoneTasksListPresenterImpl doneTasksListPresenterImpl() {
            return new DoneTasksListPresenterImpl(doneTasksListModelImpl());
        }

        /**
         * Every call returns a new presenter wrapping a new model.
         */
        @Override
        public DoneTasksListPresenter getPresenter() {
            return doneTasksListPresenterImpl();
        }

        private DoneTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }

    /**
     * Fills an existing ReservedTasksList through member injection instead of returning a
     * presenter from getPresenter.
     */
    private static final class ReservedTasksListComponentImpl implements ReservedTasksListComponent {
        private final ReservedTasksListComponentImpl reservedTasksListComponentImpl = this;
        private final DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl;
        private final WorkerComponentImpl workerComponentImpl;

        /**
         * The presenter is fully built, router included, before it is set on the fragment. A new
         * WebRouterImpl is created for every injection.
         */
        private ReservedTasksList injectReservedTasksList(ReservedTasksList instance) {
            ReservedTasksList_MembersInjector.injectReservedTasksListPresenter(instance, reservedTasksListPresenterImpl());
            ReservedTasksList_MembersInjector.injectSyncExperimentsInteractor(instance, (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get());
            ReservedTasksList_MembersInjector.injectCommonTaskDerivedDataResolver(instance, DalvetoApplicationComponentImpl.getCommonTaskDataResolverImpl(this.dalvetoApplicationComponentImpl));
            ReservedTasksList_MembersInjector.injectWebRouter(instance, new WebRouterImpl());
            return instance;
        }

        /**
         * MainSmartRouter is set after construction. It is not yet available while the presenter's
         * constructor runs.
         */
        private ReservedTasksListPresenterImpl injectReservedTasksListPresenterImpl(ReservedTasksListPresenterImpl instance) {
            ReservedTasksListPresenterImpl_MembersInjector.injectMainSmartRouter(instance, (MainSmartRouter) WorkerComponentImpl.getProvideMainRouterProvider(this.workerComponentImpl).get());
            return instance;
        }

        /**
         * All fourteen arguments are positional, in constructor order. The assignment manager and
         * the empty-state interactor are created through the worker component on each call.
         */
        private ReservedTasksListModelImpl reservedTasksListModelImpl() {
            return new ReservedTasksListModelImpl(WorkerComponentImpl.createAssignmentManagerImpl(this.workerComponentImpl), (AssignmentExecutionRepository) WorkerComponentImpl.getProvideAssignmentExecutionRepositoryProvider(this.workerComponentImpl).get(), (AssignmentUpdatesRepository) WorkerComponentImpl.getBindAssignmentUpdatesRepositoryProvider(this.workerComponentImpl).get(), (TaskSelectionContextRepository) WorkerComponentImpl.getTaskSelectionContextRepositoryProvider(this.workerComponentImpl).get(), (TaskSuitePoolProvider) WorkerComponentImpl.getProvideTaskSuitePoolProvider(this.workerComponentImpl).get(), (TaskSuitePoolsManager) WorkerComponentImpl.getTaskSuitePoolsManagerProvider(this.workerComponentImpl).get(), (WorkerManager) WorkerComponentImpl.getProvideWorkerManagerProvider(this.workerComponentImpl).get(), (NetworkManager) DalvetoApplicationComponentImpl.getNetworkManagerProvider(this.dalvetoApplicationComponentImpl).get(), (SyncExperimentsInteractor) DalvetoApplicationComponentImpl.getSyncExperimentsInteractorImplProvider(this.dalvetoApplicationComponentImpl).get(), DalvetoApplicationComponentImpl.getAppInstallsInteractor(this.dalvetoApplicationComponentImpl), (Context) DalvetoApplicationComponentImpl.getContextProvider(this.dalvetoApplicationComponentImpl).get(), WorkerComponentImpl.getProjectComplaintsInteractorImpl(this.workerComponentImpl), DalvetoApplicationComponentImpl.getGroupCommonDataViewModelConverterImpl(this.dalvetoApplicationComponentImpl), WorkerComponentImpl.createEmptyStateInteractorImpl(this.workerComponentImpl));
        }

        private ReservedTasksListPresenterImpl reservedTasksListPresenterImpl() {
            // Construction and field injection happen back to back, so the presenter leaves this
            // method with its router already set.
            return injectReservedTasksListPresenterImpl(ReservedTasksListPresenterImpl_Factory.newInstance(reservedTasksListModelImpl()));
        }

        @Override
        public void inject(ReservedTasksList reservedTasksList) {
            // The returned instance is ignored. Injection works on the passed fragment in place.
            injectReservedTasksList(reservedTasksList);
        }

        private ReservedTasksListComponentImpl(DalvetoApplicationComponentImpl dalvetoApplicationComponentImpl2, WorkerComponentImpl workerComponentImpl2) {
            this.dalvetoApplicationComponentImpl = dalvetoApplicationComponentImpl2;
            this.workerComponentImpl = workerComponentImpl2;
        }
    }

}
