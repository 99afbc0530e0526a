/*
 * Fills AgreementsDialog's package-private mActualActivityHolder field from a Provider, which is
 * why the field is not private. injectMembers asks the provider for a value each time it runs,
 * while injectMActualActivityHolder assigns a holder passed in directly. create is a static
 * factory equal to the constructor.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.ActualActivityHolder;
import javax.inject.Provider;

public final class AgreementsDialog_MembersInjector implements MembersInjector<AgreementsDialog> {
  private final Provider<ActualActivityHolder> mActualActivityHolderProvider;

  public AgreementsDialog_MembersInjector(Provider<ActualActivityHolder> mActualActivityHolderProvider) {
    this.mActualActivityHolderProvider = mActualActivityHolderProvider;
  }

  public static MembersInjector<AgreementsDialog> create(
      Provider<ActualActivityHolder> mActualActivityHolderProvider) {
    return new AgreementsDialog_MembersInjector(mActualActivityHolderProvider);
  }

  @Override
  public void injectMembers(AgreementsDialog instance) {
    // A new get call per injection; whether the same holder comes back depends on the Provider.
    instance.mActualActivityHolder = mActualActivityHolderProvider.get();
  }

  public static void injectMActualActivityHolder(
      AgreementsDialog instance, ActualActivityHolder mActualActivityHolder) {
    instance.mActualActivityHolder = mActualActivityHolder;
  }
}
