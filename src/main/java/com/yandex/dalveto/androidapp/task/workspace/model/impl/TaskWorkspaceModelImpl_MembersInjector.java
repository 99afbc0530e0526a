/*
 * Fills the dependency fields of an already constructed TaskWorkspaceModelImpl through Dagger's
 * MembersInjector contract. Twenty-four javax.inject providers are captured at construction, one
 * per dependency, and none is called until injectMembers runs. That method then calls get() on
 * each provider in turn and hands the result to a matching static setter, which assigns one field
 * of the target. The static setters can also be called on their own to set a single field. Because
 * the setters write the target's fields directly, those fields must stay reachable from this
 * package, and renaming one or making it private stops this class from compiling.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.impl;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.localization.ValuesLocalizator;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.services.ServiceManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Its only state is its final providers, so one injector can be used on any number of
 * TaskWorkspaceModelImpl objects. Each injectMembers call asks every provider again, and whether
 * that yields a fresh or a shared object is up to each provider.
 */
public final class TaskWorkspaceModelImpl_MembersInjector
        implements MembersInjector<TaskWorkspaceModelImpl> {

    /**
     * Each of the twenty-four provider fields pairs with exactly one field of
     * TaskWorkspaceModelImpl and one static inject method. The provider is kept rather than its
     * value, so that creating the value waits until injection time.
     */
    private final Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider;

    private final Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider;

    private final Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider;

    private final Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider;

    private final Provider<Worker> mWorkerProvider;

    private final Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider;

    /**
     * ProjectGatherChecker needs no import because it sits in the same package as this class and
     * TaskWorkspaceModelImpl.
     */
    private final Provider<ProjectGatherChecker> mProjectGatherCheckerProvider;

    private final Provider<AssignmentManager> mAssignmentManagerProvider;

    private final Provider<EnvInteractor> envInteractorProvider;

    private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

    private final Provider<ServiceManager> serviceManagerProvider;

    private final Provider<SettingsInteractor> settingsInteractorProvider;

    private final Provider<ClipboardService> clipboardServiceProvider;

    private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

    private final Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider;

    private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

    private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

    private final Provider<FeedbackInteractor> feedbackInteractorProvider;

    private final Provider<DalvetoCookieManager> dalvetoCookieManagerProvider;

    private final Provider<DeviceOrientationService> deviceOrientationServiceProvider;

    private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

    private final Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider;

    private final Provider<AuthorizedWebUrls> webUrlsProvider;

    private final Provider<ValuesLocalizator> valuesLocalizatorProvider;

    /**
     * Only stores the providers without calling them, so building the injector never creates any
     * dependency. No argument is checked for null: a null provider goes unnoticed until
     * injectMembers calls get() on it and gets a NullPointerException.
     */
    public TaskWorkspaceModelImpl_MembersInjector(
            Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
            Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider,
            Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider,
            Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider,
            Provider<Worker> mWorkerProvider,
            Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider,
            Provider<ProjectGatherChecker> mProjectGatherCheckerProvider,
            Provider<AssignmentManager> mAssignmentManagerProvider,
            Provider<EnvInteractor> envInteractorProvider,
            Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<ClipboardService> clipboardServiceProvider,
            Provider<BookmarksInteractor> bookmarksInteractorProvider,
            Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider,
            Provider<FeedbackInteractor> feedbackInteractorProvider,
            Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
            Provider<DeviceOrientationService> deviceOrientationServiceProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
            Provider<AuthorizedWebUrls> webUrlsProvider,
            Provider<ValuesLocalizator> valuesLocalizatorProvider) {
        this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
        this.mTaskSuitePoolsManagerProvider = mTaskSuitePoolsManagerProvider;
        this.mRatingGatherAPIRequestsProvider = mRatingGatherAPIRequestsProvider;
        this.mAssignmentExecutionRepositoryProvider = mAssignmentExecutionRepositoryProvider;
        this.mWorkerProvider = mWorkerProvider;
        this.mRequestInterceptorProvider = mRequestInterceptorProvider;
        this.mProjectGatherCheckerProvider = mProjectGatherCheckerProvider;
        this.mAssignmentManagerProvider = mAssignmentManagerProvider;
        this.envInteractorProvider = envInteractorProvider;
        this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.clipboardServiceProvider = clipboardServiceProvider;
        this.bookmarksInteractorProvider = bookmarksInteractorProvider;
        this.attachmentsUploadStateRepositoryProvider = attachmentsUploadStateRepositoryProvider;
        this.tooltipsInteractorProvider = tooltipsInteractorProvider;
        this.userHappinessInteractorProvider = userHappinessInteractorProvider;
        this.feedbackInteractorProvider = feedbackInteractorProvider;
        this.dalvetoCookieManagerProvider = dalvetoCookieManagerProvider;
        this.deviceOrientationServiceProvider = deviceOrientationServiceProvider;
        this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
        this.simplifiedInterfaceInteractorProvider = simplifiedInterfaceInteractorProvider;
        this.webUrlsProvider = webUrlsProvider;
        this.valuesLocalizatorProvider = valuesLocalizatorProvider;
    }

    /**
     * Forwards every argument to the constructor in the same position. Each provider has a
     * different type argument, so passing them in the wrong order fails to compile rather than
     * wiring a dependency into the wrong field.
     */
    public static MembersInjector<TaskWorkspaceModelImpl> create(
            Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
            Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider,
            Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider,
            Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider,
            Provider<Worker> mWorkerProvider,
            Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider,
            Provider<ProjectGatherChecker> mProjectGatherCheckerProvider,
            Provider<AssignmentManager> mAssignmentManagerProvider,
            Provider<EnvInteractor> envInteractorProvider,
            Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
            Provider<ServiceManager> serviceManagerProvider,
            Provider<SettingsInteractor> settingsInteractorProvider,
            Provider<ClipboardService> clipboardServiceProvider,
            Provider<BookmarksInteractor> bookmarksInteractorProvider,
            Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
            Provider<TooltipsInteractor> tooltipsInteractorProvider,
            Provider<UserHappinessInteractor> userHappinessInteractorProvider,
            Provider<FeedbackInteractor> feedbackInteractorProvider,
            Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
            Provider<DeviceOrientationService> deviceOrientationServiceProvider,
            Provider<UserHappinessRepository> userHappinessRepositoryProvider,
            Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
            Provider<AuthorizedWebUrls> webUrlsProvider,
            Provider<ValuesLocalizator> valuesLocalizatorProvider) {
        return new TaskWorkspaceModelImpl_MembersInjector(mTaskSuitePoolProvider, mTaskSuitePoolsManagerProvider, mRatingGatherAPIRequestsProvider, mAssignmentExecutionRepositoryProvider, mWorkerProvider, mRequestInterceptorProvider, mProjectGatherCheckerProvider, mAssignmentManagerProvider, envInteractorProvider, submitPossibilityCheckerProvider, serviceManagerProvider, settingsInteractorProvider, clipboardServiceProvider, bookmarksInteractorProvider, attachmentsUploadStateRepositoryProvider, tooltipsInteractorProvider, userHappinessInteractorProvider, feedbackInteractorProvider, dalvetoCookieManagerProvider, deviceOrientationServiceProvider, userHappinessRepositoryProvider, simplifiedInterfaceInteractorProvider, webUrlsProvider, valuesLocalizatorProvider);
    }

    /**
     * The static setters take an already resolved value rather than a provider, so a single
     * dependency can be set without running injectMembers. They are listed by name, while
     * injectMembers calls them in constructor order. Each setter assigns whatever it is given,
     * including null, and overwrites any earlier value.
     */
    public static void injectAttachmentsUploadStateRepository(
            TaskWorkspaceModelImpl instance,
            AttachmentsUploadStateRepository attachmentsUploadStateRepository) {
        instance.attachmentsUploadStateRepository = attachmentsUploadStateRepository;
    }

    public static void injectBookmarksInteractor(TaskWorkspaceModelImpl instance,
            BookmarksInteractor bookmarksInteractor) {
        instance.bookmarksInteractor = bookmarksInteractor;
    }

    public static void injectClipboardService(TaskWorkspaceModelImpl instance,
            ClipboardService clipboardService) {
        instance.clipboardService = clipboardService;
    }

    public static void injectDeviceOrientationService(TaskWorkspaceModelImpl instance,
            DeviceOrientationService deviceOrientationService) {
        instance.deviceOrientationService = deviceOrientationService;
    }

    public static void injectEnvInteractor(TaskWorkspaceModelImpl instance,
            EnvInteractor envInteractor) {
        instance.envInteractor = envInteractor;
    }

    public static void injectFeedbackInteractor(TaskWorkspaceModelImpl instance,
            FeedbackInteractor feedbackInteractor) {
        instance.feedbackInteractor = feedbackInteractor;
    }

    /**
     * Like the other setters for fields with the m prefix, the method name repeats the target
     * field name exactly. Renaming the field in TaskWorkspaceModelImpl means renaming this method
     * and its call in injectMembers together.
     */
    public static void injectMAssignmentExecutionRepository(TaskWorkspaceModelImpl instance,
            AssignmentExecutionRepository mAssignmentExecutionRepository) {
        instance.mAssignmentExecutionRepository = mAssignmentExecutionRepository;
    }

    public static void injectMAssignmentManager(TaskWorkspaceModelImpl instance,
            AssignmentManager mAssignmentManager) {
        instance.mAssignmentManager = mAssignmentManager;
    }

    public static void injectMProjectGatherChecker(TaskWorkspaceModelImpl instance,
            ProjectGatherChecker mProjectGatherChecker) {
        instance.mProjectGatherChecker = mProjectGatherChecker;
    }

    public static void injectMRatingGatherAPIRequests(TaskWorkspaceModelImpl instance,
            RatingGatherAPIRequests mRatingGatherAPIRequests) {
        instance.mRatingGatherAPIRequests = mRatingGatherAPIRequests;
    }

    public static void injectMRequestInterceptor(TaskWorkspaceModelImpl instance,
            WorkspaceRequestInterceptor mRequestInterceptor) {
        instance.mRequestInterceptor = mRequestInterceptor;
    }

    public static void injectMTaskSuitePoolProvider(TaskWorkspaceModelImpl instance,
            TaskSuitePoolProvider mTaskSuitePoolProvider) {
        instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
    }

    public static void injectMTaskSuitePoolsManager(TaskWorkspaceModelImpl instance,
            TaskSuitePoolsManager mTaskSuitePoolsManager) {
        instance.mTaskSuitePoolsManager = mTaskSuitePoolsManager;
    }

    /**
     * Same pattern as the setters above: one direct field write, with no copy of the value and no
     * check.
     */
    public static void injectMWorker(TaskWorkspaceModelImpl instance, Worker mWorker) {
        instance.mWorker = mWorker;
    }

    public static void injectServiceManager(TaskWorkspaceModelImpl instance,
            ServiceManager serviceManager) {
        instance.serviceManager = serviceManager;
    }

    public static void injectSettingsInteractor(TaskWorkspaceModelImpl instance,
            SettingsInteractor settingsInteractor) {
        instance.settingsInteractor = settingsInteractor;
    }

    public static void injectSimplifiedInterfaceInteractor(TaskWorkspaceModelImpl instance,
            SimplifiedInterfaceInteractor simplifiedInterfaceInteractor) {
        instance.simplifiedInterfaceInteractor = simplifiedInterfaceInteractor;
    }

    public static void injectSubmitPossibilityChecker(TaskWorkspaceModelImpl instance,
            SubmitPossibilityChecker submitPossibilityChecker) {
        instance.submitPossibilityChecker = submitPossibilityChecker;
    }

    /**
     * The name matches the target field dalvetoCookieManager, which is set from
     * dalvetoCookieManagerProvider in injectMembers.
     */
    public static void injectDalvetoCookieManager(TaskWorkspaceModelImpl instance,
            DalvetoCookieManager dalvetoCookieManager) {
        instance.dalvetoCookieManager = dalvetoCookieManager;
    }

    public static void injectTooltipsInteractor(TaskWorkspaceModelImpl instance,
            TooltipsInteractor tooltipsInteractor) {
        instance.tooltipsInteractor = tooltipsInteractor;
    }

    public static void injectUserHappinessInteractor(TaskWorkspaceModelImpl instance,
            UserHappinessInteractor userHappinessInteractor) {
        instance.userHappinessInteractor = userHappinessInteractor;
    }

    public static void injectUserHappinessRepository(TaskWorkspaceModelImpl instance,
            UserHappinessRepository userHappinessRepository) {
        instance.userHappinessRepository = userHappinessRepository;
    }

    public static void injectValuesLocalizator(TaskWorkspaceModelImpl instance,
            ValuesLocalizator valuesLocalizator) {
        instance.valuesLocalizator = valuesLocalizator;
    }

    /**
     * The setter is named after the target field webUrls, not after its type AuthorizedWebUrls.
     * Its value comes from webUrlsProvider.
     */
    public static void injectWebUrls(TaskWorkspaceModelImpl instance, AuthorizedWebUrls webUrls) {
        instance.webUrls = webUrls;
    }

    /**
     * Resolves and assigns all twenty-four dependencies in the constructor's parameter order,
     * calling each provider once per invocation, so injecting two instances calls every provider
     * twice. The steps are not atomic. If one get() throws, the fields written by earlier lines
     * keep their new values, and every later field keeps whatever it held before.
     */
    @Override
    public void injectMembers(TaskWorkspaceModelImpl instance) {
        // The sequence here only decides the order in which providers are called and fields are
        // written. No line reads a field set by an earlier line, so reordering these calls changes
        // only when objects are requested.
        injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
        injectMTaskSuitePoolsManager(instance, mTaskSuitePoolsManagerProvider.get());
        injectMRatingGatherAPIRequests(instance, mRatingGatherAPIRequestsProvider.get());
        injectMAssignmentExecutionRepository(instance, mAssignmentExecutionRepositoryProvider.get());
        injectMWorker(instance, mWorkerProvider.get());
        injectMRequestInterceptor(instance, mRequestInterceptorProvider.get());
        injectMProjectGatherChecker(instance, mProjectGatherCheckerProvider.get());
        injectMAssignmentManager(instance, mAssignmentManagerProvider.get());
        injectEnvInteractor(instance, envInteractorProvider.get());
        injectSubmitPossibilityChecker(instance, submitPossibilityCheckerProvider.get());
        injectServiceManager(instance, serviceManagerProvider.get());
        injectSettingsInteractor(instance, settingsInteractorProvider.get());
        injectClipboardService(instance, clipboardServiceProvider.get());
        injectBookmarksInteractor(instance, bookmarksInteractorProvider.get());
        injectAttachmentsUploadStateRepository(instance, attachmentsUploadStateRepositoryProvider.get());
        injectTooltipsInteractor(instance, tooltipsInteractorProvider.get());
        injectUserHappinessInteractor(instance, userHappinessInteractorProvider.get());
        injectFeedbackInteractor(instance, feedbackInteractorProvider.get());
        // Each value goes straight from get() to its setter with no null check. A provider that
        // returns null leaves the matching field null, and that shows up only when
        // TaskWorkspaceModelImpl uses the field.
        injectDalvetoCookieManager(instance, dalvetoCookieManagerProvider.get());
        injectDeviceOrientationService(instance, deviceOrientationServiceProvider.get());
        injectUserHappinessRepository(instance, userHappinessRepositoryProvider.get());
        injectSimplifiedInterfaceInteractor(instance, simplifiedInterfaceInteractorProvider.get());
        injectWebUrls(instance, webUrlsProvider.get());
        // After this last write the instance holds a value from every provider. Nothing here calls
        // into the instance itself, so any setup that reads these fields has to run after
        // injectMembers returns.
        injectValuesLocalizator(instance, valuesLocalizatorProvider.get());
    }
}
