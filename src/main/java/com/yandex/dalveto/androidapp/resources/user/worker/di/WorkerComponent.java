/*
 * Declares the dependency-injection component for one worker, marked with a worker scope
 * annotation. It exposes three kinds of entry points: getters that hand out services, builder
 * accessors that start child components, and inject overloads that fill the members of screens,
 * views, models, presenters, background work and workspace services. Because it extends five
 * dependency interfaces, an instance of it can be handed to code that needs any of those
 * interfaces. An object can receive its members only once it holds a reference to this component
 * and passes itself to the overload for its exact type.
 */
package com.yandex.dalveto.androidapp.resources.user.worker.di;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.achievements.android.AwardReadEventsSyncWork;
import com.yandex.dalveto.androidapp.achievements.android.UnreadAchievementsSyncWork;
import com.yandex.dalveto.androidapp.achievements.di.AchievementsSkillsComponent;
import com.yandex.dalveto.androidapp.achievements.di.overview.AchievementsOverviewDeps;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.captcha.CaptchaDialog;
import com.yandex.dalveto.androidapp.captcha.model.InitializedCaptchaModel;
import com.yandex.dalveto.androidapp.captcha.model.SafeCaptchaModel;
import com.yandex.dalveto.androidapp.complains.di.RequesterComplaintsComponent;
import com.yandex.dalveto.androidapp.core.persistence.sqlite.DatabaseNameResolver;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.developer_options.di.EditLocalConfigComponent;
import com.yandex.dalveto.androidapp.developer_options.di.EventsHistoryComponent;
import com.yandex.dalveto.androidapp.developer_options.di.LocalConfigComponent;
import com.yandex.dalveto.androidapp.di.WorkerDependencies;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.WorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherDialog;
import com.yandex.dalveto.androidapp.dialogs.rating.RatingGatherModelImpl;
import com.yandex.dalveto.androidapp.feedback.di.FeedbackComponent;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackModel;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.goals.earnings.di.create.CreateEarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.di.view.EarningsGoalComponent;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.create.CreateEarningsGoalFragment;
import com.yandex.dalveto.androidapp.links.UrlNavigationLinkingMethod;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.messages.os.MessagesSyncWork;
import com.yandex.dalveto.androidapp.messages.presentation.UnreadMessagesCountView;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesFolderFragment;
import com.yandex.dalveto.androidapp.messages.presentation.overview.MessagesMainFragment;
import com.yandex.dalveto.androidapp.messages.presentation.task.MessagesTaskWriteActivity;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadFragment;
import com.yandex.dalveto.androidapp.messages.presentation.thread.MessagesThreadWriteActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyEditableWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyIncomeFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyMainFragment;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawAmountActivity;
import com.yandex.dalveto.androidapp.money.activities.MoneyWithdrawFragment;
import com.yandex.dalveto.androidapp.money.activities.PayPalWalletActivity;
import com.yandex.dalveto.androidapp.money.activities.complex.di.ComplexWalletComponent;
import com.yandex.dalveto.androidapp.money.income.model.MoneyIncomeModelImpl;
import com.yandex.dalveto.androidapp.nav.MainNavigationView;
import com.yandex.dalveto.androidapp.notifications.NotificationsPrefsAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.GeoNotificationAttentionTipDot;
import com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsWork;
import com.yandex.dalveto.androidapp.notifications.geo.di.MapGeoNotificationsComponent;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.presentation.GeofenceMapFragment;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV1;
import com.yandex.dalveto.androidapp.notifications.push.android.work.BackendNotificationWorkV2;
import com.yandex.dalveto.androidapp.notifications.push.android.work.PushSubscriptionsWork;
import com.yandex.dalveto.androidapp.profile.data.ObsoleteWorkerDatabasesPreferences;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.UpdateWorkerInteractor;
import com.yandex.dalveto.androidapp.profile.presentation.edit.languages.LanguagesFlowComponentHolder;
import com.yandex.dalveto.androidapp.resources.UserDataResolver;
import com.yandex.dalveto.androidapp.resources.attachment.AttachmentsUploadStateRepository;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.services.ActualizeAssignmentsWork;
import com.yandex.dalveto.androidapp.services.AssignmentManagerService;
import com.yandex.dalveto.androidapp.services.AssignmentManagerWork;
import com.yandex.dalveto.androidapp.services.BackgroundSubmitScheduleWork;
import com.yandex.dalveto.androidapp.services.DatabaseTrackingWork;
import com.yandex.dalveto.androidapp.services.ProcessedAttachmentsWork;
import com.yandex.dalveto.androidapp.services.SelectedLanguagesTrackingWork;
import com.yandex.dalveto.androidapp.settings.UserPreference;
import com.yandex.dalveto.androidapp.settings.di.PinViewTypeSettingsComponent;
import com.yandex.dalveto.androidapp.settings.di.SettingsComponent;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsActivity;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.main.NotificationsPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushFragment;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationGeoPushPresenterImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsModelImpl;
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.NotificationTransportsPresenterImpl;
import com.yandex.dalveto.androidapp.skills.di.SkillsComponent;
import com.yandex.dalveto.androidapp.support.di.OtherComponent;
import com.yandex.dalveto.androidapp.support.di.SupportComponent;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.support.others.OthersSectionAttentionTipDot;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportActivity;
import com.yandex.dalveto.androidapp.support.presentation.support.SupportPresenter;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesActivity;
import com.yandex.dalveto.androidapp.support.referral.ReferralBonusesModelImpl;
import com.yandex.dalveto.androidapp.support.referral.ReferralInteractor;
import com.yandex.dalveto.androidapp.support.structure.view.activities.group.SupportGroupViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportCompositeHelpViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.help.SupportHelpViewActivity;
import com.yandex.dalveto.androidapp.survey.newbie.di.NewbieSurveyComponent;
import com.yandex.dalveto.androidapp.task.data_policy.di.DataPolicyDependencies;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskComponent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.WorkspaceClientRequestStrategy;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.bigBrother.BigBrotherService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceCoordinatesPreparer;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.file.FileServiceModel;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.geolocation.GeolocationService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.network.NetworkWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.proxy.ProxyWorkspaceService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.tracks.PositionTrackService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.WebViewService;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.map.MapViewFragment;
import com.yandex.dalveto.androidapp.task.execution.v2.di.TaskRootDependencies;
import com.yandex.dalveto.androidapp.task.preview.GroupCommonDataViewModelConverter;
import com.yandex.dalveto.androidapp.task.preview.TaskPreviewModelImpl;
import com.yandex.dalveto.androidapp.task.preview.di.TaskPreviewComponent;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;
import com.yandex.dalveto.androidapp.tasks.available.data.preferences.AvailableTasksTabsPreferences;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableFiltersSortComponent;
import com.yandex.dalveto.androidapp.tasks.available.di.AvailableTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.available.domain.gateways.TaskSelectionContextRepository;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.AvailableFiltersSortButton;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksFragment;
import com.yandex.dalveto.androidapp.tasks.bookmarks.BookmarksSyncWork;
import com.yandex.dalveto.androidapp.tasks.bookmarks.PendingBookmarksRepository;
import com.yandex.dalveto.androidapp.tasks.common.assignmentstatus.di.StatusViewComponent;
import com.yandex.dalveto.androidapp.tasks.done.di.DoneTasksListComponent;
import com.yandex.dalveto.androidapp.tasks.done.presentation.list.DoneTasksFragment;
import com.yandex.dalveto.androidapp.tasks.emptystate.di.EmptyStateComponent;
import com.yandex.dalveto.androidapp.tasks.emptystate.gateway.EmptyStateInteractor;
import com.yandex.dalveto.androidapp.tasks.instruction.InstructionsActivity;
import com.yandex.dalveto.androidapp.tasks.instruction.TrackInstructionClosedWork;
import com.yandex.dalveto.androidapp.tasks.instruction.di.InstructionComponent;
import com.yandex.dalveto.androidapp.tasks.map.listadapter.MapListModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorModel;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableSelectorPresenterImpl;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools.MapAvailableTaskSelectorActivity;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapSelectorViewFragmentDependendencies;
import com.yandex.dalveto.androidapp.tasks.map.taskselector.common.MapTaskSelectorFragment;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapAvailableTasksFetcher;
import com.yandex.dalveto.androidapp.tasks.map.tasksfetch.MapTasksReservedFetcher;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksCountView;
import com.yandex.dalveto.androidapp.tasks.reserved.ReservedTasksFragment;
import com.yandex.dalveto.androidapp.tasks.reserved.reservedtaskslist.di.ReservedTasksListComponent;
import com.yandex.dalveto.androidapp.utils.deeplinks.DeeplinkFormatter;
import com.yandex.dalveto.androidapp.versions.view.NewVersionAvailableAttentionTipDot;

