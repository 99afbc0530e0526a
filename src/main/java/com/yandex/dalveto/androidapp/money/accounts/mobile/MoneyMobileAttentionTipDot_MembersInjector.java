/*
 * Fills the MoneyMobileTipsManager field of a MoneyMobileAttentionTipDot from a provider.
 * injectMembers fetches one instance per call and hands it to the static injector, which writes
 * the public field directly.
 */
package com.yandex.dalveto.androidapp.money.accounts.mobile;

import dagger.MembersInjector;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MoneyMobileTipsManager;

import javax.inject.Provider;

public final class MoneyMobileAttentionTipDot_MembersInjector implements MembersInjector<MoneyMobileAttentionTipDot> {
  private final Provider<MoneyMobileTipsManager> moneyMobileTipsManagerProvider;

  public MoneyMobileAttentionTipDot_MembersInjector(
      Provider<MoneyMobileTipsManager> moneyMobileTipsManagerProvider) {
    this.moneyMobileTipsManagerProvider = moneyMobileTipsManagerProvider;
  }

  public static MembersInjector<MoneyMobileAttentionTipDot> create(
      Provider<MoneyMobileTipsManager> moneyMobileTipsManagerProvider) {
    return new MoneyMobileAttentionTipDot_MembersInjector(moneyMobileTipsManagerProvider);
  }

  @Override
  public void injectMembers(MoneyMobileAttentionTipDot instance) {
    // The provider is called on each injection, so whether dots share a manager depends on the
    // provider's scope.
    injectMoneyMobileTipsManager(instance, moneyMobileTipsManagerProvider.get());
  }

  public static void injectMoneyMobileTipsManager(MoneyMobileAttentionTipDot instance,
      MoneyMobileTipsManager moneyMobileTipsManager) {
    instance.moneyMobileTipsManager = moneyMobileTipsManager;
  }
}
