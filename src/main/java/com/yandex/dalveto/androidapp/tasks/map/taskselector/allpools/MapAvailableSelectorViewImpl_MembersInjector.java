/*
 * Dagger MembersInjector that fills the three injected fields of MapAvailableSelectorViewImpl:
 * tooltipsInteractor, histogramsManager and moneyFormatter. create stores one Provider for each
 * field. injectMembers asks each provider for a value and assigns it through a static helper, in
 * the order tooltips, histograms, money formatter. Each helper writes its field directly, so it
 * can also be called by itself. After injectMembers returns, the view's null checks on these
 * fields pass for any non-null provider result.
 */
package com.yandex.dalveto.androidapp.tasks.map.taskselector.allpools;

import com.yandex.dalveto.androidapp.support.hints.common.domain.interactors.TooltipsInteractor;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.pulse.HistogramsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapAvailableSelectorViewImpl_MembersInjector implements MembersInjector<MapAvailableSelectorViewImpl> {
  private final Provider<TooltipsInteractor> tooltipsInteractorProvider;

  private final Provider<HistogramsManager> histogramsManagerProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public MapAvailableSelectorViewImpl_MembersInjector(
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<HistogramsManager> histogramsManagerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.tooltipsInteractorProvider = tooltipsInteractorProvider;
    this.histogramsManagerProvider = histogramsManagerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<MapAvailableSelectorViewImpl> create(
      Provider<TooltipsInteractor> tooltipsInteractorProvider,
      Provider<HistogramsManager> histogramsManagerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new MapAvailableSelectorViewImpl_MembersInjector(tooltipsInteractorProvider, histogramsManagerProvider, moneyFormatterProvider);
  }

  public static void injectHistogramsManager(MapAvailableSelectorViewImpl instance,
      HistogramsManager histogramsManager) {
    instance.histogramsManager = histogramsManager;
  }

  public static void injectMoneyFormatter(MapAvailableSelectorViewImpl instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectTooltipsInteractor(MapAvailableSelectorViewImpl instance,
      TooltipsInteractor tooltipsInteractor) {
    instance.tooltipsInteractor = tooltipsInteractor;
  }

  /**
   * Each call fetches new values from all three providers, so injecting the same view twice
   * replaces all of its fields.
   */
  @Override
  public void injectMembers(MapAvailableSelectorViewImpl instance) {
    injectTooltipsInteractor(instance, tooltipsInteractorProvider.get());
    injectHistogramsManager(instance, histogramsManagerProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }
}
