/*
 * Drives the Flutterwave wallet edit screen: it keeps a money operator and a local phone number in
 * a store state, and renders that state as a list of wallet views. The init block seeds the state
 * from the wallet data. `onConnect` then adds two subscriptions to the base presenter's own: one
 * that fetches the country name and feeds it back as an action, and one that opens the operator
 * picker. Actions from the UI reach the `reduce*` overrides, which return copied states, and
 * `toUiState` turns each state into views and the next button's text and enabled flag. On next,
 * `onNextButtonClicked` takes one of three routes: it opens the support form for a broken wallet,
 * saves the edited wallet in the edit modes, or validates the fields and forwards the updated
 * wallet to the withdraw activity.
 */
package com.yandex.dalveto.androidapp.money.activities.flutterwave.presentation

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.money.accounts.associated.FlutterwaveDetails
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletTextSource
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView
import android.content.Intent
import android.net.Uri
import com.github.terrakok.cicerone.Router
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor
import com.yandex.dalveto.androidapp.money.accounts.WalletData
import com.yandex.dalveto.androidapp.money.activities.AbstractMoneyWithdrawActivity
import com.yandex.dalveto.androidapp.money.activities.Mode
import com.yandex.dalveto.androidapp.money.activities.Mode.EDIT_ASSOTIATTED_WALLET
import com.yandex.dalveto.androidapp.money.activities.Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.Disclaimer
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.ItemSelector
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.ItemSelector.Item.Placeholder
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.ItemSelector.Item.RealItem
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.PhoneNumberWithFixedCodeInput
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.ReadOnlyField
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletView.Separator
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.complex.interactors.ComplexWalletSelectedItemsUpdates
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list.ComplexWalletItemSelectorRecordViewModel
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation.ComplexWalletScreen
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditAction.UiEvent
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditEvent
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditPresenter
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditState
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.DefaultCodeToPhoneMaskProvider
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.PreDefinedMaskMatcher
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems
import com.yandex.dalveto.androidapp.profile.domain.entities.Country
import com.yandex.dalveto.androidapp.profile.domain.interactors.CountryInteractor
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError as SandboxErrorCode
import reporting.ErrorReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.disposables.Disposables

/**
 * Falls back to the localized "no data" string when the value is null, so read-only fields never
 * render as empty.
 */
private fun String?.orNoData(stringsProvider: StringsProvider): String {
    return this ?: stringsProvider.getString(R.string.sbp_no_data)
}

/**
 * Maps an operator to a selector item whose id is the operator id, which lets `reduceItemSelected`
 * store `item.id` directly as `selectedMoneyOperatorId`; operators carry no image.
 */
private fun FlutterwaveDetails.MoneyOperator.toRealItem(): ComplexWalletView.ItemSelector.Item.RealItem {
    return ComplexWalletView.ItemSelector.Item.RealItem(
        id = id,
        content = ComplexWalletTextSource(title),
        image = null,
    )
}

/**
 * `walletData` is the wallet being edited and the source of every prefilled value.
 * `withdrawActivityIntent` is reused and extended when withdrawing continues after the edit.
 * `mode` decides whether next saves the wallet or only passes it on.
 */