import maps.DrawableBitmapProvider;
import common.UserDependencies;

import dependencies.AppDependencies;

import filestore.DelegationFileStore;
import filestore.LocalFileStore;

import java.util.Map;
import java.util.Set;

import maps.MapFactory;

import org.jetbrains.annotations.NotNull;

import root.RootDependencies;

/**
 * Bindings for a single worker live here. Because it extends five dependency interfaces, this
 * component can be passed wherever any of them is expected. Every abstract method inherited from
 * them must be resolvable here, or this interface cannot be fulfilled.
 */
@WorkerScope
public interface WorkerComponent extends UserDependencies, TaskRootDependencies, RootDependencies,
        DataPolicyDependencies, AchievementsOverviewDeps {

    @Override
    LocalizationService getLocalizationService();

    /**
     * The local store is exposed as its own type next to getDelegationFileStore below. A caller
     * that needs this specific store asks for it here, and nothing in this interface makes the two
     * getters interchangeable.
     */
    LocalFileStore getLocalFileStore();

    /**
     * This is a plain provision method. Each call asks the component for the binding, and whether
     * repeated calls return the same instance depends on the binding's scope, which this
     * declaration does not show.
     */
    ExperimentsInteractor getExperimentsInteractor();

    GroupCommonDataViewModelConverter getGroupCommonDataViewModelConverter();

    /**
     * Every method that returns a Builder starts building a child component. The child's own
     * dependencies come from what this component exposes.
     */
    TaskComponent.Builder createTaskComponentBuilder();

    /**
     * The resolver is exposed so code outside the injected classes can obtain it from the
     * component directly.
     */
    DatabaseNameResolver getDatabaseNameResolver();

    @WorkerDependencies
    Map<Class<? extends AppDependencies>, AppDependencies> getDependencies();

    /**
     * Each inject overload fills the members of exactly the parameter type shown. Java picks the
     * overload from the argument's compile-time type, so the caller's variable must have one of
     * these exact types. A broader type such as a shared supertype matches no overload.
     */
    void inject(TaskPreviewActivity taskPreviewActivity);

    /**
     * Background work classes are injected through the same component as screens and views. They
     * therefore share whatever instances this scope holds.
     */
    void inject(AssignmentManagerWork work);

    /**
     * The service and AssignmentManagerWork above are distinct types, so each needs its own
     * overload even if both want the same members.
     */
    void inject(AssignmentManagerService service);

    /**
     * A subclass of a listed work type, passed through a variable of its own type, resolves in
     * Java to the overload of that listed supertype. A work class with no listed type or supertype
     * matches nothing.
     */
    void inject(ActualizeAssignmentsWork work);

    void inject(DatabaseTrackingWork work);

    void inject(BackgroundSubmitScheduleWork work);

    /**
     * The notifications screen is split across four overloads: this activity, plus the fragment,
     * presenter and model further down. Each of those objects passes itself to its own method,
     * because none of these parameter types accepts another.
     */
    void inject(NotificationsActivity activity);

    /**
     * UserManager is handed out directly, so callers can reach it without being on the inject
     * list.
     */
    UserManager getUserManager();

    /**
     * The getter name and the returned type differ. Callers receive a UserDataResolver whatever
     * the name suggests.
     */
    UserDataResolver getAuthServiceUserValuesProvider();

    /**
     * Workspace services, such as this one and the file, web view, geolocation, proxy and network
     * services, each get their own overload. Adding a new service type needs a matching inject
     * method before it can receive members.
     */
    void inject(BigBrotherService bigBrotherService);

    /**
     * Four attention tip dot types are injected here: others section, geo notification,
     * notification preferences and new version available. They share no listed parameter type, so
     * each dot class has its own overload.
     */
    void inject(OthersSectionAttentionTipDot dot);

    void inject(SupportActivity supportActivity);

    /**
     * The request strategy for the workspace is exposed as a getter, unlike the workspace
     * services, which receive members through inject overloads.
     */
    WorkspaceClientRequestStrategy getWorkspaceClientRequestStrategy();

    /**
     * Members injection leaves the model's injected fields unset until this call returns. The
     * model has to pass itself here before it uses any of them.
     */
    void inject(TaskPreviewModelImpl taskPreviewModel);

    /**
     * The interactor is available by getter, so a caller can update worker data without being
     * injected.
     */
    UpdateWorkerInteractor getUpdateWorkerInteractor();

    /**
     * The income fragment and MoneyIncomeModelImpl further down are injected separately, so each
     * must call its own overload.
     */
    void inject(MoneyIncomeFragment moneyIncomeFragment);

    void inject(FileService fileService);

    void inject(WebViewService webViewService);

    /**
     * Position tracking has an overload separate from GeolocationService below. Filling one of
     * them does nothing for the other.
     */
    void inject(PositionTrackService positionTrackService);

    void inject(GeolocationService geolocationService);

    /**
     * This tracking work sits beside the other work classes and shares the same component
     * reference.
     */
    void inject(SelectedLanguagesTrackingWork work);

    /**
     * Builder accessors here follow no single naming pattern: some start with create, others are
     * just the component name followed by Builder. Callers cannot derive the method name from the
     * child component's type.
     */
    SupportComponent.Builder createSupportComponentBuilder();

    /**
     * The skills builder is distinct from achievementsSkillsComponentBuilder at the end. These are
     * two different child components.
     */
    SkillsComponent.Builder skillsComponentBuilder();

    /**
     * The referral activity and ReferralBonusesModelImpl on the next overload are filled by
     * separate calls.
     */
    void inject(ReferralBonusesActivity referralBonusesActivity);

    void inject(ReferralBonusesModelImpl referralBonusesModel);

    /**
     * This is exposed as a getter besides the inject methods, so code outside the injected classes
     * can obtain it directly from the component.
     */
    ReferralInteractor getReferralInteractor();

    /**
     * Viewing an earnings goal and creating one use two different child components. This one and
     * createEarningsComponentBuilder below are not substitutes.
     */
    EarningsGoalComponent.Builder earningsGoalComponentBuilder();

    void inject(GeoNotificationAttentionTipDot dot);

    /**
     * This overload takes the FeedbackModel from the feedback presentation package, which the
     * import names. The other FeedbackModel is written with its full package name further down.
     */
    void inject(FeedbackModel feedbackModel);

    void inject(UrlNavigationLinkingMethod urlNavigationLinkingMethod);

    /**
     * The sort button receives members here, while the filter-sort feature builds its own child
     * component through availableFiltersSortComponentBuilder. Injecting the button does not build
     * that child.
     */
    void inject(AvailableFiltersSortButton availableFiltersSortButton);

    CreateEarningsGoalComponent.Builder createEarningsComponentBuilder();

    OtherComponent.Builder otherComponentBuilder();

    /**
     * Bookmark sync work is injected here. The pending bookmarks repository is also exposed by a
     * getter further down, so non-injected code can reach it.
     */
    void inject(BookmarksSyncWork work);

    /**
     * The getter name is shorter than its type. Callers ask for getAgreements and receive an
     * AgreementsInteractor.
     */
    AgreementsInteractor getAgreements();

    /**
     * The handler comes from the agreements presentation package and is filled through this
     * component like the screens.
     */
    void inject(WorkerHandler workerHandler);

    /**
     * The model is written with its full package name because no import names it. Any caller
     * passing a SupportModel from another package will not match this overload.
     */
    void inject(com.yandex.dalveto.androidapp.support.main.SupportModel supportModel);

    void inject(NotificationsFragment fragment);

    void inject(NotificationsPresenterImpl control);

    /**
     * The map task selector is split into an activity, a fragment, this presenter and a model.
     * Each has its own overload, so each object calls inject separately.
     */
    void inject(MapAvailableSelectorPresenterImpl control);

    SettingsComponent.Builder settingsComponentBuilder();

    /**
     * The method name spells the child as complains while its type is
     * RequesterComplaintsComponent. Callers must use the method name exactly as declared.
     */
    RequesterComplaintsComponent.Builder createRequesterComplainsBuilder();

    /**
     * Geo notifications appear in several forms in this component: this interactor getter,
     * GeoNotificationsWork, the fully qualified GeoNotificationsService and GeofenceMapFragment.
     * Each injected form has its own overload.
     */
    GeoNotificationsInteractor getGeoNotificationsInteractor();

    void inject(MapAvailableTaskSelectorActivity mapAvailableTaskSelectorActivity);

    /**
     * The work here and GeoNotificationsService further down are different types, so each receives
     * members through its own overload.
     */
    void inject(GeoNotificationsWork work);

    NewbieSurveyComponent.Builder newbieSurveyComponentBuilder();

    void inject(MapAvailableSelectorFragment mapAvailableSelectorFragment);

    /**
     * The builder starts a wallet child component that draws on what this component exposes.
     */
    ComplexWalletComponent.Builder createComplexWalletComponentBuilder();

    void inject(NotificationsPrefsAttentionTipDot notificationsPrefsAttentionTipDot);

    /**
     * The dialog and RatingGatherModelImpl further down are injected separately. Filling the
     * dialog leaves the model's fields untouched.
     */
    void inject(RatingGatherDialog dialog);

    /**
     * The interactor is exposed by getter as well as reachable through the empty state child
     * below. Code can fetch it without building that child.
     */
    EmptyStateInteractor getEmptyStateInteractor();

    EmptyStateComponent.Builder createEmptyStateComponentBuilder();

    /**
     * The preferences object is exposed so code outside the injected classes can read it from the
     * component.
     */
    ObsoleteWorkerDatabasesPreferences getObsoleteWorkerDatabasesPreferences();

    EventsHistoryComponent.Builder eventsHistoryComponentBuilder();

    /**
     * The preview child component is separate from inject(TaskPreviewActivity) above. Building the
     * child does not inject the activity, and injecting the activity does not build the child.
     */
    TaskPreviewComponent.Builder taskPreviewComponentBuilder();

    /**
     * Three captcha types each have their own overload: this dialog, InitializedCaptchaModel and
     * SafeCaptchaModel. None of the three accepts another.
     */
    void inject(CaptchaDialog captchaDialog);

    FeedbackTracker getFeedbackTracker();

    AttachmentsUploadStateRepository getAttachmentsUploadStateRepository();

    void inject(MoneyMainFragment moneyMainFragment);

    /**
     * This activity, WebViewService and WebView are three distinct parameter types. Each needs its
     * own call.
     */
    void inject(WebViewActivity activity);

    PinViewTypeSettingsComponent.Builder pinViewTypeSettingsComponentBuilder();

    /**
     * Logout is reachable through this interactor getter and through injection of LogoutPreference
     * further down.
     */
    LogoutInteractor getLogoutInteractor();

    void inject(MessagesFolderFragment messagesFolderFragment);

    void inject(NotificationsModelImpl notificationsModel);

    void inject(MapTaskSelectorFragment mapTaskSelectorFragment);

    TaskSelectionContextRepository getTaskSelectionContextRepository();

    /**
     * The parameter is the app's own WebView from the workspace view package, as the import shows,
     * not android.webkit.WebView. Passing the platform class will not match.
     */
    void inject(WebView webView);

    void inject(InitializedCaptchaModel initializedCaptchaModel);

    /**
     * The URL set is exposed by getter so callers that build authorized web requests can read it.
     */
    AuthorizedWebUrls getAuthorizedWebUrls();

    /**
     * The parameter type name is spelled as declared. Any overload rename must keep it matching
     * the class exactly.
     */
    void inject(MapSelectorViewFragmentDependendencies dependencies);

    /**
     * The file service, this model and FileServiceCoordinatesPreparer each have a separate
     * overload. Each object must call inject for itself.
     */
    void inject(FileServiceModel fileServiceModel);

    void inject(RatingGatherModelImpl ratingGatherModel);

    void inject(MapListModel mapListModel);

    /**
     * The tab preferences are readable without injection through this getter.
     */
    AvailableTasksTabsPreferences getAvailableTasksTabsPreferences();

    void inject(MapAvailableSelectorModel mapAvailableSelectorModel);

    void inject(MoneyIncomeModelImpl moneyIncomeModel);

    /**
     * The editing flow for local config has a builder separate from localConfigComponentBuilder
     * further down.
     */
    EditLocalConfigComponent.Builder editLocalConfigComponentBuilder();

    void inject(InstructionsActivity instructionsActivity);

    @Override @NotNull
    Set getGeofenceReceiverDelegates();

    /**
     * The two backend notification work versions are separate types with separate overloads. A
     * further version would need a third overload.
     */
    void inject(BackendNotificationWorkV1 backendNotificationWorkV1);

    void inject(BackendNotificationWorkV2 backendNotificationWorkV2);
    /**
     * This is the only child-component builder accessor here named with a get prefix. Callers must
     * use this exact name.
     */
    StatusViewComponent.Builder getStatusViewComponentBuilder();

    /**
     * The fragment is injected here, while the list inside it has its own child component through
     * availableTasksListComponentBuilder.
     */
    void inject(AvailableTasksFragment availableTasksFragment);

    void inject(MoneyEditableWalletActivity moneyEditableWalletActivity);

    @Override @NotNull
    MapFactory mapFactoryProvider();

    /**
     * The delegation store is exposed next to getLocalFileStore above, each under its own type.
     */
    DelegationFileStore getDelegationFileStore();

    void inject(ProxyWorkspaceService proxyWorkspaceService);

    /**
     * The transports presenter and NotificationTransportsModelImpl further down are filled by
     * separate calls.
     */
    void inject(NotificationTransportsPresenterImpl control);

    /**
     * The unread messages count view and ReservedTasksCountView further down are both custom
     * views, and each passes itself to its own overload.
     */
    void inject(UnreadMessagesCountView unreadMessagesCountView);

    void inject(CreateEarningsGoalFragment createEarningsGoalFragment);

    AvailableTasksListComponent.Builder availableTasksListComponentBuilder();

    /**
     * The androidx LocalBroadcastManager delivers broadcasts inside the app's process. Exposing it
     * here lets senders and receivers obtain it from the component.
     */
    LocalBroadcastManager getLocalBroadcastManager();

    /**
     * Like mapFactoryProvider, this is an inherited accessor restated with a non-null contract.
     */
    @Override @NotNull
    DrawableBitmapProvider drawableUtils();

    /**
     * Push subscription work receives members through this component like the other work classes.
     */
    void inject(PushSubscriptionsWork pushSubscriptionsWork);

    void inject(MessagesThreadFragment messagesThreadFragment);

    void inject(ReservedTasksCountView reservedTasksCountView);

    void inject(NotificationTransportsModelImpl notificationTransportsModel);

    void inject(MessagesMainFragment messagesMainFragment);

    void inject(GeofenceMapFragment geofenceMapFragment);

    void inject(NetworkWorkspaceService networkWorkspaceService);

    /**
     * A settings preference is injected directly, so it must reach this component before its
     * injected fields are read.
     */
    void inject(UserPreference userPreference);

    void inject(MapViewFragment mapViewFragment);

    void inject(NotificationGeoPushFragment notificationGeoPushFragment);

    /**
     * Message threads are reachable both by this getter and by the injected message fragments and
     * activities.
     */
    MessageThreadsInteractor getMessageThreadsInteractor();

    /**
     * Writing within a thread and writing about a task are separate activities with separate
     * overloads.
     */
    void inject(MessagesThreadWriteActivity messagesThreadWriteActivity);

    /**
     * The available and reserved task fetchers each have their own overload, so each must call
     * inject itself.
     */
    void inject(MapAvailableTasksFetcher mapAvailableTasksFetcher);

    void inject(MapTasksReservedFetcher mapTasksReservedFetcher);

    void inject(FileServiceCoordinatesPreparer fileServiceCoordinatesPreparer);

    /**
     * The done-tasks fragment is injected here, while its list uses the child built by
     * doneTasksListComponentBuilder.
     */
    void inject(DoneTasksFragment doneTasksFragment);

    DoneTasksListComponent.Builder doneTasksListComponentBuilder();

    AvailableFiltersSortComponent.Builder availableFiltersSortComponentBuilder();

    /**
     * Callers must spell this name exactly as declared.
     */
    MapGeoNotificationsComponent.Builder createMapGeoNotifiationsComponentBuilder();

    void inject(MessagesTaskWriteActivity messagesTaskWriteActivity);
    /**
     * The presenter pairs with NotificationGeoPushFragment above, and the two are filled by
     * separate calls.
     */
    void inject(NotificationGeoPushPresenterImpl control);

    /**
     * The withdraw amount activity and MoneyWithdrawFragment on the next overload are distinct
     * types, so each needs its own call.
     */
    void inject(MoneyWithdrawAmountActivity moneyWithdrawAmountActivity);

    FeedbackComponent.Builder feedbackComponentBuilder();
    void inject(MoneyWithdrawFragment moneyWithdrawFragment);

    /**
     * RootActivity receives members through this overload.
     */
    void inject(RootActivity activity);

    /**
     * This exposes the Context held by this component to anything that depends on it. Which
     * Context instance that is cannot be seen from this declaration.
     */
    Context getContext();

    /**
     * The reserved tasks list uses this child builder, while ReservedTasksFragment further down is
     * injected directly.
     */
    ReservedTasksListComponent.Builder reservedTasksListComponentBuilder();

    void inject(SafeCaptchaModel safeCaptchaModel);

    PendingBookmarksRepository getPendingBookmarksRepository();

    void inject(GoToProfileDialog goToProfileDialog);

    LocalConfigComponent.Builder localConfigComponentBuilder();

    void inject(ReservedTasksFragment reservedTasksFragment);

    void inject(TrackInstructionClosedWork work);

    /**
     * The router is exposed by getter so code outside the injected classes can navigate through
     * it.
     */
    MainSmartRouter getMainSmartRouter();

    FiscalInteractor getFiscalInteractor();

    /**
     * The locale provider is a separate type from LocalizationService at the top, and each has its
     * own getter.
     */
    LocaleProvider getLocaleProvider();

    /**
     * The deeplink formatter is handed out directly from the component.
     */
    DeeplinkFormatter getDeeplinkFormatter();

    /**
     * Instructions appear as this child builder, InstructionsActivity and
     * TrackInstructionClosedWork. Building the child does not inject either of the other two.
     */
    InstructionComponent.Builder instructionComponentBuilder();

    void inject(NewVersionAvailableAttentionTipDot dot);

    /**
     * The support group, help and composite help activities are three separate overloads.
     */
    void inject(SupportGroupViewActivity activity);

    /**
     * The navigation view is injected like the other custom views in this component.
     */
    void inject(MainNavigationView mainNavigationView);

    void inject(PayPalWalletActivity payPalWalletActivity);

    void inject(SupportCompositeHelpViewActivity supportCompositeHelpViewActivity);

    void inject(MessagesSyncWork work);

    void inject(SupportPresenter supportPresenter);

    void inject(SupportHelpViewActivity supportHelpViewActivity);

    /**
     * The activity type is written with its full package name because no import names it.
     */
    void inject(com.yandex.dalveto.androidapp.support.structure.view.activities.contact.SupportContactDevelopersActivity activity);

    /**
     * This service is written with its full package name and is a different type from
     * GeoNotificationsWork, so neither overload accepts the other.
     */
    void inject(com.yandex.dalveto.androidapp.notifications.geo.android.GeoNotificationsService service);

    /**
     * This FeedbackModel comes from the support feedback package. The simple name is already taken
     * by the imported presentation FeedbackModel, so this one must be written in full, and a
     * caller's variable type decides which overload runs.
     */
    void inject(com.yandex.dalveto.androidapp.support.feedback.FeedbackModel feedbackModel);

    void inject(com.yandex.dalveto.androidapp.settings.LogoutPreference logoutPreference);

    /**
     * Processed attachments work is injected here. AttachmentsUploadStateRepository is exposed by
     * getter earlier in the interface.
     */
    void inject(ProcessedAttachmentsWork work);

    /**
     * The languages flow holder is injected through this component as well, so it can only be
     * filled once a worker component is available.
     */
    void inject(LanguagesFlowComponentHolder holder);

    /**
     * The two achievements sync works are distinct types with one overload each.
     */
    void inject(AwardReadEventsSyncWork work);

    void inject(UnreadAchievementsSyncWork work);

    /**
     * This achievements skills builder is a different child component from the one returned by
     * skillsComponentBuilder.
     */
    AchievementsSkillsComponent.Builder achievementsSkillsComponentBuilder();
}
