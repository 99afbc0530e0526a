package com.yandex.dalveto.androidapp.dialogs.agreements;

import b.a_2;

import com.yandex.dalveto.androidapp.ActualActivityHolder;

/**
 * Sets AgreementsDialog's package-private field directly, so that field cannot be made private.
 */
public final class AgreementsDialog_MembersInjector implements a_2<AgreementsDialog> {
  private final javax.a.a_2<ActualActivityHolder> mActualActivityHolderProvider;

  public AgreementsDialog_MembersInjector(javax.a.a_2<ActualActivityHolder> mActualActivityHolderProvider) {
    this.mActualActivityHolderProvider = mActualActivityHolderProvider;
  }

  public static a_2<AgreementsDialog> create(
      javax.a.a_2<ActualActivityHolder> mActualActivityHolderProvider) {
    return new AgreementsDialog_MembersInjector(mActualActivityHolderProvider);
  }

  @Override
  public void injectMembers(AgreementsDialog instance) {
    // Each injection takes a value from the provider.
    instance.mActualActivityHolder = mActualActivityHolderProvider.get();
  }

  public static void injectMActualActivityHolder(
      AgreementsDialog instance, ActualActivityHolder mActualActivityHolder) {
    instance.mActualActivityHolder = mActualActivityHolder;
  }
}