internal class FlutterwaveWalletEditPresenter(
    private val walletData: WalletData.Flutterwave,
    private val withdrawActivityIntent: Intent,
    private val stringsProvider: StringsProvider,
    complexWalletSelectedItemsUpdates: ComplexWalletSelectedItemsUpdates,
    private val contactUsInteractor: ContactUsInteractor,
    authorizedWebUrls: AuthorizedWebUrls,
    private val moneyAccountsInteractor: MoneyAccountsInteractor,
    private val countryInteractor: CountryInteractor,
    private val router: Router,
    private val mode: Mode,
    mainScheduler: Scheduler,
) : ComplexWalletEditPresenter<FlutterwaveWalletEditStoreState, FlutterwaveWalletEditAction>(
    complexWalletSelectedItemsUpdates,
    authorizedWebUrls,
    contactUsInteractor,
    router,
    mainScheduler,
) {

    /**
     * Local part of the stored phone number, used to prefill the input next to the fixed calling
     * code.
     */
    private val phoneNumberWithoutCode: String
        get() {
            // A missing full number or a missing calling code yields an empty input rather than a
            // partial number.
            val phoneNumber = walletData.paymentSystemDetails.fullPhoneNumber ?: return ""
            val countryCode = walletData.paymentSystemDetails.countryCallingCode ?: return ""
            // For example, "2348031234567" with calling code "234" gives "8031234567". If the
            // number does not start with the code, `removePrefix` returns it unchanged.
            return phoneNumber.removePrefix(countryCode)
        }

    /**
     * Shown in the operator selector whenever no operator is chosen, or when the chosen id is not
     * among the available operators.
     */
    private val placeholderPhoneOperatorItem: ItemSelector.Item
        get() = Placeholder(ComplexWalletTextSource(R.string.flutterwave_choose_money_provider))

    /**
     * Seeds the store before any subscription starts, so the `withLatestFrom(storeState)` in the
     * selection stream has a state to pair with. The operator list and the phone mask both come
     * from the prioritized account; without one, the list is empty and the mask is built from an
     * empty calling code.
     */
    init {
        storeState.onNext(
            FlutterwaveWalletEditStoreState(
                selectedMoneyOperatorId = walletData.paymentSystemDetails.moneyOperator,
                allMoneyOperators = walletData.paymentSystemDetails.prioritizedAccount?.availableMoneyOperators.orEmpty(),
                phoneNumber = phoneNumberWithoutCode,
                mobilePhoneTextHelper = MobilePhoneTextHelper(
                    PreDefinedMaskMatcher(
                        walletData.paymentSystemDetails.prioritizedAccount?.countryCallingCode.orEmpty(),
                        DefaultCodeToPhoneMaskProvider
                    )
                ),
            )
        )
    }

    /**
     * Answers a request to open a selector by pairing it with the latest state, marking the
     * operator whose id matches `selectedMoneyOperatorId` as selected, and navigating to the item
     * picker on the main thread. `withLatestFrom` drops any request that arrives before the store
     * has emitted.
     */
    private fun subscrbeToRequestItemSelections(): Disposable =
        actions
            .ofType<UiEvent.RequestedItemSelection>()
            .withLatestFrom(storeState)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { (requestedSelection, state) ->
                val id = requestedSelection.id
                // The cast treats every requested item as a real item, which is what `toUiState`
                // puts into `allItems`.
                val items = requestedSelection.items
                val itemsWithSelectedOne: List<ComplexWalletItemSelectorRecordViewModel> =
                    (items as List<RealItem>).map {
                        ComplexWalletItemSelectorRecordViewModel(
                            item = it,
                            isSelected = it.id == state.selectedMoneyOperatorId,
                        )
                    }
                // The picker receives the selector id back, so the selection it reports can be
                // routed to `reduceItemSelected`.
                router.navigateTo(
                    ComplexWalletScreen.ItemSelectorScreen(
                        id = id,
                        items = itemsWithSelectedOne
                    )
                )
            }.subscribe()


    /**
     * Looks up the prioritized account's country to get a readable name. When there is no country
     * code, or it does not map to a `Country.Code`, it returns an already-disposed `Disposable`,
     * which `onConnect` can add like any other.
     */
    private fun subscribeToCountryNameUpdates(): Disposable {
        val currentCountryCode =
            walletData.paymentSystemDetails.prioritizedAccount?.countryCode?.let { Country.Code.valueOrNull(it) }
                ?: return Disposables.disposed()

        // Each fetched country is re-entered as a `CountryNameUpdated` action, so the name reaches
        // the state only through `reduceCustomAction`. Fetch errors are reported as a
        // `HandleError` event instead of breaking the subscription.
        return countryInteractor.fetch(code = currentCountryCode)
            .doOnNext { country ->
                actions.accept(FlutterwaveWalletEditAction.CountryNameUpdated(country.name))
            }
            .subscribe({}, { error ->
                events.accept(ComplexWalletEditEvent.HandleError(error))
            })
    }

    /**
     * Puts the edited wallet into the withdraw intent and navigates to it. The country, calling
     * code, currency, exchange rate and operator list all come from the suggested account.
     */
    private fun updateIntentAndCountinueWithdrawing(state: FlutterwaveWalletEditStoreState) {
        // Sets the class loader used to read the extras back, which is needed to unparcel the
        // app's own `WalletData.Flutterwave` type from them.
        withdrawActivityIntent.setExtrasClassLoader(WalletData.Flutterwave::class.java.classLoader)
        // `putExtra` returns the same intent, so `updatedIntent` and `withdrawActivityIntent` are
        // one object.
        val updatedIntent = withdrawActivityIntent.putExtra(
            "WALLET_DATA",
            walletData.copy(
                paymentSystemDetails = walletData.paymentSystemDetails.run {
                    // Rebuilds the full number as the suggested calling code plus the typed local
                    // part, e.g. "234" + "8031234567". Each `requireNotNull` throws
                    // `IllegalArgumentException` if its value is null.
                    copy(
                        fullPhoneNumber = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.countryCallingCode) + state.phoneNumber,
                        moneyOperator = requireNotNull(state.selectedMoneyOperatorId),
                        countryCode = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.countryCode),
                        countryCallingCode = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.countryCallingCode),
                        currencyCode = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.currencyCode),
                        exchangeRate = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.exchangeRate),
                        availableMoneyOperators = requireNotNull(walletData.paymentSystemDetails.suggestedAccount?.availableMoneyOperators)
                    )
                }
            )
        )

        // Tooltips are hidden before leaving the screen, so none stay over the next activity.
        events.accept(ComplexWalletEditEvent.HideTooltips)
        router.navigateTo(
            ComplexWalletScreen.IntentActivity(intent = updatedIntent)
        )
    }

    /**
     * Bundles the base presenter's subscriptions with this presenter's two, so disposing the
     * returned composite stops all of them together.
     */
    override fun onConnect(): Disposable = CompositeDisposable().apply {
        add(super.onConnect())
        add(subscribeToCountryNameUpdates())
        add(subscrbeToRequestItemSelections())
    }

    /**
     * The returned `Completable` always completes. Every error is turned into a `HandleError`
     * event and then swallowed by `onErrorComplete`.
     */
    override fun onNextButtonClicked(state: FlutterwaveWalletEditStoreState): Completable {
        // A broken wallet ignores the mode and the field values. Next opens the support
        // troubleshooting form in a browser intent, which matches the "write to support" label
        // `toUiState` shows.
        if (walletData.paymentSystemDetails.isWalletBroken) {
            return contactUsInteractor.getTroubleshootingFormUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { troubleshootingFormUrl ->
                    router.navigateTo(
                        ComplexWalletScreen.IntentActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(troubleshootingFormUrl))
                        )
                    )
                }
                .doOnError { error ->
                    events.accept(ComplexWalletEditEvent.HandleError(error))
                }
                .ignoreElement()
                .onErrorComplete()
        }

        // Both edit modes save the wallet on the server first. Any other mode only validates
        // locally and passes the wallet on.
        return when (mode) {
            EDIT_ASSOTIATTED_WALLET, EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY -> {
                // Saves a copy of the wallet with the new operator and phone. Unlike the withdraw
                // intent, this number is built from the wallet's own `countryCallingCode`, and it
                // throws if that code or the operator is null.
                AbstractMoneyWithdrawActivity.editWallet(
                    moneyAccountsInteractor,
                    PaymentSystems.FLUTTERWAVE,
                    walletData.copy(
                        paymentSystemDetails = walletData.paymentSystemDetails.run {
                            // Only the phone number and operator change; every other detail keeps
                            // the values loaded with the wallet.
                            copy(
                                fullPhoneNumber = requireNotNull(walletData.paymentSystemDetails.countryCallingCode) + state.phoneNumber,
                                moneyOperator = requireNotNull(state.selectedMoneyOperatorId)
                            )
                        }
                    )
                ).observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        // Records a successful wallet edit, tagged with the Flutterwave tracking
                        // value, before navigating.
                        ErrorReporter.report(
                            "money",
                            mapOf("wallet" to "edit", "payment_system" to PaymentSystems.FLUTTERWAVE.trackingValue())
                        )
                        // After saving, the edit-and-withdraw mode continues to the withdraw
                        // activity, while the plain edit mode closes the screen.
                        if (mode == EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY)
                            updateIntentAndCountinueWithdrawing(state)
                        else router.exit()
                    }
                    .doOnError { error ->
                        events.accept(
                            ComplexWalletEditEvent.HandleError(
                                error,
                                SandboxErrorCode.EDIT_WALLET_NEXT_CLICKED
                            )
                        )
                    }.ignoreElement().onErrorComplete()
            }

            else -> Completable.fromAction {
                // Valid fields (an operator chosen and a phone the mask accepts) go straight on.
                // Otherwise a toast names the first missing piece.
                if (state.fieldsAreValid) {
                    updateIntentAndCountinueWithdrawing(state)
                } else if (state.selectedMoneyOperatorId == null) {
                    // The operator is checked before the phone, so with both missing only the
                    // "choose provider" toast appears.
                    events.accept(ComplexWalletEditEvent.ShowToast(R.string.flutterwave_choose_money_provider))
                } else {
                    // Reached when an operator is chosen but `mobilePhoneTextHelper` rejects the
                    // phone number.
                    events.accept(ComplexWalletEditEvent.ShowToast(R.string.flutterwave_enter_mobile_phone_hint))
                }
            }
        }
    }

    /**
     * Only selections from the operator selector change state; a selection from any other view id
     * returns the state unchanged.
     */
    override fun reduceItemSelected(
        state: FlutterwaveWalletEditStoreState,
        id: ComplexWalletViewId,
        item: RealItem,
    ): FlutterwaveWalletEditStoreState {
        return when (id) {
            // Stores the picked item's id, which equals the operator id because of `toRealItem`.
            MOBILE_OPERATOR_SELECTOR_ID -> state.copy(selectedMoneyOperatorId = item.id)
            else -> state
        }
    }

    /**
     * Only the country name is stored; a description update returns the state as it was.
     */
    override fun reduceCustomAction(
        state: FlutterwaveWalletEditStoreState,
        action: FlutterwaveWalletEditAction,
    ): FlutterwaveWalletEditStoreState =
        when (action) {
            is FlutterwaveWalletEditAction.WalletDescriptionUpdated -> state

            is FlutterwaveWalletEditAction.CountryNameUpdated -> state.copy(
                countryName = action.countryName
            )
        }

    /**
     * Keeps typed digits only for the phone input; other ids leave the state untouched.
     */
    override fun reducePhoneNumberChanged(
        state: FlutterwaveWalletEditStoreState,
        id: ComplexWalletViewId,
        phoneNumber: String,
    ): FlutterwaveWalletEditStoreState {
        return when (id) {
            PHONE_NUMBER_ID -> state.copy(
                phoneNumber = phoneNumber
            )

            else -> state
        }
    }

    /**
     * Loader bookkeeping by counting: each started load adds +1 and each finished one -1. For
     * example, two starts and one finish leave 1, so the loader stays visible until the count is
     * back to 0.
     */
    override fun reduceLoading(state: FlutterwaveWalletEditStoreState, diff: Int): FlutterwaveWalletEditStoreState {
        return state.copy(activeLoadersCount = state.activeLoadersCount + diff)
    }

    /**
     * Builds the screen from the state and the wallet data. For a broken wallet both inputs are
     * disabled and a red disclaimer is appended.
     */
    override fun FlutterwaveWalletEditStoreState.toUiState(): ComplexWalletEditState {
        val prioritizedAccount = walletData.paymentSystemDetails.prioritizedAccount

        // Views appear in this order: country, operator selector, phone input, separated by
        // `Separator` items.
        val items: MutableList<ComplexWalletView> = mutableListOf(
            ReadOnlyField(
                id = COUNTRY_FIELD_ID,
                titleRes = R.string.country,
                content = getReadableCountryName(walletData = walletData).orNoData(stringsProvider)
            ),
            Separator,
            ItemSelector(
                id = MOBILE_OPERATOR_SELECTOR_ID,
                titleRes = R.string.flutterwave_money_provider,
                isEnabled = !walletData.paymentSystemDetails.isWalletBroken,
                selectedItem = selectedMoneyOperator?.toRealItem() ?: placeholderPhoneOperatorItem,
                allItems = allMoneyOperators.map { it.toRealItem() }
            ),
            Separator,
            PhoneNumberWithFixedCodeInput(
                id = PHONE_NUMBER_ID,
                titleRes = R.string.flutterwave_phone_number,
                isEnabled = !walletData.paymentSystemDetails.isWalletBroken,
                phoneCode = prioritizedAccount?.countryCallingCode,
                phoneNumber = phoneNumber,
                phoneNumberHelper = mobilePhoneTextHelper,
                // Numbers of Côte d'Ivoire are one digit longer than the others
                maxlength = if (prioritizedAccount?.countryCode == COTE_D_IVOIRE_CODE) 10 else 9
            )
        )

        // The disclaimer is appended only for a broken wallet, after one more separator.
        if (walletData.paymentSystemDetails.isWalletBroken) {
            items.addAll(
                listOf(
                    Separator,
                    Disclaimer(
                        id = WALLET_BROKEN_DISCLAIMER_ID,
                        htmlContent = stringsProvider.getString(R.string.flutterwave_something_went_wrong),
                        textColor = R.color.crowd_font_widget_red
                    )
                )
            )
        }

        // The next button is always enabled for a broken wallet so the user can reach support;
        // otherwise it needs `fieldsAreValid`.
        return ComplexWalletEditState(
            views = items,
            nextButtonEnabled = walletData.paymentSystemDetails.isWalletBroken || fieldsAreValid,
            nextButtonTextSource = if (walletData.paymentSystemDetails.isWalletBroken)
                ComplexWalletTextSource(
                    R.string.write_to_support_button
                )
            else ComplexWalletTextSource(
                R.string.button_next
            ),
            showLoader = activeLoadersCount > 0
        )
    }

    /**
     * View ids used in `toUiState`; the reducers match on them to tell which view an action came
     * from.
     */
    companion object {
        private val MOBILE_OPERATOR_SELECTOR_ID = ComplexWalletViewId.newId

        private val COUNTRY_FIELD_ID = ComplexWalletViewId.newId
        private val PHONE_NUMBER_ID = ComplexWalletViewId.newId
        private val WALLET_BROKEN_DISCLAIMER_ID = ComplexWalletViewId.newId

        /**
         * Country code compared with the prioritized account's `countryCode` to pick the longer
         * phone length.
         */
        private const val COTE_D_IVOIRE_CODE = "CI"
    }
}
