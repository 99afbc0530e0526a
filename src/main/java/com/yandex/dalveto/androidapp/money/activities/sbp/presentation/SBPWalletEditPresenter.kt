/*
 * Drives the SBP wallet edit screen: the user picks a bank and accepts the agreements, while the
 * phone number and INN are shown read-only. The init block seeds the store from the wallet data.
 * `onConnect` adds a wallet config subscription, which builds the disclaimer text and feeds it
 * back as an action, and a subscription that opens the bank picker. The `reduce*` overrides update
 * the selected bank, the agreement checkbox, the disclaimer and the loader count. `toUiState`
 * renders either the normal form or a read-only broken-wallet form. `onNextButtonClicked` opens
 * support for a broken wallet, validates and forwards in the non-edit modes, and saves the wallet
 * in the edit modes.
 */
package com.yandex.dalveto.androidapp.money.activities.sbp.presentation

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.accounts.sbp.AvailableBank
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Router
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.money.WalletConfigProvider
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.activities.AbstractMoneyWithdrawActivity
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list.ComplexWalletItemSelectorRecordViewModel
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletScreen
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletScreen.IntentActivity
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditAction
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditEvent.HandleError
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditEvent.HideTooltips
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditEvent.ShowToast
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditState
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems
import com.yandex.dalveto.androidapp.money.systems.WalletConfig
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import java.text.NumberFormat
import reporting.ErrorReporter
import java.util.Locale
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Replaces a null value with the localized "no data" text for read-only fields.
 */
private fun String?.orNoData(stringsProvider: StringsProvider): String {
    return this ?: stringsProvider.getString(R.string.sbp_no_data)
}

/**
 * Maps a bank to a selector item keyed by its alias. The icon, when present, gets a fallback
 * drawable; a bank without an icon URL gets no image.
 */
private fun AvailableBank.toRealItem(): ComplexWalletView.ItemSelector.Item.RealItem {
    return ComplexWalletView.ItemSelector.Item.RealItem(
        id = alias,
        content = ComplexWalletTextSource(humanReadableString),
        image = iconUrl?.let { url ->
            ComplexWalletView.ItemSelector.Item.RealItem.Image(
                imageUrl = url,
                fallbackRes = R.drawable.sbp_unknown_bank,
            )
        },
    )
}

/**
 * `walletConfigProvider` supplies the exchange rate used in the disclaimer text. `mode` chooses
 * between validating locally and saving on the server.
 */
