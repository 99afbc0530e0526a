/*
 * Supplies CheckRegistrationStatusInteractor to Dagger by holding eight Providers. On each get()
 * it resolves them and passes the results to the interactor's constructor through newInstance. The
 * arguments are passed by position: result listener, user-role interactor, phone-status loader,
 * secure-phone checker, session variables, login-type saver, retention tracker, registration
 * tracker. No instance is cached, so each get() builds a new interactor.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.status.domain;

import com.yandex.dalveto.androidapp.auth.SessionVariablesInteractor;
import com.yandex.dalveto.androidapp.auth.keycloak.common.phone.secure.SecurePhoneStatusChecker;
import com.yandex.dalveto.androidapp.auth.keycloak.status.data.CheckPhoneStatusLoader;
import com.yandex.dalveto.androidapp.profile.domain.trackers.RegistrationTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.yandex.dalveto.androidapp.retention.RetentionTracker;

public final class CheckRegistrationStatusInteractor_Factory implements Factory<CheckRegistrationStatusInteractor> {
  /**
   * All eight Providers are stored unresolved; none of their get() methods runs until this
   * factory's get() is called.
   */
  private final Provider<KeycloakStatusResultListener> resultListenerProvider;

  private final Provider<CheckUserRoleInteractor> userRoleInteractorProvider;

  private final Provider<CheckPhoneStatusLoader> checkPhoneStatusLoaderProvider;

  private final Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider;

  private final Provider<SessionVariablesInteractor> sessionVariablesInteractorProvider;

  private final Provider<SaveLoginTypeInteractor> saveLoginTypeInteractorProvider;

  private final Provider<RetentionTracker> retentionTrackerProvider;

  private final Provider<RegistrationTracker> registrationTrackerProvider;

  /**
   * The constructor only assigns references and checks nothing, so a null Provider shows up as a
   * NullPointerException at the first get(), not here.
   */
  public CheckRegistrationStatusInteractor_Factory(
      Provider<KeycloakStatusResultListener> resultListenerProvider,
      Provider<CheckUserRoleInteractor> userRoleInteractorProvider,
      Provider<CheckPhoneStatusLoader> checkPhoneStatusLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
      Provider<SessionVariablesInteractor> sessionVariablesInteractorProvider,
      Provider<SaveLoginTypeInteractor> saveLoginTypeInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<RegistrationTracker> registrationTrackerProvider) {
    this.resultListenerProvider = resultListenerProvider;
    this.userRoleInteractorProvider = userRoleInteractorProvider;
    this.checkPhoneStatusLoaderProvider = checkPhoneStatusLoaderProvider;
    this.securePhoneStatusCheckerProvider = securePhoneStatusCheckerProvider;
    this.sessionVariablesInteractorProvider = sessionVariablesInteractorProvider;
    this.saveLoginTypeInteractorProvider = saveLoginTypeInteractorProvider;
    this.retentionTrackerProvider = retentionTrackerProvider;
    this.registrationTrackerProvider = registrationTrackerProvider;
  }

  /**
   * Static entry point used to wire the factory; it forwards the eight Providers unchanged to the
   * constructor.
   */
  public static CheckRegistrationStatusInteractor_Factory create(
      Provider<KeycloakStatusResultListener> resultListenerProvider,
      Provider<CheckUserRoleInteractor> userRoleInteractorProvider,
      Provider<CheckPhoneStatusLoader> checkPhoneStatusLoaderProvider,
      Provider<SecurePhoneStatusChecker> securePhoneStatusCheckerProvider,
      Provider<SessionVariablesInteractor> sessionVariablesInteractorProvider,
      Provider<SaveLoginTypeInteractor> saveLoginTypeInteractorProvider,
      Provider<RetentionTracker> retentionTrackerProvider,
      Provider<RegistrationTracker> registrationTrackerProvider) {
    return new CheckRegistrationStatusInteractor_Factory(resultListenerProvider, userRoleInteractorProvider, checkPhoneStatusLoaderProvider, securePhoneStatusCheckerProvider, sessionVariablesInteractorProvider, saveLoginTypeInteractorProvider, retentionTrackerProvider, registrationTrackerProvider);
  }

  /**
   * Code that already holds the eight dependencies can use this to skip the Providers; unlike the
   * module-backed factories it needs no null check, since a constructor call cannot yield null.
   */
  public static CheckRegistrationStatusInteractor newInstance(
      KeycloakStatusResultListener resultListener,
      CheckUserRoleInteractor userRoleInteractor,
      CheckPhoneStatusLoader checkPhoneStatusLoader,
      SecurePhoneStatusChecker securePhoneStatusChecker,
      SessionVariablesInteractor sessionVariablesInteractor,
      SaveLoginTypeInteractor saveLoginTypeInteractor, RetentionTracker retentionTracker,
      RegistrationTracker registrationTracker) {
    return new CheckRegistrationStatusInteractor(resultListener, userRoleInteractor, checkPhoneStatusLoader, securePhoneStatusChecker, sessionVariablesInteractor, saveLoginTypeInteractor, retentionTracker, registrationTracker);
  }

  @Override
  public CheckRegistrationStatusInteractor get() {
    // Each Provider is resolved once per call in the order listed. For example, two get() calls
    // make two interactors, and each receives whatever its Providers return at that moment.
    return newInstance(resultListenerProvider.get(), userRoleInteractorProvider.get(), checkPhoneStatusLoaderProvider.get(), securePhoneStatusCheckerProvider.get(), sessionVariablesInteractorProvider.get(), saveLoginTypeInteractorProvider.get(), retentionTrackerProvider.get(), registrationTrackerProvider.get());
  }
}
