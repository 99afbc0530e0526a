package com.yandex.dalveto.androidapp.support.structure.view.activities.contact;

import b.a_2;

import com.yandex.dalveto.androidapp.utils.SendMailUtils;

/**
 * Assigns sendMailUtils directly, so that field must stay non-private and in this package.
 */
public final class SupportContactDevelopersActivity_MembersInjector implements a_2<SupportContactDevelopersActivity> {
  private final javax.a.a_2<SendMailUtils> sendMailUtilsProvider;

  public SupportContactDevelopersActivity_MembersInjector(javax.a.a_2<SendMailUtils> sendMailUtilsProvider) {
    this.sendMailUtilsProvider = sendMailUtilsProvider;
  }

  public static a_2<SupportContactDevelopersActivity> create(javax.a.a_2<SendMailUtils> sendMailUtilsProvider) {
    return new SupportContactDevelopersActivity_MembersInjector(sendMailUtilsProvider);
  }

  @Override
  public void injectMembers(SupportContactDevelopersActivity instance) {
    // get() is called on each injectMembers call, not once at construction.
    injectSendMailUtils(instance, sendMailUtilsProvider.get());
  }

  public static void injectSendMailUtils(SupportContactDevelopersActivity instance,
      SendMailUtils sendMailUtils) {
    instance.sendMailUtils = sendMailUtils;
  }
}