internal class SBPWalletEditPresenter(
    private val walletData: WalletData.SBP,
    private val withdrawActivityIntent: Intent,
    private val stringsProvider: StringsProvider,
    private val walletConfigProvider: WalletConfigProvider,
    complexWalletSelectedItemsUpdates: ComplexWalletSelectedItemsUpdates,
    private val contactUsInteractor: ContactUsInteractor,
    authorizedWebUrls: AuthorizedWebUrls,
    private val moneyAccountsInteractor: MoneyAccountsInteractor,
    private val router: Router,
    private val mode: Mode,
    mainScheduler: Scheduler
) : ComplexWalletEditPresenter<SBPWalletEditStoreState, SBPWalletEditAction>(
    complexWalletSelectedItemsUpdates, authorizedWebUrls, contactUsInteractor, router, mainScheduler
) {

    /**
     * The view ids let the reducers tell which view an action targets.
     */
    companion object {

        private val BANK_SELECTOR_ID = ComplexWalletViewId.newId
        private val PHONE_NUMBER_VIEW_ID = ComplexWalletViewId.newId
        private val INN_VIEW_ID = ComplexWalletViewId.newId
        private val AGREEMENTS_CHECKBOX_ID = ComplexWalletViewId.newId
        private val DISCLAIMER_ID = ComplexWalletViewId.newId

        /**
         * Joins the common wallet info text, a dot separator and an exchange-rate sentence. A
         * formatted rate selects the fixed-rate text with the rate as its argument; a null rate
         * selects the dynamic-rate text. Both string lookup and rate come in as functions, so no
         * `StringsProvider` is needed here.
         */
        fun buildWalletDescriptionText(
            stringsProvider: (stringResId: Int, formatArgs: Array<String>) -> String,
            formattedExchangeRateRubProvider: () -> String?
        ): String {
            val dotSeparator = stringsProvider(R.string.separator_dot, emptyArray())

            val formattedExchageRate: String? = formattedExchangeRateRubProvider()

            val exchangeRateInfo =
                formattedExchageRate?.let { formattedExchageRate ->
                    stringsProvider(
                        R.string.money_sbp_wallet_info_exchange_rate_fixed,
                        arrayOf(formattedExchageRate)
                    )
                } ?: stringsProvider(
                    R.string.money_sbp_wallet_info_exchange_rate_dynamic,
                    emptyArray()
                )

            // The result is the common text, then the separator, then the rate sentence, e.g.
            // common + dot + "fixed rate 95.5".
            return stringsProvider(R.string.money_sbp_wallet_info_common, emptyArray()) +
                    dotSeparator + exchangeRateInfo
        }
    }

    /**
     * No bank list yields an empty list, which `isWalletBroken` then treats as broken. The
     * agreements always start unaccepted.
     */
    init {
        storeState.onNext(
            SBPWalletEditStoreState(
                agreementsAccepted = false,
                selectedBank = walletData.selectedBank,
                allBanks = walletData.banksList.orEmpty(),
                disclaimerTextHtml = null
            )
        )
    }

    /**
     * Formats the ruble rate with the device's default locale, e.g. 1234.5 becomes "1,234.5" in an
     * English locale. A null rate stays null.
     */
    private fun formatExchageRate(walletConfig: WalletConfig) =
        walletConfig.exchangeRateRub
            ?.let { amount ->
                Locale.getDefault().let { locale ->
                    NumberFormat.getNumberInstance(locale).format(amount)
                }
            }

    /**
     * Read-only phone and INN rows with separators, shared by both forms. The getter builds a
     * fresh array on each call for spreading into the view list.
     */
    private val commonViews: Array<ComplexWalletView>
        get() = arrayOf(
            ComplexWalletView.Separator,
            ComplexWalletView.ReadOnlyField(
                id = PHONE_NUMBER_VIEW_ID,
                titleRes = R.string.sbp_phone_number_title,
                content = walletData.mobileNumber.orNoData(stringsProvider)
            ),
            ComplexWalletView.Separator,
            ComplexWalletView.ReadOnlyField(
                id = INN_VIEW_ID,
                titleRes = R.string.sbp_inn_title,
                content = walletData.inn.orNoData(stringsProvider),
                hintRes = R.string.sbp_inn_tooltip_content
            ),
            ComplexWalletView.Separator
        )

    /**
     * Shown when no bank is chosen, and always in the broken form.
     */
    private val placeholderBankItem: ComplexWalletView.ItemSelector.Item
        get() = ComplexWalletView.ItemSelector.Item.Placeholder(ComplexWalletTextSource(R.string.sbp_choose_bank))

    /**
     * A wallet missing its INN or mobile number, or having no banks, can't be edited and only
     * offers support.
     */
    private fun isWalletBroken(walletData: WalletData.SBP): Boolean =
        walletData.inn == null ||
                walletData.mobileNumber == null ||
                walletData.banksList.isNullOrEmpty()

    /**
     * The base presenter's subscription is put into the composite first, so one dispose stops all
     * three subscriptions.
     */
    override fun onConnect(): Disposable = CompositeDisposable(super.onConnect()).apply {
        this += subscribeToWalletConfig()
        this += subscrbeToRequestItemSelections()
    }

    /**
     * Pairs each bank picker request with the latest state, marks the item whose id equals the
     * selected bank's alias, and opens the picker on the main thread.
     */
    private fun subscrbeToRequestItemSelections() =
        actions.ofType<ComplexWalletEditAction.UiEvent.RequestedItemSelection>()
            .withLatestFrom(storeState) { selection, state -> selection to state }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (selection, state) ->
                val mappedItems = selection.items.map { item ->
                    ComplexWalletItemSelectorRecordViewModel(item, item.id == state.selectedBank?.alias)
                }
                // Passes the selector id on, so the picked item comes back to `reduceItemSelected`
                // with `BANK_SELECTOR_ID`.
                router.navigateTo(ComplexWalletScreen.ItemSelectorScreen(selection.id, mappedItems))
            }
            .subscribe()

    /**
     * Fetches the wallet config once and turns it into disclaimer text. Failures are dropped by
     * `onErrorComplete`, which leaves `disclaimerTextHtml` null, rendered as an empty disclaimer.
     */
    private fun subscribeToWalletConfig(): Disposable =
        walletConfigProvider.walletConfig()
            .doOnSuccess { walletConfig ->
                val description = buildWalletDescriptionText(
                    stringsProvider = { id, args ->
                        if (args.isEmpty()) stringsProvider.getString(id)
                        else stringsProvider.getString(id, *args)
                    },
                    formattedExchangeRateRubProvider = {
                        formatExchageRate(walletConfig)
                    }
                )

                // The text reaches the state only through `reduceCustomAction`, like any other
                // action.
                actions.onNext(SBPWalletEditAction.WalletDescriptionUpdated(description))
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()

    /**
     * Loader count with +1/-1 diffs; the loader shows while the count is above 0.
     */
    override fun reduceLoading(
        state: SBPWalletEditStoreState, diff: Int
    ): SBPWalletEditStoreState = state.copy(activeLoadersCount = state.activeLoadersCount + diff)

    /**
     * Looks the bank up again by alias in `allBanks`; an alias that matches no bank clears the
     * selection to null.
     */
    override fun reduceItemSelected(
        state: SBPWalletEditStoreState,
        id: ComplexWalletViewId,
        item: ComplexWalletView.ItemSelector.Item.RealItem
    ): SBPWalletEditStoreState = when (id) {
        BANK_SELECTOR_ID ->
            state.copy(selectedBank = state.allBanks.firstOrNull { it.alias == item.id })
        else -> state
    }

    /**
     * Only the agreements checkbox is tracked; other checkbox ids are ignored.
     */
    override fun reduceCheckboxChecked(
        state: SBPWalletEditStoreState,
        id: ComplexWalletViewId,
        isChecked: Boolean
    ): SBPWalletEditStoreState = when (id) {
        AGREEMENTS_CHECKBOX_ID -> state.copy(agreementsAccepted = isChecked)
        else -> state
    }

    override fun reduceCustomAction(
        state: SBPWalletEditStoreState,
        action: SBPWalletEditAction
    ): SBPWalletEditStoreState = when (action) {
        is SBPWalletEditAction.WalletDescriptionUpdated -> state.copy(disclaimerTextHtml = action.description)
    }

    /**
     * Picks one of three routes in this order: broken wallet, then non-edit modes, then edit
     * modes. Errors become `HandleError` events, and `onErrorComplete` makes the `Completable`
     * always complete.
     */
    override fun onNextButtonClicked(
        state: SBPWalletEditStoreState
    ): Completable =
        if (isWalletBroken(walletData)) {
            // Opens the support troubleshooting form in a browser intent, matching the "write to
            // support" button shown by `toUiState`.
            contactUsInteractor.getTroubleshootingFormUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { url ->
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        router.navigateTo(IntentActivity(this))
                    }
                }
                .doOnError { error ->
                    events.onNext(HandleError(error))
                }
                .ignoreElement()
                .onErrorComplete()
        } else if (mode != Mode.EDIT_ASSOTIATTED_WALLET && mode != Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY) {
            // Non-edit modes make no server call; they validate and forward the wallet to the
            // withdraw activity.
            Completable.fromAction {
                // A missing bank is reported before unaccepted agreements, so only one toast shows
                // at a time.
                if (state.selectedBank == null || !state.agreementsAccepted) {
                    when {
                        state.selectedBank == null ->
                            events.onNext(ShowToast(R.string.sbp_choose_bank))
                        else ->
                            events.onNext(ShowToast(R.string.sbp_agree_with_personal_data_agreement))
                    }
                } else {
                    updateIntentAndCountinueWithdrawing(state)
                }
            }
        } else {
            // Saves the wallet with the chosen bank's alias, which is null if no bank is selected,
            // then reports the edit.
            AbstractMoneyWithdrawActivity.editWallet(
                moneyAccountsInteractor,
                PaymentSystems.SBP,
                walletData.copy(
                    selectedBankAlias = state.selectedBank?.alias
                )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    // Records a successful edit tagged with the SBP tracking value.
                    ErrorReporter.report(
                        "money",
                        mapOf(
                            "wallet" to "edit",
                            "payment_system" to PaymentSystems.SBP.trackingValue()
                        )
                    )

                    // Edit-and-withdraw continues to the withdraw activity; plain edit closes the
                    // screen.
                    if (mode == Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY) {
                        updateIntentAndCountinueWithdrawing(state)
                    } else {
                        router.exit()
                    }
                }
                .doOnError { error ->
                    events.onNext(
                        HandleError(
                            error = error,
                            code = SandboxErrorCode.EDIT_WALLET_NEXT_CLICKED
                        )
                    )
                }
                .ignoreElement()
                .onErrorComplete()
        }

    /**
     * Extends the withdraw intent with the wallet and the chosen bank's alias, then navigates to
     * it.
     */
    private fun updateIntentAndCountinueWithdrawing(state: SBPWalletEditStoreState) {
        // Sets the class loader used to unparcel `WalletData.SBP` from the intent extras.
        withdrawActivityIntent.setExtrasClassLoader(WalletData.SBP::class.java.classLoader)
        val intent = withdrawActivityIntent.putExtra(
            "WALLET_DATA",
            walletData.copy(selectedBankAlias = state.selectedBank?.alias)
        )

        // Hides tooltips before navigating away.
        events.onNext(HideTooltips)
        router.navigateTo(IntentActivity(intent))
    }

    /**
     * Two layouts. The broken one has a disabled selector with the placeholder, read-only rows, a
     * red error disclaimer and a support button. The normal one adds the agreements checkbox and
     * the config-based disclaimer.
     */
    override fun SBPWalletEditStoreState.toUiState(): ComplexWalletEditState = when {
        // The support button is always enabled here, since next only opens the troubleshooting
        // form.
        isWalletBroken(walletData) -> ComplexWalletEditState(
            views = listOf(
                ComplexWalletView.ItemSelector(
                    id = BANK_SELECTOR_ID,
                    titleRes = R.string.sbp_bank_title,
                    isEnabled = false,
                    selectedItem = placeholderBankItem,
                    allItems = emptyList()
                ),
                *commonViews,
                ComplexWalletView.Disclaimer(
                    id = DISCLAIMER_ID,
                    htmlContent = stringsProvider.getString(R.string.sbp_everything_gone_wrong),
                    textColor = R.color.crowd_font_widget_red
                )
            ),
            nextButtonTextSource = ComplexWalletTextSource(R.string.write_to_support_button),
            showLoader = activeLoadersCount > 0,
            nextButtonEnabled = true
        )
        else -> ComplexWalletEditState(
            nextButtonEnabled = selectedBank != null && agreementsAccepted,
            views = listOf(
                ComplexWalletView.ItemSelector(
                    id = BANK_SELECTOR_ID,
                    titleRes = R.string.sbp_bank_title,
                    isEnabled = true,
                    selectedItem = selectedBank
                        ?.toRealItem()
                        ?: placeholderBankItem,
                    allItems = allBanks.map { it.toRealItem() }
                ),
                *commonViews,
                ComplexWalletView.Checkbox(
                    id = AGREEMENTS_CHECKBOX_ID,
                    checked = agreementsAccepted,
                    htmlContentRes = R.string.sbp_withdraw_agreement
                ),
                ComplexWalletView.Disclaimer(
                    id = DISCLAIMER_ID,
                    htmlContent = disclaimerTextHtml.orEmpty()
                )
            ),
            nextButtonTextSource = ComplexWalletTextSource(R.string.button_next),
            showLoader = activeLoadersCount > 0
        )
    }
}
