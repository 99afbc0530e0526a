/*
 * Fills the dependency fields of a TaskWorkspaceModelImpl through Dagger's MembersInjector
 * contract. The constructor, or the static create factory, stores twenty-nine javax.inject
 * Providers without calling any of them. Each later injectMembers call asks every provider for one
 * value and passes it to the matching static inject method, which writes it straight into the
 * target's field. The static inject methods can also be called alone to set a single field. The
 * one ordering need is that the injector exists before injectMembers runs; the fields are then set
 * in constructor-parameter order.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.model.impl;

import com.yandex.dalveto.androidapp.core.utils.ClipboardService;
import com.yandex.dalveto.androidapp.feedback.domain.gateways.UserHappinessRepository;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.preferences.SourceTrackingPrefs;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsInteractor;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.MarkGDPRDisclaimerShownUseCase;
import com.yandex.dalveto.androidapp.resources.gdpr.domain.interactors.ShouldShowGDPRDisclaimerUpdatesUseCase;
import com.yandex.dalveto.androidapp.resources.project.rating.RatingGatherAPIRequests;
import com.yandex.dalveto.androidapp.resources.v2.assignment.AssignmentManager;
import com.yandex.dalveto.androidapp.resources.v2.assignment.SubmitPossibilityChecker;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolsManager;
import com.yandex.dalveto.androidapp.resources.v2.suggest.MapTaskSuggestInteractor;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.storage.repository.AssignmentExecutionRepository;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.task.execution.common.rate.ProjectRateConditionsChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceRequestInterceptor;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarkGroupInfoConverter;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksInteractor;
import com.yandex.dalveto.androidapp.tasks.complaints.domain.interactors.ProjectComplaintsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can serve any number of
 * TaskWorkspaceModelImpl objects, and each injectMembers call reads the providers afresh instead
 * of reusing what they returned before.
 */
public final class TaskWorkspaceModelImpl_MembersInjector implements MembersInjector<TaskWorkspaceModelImpl> {
  /**
   * Each field keeps a Provider, not the dependency itself, so nothing is built when the injector
   * is made and each value is requested only inside injectMembers. Most names are the target
   * field's name plus a Provider suffix; this first one instead equals the target field it feeds,
   * mTaskSuitePoolProvider.
   */
  private final Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider;

  private final Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider;

  private final Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider;

  private final Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider;

  private final Provider<WorkerManager> mWorkerManagerProvider;

  /**
   * Supplies the WorkspaceRequestInterceptor but is named after the target field
   * mRequestInterceptor rather than the type, so a search for the type name will not find this
   * provider.
   */
  private final Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider;

  private final Provider<ProjectRateConditionsChecker> mProjectRateConditionsCheckerProvider;

  private final Provider<AssignmentManager> mAssignmentManagerProvider;

  private final Provider<EnvInteractor> envInteractorProvider;

  private final Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  private final Provider<BookmarksInteractor> bookmarksInteractorProvider;

  private final Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider;

  private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<FeedbackInteractor> feedbackInteractorProvider;

  private final Provider<DalvetoCookieManager> dalvetoCookieManagerProvider;

  private final Provider<UserHappinessRepository> userHappinessRepositoryProvider;

  private final Provider<LocalizationService> localizationServiceProvider;

  private final Provider<MapTaskSuggestInteractor> mapTaskSuggestInteractorProvider;

  private final Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider;

  private final Provider<ShouldShowGDPRDisclaimerUpdatesUseCase> shouldShowGDPRDisclaimerUpdatesUseCaseProvider;

  private final Provider<MarkGDPRDisclaimerShownUseCase> markGDPRDisclaimerShownUseCaseProvider;

  private final Provider<AttachmentsInteractor> attachmentsInteractorProvider;

  private final Provider<ContactUsInteractor> contactUsInteractorProvider;

  private final Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider;

  private final Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider;

  private final Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider;

