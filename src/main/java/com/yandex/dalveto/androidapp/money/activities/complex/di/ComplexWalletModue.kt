/*
 * Supplies the complex wallet component with a selection stream and with an edit presenter chosen
 * by the kind of config. Config and mode are nullable and are only checked when a presenter is
 * built. Callers can call isSetUpProperly first to avoid the exception that requireNotNull throws.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.di

import android.content.Intent
import com.github.terrakok.cicerone.Router
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.ComplexWalletConfig
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter
import com.yandex.dalveto.androidapp.money.activities.flutterwave.presentation.FlutterwaveWalletEditPresenter
import com.yandex.dalveto.androidapp.money.activities.sbp.presentation.SBPWalletEditPresenter
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers

class ComplexWalletModue(
    private val _config: ComplexWalletConfig?,
    private val _mode: Mode?
) {
    /**
     * requireNotNull throws IllegalArgumentException on null, so a missing config or mode fails
     * when the presenter is built, not when this module is constructed.
     */
    private fun getConfig() = requireNotNull(_config)
    private fun getMode() = requireNotNull(_mode)

    /**
     * Each call makes a new instance. Code that calls onItemSelected must hold the same instance
     * that was passed to providePresenter, or its selections never reach that presenter.
     */
    fun provideComplexWalletSelectedItemsUpdates() = ComplexWalletSelectedItemsUpdates()

    fun providePresenter(
        stringsProvider: StringsProvider,
        walletConfigProvider: WalletConfigProvider,
        complexWalletSelectedItemsUpdates: ComplexWalletSelectedItemsUpdates,
        contactUsInteractor: ContactUsInteractor,
        authorizedWebUrls: AuthorizedWebUrls,
        moneyAccountsInteractor: MoneyAccountsInteractor,
        countryInteractor: CountryInteractor,
        router: Router,
    ): ComplexWalletEditPresenter<*, *> {
        // The when has no else branch over the sealed config, so a new config subtype will not
        // compile until it gets a branch. Both branches pass a copy of config.withdrawActivity and
        // deliver results on the Android main thread. Flutterwave takes countryInteractor but not
        // walletConfigProvider, and SBP takes the reverse.
        val presenter: ComplexWalletEditPresenter<*, *> =
            when (val config = getConfig()) {
                is ComplexWalletConfig.Flutterwave -> FlutterwaveWalletEditPresenter(
                    walletData = config.walletData,
                    withdrawActivityIntent = Intent(config.withdrawActivity),
                    stringsProvider = stringsProvider,
                    complexWalletSelectedItemsUpdates = complexWalletSelectedItemsUpdates,
                    contactUsInteractor = contactUsInteractor,
                    authorizedWebUrls = authorizedWebUrls,
                    moneyAccountsInteractor = moneyAccountsInteractor,
                    countryInteractor = countryInteractor,
                    router = router,
                    mode = getMode(),
                    mainScheduler = AndroidSchedulers.mainThread()
                )
                is ComplexWalletConfig.SBP -> SBPWalletEditPresenter(
                    walletData = config.walletData,
                    withdrawActivityIntent = Intent(config.withdrawActivity),
                    stringsProvider = stringsProvider,
                    walletConfigProvider = walletConfigProvider,
                    complexWalletSelectedItemsUpdates = complexWalletSelectedItemsUpdates,
                    contactUsInteractor = contactUsInteractor,
                    authorizedWebUrls = authorizedWebUrls,
                    moneyAccountsInteractor = moneyAccountsInteractor,
                    router = router,
                    mode = getMode(),
                    mainScheduler = AndroidSchedulers.mainThread()
                )
            }
        return presenter
    }

    /**
     * This is true exactly when both constructor values are non-null, which is when getConfig and
     * getMode will not throw.
     */
    fun isSetUpProperly() = _config != null && _mode != null
}
