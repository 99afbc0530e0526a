/*
 * Declares the application-level component: what it hands out, which objects it injects, and which
 * child components it opens. It extends fifteen interfaces, so code written against any one of
 * them can be given this component directly, and several inherited accessors are redeclared here
 * with nullness annotations. Members-injection methods fill objects created outside the graph, and
 * getters expose single bindings. plus() opens the worker child component, and
 * profileComponentBuilder() returns a builder for the profile one. DalvetoInjectManager holds one
 * instance and builds the worker component through it.
 */
package com.yandex.dalveto.androidapp.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.yandex.crowd.core.errors.UserErrorHandler;
import com.yandex.crowd.core.errors.UserErrorObserver;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.DalvetoGlideModule;
import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.errors.di.AuthErrorScreenDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.flow.login.di.KeycloakLoginFlowDependencies;
import com.yandex.dalveto.androidapp.auth.keycloak.status.di.KeycloakStatusImplDependencies;
import com.yandex.dalveto.androidapp.common.IntentFilterActivity;
import com.yandex.dalveto.androidapp.core.permissions.PermissionsRequester;
import com.yandex.dalveto.androidapp.core.utils.DeviceOrientationService;
import com.yandex.dalveto.androidapp.core.utils.LocaleProvider;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyMobileAttentionTipDot;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.NotWorkerHandler;
import com.yandex.dalveto.androidapp.dialogs.gotoprofile.GoToProfileModelImpl;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LanguagesInteractor;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.network.APIRequest;
import com.yandex.dalveto.androidapp.notifications.NotificationsStateTrackingWork;
import com.yandex.dalveto.androidapp.preferences.WorkerPrefs;
import com.yandex.dalveto.androidapp.profile.di.route.ProfileComponent;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.profile.domain.interactors.ProfileValidator;
import com.yandex.dalveto.androidapp.profile.domain.interactors.RegistrationInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.interactors.SyncExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.UserAPIRequests;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerModule;
import com.yandex.dalveto.androidapp.resources.v2.domain.interactors.CommonTaskDerivedDataResolver;
import com.yandex.dalveto.androidapp.services.UpdateUserInfoWork;
import com.yandex.dalveto.androidapp.splash.SplashScreenPresenterImpl;
import com.yandex.dalveto.androidapp.storage.repository.ApplicationReferralRepository;
import com.yandex.dalveto.androidapp.support.presentation.about.AboutActivity;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.support.referral.ReferralProgramAttentionTipDot;
import com.yandex.dalveto.androidapp.task.execution.v2.next.suggest.map.MapTaskSuggestionDialog;
import com.yandex.dalveto.androidapp.tasks.available.presentation.filtersort.PriceFilterView;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardUtils;
import com.yandex.dalveto.androidapp.tasks.common.views.RewardView;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;
import com.yandex.dalveto.androidapp.welcome.login.BaseLoginModelImpl;
import com.yandex.dalveto.androidapp.welcome.onboarding.OnboardingModelImpl;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import captcha.CaptchaMaxAttemptsNumberProvider;
import filestore.SharedFileStore;
import auth.AuthService;
import filestore.DelegationFileStore;
import web.WebRouter;
import platform.PlatformParamsProvider;
import httpclient.HttpClient;
import httpclient.HttpUrlFactory;
import dialogs.Dialogs;
import performancemode.PerformanceModeRepository;
import statistics.StatisticsRepository;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import imageloading.GlideFactory;
import glide.GlideDependencies;
import network.NetworkDependencies;
import analytics.AnalyticsDependencies;
import core.CoreDependencies;
import config.ConfigDependencies;
import services.ServiceDependencies;
import http.HttpDependencies;
import o.AuthDependencies;
import i.KeycloakAuthComponent;
import flows.FlowDependencies;
import vision.VisionDependencies;
import common.library.core.base.di.AntifraudDependencies;

/**
 * Because the component is typed as all of these interfaces at once, a consumer that asks for only
 * one of them can take this component without knowing about the rest.
 */