  /**
   * Takes the providers positionally, in the same order injectMembers later reads them. Every
   * parameter has a distinct Provider type, so two arguments passed in swapped positions fail to
   * compile instead of quietly feeding the wrong fields. No argument is checked for null; a null
   * provider only shows up as a NullPointerException when injectMembers calls get on it.
   */
  public TaskWorkspaceModelImpl_MembersInjector(
      Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider,
      Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider,
      Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider,
      Provider<WorkerManager> mWorkerManagerProvider,
      Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider,
      Provider<ProjectRateConditionsChecker> mProjectRateConditionsCheckerProvider,
      Provider<AssignmentManager> mAssignmentManagerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MapTaskSuggestInteractor> mapTaskSuggestInteractorProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<ShouldShowGDPRDisclaimerUpdatesUseCase> shouldShowGDPRDisclaimerUpdatesUseCaseProvider,
      Provider<MarkGDPRDisclaimerShownUseCase> markGDPRDisclaimerShownUseCaseProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    // Plain assignments with no get calls, so building the injector creates no dependency and runs
    // none of their side effects.
    this.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
    this.mTaskSuitePoolsManagerProvider = mTaskSuitePoolsManagerProvider;
    this.mRatingGatherAPIRequestsProvider = mRatingGatherAPIRequestsProvider;
    this.mAssignmentExecutionRepositoryProvider = mAssignmentExecutionRepositoryProvider;
    this.mWorkerManagerProvider = mWorkerManagerProvider;
    this.mRequestInterceptorProvider = mRequestInterceptorProvider;
    this.mProjectRateConditionsCheckerProvider = mProjectRateConditionsCheckerProvider;
    this.mAssignmentManagerProvider = mAssignmentManagerProvider;
    this.envInteractorProvider = envInteractorProvider;
    this.submitPossibilityCheckerProvider = submitPossibilityCheckerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
    this.bookmarksInteractorProvider = bookmarksInteractorProvider;
    this.attachmentsUploadStateRepositoryProvider = attachmentsUploadStateRepositoryProvider;
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.feedbackInteractorProvider = feedbackInteractorProvider;
    this.dalvetoCookieManagerProvider = dalvetoCookieManagerProvider;
    this.userHappinessRepositoryProvider = userHappinessRepositoryProvider;
    this.localizationServiceProvider = localizationServiceProvider;
    this.mapTaskSuggestInteractorProvider = mapTaskSuggestInteractorProvider;
    this.sourceTrackingPrefsProvider = sourceTrackingPrefsProvider;
    this.shouldShowGDPRDisclaimerUpdatesUseCaseProvider = shouldShowGDPRDisclaimerUpdatesUseCaseProvider;
    this.markGDPRDisclaimerShownUseCaseProvider = markGDPRDisclaimerShownUseCaseProvider;
    this.attachmentsInteractorProvider = attachmentsInteractorProvider;
    this.contactUsInteractorProvider = contactUsInteractorProvider;
    this.projectComplaintsInteractorProvider = projectComplaintsInteractorProvider;
    this.bookmarkGroupInfoConverterProvider = bookmarkGroupInfoConverterProvider;
    this.commonTaskDerivedDataResolverProvider = commonTaskDerivedDataResolverProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list, typed as MembersInjector so
   * callers rely only on injectMembers. Adding a dependency means extending this list, the
   * constructor, the field set and injectMembers together, keeping the same position in each.
   */
  public static MembersInjector<TaskWorkspaceModelImpl> create(
      Provider<TaskSuitePoolProvider> mTaskSuitePoolProvider,
      Provider<TaskSuitePoolsManager> mTaskSuitePoolsManagerProvider,
      Provider<RatingGatherAPIRequests> mRatingGatherAPIRequestsProvider,
      Provider<AssignmentExecutionRepository> mAssignmentExecutionRepositoryProvider,
      Provider<WorkerManager> mWorkerManagerProvider,
      Provider<WorkspaceRequestInterceptor> mRequestInterceptorProvider,
      Provider<ProjectRateConditionsChecker> mProjectRateConditionsCheckerProvider,
      Provider<AssignmentManager> mAssignmentManagerProvider,
      Provider<EnvInteractor> envInteractorProvider,
      Provider<SubmitPossibilityChecker> submitPossibilityCheckerProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<BookmarksInteractor> bookmarksInteractorProvider,
      Provider<AttachmentsUploadStateRepository> attachmentsUploadStateRepositoryProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<FeedbackInteractor> feedbackInteractorProvider,
      Provider<DalvetoCookieManager> dalvetoCookieManagerProvider,
      Provider<UserHappinessRepository> userHappinessRepositoryProvider,
      Provider<LocalizationService> localizationServiceProvider,
      Provider<MapTaskSuggestInteractor> mapTaskSuggestInteractorProvider,
      Provider<SourceTrackingPrefs> sourceTrackingPrefsProvider,
      Provider<ShouldShowGDPRDisclaimerUpdatesUseCase> shouldShowGDPRDisclaimerUpdatesUseCaseProvider,
      Provider<MarkGDPRDisclaimerShownUseCase> markGDPRDisclaimerShownUseCaseProvider,
      Provider<AttachmentsInteractor> attachmentsInteractorProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<ProjectComplaintsInteractor> projectComplaintsInteractorProvider,
      Provider<BookmarkGroupInfoConverter> bookmarkGroupInfoConverterProvider,
      Provider<CommonTaskDerivedDataResolver> commonTaskDerivedDataResolverProvider) {
    // Forwards every argument unchanged and in order; each call builds a new injector, with
    // nothing cached between calls.
    return new TaskWorkspaceModelImpl_MembersInjector(mTaskSuitePoolProvider, mTaskSuitePoolsManagerProvider, mRatingGatherAPIRequestsProvider, mAssignmentExecutionRepositoryProvider, mWorkerManagerProvider, mRequestInterceptorProvider, mProjectRateConditionsCheckerProvider, mAssignmentManagerProvider, envInteractorProvider, submitPossibilityCheckerProvider, settingsInteractorProvider, clipboardServiceProvider, bookmarksInteractorProvider, attachmentsUploadStateRepositoryProvider, tooltipsInteractorProvider, userHappinessInteractorProvider, feedbackInteractorProvider, dalvetoCookieManagerProvider, userHappinessRepositoryProvider, localizationServiceProvider, mapTaskSuggestInteractorProvider, sourceTrackingPrefsProvider, shouldShowGDPRDisclaimerUpdatesUseCaseProvider, markGDPRDisclaimerShownUseCaseProvider, attachmentsInteractorProvider, contactUsInteractorProvider, projectComplaintsInteractorProvider, bookmarkGroupInfoConverterProvider, commonTaskDerivedDataResolverProvider);
  }

  /**
   * Each static inject method writes its argument directly into a field of instance, so the target
   * fields must be visible from this package rather than private. The argument is not checked, so
   * passing null stores null, and a null instance throws NullPointerException. The methods appear
   * here in a different order from the calls in injectMembers, so their position says nothing
   * about when they run.
   */
  public static void injectAttachmentsInteractor(TaskWorkspaceModelImpl instance,
      AttachmentsInteractor attachmentsInteractor) {
    instance.attachmentsInteractor = attachmentsInteractor;
  }

  public static void injectAttachmentsUploadStateRepository(TaskWorkspaceModelImpl instance,
      AttachmentsUploadStateRepository attachmentsUploadStateRepository) {
    instance.attachmentsUploadStateRepository = attachmentsUploadStateRepository;
  }

  public static void injectBookmarkGroupInfoConverter(TaskWorkspaceModelImpl instance,
      BookmarkGroupInfoConverter bookmarkGroupInfoConverter) {
    instance.bookmarkGroupInfoConverter = bookmarkGroupInfoConverter;
  }

  public static void injectBookmarksInteractor(TaskWorkspaceModelImpl instance,
      BookmarksInteractor bookmarksInteractor) {
    instance.bookmarksInteractor = bookmarksInteractor;
  }

  public static void injectClipboardService(TaskWorkspaceModelImpl instance,
      ClipboardService clipboardService) {
    instance.clipboardService = clipboardService;
  }

  public static void injectCommonTaskDerivedDataResolver(TaskWorkspaceModelImpl instance,
      CommonTaskDerivedDataResolver commonTaskDerivedDataResolver) {
    instance.commonTaskDerivedDataResolver = commonTaskDerivedDataResolver;
  }

  public static void injectContactUsInteractor(TaskWorkspaceModelImpl instance,
      ContactUsInteractor contactUsInteractor) {
    instance.contactUsInteractor = contactUsInteractor;
  }

  public static void injectEnvInteractor(TaskWorkspaceModelImpl instance,
      EnvInteractor envInteractor) {
    instance.envInteractor = envInteractor;
  }

  public static void injectFeedbackInteractor(TaskWorkspaceModelImpl instance,
      FeedbackInteractor feedbackInteractor) {
    instance.feedbackInteractor = feedbackInteractor;
  }

  public static void injectLocalizationService(TaskWorkspaceModelImpl instance,
      LocalizationService localizationService) {
    instance.localizationService = localizationService;
  }

  /**
   * Methods for m-prefixed fields keep the prefix in their own names, so this one sets
   * mAssignmentExecutionRepository; fields without the prefix, such as envInteractor, get methods
   * without it, such as injectEnvInteractor.
   */
  public static void injectMAssignmentExecutionRepository(TaskWorkspaceModelImpl instance,
      AssignmentExecutionRepository mAssignmentExecutionRepository) {
    instance.mAssignmentExecutionRepository = mAssignmentExecutionRepository;
  }

  public static void injectMAssignmentManager(TaskWorkspaceModelImpl instance,
      AssignmentManager mAssignmentManager) {
    instance.mAssignmentManager = mAssignmentManager;
  }

  public static void injectMProjectRateConditionsChecker(TaskWorkspaceModelImpl instance,
      ProjectRateConditionsChecker mProjectRateConditionsChecker) {
    instance.mProjectRateConditionsChecker = mProjectRateConditionsChecker;
  }

  public static void injectMRatingGatherAPIRequests(TaskWorkspaceModelImpl instance,
      RatingGatherAPIRequests mRatingGatherAPIRequests) {
    instance.mRatingGatherAPIRequests = mRatingGatherAPIRequests;
  }

  public static void injectMRequestInterceptor(TaskWorkspaceModelImpl instance,
      WorkspaceRequestInterceptor mRequestInterceptor) {
    instance.mRequestInterceptor = mRequestInterceptor;
  }

  /**
   * The field set here holds a TaskSuitePoolProvider object, not a javax.inject Provider; the
   * Provider suffix belongs to the type's own name, and the value stored is whatever
   * mTaskSuitePoolProvider.get() returned.
   */
  public static void injectMTaskSuitePoolProvider(TaskWorkspaceModelImpl instance,
      TaskSuitePoolProvider mTaskSuitePoolProvider) {
    instance.mTaskSuitePoolProvider = mTaskSuitePoolProvider;
  }

  public static void injectMTaskSuitePoolsManager(TaskWorkspaceModelImpl instance,
      TaskSuitePoolsManager mTaskSuitePoolsManager) {
    instance.mTaskSuitePoolsManager = mTaskSuitePoolsManager;
  }

  public static void injectMWorkerManager(TaskWorkspaceModelImpl instance,
      WorkerManager mWorkerManager) {
    instance.mWorkerManager = mWorkerManager;
  }

  public static void injectMapTaskSuggestInteractor(TaskWorkspaceModelImpl instance,
      MapTaskSuggestInteractor mapTaskSuggestInteractor) {
    instance.mapTaskSuggestInteractor = mapTaskSuggestInteractor;
  }

  public static void injectMarkGDPRDisclaimerShownUseCase(TaskWorkspaceModelImpl instance,
      MarkGDPRDisclaimerShownUseCase markGDPRDisclaimerShownUseCase) {
    instance.markGDPRDisclaimerShownUseCase = markGDPRDisclaimerShownUseCase;
  }

  public static void injectProjectComplaintsInteractor(TaskWorkspaceModelImpl instance,
      ProjectComplaintsInteractor projectComplaintsInteractor) {
    instance.projectComplaintsInteractor = projectComplaintsInteractor;
  }

  public static void injectSettingsInteractor(TaskWorkspaceModelImpl instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectShouldShowGDPRDisclaimerUpdatesUseCase(TaskWorkspaceModelImpl instance,
      ShouldShowGDPRDisclaimerUpdatesUseCase shouldShowGDPRDisclaimerUpdatesUseCase) {
    instance.shouldShowGDPRDisclaimerUpdatesUseCase = shouldShowGDPRDisclaimerUpdatesUseCase;
  }

  public static void injectSourceTrackingPrefs(TaskWorkspaceModelImpl instance,
      SourceTrackingPrefs sourceTrackingPrefs) {
    instance.sourceTrackingPrefs = sourceTrackingPrefs;
  }

  public static void injectSubmitPossibilityChecker(TaskWorkspaceModelImpl instance,
      SubmitPossibilityChecker submitPossibilityChecker) {
    instance.submitPossibilityChecker = submitPossibilityChecker;
  }

  /**
   * Listed among the S names rather than with the D names, so look it up by name, not by position.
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

  /**
   * Runs the twenty-nine assignments one after another on the caller's thread, calling get exactly
   * once on each provider. Calling it twice on the same instance asks every provider again and
   * overwrites every field with the second round's results. If any get throws, the exception
   * propagates and every later field keeps its previous value, leaving the instance partly
   * injected.
   */
  @Override
  public void injectMembers(TaskWorkspaceModelImpl instance) {
    // The order matches the constructor parameters: the eight m-prefixed fields come first, then
    // the rest. For example, if the second provider's get throws, only mTaskSuitePoolProvider has
    // been set and the other twenty-eight fields are untouched.
    injectMTaskSuitePoolProvider(instance, mTaskSuitePoolProvider.get());
    injectMTaskSuitePoolsManager(instance, mTaskSuitePoolsManagerProvider.get());
    injectMRatingGatherAPIRequests(instance, mRatingGatherAPIRequestsProvider.get());
    injectMAssignmentExecutionRepository(instance, mAssignmentExecutionRepositoryProvider.get());
    injectMWorkerManager(instance, mWorkerManagerProvider.get());
    injectMRequestInterceptor(instance, mRequestInterceptorProvider.get());
    injectMProjectRateConditionsChecker(instance, mProjectRateConditionsCheckerProvider.get());
    injectMAssignmentManager(instance, mAssignmentManagerProvider.get());
    // From here on the field names drop the m prefix. Providers and setters still pair by name, so
    // envInteractorProvider feeds injectEnvInteractor.
    injectEnvInteractor(instance, envInteractorProvider.get());
    injectSubmitPossibilityChecker(instance, submitPossibilityCheckerProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectClipboardService(instance, clipboardServiceProvider.get());
    injectBookmarksInteractor(instance, bookmarksInteractorProvider.get());
    injectAttachmentsUploadStateRepository(instance, attachmentsUploadStateRepositoryProvider.get());
    injectTooltipsInteractor(instance, tooltipsInteractorProvider.get());
    injectUserHappinessInteractor(instance, userHappinessInteractorProvider.get());
    injectFeedbackInteractor(instance, feedbackInteractorProvider.get());
    injectDalvetoCookieManager(instance, dalvetoCookieManagerProvider.get());
    injectUserHappinessRepository(instance, userHappinessRepositoryProvider.get());
    injectLocalizationService(instance, localizationServiceProvider.get());
    injectMapTaskSuggestInteractor(instance, mapTaskSuggestInteractorProvider.get());
    injectSourceTrackingPrefs(instance, sourceTrackingPrefsProvider.get());
    injectShouldShowGDPRDisclaimerUpdatesUseCase(instance, shouldShowGDPRDisclaimerUpdatesUseCaseProvider.get());
    injectMarkGDPRDisclaimerShownUseCase(instance, markGDPRDisclaimerShownUseCaseProvider.get());
    injectAttachmentsInteractor(instance, attachmentsInteractorProvider.get());
    injectContactUsInteractor(instance, contactUsInteractorProvider.get());
    injectProjectComplaintsInteractor(instance, projectComplaintsInteractorProvider.get());
    injectBookmarkGroupInfoConverter(instance, bookmarkGroupInfoConverterProvider.get());
    // The last assignment. Only after this line returns has every field been written, and a field
    // still holds null if its provider returned null.
    injectCommonTaskDerivedDataResolver(instance, commonTaskDerivedDataResolverProvider.get());
  }
}
