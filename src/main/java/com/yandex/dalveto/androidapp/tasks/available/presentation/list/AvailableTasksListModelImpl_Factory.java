/*
 * Builds AvailableTasksListModelImpl objects for Dagger. The constructor, or the static create,
 * keeps 39 javax.inject.Provider references. Each get() call asks every provider for its value,
 * casts the value to the type the model constructor expects, and hands the whole set to
 * newInstance, which calls that constructor. newInstance can also be called on its own with ready
 * values, skipping the providers. The providers are read only inside get(), so building the
 * factory resolves no dependency, and the factory holds no state beyond its final provider fields.
 */
package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import android.content.Context;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.broadcasts.BroadcastManager;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.geolocation.GeolocationManager;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.dynamicpricing.DynamicPricingDataProvider;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentPendingStatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentUpdatesRepository;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.AvailableFiltersSortInteractor;
import com.yandex.dalveto.androidapp.tasks.available.domain.interactors.PoolsInAreaInteractor;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.AvailableItemsType;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.tabs.BookmarkedTasksCountManager;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;
import com.yandex.dalveto.androidapp.tasks.taskitem.bookmarks.IgnoredSnippetsRepository;
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils;

import appinstalls.AppInstallsInteractor;

import com.yandex.dalveto.androidapp.core.network.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvailableTasksListModelImpl_Factory implements Factory {
    /**
     * All 39 fields share the type Provider, so the compiler cannot catch two of them being swapped.
     * Only the casts in get() catch a swap, and only when the two values differ in type.
     */
    private final Provider contextProvider;
    /**
     * Supplies a DynamicPricingDataProvider. The supplied object is itself a pricing-data
     * provider, while this field is the javax.inject.Provider that wraps it; keep the two levels
     * apart when reading get().
     */
    private final Provider pricingDataProvider;
    private final Provider taskSuitePoolsManagerProvider;
    private final Provider assignmentExecutionRepositoryProvider;
    private final Provider assignmentPendingStatesRepositoryProvider;
    private final Provider assignmentUpdatesRepositoryProvider;
    /**
     * Yields a TaskSelectionContextRepository, the same type as selectionContextRepositoryProvider
     * below. Both casts in get() accept either value, so only the positions in the argument lists
     * keep the two apart. The model receives them as separate constructor arguments, the seventh
     * and the tenth.
     */
    private final Provider taskSelectionContextRepositoryProvider;
    /**
     * Supplies a TaskSuitePoolProvider object. Unlike the other fields, this name is the supplied
     * type itself with no extra Provider suffix, so get() calls taskSuitePoolProvider.get() to
     * obtain a TaskSuitePoolProvider.
     */
    private final Provider taskSuitePoolProvider;
    private final Provider ignoredSnippetsRepositoryProvider;
    /**
     * Second source of a TaskSelectionContextRepository; see
     * taskSelectionContextRepositoryProvider. Whether the two yield the same repository object
     * depends on how each Provider is bound, which this class does not control.
     */
    private final Provider selectionContextRepositoryProvider;
    private final Provider workerManagerProvider;
    private final Provider fiscalInteractorProvider;
    private final Provider environmentUtilsProvider;
    private final Provider bookmarksInteractorProvider;
    private final Provider poolsInAreaInteractorProvider;
    private final Provider geolocationManagerProvider;
    private final Provider tooltipsInteractorProvider;
    private final Provider userManagerProvider;
    private final Provider assignmentManagerProvider;
    private final Provider submitPossibilityCheckerProvider;
    private final Provider filtersSortInteractorProvider;
    private final Provider experimentsInteractorProvider;
    private final Provider authorizedWebUrlsProvider;
    private final Provider contactUsInteractorProvider;
    private final Provider networkManagerProvider;
    private final Provider feedbackTrackerProvider;
    private final Provider appInstallsInteractorProvider;
    /**
     * Yields an AvailableItemsType value rather than a service. The model built by get() takes
     * whatever value this provider returns on that call.
     */
    private final Provider typeProvider;
    /**
     * Yields a plain Runnable, handed to the model as its onBookmarksUpdated argument. The cast in
     * get() accepts any Runnable, so the type gives no check that the intended callback was bound.
     */
    private final Provider onBookmarksUpdatedProvider;
    private final Provider bookmarkedTasksCountManagerProvider;
    private final Provider projectComplaintsInteractorProvider;
    private final Provider remoteAnnouncementInteractorProvider;
    private final Provider localizationServiceProvider;
    private final Provider workerPrefsProvider;
    /**
     * Yields the MainSmartRouter. AvailableTasksListPresenterImpl_Factory takes a router of the
     * same type through its own provider.
     */
    private final Provider routerProvider;
    private final Provider groupCommonDataViewModelConverterProvider;
    private final Provider commonTaskDerivedDataResolverProvider;
    private final Provider rewardUtilsProvider;
    /**
     * Last of the 39 fields; its value is the final argument in every list below. A new dependency
     * has to go in at the same position in the fields, the constructor, create, newInstance and
     * get, or values land in the wrong constructor slots.
     */
    private final Provider broadcastManagerProvider;

    /**
     * Stores the providers exactly as given, with no null check. A null provider goes unnoticed
     * here and throws a NullPointerException only when get() calls it. Parameter order is the
     * contract with create and with every caller, and because all parameters are Provider, a
     * caller passing them in the wrong order still compiles.
     */
    public AvailableTasksListModelImpl_Factory(Provider contextProvider, Provider pricingDataProvider, Provider taskSuitePoolsManagerProvider, Provider assignmentExecutionRepositoryProvider, Provider assignmentPendingStatesRepositoryProvider, Provider assignmentUpdatesRepositoryProvider, Provider taskSelectionContextRepositoryProvider, Provider taskSuitePoolProvider, Provider ignoredSnippetsRepositoryProvider, Provider selectionContextRepositoryProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider, Provider environmentUtilsProvider, Provider bookmarksInteractorProvider, Provider poolsInAreaInteractorProvider, Provider geolocationManagerProvider, Provider tooltipsInteractorProvider, Provider userManagerProvider, Provider assignmentManagerProvider, Provider submitPossibilityCheckerProvider, Provider filtersSortInteractorProvider, Provider experimentsInteractorProvider, Provider authorizedWebUrlsProvider, Provider contactUsInteractorProvider, Provider networkManagerProvider, Provider feedbackTrackerProvider, Provider appInstallsInteractorProvider, Provider typeProvider, Provider onBookmarksUpdatedProvider, Provider bookmarkedTasksCountManagerProvider, Provider projectComplaintsInteractorProvider, Provider remoteAnnouncementInteractorProvider, Provider localizationServiceProvider, Provider workerPrefsProvider, Provider routerProvider, Provider groupCommonDataViewModelConverterProvider, Provider commonTaskDerivedDataResolverProvider, Provider rewardUtilsProvider, Provider broadcastManagerProvider) {
        // Each assignment copies one reference. The fields are final, so the set of providers is
        // fixed for the factory's lifetime and every get() reads the same ones.
        this.contextProvider = contextProvider;
        this.pricingDataProvider = pricingDataProvider;
        this.taskSuitePoolsManagerProvider = taskSuitePoolsManagerProvider;
        this.assignmentExecutionRepositoryProvider = assignmentExecutionRepositoryProvider;
        this.assignmentPendingStatesRepositoryProvider = assignmentPendingStatesRepositoryProvider;
        this.assignmentUpdatesRepositoryProvider = assignmentUpdatesRepositoryProvider;
        this.taskSelectionContextRepositoryProvider = taskSelectionContextRepositoryProvider;
        this.taskSuitePoolProvider = taskSuitePoolProvider;
        this.ignoredSnippetsRepositoryProvider = ignoredSnippetsRepositoryProvider;
        this.selectionContextRepositoryProvider = selectionContextRepositoryProvider;
        this.workerManagerProvider = workerManagerProvider;
        this.fiscalInteractorProvider = fiscalInteractorProvider;
        this.environmentUtilsProvider = environmentUtilsProvider;
        this.bookmarksInteractorProvider = bookmarksInteractorProvider;
        this.poolsInAreaInteractorProvider = poolsInAreaInteractorProvider;
        this.geolocationManagerProvider = geolocationManagerProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
        this.userManagerProvider = userManagerProvider;
        this.assignmentManagerProvider = assignmentManagerProvider;
        this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
        this.filtersSortInteractorProvider = filtersSortInteractorProvider;
        this.experimentsInteractorProvider = experimentsInteractorProvider;
        this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
        this.contactUsInteractorProvider = contactUsInteractorProvider;
        this.networkManagerProvider = networkManagerProvider;
        this.feedbackTrackerProvider = feedbackTrackerProvider;
        this.appInstallsInteractorProvider = appInstallsInteractorProvider;
        this.typeProvider = typeProvider;
        this.onBookmarksUpdatedProvider = onBookmarksUpdatedProvider;
        this.bookmarkedTasksCountManagerProvider = bookmarkedTasksCountManagerProvider;
        this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
        this.remoteAnnouncementInteractorProvider = remoteAnnouncementInteractorProvider;
        this.localizationServiceProvider = localizationServiceProvider;
        this.workerPrefsProvider = workerPrefsProvider;
        this.routerProvider = routerProvider;
        this.groupCommonDataViewModelConverterProvider = groupCommonDataViewModelConverterProvider;
        this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
        this.rewardUtilsProvider = rewardUtilsProvider;
        this.broadcastManagerProvider = broadcastManagerProvider;
    }

    /**
     * Static entry point that forwards its 39 arguments unchanged and in the same order to the
     * constructor. It adds no caching, so each call yields a separate factory around the same
     * providers.
     */
    public static AvailableTasksListModelImpl_Factory create(Provider contextProvider, Provider pricingDataProvider, Provider taskSuitePoolsManagerProvider, Provider assignmentExecutionRepositoryProvider, Provider assignmentPendingStatesRepositoryProvider, Provider assignmentUpdatesRepositoryProvider, Provider taskSelectionContextRepositoryProvider, Provider taskSuitePoolProvider, Provider ignoredSnippetsRepositoryProvider, Provider selectionContextRepositoryProvider, Provider workerManagerProvider, Provider fiscalInteractorProvider, Provider environmentUtilsProvider, Provider bookmarksInteractorProvider, Provider poolsInAreaInteractorProvider, Provider geolocationManagerProvider, Provider tooltipsInteractorProvider, Provider userManagerProvider, Provider assignmentManagerProvider, Provider submitPossibilityCheckerProvider, Provider filtersSortInteractorProvider, Provider experimentsInteractorProvider, Provider authorizedWebUrlsProvider, Provider contactUsInteractorProvider, Provider networkManagerProvider, Provider feedbackTrackerProvider, Provider appInstallsInteractorProvider, Provider typeProvider, Provider onBookmarksUpdatedProvider, Provider bookmarkedTasksCountManagerProvider, Provider projectComplaintsInteractorProvider, Provider remoteAnnouncementInteractorProvider, Provider localizationServiceProvider, Provider workerPrefsProvider, Provider routerProvider, Provider groupCommonDataViewModelConverterProvider, Provider commonTaskDerivedDataResolverProvider, Provider rewardUtilsProvider, Provider broadcastManagerProvider) {
        return new AvailableTasksListModelImpl_Factory(contextProvider, pricingDataProvider, taskSuitePoolsManagerProvider, assignmentExecutionRepositoryProvider, assignmentPendingStatesRepositoryProvider, assignmentUpdatesRepositoryProvider, taskSelectionContextRepositoryProvider, taskSuitePoolProvider, ignoredSnippetsRepositoryProvider, selectionContextRepositoryProvider, workerManagerProvider, fiscalInteractorProvider, environmentUtilsProvider, bookmarksInteractorProvider, poolsInAreaInteractorProvider, geolocationManagerProvider, tooltipsInteractorProvider, userManagerProvider, assignmentManagerProvider, submitPossibilityCheckerProvider, filtersSortInteractorProvider, experimentsInteractorProvider, authorizedWebUrlsProvider, contactUsInteractorProvider, networkManagerProvider, feedbackTrackerProvider, appInstallsInteractorProvider, typeProvider, onBookmarksUpdatedProvider, bookmarkedTasksCountManagerProvider, projectComplaintsInteractorProvider, remoteAnnouncementInteractorProvider, localizationServiceProvider, workerPrefsProvider, routerProvider, groupCommonDataViewModelConverterProvider, commonTaskDerivedDataResolverProvider, rewardUtilsProvider, broadcastManagerProvider);
    }

    /**
     * Calls the AvailableTasksListModelImpl constructor directly with already resolved values, in
     * the constructor's own order. get() funnels through here, and a caller holding real instances
     * can use it to build a model without any Provider. These parameters are typed, unlike the
     * fields, so swapping two values of different types is a compile error here. The two
     * TaskSelectionContextRepository parameters can still be exchanged silently.
     */
    public static AvailableTasksListModelImpl newInstance(Context context, DynamicPricingDataProvider pricingDataProvider, TaskSuitePoolsManager taskSuitePoolsManager, AssignmentExecutionRepository assignmentExecutionRepository, AssignmentPendingStatesRepository assignmentPendingStatesRepository, AssignmentUpdatesRepository assignmentUpdatesRepository, TaskSelectionContextRepository taskSelectionContextRepository, TaskSuitePoolProvider taskSuitePoolProvider, IgnoredSnippetsRepository ignoredSnippetsRepository, TaskSelectionContextRepository selectionContextRepository, WorkerManager workerManager, FiscalInteractor fiscalInteractor, EnvironmentUtils environmentUtils, BookmarksInteractor bookmarksInteractor, PoolsInAreaInteractor poolsInAreaInteractor, GeolocationManager geolocationManager, TooltipsInteractor tooltipsInteractor, UserManager userManager, AssignmentManager assignmentManager, SubmitPossibilityChecker submitPossibilityChecker, AvailableFiltersSortInteractor filtersSortInteractor, SyncExperimentsInteractor experimentsInteractor, AuthorizedWebUrls authorizedWebUrls, ContactUsInteractor contactUsInteractor, NetworkManager networkManager, FeedbackTracker feedbackTracker, AppInstallsInteractor appInstallsInteractor, AvailableItemsType type, Runnable onBookmarksUpdated, BookmarkedTasksCountManager bookmarkedTasksCountManager, ProjectComplaintsInteractor projectComplaintsInteractor, RemoteAnnouncementInteractor remoteAnnouncementInteractor, LocalizationService localizationService, WorkerPrefs workerPrefs, MainSmartRouter router, GroupCommonDataViewModelConverter groupCommonDataViewModelConverter, CommonTaskDerivedDataResolver commonTaskDerivedDataResolver, RewardUtils rewardUtils, BroadcastManager broadcastManager) {
        // The new model receives the values in the order given. This method keeps no reference to
        // them or to the model, so the factory never hands the same model to two callers.
        return new AvailableTasksListModelImpl(context, pricingDataProvider, taskSuitePoolsManager, assignmentExecutionRepository, assignmentPendingStatesRepository, assignmentUpdatesRepository, taskSelectionContextRepository, taskSuitePoolProvider, ignoredSnippetsRepository, selectionContextRepository, workerManager, fiscalInteractor, environmentUtils, bookmarksInteractor, poolsInAreaInteractor, geolocationManager, tooltipsInteractor, userManager, assignmentManager, submitPossibilityChecker, filtersSortInteractor, experimentsInteractor, authorizedWebUrls, contactUsInteractor, networkManager, feedbackTracker, appInstallsInteractor, type, onBookmarksUpdated, bookmarkedTasksCountManager, projectComplaintsInteractor, remoteAnnouncementInteractor, localizationService, workerPrefs, router, groupCommonDataViewModelConverter, commonTaskDerivedDataResolver, rewardUtils, broadcastManager);
    }

    /**
     * Builds a new model on every call, because newInstance always runs new. Whether the 39
     * dependencies inside it are fresh or shared is decided by each Provider's own get(), not by
     * this class.
     */
    @Override
    public AvailableTasksListModelImpl get() {
        // Java evaluates the arguments left to right, so the providers are queried in field order,
        // context first and broadcastManager last. If one throws, those after it are never queried
        // and no model is built. Each cast throws ClassCastException when a provider yields an
        // object of the wrong type; for example, a binding that supplies a String to typeProvider
        // fails at that cast rather than inside the model.
        return newInstance((Context)this.contextProvider.get(), (DynamicPricingDataProvider)this.pricingDataProvider.get(), (TaskSuitePoolsManager)this.taskSuitePoolsManagerProvider.get(), (AssignmentExecutionRepository)this.assignmentExecutionRepositoryProvider.get(), (AssignmentPendingStatesRepository)this.assignmentPendingStatesRepositoryProvider.get(), (AssignmentUpdatesRepository)this.assignmentUpdatesRepositoryProvider.get(), (TaskSelectionContextRepository)this.taskSelectionContextRepositoryProvider.get(), (TaskSuitePoolProvider)this.taskSuitePoolProvider.get(), (IgnoredSnippetsRepository)this.ignoredSnippetsRepositoryProvider.get(), (TaskSelectionContextRepository)this.selectionContextRepositoryProvider.get(), (WorkerManager)this.workerManagerProvider.get(), (FiscalInteractor)this.fiscalInteractorProvider.get(), (EnvironmentUtils)this.environmentUtilsProvider.get(), (BookmarksInteractor)this.bookmarksInteractorProvider.get(), (PoolsInAreaInteractor)this.poolsInAreaInteractorProvider.get(), (GeolocationManager)this.geolocationManagerProvider.get(), (TooltipsInteractor)this.tooltipsInteractorProvider.get(), (UserManager)this.userManagerProvider.get(), (AssignmentManager)this.assignmentManagerProvider.get(), (SubmitPossibilityChecker)this.submitPossibilityCheckerProvider.get(), (AvailableFiltersSortInteractor)this.filtersSortInteractorProvider.get(), (SyncExperimentsInteractor)this.experimentsInteractorProvider.get(), (AuthorizedWebUrls)this.authorizedWebUrlsProvider.get(), (ContactUsInteractor)this.contactUsInteractorProvider.get(), (NetworkManager)this.networkManagerProvider.get(), (FeedbackTracker)this.feedbackTrackerProvider.get(), (AppInstallsInteractor)this.appInstallsInteractorProvider.get(), (AvailableItemsType)this.typeProvider.get(), (Runnable)this.onBookmarksUpdatedProvider.get(), (BookmarkedTasksCountManager)this.bookmarkedTasksCountManagerProvider.get(), (ProjectComplaintsInteractor)this.projectComplaintsInteractorProvider.get(), (RemoteAnnouncementInteractor)this.remoteAnnouncementInteractorProvider.get(), (LocalizationService)this.localizationServiceProvider.get(), (WorkerPrefs)this.workerPrefsProvider.get(), (MainSmartRouter)this.routerProvider.get(), (GroupCommonDataViewModelConverter)this.groupCommonDataViewModelConverterProvider.get(), (CommonTaskDerivedDataResolver)this.commonTaskDerivedDataResolverProvider.get(), (RewardUtils)this.rewardUtilsProvider.get(), (BroadcastManager)this.broadcastManagerProvider.get());
    }
}
