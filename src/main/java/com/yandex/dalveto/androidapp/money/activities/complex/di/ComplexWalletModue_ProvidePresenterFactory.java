/*
 * Builds a ComplexWalletEditPresenter for Dagger from a ComplexWalletModue and eight providers.
 * The constructor and create only store them. On each get the factory reads every provider once,
 * in parameter order, and passes the values to the static providePresenter. That helper calls the
 * module's providePresenter and rejects a null result. The presenter's two type arguments stay
 * wildcards here, so the concrete types are decided inside the module's method.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di;

import com.github.terrakok.cicerone.Router;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates;
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter;
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComplexWalletModue_ProvidePresenterFactory implements Factory<ComplexWalletEditPresenter<?, ?>> {
  /**
   * The module that actually constructs the presenter. It is kept by reference and used again on
   * every get.
   */
  private final ComplexWalletModue module;

  /**
   * Each of the eight providers is queried only inside get, once per call. Whether two presenters
   * share a dependency or receive fresh ones therefore depends on how that dependency's binding is
   * scoped, not on this factory.
   */
  private final Provider<StringsProvider> stringsProvider;

  private final Provider<WalletConfigProvider> walletConfigProvider;

  private final Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider;

  private final Provider<ContactUsInteractor> contactUsInteractorProvider;

  private final Provider<AuthorizedWebUrls> authorizedWebUrlsProvider;

  private final Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider;

  private final Provider<CountryInteractor> countryInteractorProvider;

  private final Provider<Router> routerProvider;

  public ComplexWalletModue_ProvidePresenterFactory(ComplexWalletModue module,
      Provider<StringsProvider> stringsProvider,
      Provider<WalletConfigProvider> walletConfigProvider,
      Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider,
      Provider<CountryInteractor> countryInteractorProvider, Provider<Router> routerProvider) {
    this.module = module;
    this.stringsProvider = stringsProvider;
    this.walletConfigProvider = walletConfigProvider;
    this.complexWalletSelectedItemsUpdatesProvider = complexWalletSelectedItemsUpdatesProvider;
    this.contactUsInteractorProvider = contactUsInteractorProvider;
    this.authorizedWebUrlsProvider = authorizedWebUrlsProvider;
    this.moneyAccountsInteractorProvider = moneyAccountsInteractorProvider;
    this.countryInteractorProvider = countryInteractorProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Nothing is cached, so each call builds a new presenter through the module unless the module
   * itself returns a shared one.
   */
  @Override
  public ComplexWalletEditPresenter<?, ?> get() {
    // Argument order has to match providePresenter's signature: strings, wallet config,
    // selected-items updates, contact-us, authorized URLs, money accounts, country, and the Router
    // last.
    return providePresenter(module, stringsProvider.get(), walletConfigProvider.get(), complexWalletSelectedItemsUpdatesProvider.get(), contactUsInteractorProvider.get(), authorizedWebUrlsProvider.get(), moneyAccountsInteractorProvider.get(), countryInteractorProvider.get(), routerProvider.get());
  }

  public static ComplexWalletModue_ProvidePresenterFactory create(ComplexWalletModue module,
      Provider<StringsProvider> stringsProvider,
      Provider<WalletConfigProvider> walletConfigProvider,
      Provider<ComplexWalletSelectedItemsUpdates> complexWalletSelectedItemsUpdatesProvider,
      Provider<ContactUsInteractor> contactUsInteractorProvider,
      Provider<AuthorizedWebUrls> authorizedWebUrlsProvider,
      Provider<MoneyAccountsInteractor> moneyAccountsInteractorProvider,
      Provider<CountryInteractor> countryInteractorProvider, Provider<Router> routerProvider) {
    return new ComplexWalletModue_ProvidePresenterFactory(module, stringsProvider, walletConfigProvider, complexWalletSelectedItemsUpdatesProvider, contactUsInteractorProvider, authorizedWebUrlsProvider, moneyAccountsInteractorProvider, countryInteractorProvider, routerProvider);
  }

  /**
   * Static so a presenter can also be built from already resolved values, without wrapping them in
   * Provider objects.
   */
  public static ComplexWalletEditPresenter<?, ?> providePresenter(ComplexWalletModue instance,
      StringsProvider stringsProvider, WalletConfigProvider walletConfigProvider,
      ComplexWalletSelectedItemsUpdates complexWalletSelectedItemsUpdates,
      ContactUsInteractor contactUsInteractor, AuthorizedWebUrls authorizedWebUrls,
      MoneyAccountsInteractor moneyAccountsInteractor, CountryInteractor countryInteractor,
      Router router) {
    // A null from the module becomes a NullPointerException here, at construction time, rather
    // than a null presenter failing later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(stringsProvider, walletConfigProvider, complexWalletSelectedItemsUpdates, contactUsInteractor, authorizedWebUrls, moneyAccountsInteractor, countryInteractor, router));
  }
}
