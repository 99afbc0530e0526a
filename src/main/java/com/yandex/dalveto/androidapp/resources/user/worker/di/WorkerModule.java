/*
 * Builds the objects one worker's screens depend on: network request clients, repositories, the
 * Android cookie manager, navigation objects and checkers. The only state is the WorkerManager
 * passed to the constructor; the manager and worker bindings hand out that same object, or the
 * worker it reports. Request clients come from protected create methods, so a subclass can swap an
 * implementation while the public provide method stays the same. Navigation starts from one
 * Cicerone, from which the main router and the navigator holder are both read. Each provide method
 * is called by a matching factory class that rejects a null result.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import android.webkit.CookieManager;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.yandex.dalveto.androidapp.CiceroneMainRouter;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.MainSmartRouterImpl;
import com.yandex.dalveto.androidapp.common.ResourceNameProvider;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.messages.data.MessagesAPIRequests;
import com.yandex.dalveto.androidapp.messages.data.MessagesAPIRequestsImpl;
import com.yandex.dalveto.androidapp.preferences.RatingGatherPrefs;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.skill.data.SkillsAPIRequestsImpl;
import com.yandex.dalveto.androidapp.resources.skill.domain.gateways.SkillsAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepositoryImpl;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityCheckerImpl;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.DataPolicyApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.data_policy.DataPolicyApiRequestsImpl;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequests;
import com.yandex.dalveto.androidapp.resources.v2.model.group.TaskSuitePoolsGroupApiRequestsImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolAPIRequestsImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProviderImpl;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.pool.tec.ExtTecAPIRequestsImpl;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.storage.repository.TaskSuitePoolRepository;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.tasks.available.data.PoolsInAreaRepositoryImpl;
import com.yandex.dalveto.androidapp.tasks.available.data.TaskSelectionContextRepositoryImpl;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.TaskSelectionContextPreferences;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.PoolsInAreaRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksApiRequests;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksApiRequestsImpl;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepositoryImpl;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

/**
 * Every object other than the stored manager is created or fetched only when its provide method
 * runs; nothing is built in the constructor.
 */
public class WorkerModule {

    /**
     * This is the caller's manager, not a copy. provideWorkerManager returns this reference, and
     * provideWorker calls getWorker on it, so a null manager makes provideWorker throw
     * NullPointerException.
     */
    private final WorkerManager mWorkerManager;

    public WorkerModule(WorkerManager workerManager) {
        this.mWorkerManager = workerManager;
    }

    /**
     * Overridable hook behind provideDataPolicyApiRequests. The create methods below follow the
     * same pattern: a subclass overrides one of them to change what the matching provide method
     * returns.
     */
    protected DataPolicyApiRequests createDataPolicyApiRequests() {
        return new DataPolicyApiRequestsImpl();
    }

    protected ExtTecAPIRequests createExtTecAPIRequests() {
        return new ExtTecAPIRequestsImpl();
    }

    /**
     * Backs provideMessagesAPIRequests at the end of the class, so overriding this hook changes
     * what that binding returns.
     */
    protected MessagesAPIRequests createMessagesAPIRequests() {
        return new MessagesAPIRequestsImpl();
    }

    protected SkillsAPIRequests createSkillsApiRequests() {
        return new SkillsAPIRequestsImpl();
    }

    protected TaskSuitePoolAPIRequests createTaskSuitePoolAPIRequests() {
        return new TaskSuitePoolAPIRequestsImpl();
    }

    protected TaskSuitePoolsGroupApiRequests createTaskSuitePoolsGroupApiRequests() {
        return new TaskSuitePoolsGroupApiRequestsImpl();
    }

    /**
     * Takes no dependencies and builds a new IgnoredSnippetsRepositoryImpl on every call; any
     * sharing of one instance has to happen in whatever calls this method.
     */
    @WorkerScope
    public IgnoredSnippetsRepository provideIgnoredSnippetsRepository() {
        return new IgnoredSnippetsRepositoryImpl();
    }

    @WorkerScope
    public AssignmentPendingStatesRepository provideAssignmentPendingStatesRepository() {
        return new AssignmentPendingStatesRepositoryImpl();
    }

    /**
     * CookieManager.getInstance() returns Android's process-wide cookie store, so every caller
     * gets the same cookies no matter how often this method runs.
     */
    @WorkerScope
    public CookieManager provideAndroidCookieManager() {
        return CookieManager.getInstance();
    }

    @WorkerScope
    public WorkerManager provideWorkerManager() {
        return mWorkerManager;
    }

    /**
     * Asks the manager for its worker each time this method runs, so the result is the worker held
     * at call time, not the one held when the module was built.
     */
    @WorkerScope
    public Worker provideWorker() {
        return mWorkerManager.getWorker();
    }

    /**
     * Builds the Cicerone around a CiceroneMainRouter. provideMainRouter depends on that router
     * type when it casts getRouter().
     */
    @WorkerScope
    public Cicerone provideCicerone() {
        return Cicerone.create(new CiceroneMainRouter());
    }