public interface DalvetoApplicationComponent extends
    CoreDependencies,
    HttpDependencies,
    GlideDependencies,
    ConfigDependencies,
    AnalyticsDependencies,
    NetworkDependencies,
    ServiceDependencies,
    AuthErrorScreenDependencies
    , KeycloakLoginFlowDependencies
    , KeycloakStatusImplDependencies
    , AuthDependencies
    , KeycloakAuthComponent
    , FlowDependencies
    , VisionDependencies
    , AntifraudDependencies {

    /**
     * These getters have no matching inherited method. Each call returns whatever the binding for
     * that type yields, so whether the same instance comes back depends on that binding's scope.
     */
    AppEnv getAppEnv();

    CommonTaskDerivedDataResolver getCommonTaskDerivedDataResolver();

    MoneyFormatter getMoneyFormatter();

    RewardUtils getRewardUtils();

    /**
     * Members-injection: the object is created elsewhere, and this call fills its injectable
     * members, which stay unset until it runs. The parameter type decides which members are
     * injected, so each type needs its own overload.
     */
    void inject(DalvetoApplication application);

    void inject(DalvetoGlideModule dalvetoGlideModule);

    void inject(IntentFilterActivity o);

    void inject(AgreementsDialog o);

    void inject(NotWorkerHandler o);

    void inject(GoToProfileModelImpl o);

    void inject(MoneyMobileAttentionTipDot o);

    /**
     * Targets the nested RequestContext class exactly; a subclass passed here would get only the
     * members declared for this class.
     */
    void inject(APIRequest.Companion.RequestContext o);

    /**
     * Only the types listed in these overloads can be injected after construction; a type missing
     * from the list cannot be injected through this component.
     */
    void inject(NotificationsStateTrackingWork o);

    void inject(UpdateUserInfoWork o);

    void inject(SplashScreenPresenterImpl o);

    void inject(AboutActivity o);

    void inject(ReferralProgramAttentionTipDot o);

    void inject(MapTaskSuggestionDialog o);

    void inject(PriceFilterView o);

    void inject(RewardView o);

    void inject(BaseLoginModelImpl o);

    void inject(OnboardingModelImpl o);

    /**
     * Each call creates a new child component bound to the given WorkerModule. DalvetoInjectManager
     * keeps the one it builds and drops it on reset.
     */
    WorkerComponent plus(WorkerModule workerModule);

    /**
     * Returns a builder rather than a finished component. DalvetoInjectManager only stores a
     * ProfileComponent handed to initProfileComponent(), so the caller must build it and register
     * it there.
     */
    ProfileComponent.Builder profileComponentBuilder();

    /**
     * Plain getters expose bindings to code that holds only this component. For example,
     * DalvetoInjectManager reads ProfileValidator, UserAPIRequests and WorkerPrefs from it to build
     * the worker manager.
     */
    CountryInteractor getCountryInteractor();

    DeviceOrientationService getDeviceOrientationService();

    FacebookCampaignInteractor getFacebookCampaignInteractor();

    LocalizationService getLocalizationService();

    LocaleProvider getLocaleProvider();

    LanguagesInteractor getLanguagesInteractor();

    LogoutInteractor getLogoutInteractor();

    ExperimentsInteractor getExperimentsInteractor();

    SyncExperimentsInteractor getSyncExperimentsInteractor();

    PermissionsRequester getPermissionsRequester();

    RegistrationInteractor getRegistrationInteractor();

    ProfileValidator getProfileValidator();

    ApplicationReferralRepository getApplicationReferralRepository();

    UserAPIRequests getUserAPIRequests();

    WorkerPrefs getWorkerPrefs();

    SupportedVersionChecker getSupportedVersionChecker();

    @NotNull
    Set getMessageReceiverDelegates();

    AuthService getAuthService();

    SessionVariablesInteractor getSessionVariablesInteractor();

    DelegationFileStore getDelegationFileStore();

    SharedFileStore getSharedFileStore();

    /**
     * These overrides come from the extended interfaces. Redeclaring them adds nullness
     * annotations, which Kotlin callers read as non-null types.
     */
    @Override
    @NotNull
    Context context();

    @Override
    @NotNull
    Dialogs dialogs();

    @Override
    @NotNull
    CaptchaMaxAttemptsNumberProvider fetchCaptchaMaxAttemptsUseCase();

    @Override
    @NonNull
    DateTimeProvider getDateTimeProvider();

    @Override
    @NonNull
    RetentionTracker getRetentionTracker();

    /**
     * DalvetoInjectManager uses this to decide whether a worker component may be built.
     */
    @Override
    @NonNull
    UserManager getUserManager();

    @Override
    @NotNull
    WebRouter getWebRouter();

    @Override
    @NotNull
    GlideFactory glideFactory();

    @Override
    @NotNull
    HttpClient httpClient();

    @Override
    @NotNull
    HttpUrlFactory httpUrlFactory();

    @Override
    @NotNull
    PerformanceModeRepository performanceModeRepository();

    @Override
    @NotNull
    PlatformParamsProvider platformParamsProvider();

    @Override
    @NotNull
    StatisticsRepository statisticsRepository();

    @Override
    @NotNull
    UserErrorHandler userErrorHandler();

    @Override
    @NotNull
    UserErrorObserver userErrorObserver();

}
