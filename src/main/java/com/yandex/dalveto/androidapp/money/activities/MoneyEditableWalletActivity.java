/*
 * Lets the user enter or edit wallet details for one payment system, then moves on according to a
 * mode carried in the start intent. Callers build the intent with requestStartIntent, which loads
 * the wallet config first, or with getStartIntent. onCreate reads the payment system name, wallet,
 * mode and config from the intent or saved state, builds a WalletView from the payment system, and
 * wires field changes to enable the next button. On a valid next click the extracted wallet is
 * either saved through the accounts interactor or turned into the intent for the withdraw-amount
 * screen, depending on the mode. The injected services reach the base class through the overridden
 * getters.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.uber.autodispose.MaybeSubscribeProxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.core.utils.StringsProvider;
import com.yandex.dalveto.androidapp.core.utils.StringsProviderImpl;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.ClickableWhenDisabledButton;
import com.yandex.dalveto.androidapp.money.activities.views.WalletValidationResult;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import com.yandex.dalveto.androidapp.utils.Optional;

import java.util.concurrent.TimeUnit;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.uber.autodispose.AutoDispose;

public class MoneyEditableWalletActivity extends AbstractMoneyWithdrawActivity {

    /**
     * Keys shared by the intent extras and the saved-state bundle. The payment system and mode
     * travel as enum names and are turned back with valueOf in onCreate; the wallet data and
     * config travel as Parcelables.
     */
    public static final String PAYMENT_SYSTEM = "PAYMENT_SYSTEM";
    public static final String ACTIVITY_MODE = "ACTIVITY_MODE";
    public static final String WALLET_DATA = "WALLET_DATA";
    public static final String WALLET_CONFIG = "WALLET_CONFIG";

    /**
     * Fields without an access modifier are package-visible, so the members injector in this
     * package can assign them. They stay null until setupWithInjections runs in onPreCreate.
     */
    WorkerManager workerManager;

    WithdrawTransactionInteractor withdrawTransactionInteractor;

    FeedbackInteractor feedbackInteractor;

    FeedbackTracker feedbackTracker;

    AuthorizedWebUrls authorizedWebUrls;

    MoneyAccountsInteractor moneyAccountsInteractor;

    ContactUsInteractor contactUsInteractor;

    MoneyFormatter moneyFormatter;

    SupportedVersionChecker versionChecker;

    WalletConfigProvider walletConfigProvider;

    WithdrawTransactionMinAmountAPIRequests minAmountApi;

    /**
     * Set in onCreate from the extras. They are protected so subclasses that override
     * createWalletView or setupEditableView can read them.
     */
    protected PaymentSystem<?, ?> paymentSystem;
    protected WalletData walletData;
    protected WalletConfig walletConfig;
    protected Mode activityMode;
    private WalletView walletViewController;
    private StringsProvider stringsProvider;
    private View walletLayout;
    private ClickableWhenDisabledButton nextButton;
    private TextView walletInfoText;
    /**
     * Copied from walletData in onCreate and handed to extractData, so the wallet built from the
     * form keeps the original association flag.
     */
    private boolean associatedWallet;
    protected LoadingViewSwitcher loadingViewSwitcher;

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    /**
     * Waits for the wallet config Single, then maps the config into the start intent. A config
     * error reaches the subscriber unchanged and no intent is built.
     */
    public static Single<Intent> requestStartIntent(
            final Context context,
            final WalletConfigProvider walletConfigProvider,
            final PaymentSystem<?, ?> paymentSystem,
            final WalletData walletData,
            final Mode activityMode) {

        return walletConfigProvider.walletConfig()
                .map(walletConfig -> getStartIntent(context, paymentSystem, walletData, activityMode,
                        walletConfig));
    }

    /**
     * paymentSystem.name() must later match a PaymentSystems constant, and mode.name() a Mode
     * constant, or valueOf in onCreate throws IllegalArgumentException.
     */
    public static Intent getStartIntent(
            final Context context,
            PaymentSystem<?, ?> paymentSystem,
            WalletData walletData,
            Mode mode,
            WalletConfig walletConfig) {
        Intent intent = new Intent(context, MoneyEditableWalletActivity.class);
        intent.putExtra(MoneyEditableWalletActivity.PAYMENT_SYSTEM, paymentSystem.name());
        intent.putExtra(MoneyEditableWalletActivity.WALLET_DATA, walletData);
        intent.putExtra(MoneyEditableWalletActivity.ACTIVITY_MODE, mode.name());
        intent.putExtra(MoneyEditableWalletActivity.WALLET_CONFIG, walletConfig);

        return intent;
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onPreCreate(savedInstanceState, workerComponent);
        setupWithInjections(workerComponent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);

        // Each value comes through SavedStateUtils from either the intent or the saved bundle. The
        // wallet, mode and config default to null when absent.
        final String paymentSystemName = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, PAYMENT_SYSTEM);
        walletData = SavedStateUtils.getParcelableArg(getIntent(), savedInstanceState, WALLET_DATA, (WalletData) null);

        final String activityModeString = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, ACTIVITY_MODE,
                (String) null);

        walletConfig = SavedStateUtils.getParcelableArg(getIntent(), savedInstanceState, WALLET_CONFIG, (WalletConfig) null);

        // A missing payment system, wallet or mode ends the activity before any view is set up. A
        // null config is not checked and is passed to createWalletView as is.
        if (paymentSystemName == null || walletData == null || activityModeString == null) {
            finish();
            return;
        }

        setupContentView(R.layout.money_editable_wallet_activity);

        // valueOf throws IllegalArgumentException for a name that has no matching constant.
        paymentSystem = PaymentSystems.valueOf(paymentSystemName);
        activityMode = Mode.valueOf(activityModeString);

        stringsProvider = new StringsProviderImpl(this);

        walletLayout = findViewById(R.id.editable_wallet_layout);
        walletInfoText = (TextView) findViewById(R.id.money_wallet_info_text);
        LoadingView loading = (LoadingView) findViewById(R.id.loading);
        loadingViewSwitcher = new LoadingViewSwitcher(loading);
        nextButton = (ClickableWhenDisabledButton) findViewById(R.id.go_next_button);

        nextButton.setOnClickListener((View v) -> nextButtonClicked());

        walletViewController = createWalletView(walletData, walletConfig);
        // The keyboard done action hides the keyboard and then runs the same path as a button
        // click. Returning true marks the action as handled.
        walletViewController.setActionDoneListener(() -> {
            KeyboardUtils.hideKeyboardSafe(MoneyEditableWalletActivity.this, getCurrentFocus());
            nextButtonClicked();
            return true;
        });

        setupEditableView(walletViewController);

        walletViewController.setupFieldsValidation(walletLayout);

        // Every field change rechecks completeness and validity, so the next button's enabled
        // state follows the input.
        walletViewController.addChangedListener(walletLayout, () -> checkWalletAndRefreshButtonStyle());

        walletViewController.setupWalletDescription(walletInfoText);

        associatedWallet = walletData.isAssociated();

        setSupportTitle(activityMode.titleId);

        // The dialog shows only when the wallet status equals the SECURE_PHONE_WAS_CHANGED name. A
        // null status gives an empty Optional and no dialog.
        if (securePhoneWasChanged(Optional.ofNullable(walletData.getStatus()))) {
            showMobilePhoneChangedDialog();
        }

        // Initial check, so the button reflects prefilled data before the user types. For example,
        // a complete and valid existing wallet starts with the button enabled.
        checkWalletAndRefreshButtonStyle();
    }

    /**
     * Subclass hook. By default the payment system builds the view for the given wallet and
     * config.
     */
    protected WalletView createWalletView(WalletData data, WalletConfig config) {
        return paymentSystem.createWalletView(data, config);
    }

    protected void setupEditableView(WalletView walletView) {
        walletView.setupEditableView(walletLayout);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the two enum names and the wallet so onCreate can restore them through
        // SavedStateUtils after the activity is recreated.
        super.onSaveInstanceState(outState);
        outState.putString(PAYMENT_SYSTEM, paymentSystem.name());
        outState.putString(ACTIVITY_MODE, activityMode.name());
        outState.putParcelable(WALLET_DATA, walletData);
    }

    @Override
    public AuthorizedWebUrls getAuthorizedWebUrls() {
        return authorizedWebUrls;
    }

    @Override
    protected ContactUsInteractor getContactUsInteractor() {
        return contactUsInteractor;
    }

    @Override
    protected FeedbackInteractor getFeedbackInteractor() {
        return feedbackInteractor;
    }

    @Override
    protected FeedbackTracker getFeedbackTracker() {
        return feedbackTracker;
    }

    @Override
    public LoadingViewSwitcher getLoadingViewSwitcher() {
        return loadingViewSwitcher;
    }

    @Override
    protected MoneyFormatter getMoneyFormatter() {
        return moneyFormatter;
    }

    @Override
    protected WithdrawTransactionInteractor getTransactionProvider() {
        return withdrawTransactionInteractor;
    }

    @Override
    protected SupportedVersionChecker getVersionChecker() {
        return versionChecker;
    }

    @Override
    protected WorkerManager getWorkerManager() {
        return workerManager;
    }

    private boolean securePhoneWasChanged(Optional status) {
        // status is a raw Optional, so the mapped result is cast back to Boolean. An empty status
        // yields FALSE.
        return (Boolean) status.map(ErrorCategory.SECURE_PHONE_WAS_CHANGED.name()::equals)
                .orElse(Boolean.FALSE);
    }

    private void showMobilePhoneChangedDialog() {
        // The dialog can't be cancelled and its only button has no listener, so it just informs
        // the user and is dismissed with OK.
        DalvetoDialog.builder()
                .setTitle(R.string.money_mobile_phone_cahnged_popup_title)
                .setContent(R.string.money_mobile_phone_cahnged_popup_description)
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false)
                .build(this)
                .show();
    }

    protected void nextButtonClicked() {
        WalletValidationResult validationData = walletViewController.validateFields(walletLayout);
        // extractData runs now, while the chain is being built, not after the 300 ms delay.
        // Results return on the main thread, the loading view covers the wait, and AutoDispose
        // ties the subscription to the lifecycle. An emitted intent starts the next screen. An
        // error shows a message tagged EDIT_WALLET_NEXT_CLICKED. An empty completion, which is
        // what the edit-only mode gives, calls finishTask.
        if (validationData.isValid()) {
            // Hide the keyboard, wait briefly, then request the next screen's intent
            ((MaybeSubscribeProxy) Completable.fromAction(
                    () -> KeyboardUtils.hideKeyboardSafe(MoneyEditableWalletActivity.this, getCurrentFocus()))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .delay(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .andThen(requestIntentByMode(walletViewController.extractData(walletLayout, associatedWallet)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(loadingViewSwitcher.asMaybeTransformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))))
                    .subscribe(
                            intent -> startActivity((Intent) intent),
                            throwable -> showErrorMessageRx(
                                    (Throwable) throwable,
                                    InteractorError.EDIT_WALLET_NEXT_CLICKED
                            ),
                            this::finishTask
                    );

            // Sent right after subscribing, before the request ends, so it records the click
            // whatever the outcome.
            ErrorReporter.report("money",
                    CollectionUtils.newHashMap(
                            CollectionUtils.entry("wallet", "edit"),
                            CollectionUtils.entry("payment_system", getPaymentSystemTrackingValue())
                    )
            );
        } else {
            // An invalid result with no description becomes an app exception, so the user still
            // sees an error and the case is reported.
            String validationDescription = validationData.getDescription(stringsProvider);
            if (validationDescription != null) {
                DalvetoToast.show(this, validationDescription, Toast.LENGTH_LONG);
            } else {
                DalvetoAppException errorEvent = new DalvetoAppException(
                        InteractorError.WALLET_VALIDATION_INVALID_RESULT,
                        ErrorCategory.UNKNOWN_ERROR,
                        new IllegalStateException(
                                "WalletValidationResult is invalid and description is null. Result type: "
                                        + validationData.getClass().getSimpleName()
                        )
                );
                showErrorMessageRx(
                        errorEvent,
                        null
                );
                ErrorReporter.report(errorEvent);
            }
        }
    }

    @Override
    protected String getPaymentSystemTrackingValue() {
        return paymentSystem.trackingValue();
    }

    private void refreshNextButtonStyle(boolean completelyFilledAndValid) {
        nextButton.setEnabled(completelyFilledAndValid);
    }

    private void checkWalletAndRefreshButtonStyle() {
        // Validation counts only when every field is filled. A partly filled form keeps the button
        // disabled and skips validateFields.
        boolean completelyFilled = walletViewController.completelyFilled(walletLayout);

        boolean walletIsValid =
                completelyFilled && walletViewController.validateFields(walletLayout).isValid();
        refreshNextButtonStyle(walletIsValid);
    }

    /**
     * Gives nextButtonClicked its Maybe. Edit-only saves the wallet and completes empty, because
     * ignoreElement drops the value. The two withdraw modes emit the amount screen's intent.
     * WITHDRAW_MONEY throws synchronously while the chain is built, not through onError.
     */
    private Maybe requestIntentByMode(WalletData wallet) {
        switch (activityMode) {
            case EDIT_ASSOTIATTED_WALLET:
                return editWallet(moneyAccountsInteractor, paymentSystem, wallet)
                        .ignoreElement()
                        .toMaybe();
            case WITHDRAW_MONEY:
                throw new IllegalStateException(
                        "Already associated & valid wallet don't require edit-activity, something wrong");
            case EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY:
            case CREATE_WALLET_AND_WITHDRAW_MONEY:
                return requestWithdrawMoneyIntent(wallet).toMaybe();
            default:
                throw new IllegalStateException("unsupported mode: " + activityMode.name());

        }
    }

    /**
     * Forwards the extracted wallet, the payment system and the current mode to
     * MoneyWithdrawAmountActivity, along with the injected worker manager, min-amount API and
     * config provider.
     */
    private Single requestWithdrawMoneyIntent(WalletData data) {

        return MoneyWithdrawAmountActivity.requestStartIntent(this, workerManager, minAmountApi,
                walletConfigProvider, paymentSystem, data, activityMode);

    }
}
