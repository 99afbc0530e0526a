/*
 * Fills the four @Inject fields of a BaseLoginModelImpl from Dagger providers. injectMembers asks
 * each provider once per call and writes the result straight into the package-visible field. The
 * static inject methods set a single field from a value the caller already holds.
 */
package com.yandex.dalveto.androidapp.welcome.login;

import android.content.Context;

import com.yandex.dalveto.androidapp.auth.PassportApiManager;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLoginModelImpl_MembersInjector implements MembersInjector<BaseLoginModelImpl> {
  /**
   * Only the providers are held here; each one is asked for its value only when injectMembers
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PassportApiManager> passportApiManagerProvider;

  private final Provider<Env> envProvider;

  public BaseLoginModelImpl_MembersInjector(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PassportApiManager> passportApiManagerProvider, Provider<Env> envProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.passportApiManagerProvider = passportApiManagerProvider;
    this.envProvider = envProvider;
  }

  /**
   * Sets the fields in the order they are declared, so a provider that throws leaves the fields
   * after it unset.
   */
  @Override
  public void injectMembers(BaseLoginModelImpl instance) {
    injectContext(instance, contextProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectPassportApiManager(instance, passportApiManagerProvider.get());
    injectEnv(instance, envProvider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<BaseLoginModelImpl> create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PassportApiManager> passportApiManagerProvider, Provider<Env> envProvider) {
    return new BaseLoginModelImpl_MembersInjector(contextProvider, userManagerProvider, passportApiManagerProvider, envProvider);
  }

  /**
   * These are direct field writes, so this class must stay in the same package as
   * BaseLoginModelImpl, whose fields are package-private.
   */
  public static void injectContext(BaseLoginModelImpl instance, Context context) {
    instance.context = context;
  }

  public static void injectUserManager(BaseLoginModelImpl instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  public static void injectPassportApiManager(BaseLoginModelImpl instance,
      PassportApiManager passportApiManager) {
    instance.passportApiManager = passportApiManager;
  }

  public static void injectEnv(BaseLoginModelImpl instance, Env env) {
    instance.env = env;
  }
}
