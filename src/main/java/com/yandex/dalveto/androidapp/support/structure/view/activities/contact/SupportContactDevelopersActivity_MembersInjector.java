/*
 * Injects the activity's sendMailUtils field. The injector holds a provider, and each
 * injectMembers call takes one value from it and assigns it through the static
 * injectSendMailUtils. That helper writes the package-private field directly, so it only works
 * from this package.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.contact;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.utils.SendMailUtils;
import javax.inject.Provider;

public final class SupportContactDevelopersActivity_MembersInjector implements MembersInjector<SupportContactDevelopersActivity> {
  private final Provider<SendMailUtils> sendMailUtilsProvider;

  public SupportContactDevelopersActivity_MembersInjector(Provider<SendMailUtils> sendMailUtilsProvider) {
    this.sendMailUtilsProvider = sendMailUtilsProvider;
  }

  public static MembersInjector<SupportContactDevelopersActivity> create(Provider<SendMailUtils> sendMailUtilsProvider) {
    return new SupportContactDevelopersActivity_MembersInjector(sendMailUtilsProvider);
  }

  @Override
  public void injectMembers(SupportContactDevelopersActivity instance) {
    injectSendMailUtils(instance, sendMailUtilsProvider.get());
  }

  public static void injectSendMailUtils(SupportContactDevelopersActivity instance,
      SendMailUtils sendMailUtils) {
    instance.sendMailUtils = sendMailUtils;
  }
}