    /**
     * Combines settings, resource names, the worker manager and the Cicerone router into the main
     * router. Navigation commands sent through it reach a navigator only if
     * provideMainNavigatorHolder receives the same Cicerone instance.
     */
    @WorkerScope
    public MainSmartRouter provideMainRouter(SettingsInteractor settingsInteractor,
                                      ResourceNameProvider resourceNameProvider,
                                      WorkerManager workerManager,
                                      Cicerone cicerone) {
        // The cast works only for a Cicerone whose router is a CiceroneMainRouter, as
        // provideCicerone builds it; a Cicerone created with any other router makes this line
        // throw ClassCastException.
        return new MainSmartRouterImpl(settingsInteractor, resourceNameProvider, workerManager, (CiceroneMainRouter) cicerone.getRouter());
    }

    /**
     * Exposes the holder where a Navigator is attached and detached. It pairs with the main router
     * only when both methods receive the same Cicerone.
     */
    public NavigatorHolder provideMainNavigatorHolder(Cicerone cicerone) {
        return cicerone.getNavigatorHolder();
    }

    /**
     * Both preference objects come from outside this module; this method only passes them to the
     * implementation, selection context first and source tracking second.
     */
    @WorkerScope
    public TaskSelectionContextRepository providePoolSelectionContextRepository(TaskSelectionContextPreferences prefs,
                                                                         SourceTrackingPrefs sourceTrackingPrefs) {
        return new TaskSelectionContextRepositoryImpl(prefs, sourceTrackingPrefs);
    }

    /**
     * The provide methods from here to provideDataPolicyApiRequests only delegate to the matching
     * create hook, which keeps the public binding fixed while the implementation can be replaced.
     */
    @WorkerScope
    public TaskSuitePoolsGroupApiRequests provideTaskSuitePoolsGroupApiRequests() {
        return createTaskSuitePoolsGroupApiRequests();
    }

    @WorkerScope
    public TaskSuitePoolAPIRequests provideTaskSuitePoolAPIRequests() {
        return createTaskSuitePoolAPIRequests();
    }

    @WorkerScope
    public SkillsAPIRequests provideSkillsAPIRequests() {
        return createSkillsApiRequests();
    }

    @WorkerScope
    public ExtTecAPIRequests provideExtTecAPIRequests() {
        return createExtTecAPIRequests();
    }

    @WorkerScope
    public DataPolicyApiRequests provideDataPolicyApiRequests() {
        return createDataPolicyApiRequests();
    }

    /**
     * Unlike the request clients, this repository has no create hook, so a subclass has to
     * override this method itself to replace it.
     */
    @WorkerScope
    public PoolsInAreaRepository providePoolsInAreaRepository() {
        return new PoolsInAreaRepositoryImpl();
    }

    /**
     * Passes the pool repository, three request-client types that this module also provides, the
     * bookmark interactor, the pending-bookmark store, a clock and the language interactor to one
     * pool provider, in the order its constructor declares them.
     */
    @WorkerScope
    public TaskSuitePoolProvider provideTaskSuitePoolProvider(TaskSuitePoolRepository taskSuitePoolRepository,
                                                       TaskSuitePoolAPIRequests taskSuitePoolApiRequests,
                                                       ExtTecAPIRequests extTecAPIRequests,
                                                       TaskSuitePoolsGroupApiRequests taskSuitePoolsGroupApiRequests,
                                                       BookmarksInteractor bookmarksInteractor,
                                                       PendingBookmarksRepository pendingBookmarksRepository,
                                                       DateTimeProvider dateTimeProvider,
                                                       LanguagesInteractor languagesInteractor) {
        return new TaskSuitePoolProviderImpl(taskSuitePoolRepository,
                taskSuitePoolApiRequests,
                extTecAPIRequests,
                taskSuitePoolsGroupApiRequests,
                bookmarksInteractor,
                pendingBookmarksRepository,
                dateTimeProvider,
                languagesInteractor);
    }

    /**
     * Takes the TaskSuitePoolProvider type, which this module builds in
     * provideTaskSuitePoolProvider, and passes it to the rate checker with the clock, the derived
     * task data resolver, the assignment execution repository and the rating preferences.
     */
    public ProjectRateConditionsChecker provideProjectRateConditionsChecker(DateTimeProvider dateTimeProvider,
                                                                     TaskSuitePoolProvider taskSuitePoolProvider,
                                                                     CommonTaskDerivedDataResolver commonTaskDerivedDataResolver,
                                                                     AssignmentExecutionRepository assignmentExecutionRepository,
                                                                     RatingGatherPrefs ratingGatherPrefs) {
        return new ProjectRateConditionsChecker(dateTimeProvider,
                taskSuitePoolProvider,
                commonTaskDerivedDataResolver,
                assignmentExecutionRepository,
                ratingGatherPrefs);
    }

    /**
     * Built directly, with no create hook, like the pools-in-area repository; replacing it means
     * overriding this method.
     */
    @WorkerScope
    public BookmarksApiRequests provideBookmarksApiRequests() {
        return new BookmarksApiRequestsImpl();
    }

    /**
     * Passes settings and the network manager, in that order, to SubmitPossibilityCheckerImpl;
     * this method adds no logic of its own.
     */
    @WorkerScope
    public SubmitPossibilityChecker provideSubmitPossibilityChecker(SettingsInteractor settingsInteractor,
                                                             NetworkManager networkManager) {
        return new SubmitPossibilityCheckerImpl(settingsInteractor, networkManager);
    }

    /**
     * Goes through createMessagesAPIRequests, so an override of that hook changes what this
     * binding returns.
     */
    public MessagesAPIRequests provideMessagesAPIRequests() {
        return createMessagesAPIRequests();
    }

}
