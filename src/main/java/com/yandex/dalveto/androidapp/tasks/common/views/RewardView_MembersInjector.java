/*
 * Fills a RewardView's rewardUtils and moneyFormatter fields from two providers. injectMembers
 * draws one value from each provider per call and writes rewardUtils first, then moneyFormatter.
 * The static inject methods each set one field directly, so those fields must be reachable from
 * this package.
 */
package com.yandex.dalveto.androidapp.tasks.common.views;

import com.yandex.dalveto.androidapp.utils.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardView_MembersInjector implements MembersInjector<RewardView> {
  private final Provider<RewardUtils> rewardUtilsProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public RewardView_MembersInjector(Provider<RewardUtils> rewardUtilsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.rewardUtilsProvider = rewardUtilsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public void injectMembers(RewardView instance) {
    // Values are fetched from the providers on each call, so injecting the same view again
    // replaces both fields.
    injectRewardUtils(instance, this.rewardUtilsProvider.get());
    injectMoneyFormatter(instance, this.moneyFormatterProvider.get());
  }

  public static MembersInjector<RewardView> create(
      Provider<RewardUtils> rewardUtilsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new RewardView_MembersInjector(rewardUtilsProvider, moneyFormatterProvider);
  }

  public static void injectRewardUtils(RewardView instance, RewardUtils rewardUtils) {
    instance.rewardUtils = rewardUtils;
  }

  public static void injectMoneyFormatter(RewardView instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
