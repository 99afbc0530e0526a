/*
 * Fills the dependency fields of a MainActivity instance from nineteen javax.inject providers,
 * following Dagger's MembersInjector contract. The providers arrive through the constructor or the
 * static create method and are kept for the injector's lifetime. Each injectMembers call asks
 * every provider once for a value and hands it to a static setter that writes the matching field
 * on the activity. The static setters can also be called directly to set one field without a
 * provider. MainActivity must already exist, and its fields must not be private, since they are
 * assigned from this class in the same package.
 */
package com.yandex.dalveto.androidapp;

import com.yandex.dalveto.androidapp.achievements.domain.interactors.AchievementsInteractor;
import com.yandex.dalveto.androidapp.announcements.maptaks.domain.interactors.MapTasksAnnouncementInteractor;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.gateways.AgreementsInteractor;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.UserHappinessInteractor;
import com.yandex.dalveto.androidapp.messages.interaction.interactors.MessageThreadsInteractor;
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor;
import com.yandex.dalveto.androidapp.notifications.push.domain.interactors.PushInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.retention.RetentionTracker;
import com.yandex.dalveto.androidapp.services.ServiceManager;
import com.yandex.dalveto.androidapp.settings.interaction.interactors.SettingsInteractor;
import com.yandex.dalveto.androidapp.simplifiedinterface.domain.interactors.SimplifiedInterfaceInteractor;
import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.versions.SupportedVersionNotifyer;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.github.terrakok.cicerone.NavigatorHolder;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field is final and is set once in the constructor. None is used until
   * injectMembers runs, so a null provider only shows up there as a NullPointerException.
   */
  private final Provider<SupportedVersionNotifyer> supportedVersionNotifyerProvider;

  private final Provider<WorkerManager> workerManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  /**
   * Supplies the MainSmartRouter stored in the activity's router field. Its name differs from the
   * type name, so search by type when tracing it.
   */
  private final Provider<MainSmartRouter> routerProvider;

  /**
   * Cicerone's NavigatorHolder. The activity receives it in a field separate from the router, and
   * both are fetched on each injectMembers call.
   */
  private final Provider<NavigatorHolder> navigatorHolderProvider;

  private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

  private final Provider<AgreementsInteractor> agreementsInteractorProvider;

  private final Provider<UserHappinessInteractor> userHappinessInteractorProvider;

  private final Provider<AchievementsInteractor> achievementsInteractorProvider;

  private final Provider<MessageThreadsInteractor> messageThreadsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider;

  private final Provider<ExperimentsInteractor> experimentsInteractorProvider;

  private final Provider<RetentionTracker> retentionTrackerProvider;

  private final Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider;

  private final Provider<PushInteractor> pushInteractorProvider;

  /**
   * MasterAttentionDotInteractor and MobileServicesChecker below have no import, so they resolve
   * to types in this same package.
   */
  private final Provider<MasterAttentionDotInteractor> masterAttentionDotInteractorProvider;

  private final Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider;

  /**
   * A MobileServicesChecker_Factory, also in this package, fits this slot because Dagger's Factory
   * extends Provider. Which provider is actually passed is decided by the caller.
   */
  private final Provider<MobileServicesChecker> mobileServicesCheckerProvider;

  /**
   * Stores the providers without calling or null-checking them. Every parameter has a distinct
   * Provider type argument, so passing them in the wrong order fails to compile rather than mixing
   * up fields.
   */
  public MainActivity_MembersInjector(
      Provider<SupportedVersionNotifyer> supportedVersionNotifyerProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MainSmartRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<AgreementsInteractor> agreementsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<MasterAttentionDotInteractor> masterAttentionDotInteractorProvider,
      Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider,
      Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
    // Each assignment pairs a parameter with the field of the same name. The provider objects are
    // neither wrapped nor copied, so the injector shares them with whoever built them.
    this.supportedVersionNotifyerProvider = supportedVersionNotifyerProvider;
    this.workerManagerProvider = workerManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.routerProvider = routerProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.agreementsInteractorProvider = agreementsInteractorProvider;
    this.userHappinessInteractorProvider = userHappinessInteractorProvider;
    this.achievementsInteractorProvider = achievementsInteractorProvider;
    this.messageThreadsInteractorProvider = messageThreadsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.geoNotificationsInteractorProvider = geoNotificationsInteractorProvider;
    this.experimentsInteractorProvider = experimentsInteractorProvider;
    this.retentionTrackerProvider = retentionTrackerProvider;
    this.simplifiedInterfaceInteractorProvider = simplifiedInterfaceInteractorProvider;
    this.pushInteractorProvider = pushInteractorProvider;
    this.masterAttentionDotInteractorProvider = masterAttentionDotInteractorProvider;
    this.mapTasksAnnouncementInteractorProvider = mapTasksAnnouncementInteractorProvider;
    this.mobileServicesCheckerProvider = mobileServicesCheckerProvider;
  }

  /**
   * Static entry point that forwards the same nineteen providers, in the same order, to the
   * constructor. It returns the result typed as the MembersInjector interface, so callers depend
   * only on that interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SupportedVersionNotifyer> supportedVersionNotifyerProvider,
      Provider<WorkerManager> workerManagerProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<MainSmartRouter> routerProvider,
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<AgreementsInteractor> agreementsInteractorProvider,
      Provider<UserHappinessInteractor> userHappinessInteractorProvider,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<MessageThreadsInteractor> messageThreadsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<GeoNotificationsInteractor> geoNotificationsInteractorProvider,
      Provider<ExperimentsInteractor> experimentsInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<SimplifiedInterfaceInteractor> simplifiedInterfaceInteractorProvider,
      Provider<PushInteractor> pushInteractorProvider,
      Provider<MasterAttentionDotInteractor> masterAttentionDotInteractorProvider,
      Provider<MapTasksAnnouncementInteractor> mapTasksAnnouncementInteractorProvider,
      Provider<MobileServicesChecker> mobileServicesCheckerProvider) {
    // Arguments are passed through in declaration order. Adding a dependency means changing the
    // field list, both parameter lists, this call and injectMembers together.
    return new MainActivity_MembersInjector(supportedVersionNotifyerProvider, workerManagerProvider, serviceManagerProvider, routerProvider, navigatorHolderProvider, tooltipsInteractorProvider, agreementsInteractorProvider, userHappinessInteractorProvider, achievementsInteractorProvider, messageThreadsInteractorProvider, settingsInteractorProvider, geoNotificationsInteractorProvider, experimentsInteractorProvider, retentionTrackerProvider, simplifiedInterfaceInteractorProvider, pushInteractorProvider, masterAttentionDotInteractorProvider, mapTasksAnnouncementInteractorProvider, mobileServicesCheckerProvider);
  }

  /**
   * Writes the given value straight into the activity's field with no null check, replacing any
   * earlier value. The setters are listed in alphabetical order of field, which is not the order
   * injectMembers uses.
   */
  public static void injectAchievementsInteractor(MainActivity instance,
      AchievementsInteractor achievementsInteractor) {
    instance.achievementsInteractor = achievementsInteractor;
  }

  public static void injectAgreementsInteractor(MainActivity instance,
      AgreementsInteractor agreementsInteractor) {
    instance.agreementsInteractor = agreementsInteractor;
  }

  public static void injectExperimentsInteractor(MainActivity instance,
      ExperimentsInteractor experimentsInteractor) {
    instance.experimentsInteractor = experimentsInteractor;
  }

  public static void injectGeoNotificationsInteractor(MainActivity instance,
      GeoNotificationsInteractor geoNotificationsInteractor) {
    instance.geoNotificationsInteractor = geoNotificationsInteractor;
  }

  public static void injectMapTasksAnnouncementInteractor(MainActivity instance,
      MapTasksAnnouncementInteractor mapTasksAnnouncementInteractor) {
    instance.mapTasksAnnouncementInteractor = mapTasksAnnouncementInteractor;
  }

  public static void injectMasterAttentionDotInteractor(MainActivity instance,
      MasterAttentionDotInteractor masterAttentionDotInteractor) {
    instance.masterAttentionDotInteractor = masterAttentionDotInteractor;
  }

  public static void injectMessageThreadsInteractor(MainActivity instance,
      MessageThreadsInteractor messageThreadsInteractor) {
    instance.messageThreadsInteractor = messageThreadsInteractor;
  }

  public static void injectMobileServicesChecker(MainActivity instance,
      MobileServicesChecker mobileServicesChecker) {
    instance.mobileServicesChecker = mobileServicesChecker;
  }

  /**
   * Stores the NavigatorHolder passed in. Like every setter here, it returns nothing and does not
   * call the object it stores.
   */
  public static void injectNavigatorHolder(MainActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectPushInteractor(MainActivity instance, PushInteractor pushInteractor) {
    instance.pushInteractor = pushInteractor;
  }

  public static void injectRetentionTracker(MainActivity instance,
      RetentionTracker retentionTracker) {
    instance.retentionTracker = retentionTracker;
  }

  /**
   * Sets the field named router from a MainSmartRouter. The setter name follows the field name,
   * not the type.
   */
  public static void injectRouter(MainActivity instance, MainSmartRouter router) {
    instance.router = router;
  }

  public static void injectServiceManager(MainActivity instance, ServiceManager serviceManager) {
    instance.serviceManager = serviceManager;
  }

  public static void injectSettingsInteractor(MainActivity instance,
      SettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }

  public static void injectSimplifiedInterfaceInteractor(MainActivity instance,
      SimplifiedInterfaceInteractor simplifiedInterfaceInteractor) {
    instance.simplifiedInterfaceInteractor = simplifiedInterfaceInteractor;
  }

  /**
   * The setters are static, so each needs the target activity as its first argument and holds no
   * state of its own.
   */
  public static void injectSupportedVersionNotifyer(MainActivity instance,
      SupportedVersionNotifyer supportedVersionNotifyer) {
    instance.supportedVersionNotifyer = supportedVersionNotifyer;
  }

  public static void injectTooltipsInteractor(MainActivity instance,
      TooltipsInteractor tooltipsInteractor) {
    instance.tooltipsInteractor = tooltipsInteractor;
  }

  public static void injectUserHappinessInteractor(MainActivity instance,
      UserHappinessInteractor userHappinessInteractor) {
    instance.userHappinessInteractor = userHappinessInteractor;
  }

  public static void injectWorkerManager(MainActivity instance, WorkerManager workerManager) {
    instance.workerManager = workerManager;
  }

  /**
   * Assigns all nineteen fields in one pass, in the constructor's parameter order rather than the
   * setters' alphabetical order. Each provider's get is called exactly once per call. An unscoped
   * binding therefore gives a fresh object on every injection, while a scoped one returns its
   * shared object. Calling this method again overwrites every field.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Arguments are evaluated first, so this first provider's get runs even when instance is null.
    // The NullPointerException then comes from the field write, before any other provider is
    // called.
    injectSupportedVersionNotifyer(instance, supportedVersionNotifyerProvider.get());
    injectWorkerManager(instance, workerManagerProvider.get());
    injectServiceManager(instance, serviceManagerProvider.get());
    injectRouter(instance, routerProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    // If any get from here on throws, the fields assigned above keep their new values and the rest
    // keep whatever they held before; nothing is rolled back.
    injectTooltipsInteractor(instance, tooltipsInteractorProvider.get());
    injectAgreementsInteractor(instance, agreementsInteractorProvider.get());
    injectUserHappinessInteractor(instance, userHappinessInteractorProvider.get());
    injectAchievementsInteractor(instance, achievementsInteractorProvider.get());
    injectMessageThreadsInteractor(instance, messageThreadsInteractorProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
    injectGeoNotificationsInteractor(instance, geoNotificationsInteractorProvider.get());
    injectExperimentsInteractor(instance, experimentsInteractorProvider.get());
    injectRetentionTracker(instance, retentionTrackerProvider.get());
    injectSimplifiedInterfaceInteractor(instance, simplifiedInterfaceInteractorProvider.get());
    injectPushInteractor(instance, pushInteractorProvider.get());
    injectMasterAttentionDotInteractor(instance, masterAttentionDotInteractorProvider.get());
    injectMapTasksAnnouncementInteractor(instance, mapTasksAnnouncementInteractorProvider.get());
    // Last field written. When this line returns, every field listed in the constructor has been
    // set from its provider.
    injectMobileServicesChecker(instance, mobileServicesCheckerProvider.get());
  }
}
