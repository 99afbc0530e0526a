/*
 * Lets the user enter an amount to withdraw to a chosen wallet, checks it against a minimum and
 * the current balance, and then runs the withdrawal. requestStartIntent fetches the worker, the
 * minimum amount and the wallet config together and builds the launch Intent. onCreate reads those
 * arguments from the Intent or saved state and finishes at once if a required one is missing.
 * While the user types, the input mask listener enables the button and a text listener refreshes
 * the amount-dependent hint. A click runs an Rx chain that parses, validates, optionally creates
 * or edits the wallet, and withdraws. While resumed, worker updates keep the balance shown in the
 * title current.
 */
package com.yandex.dalveto.androidapp.money.activities;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.widget.TextViewKt;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.money.systems.WalletConfig;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import decimal.DecimalConverter;
import json.JsonFieldReader;
import com.yandex.dalveto.androidapp.core.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public class MoneyWithdrawAmountActivity extends AbstractMoneyWithdrawActivity {
    private static final String AMOUNT_MASK = "[099999]{.}[00]";

    /**
     * These keys are used for Intent extras and read back through SavedStateUtils, but
     * onSaveInstanceState never writes them, and it never writes WALLET_CONFIG either.
     */
    private static final String MIN_AMOUNT_ARG = "MIN_AMOUNT";
    private static final String BALANCE_ARG = "BALANCE";

    /**
     * Holds the subscriptions started by withdraw clicks; onDestroy clears it so a pending chain
     * cannot touch the views afterwards.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    MoneyFormatter moneyFormatter;
    MoneyAccountsInteractor mMoneyAccountsInteractor;
    WorkerManager mWorkerManager;
    WithdrawTransactionInteractor mWithdrawTransactionInteractor;
    SupportedVersionChecker versionChecker;
    private LoadingViewSwitcher mLoadingViewSwitcher;

    ContactUsInteractor contactUsInteractor;

    FeedbackInteractor feedbackInteractor;

    AuthorizedWebUrls mAuthorizedWebUrls;

    FeedbackTracker feedbackTracker;
    private Button mWithdrawButton;
    private TextView mWalletAlertText;
    private TextView mWalletAlertTextAmountDependant;
    private TextView mMinAmountInfoText;
    private TextView mTaxInfoText;
    private TextView moneyDurationInfoText;

    private WalletData mWalletData;
    private TextView mWalletIdText;
    private EditText mAmountText;
    private PaymentSystem<?, ?> mPaymentSystem;
    private Mode mActivityMode;
    /**
     * The minimum withdrawable amount; it gates the button, the click validation and the error
     * payload.
     */
    private BigDecimal mMinAmountValue;

    /**
     * Starts as an already disposed Disposable so onPause can dispose it even if no onResume
     * subscription exists; each onResume replaces it.
     */
    private Disposable balanceSubscription = Disposables.disposed();

    private ActionBar mActionBar;

    public static Intent getStartIntent(@NonNull Context context,
                                        @NonNull PaymentSystem paymentSystem,
                                        @NonNull WalletData walletData,
                                        @NonNull Mode mode,
                                        WalletConfig walletConfig,
                                        @NonNull BigDecimal balance,
                                        @NonNull BigDecimal minAmount) {
        return new Intent(context, MoneyWithdrawAmountActivity.class)
                .putExtra("PAYMENT_SYSTEM", paymentSystem.name())
                .putExtra("ACTIVITY_MODE", mode.name())
                .putExtra("WALLET_DATA", walletData)
                .putExtra("WALLET_CONFIG", walletConfig)
                .putExtra(BALANCE_ARG, balance)
                .putExtra(MIN_AMOUNT_ARG, minAmount);
    }

    @Override
    protected String getPaymentSystemTrackingValue() {
        return mPaymentSystem.trackingValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onCreate(savedInstanceState, component);

        String paymentSystemName = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, "PAYMENT_SYSTEM");
        String activityModeName = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, "ACTIVITY_MODE");
        mWalletData = SavedStateUtils.getParcelableArg(getIntent(), savedInstanceState, "WALLET_DATA", null);

        // A missing amount falls back to an empty string, which the text field accepts as-is.
        String amountValue = SavedStateUtils.getStringArg(getIntent(), savedInstanceState, "AMOUNT", "");

        WalletConfig walletConfig = SavedStateUtils.getParcelableArg(getIntent(), savedInstanceState, "WALLET_CONFIG", null);

        BigDecimal balance = (BigDecimal) SavedStateUtils.getSerializableArg(getIntent(), savedInstanceState, BALANCE_ARG);
        mMinAmountValue = (BigDecimal) SavedStateUtils.getSerializableArg(getIntent(), savedInstanceState, MIN_AMOUNT_ARG);

        // walletConfig is not part of this check, so it may reach createWalletView as null.
        // Returning before setupContentView means no views are looked up for an activity that is
        // closing.
        if (anyNull(paymentSystemName, activityModeName, mWalletData, balance, mMinAmountValue)) {
            finish();
            return;
        }

        setupContentView(R.layout.money_withdraw_amount_activity);

        mPaymentSystem = PaymentSystems.valueOf(paymentSystemName);
        mActivityMode = Mode.valueOf(activityModeName);

        mWithdrawButton = (Button) findViewById(R.id.withraw_button);
        mAmountText = (EditText) findViewById(R.id.amount_text);

        mWalletIdText = (TextView) findViewById(R.id.wallet_id);

        mWalletAlertText = ((TextView) findViewById(R.id.wallet_alert_info));
        mWalletAlertTextAmountDependant = ((TextView) findViewById(R.id.wallet_alert_info_amount_dependant));
        mMinAmountInfoText = (TextView) findViewById(R.id.money_min_amount_info_text);
        mTaxInfoText = (TextView) findViewById(R.id.money_tax_info_text);

        moneyDurationInfoText = (TextView) findViewById(R.id.money_duration_info_text);

        mActionBar = getSupportActionBar();

        LoadingView loadingView = (LoadingView) findViewById(R.id.loading);
        mLoadingViewSwitcher = new LoadingViewSwitcher(loadingView);

        // The payment-system-specific view fills the wallet id, tax, alert and duration texts. It
        // is captured by the text listener below for the amount-dependent description.
        WalletView<?> walletView = mPaymentSystem.createWalletView(mWalletData, walletConfig);
        walletView.setupMiniWallet(mWalletIdText);
        walletView.setupTaxDescription(mTaxInfoText);
        walletView.setupWalletAlert(mWalletAlertText);
        walletView.setupMoneyDurationInfoText(moneyDurationInfoText);

        // The listeners are installed only after this call, so the restored text does not trigger
        // them; the setFormattedAmountValue call at the end later replaces it.
        mAmountText.setText(amountValue);
        // The keyboard's Done action submits the withdrawal when the button is enabled
        mAmountText.setOnEditorActionListener(
                (v, actionId, event) -> {
                    if (actionId != EditorInfo.IME_ACTION_DONE) {
                        return false;
                    }

                    // Done only submits when the mask listener has enabled the button, so a
                    // below-minimum amount is never sent from the keyboard. Returning true
                    // consumes Done either way.
                    if (mWithdrawButton.isEnabled()) {
                        withdrawButtonClicked(mWithdrawButton);
                    }

                    return true;
                }
        );

        // Runs on every edit; text that does not parse is shown with the description for
        // DecimalConverter.DEFAULT_AMOUNT.
        TextViewKt.doAfterTextChanged(mAmountText, text -> {
            updateMoneyAmountDependantText(parseAmount(text.toString()), walletView);
            return Unit.INSTANCE;
        });
        // The mask callback alone decides whether the withdraw button is enabled.
        setupAmountMaskedTextChangeListener(mAmountText);

        updateBalance(balance);

        mMinAmountInfoText.setText(
                getString(R.string.money_transaction_min_amount_info_pattern, moneyFormatter.format(mMinAmountValue))
        );

        // Prefills the field with the full balance. Because both listeners are already installed,
        // this also sets the button state and the amount-dependent hint for that value.
        setFormattedAmountValue(balance);
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onPreCreate(savedInstanceState, component);
        // Injection runs before onCreate, which needs moneyFormatter and the interactors.
        setupWithInjections(component);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        compositeDisposable.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balance updates are observed only between onResume and onPause.
        balanceSubscription.dispose();
    }

    @SuppressLint("AutoDispose")
    @Override
    protected void onResume() {
        super.onResume();

        // Every worker emission is moved to the main thread before it updates the title.
        balanceSubscription =
                mWorkerManager.workerUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(worker -> updateBalance(worker.getBalance()));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only the payment system, mode, wallet data and typed text are saved; the balance,
        // minimum and config must come from the Intent on restore.
        outState.putString("PAYMENT_SYSTEM", mPaymentSystem.name());
        outState.putString("ACTIVITY_MODE", mActivityMode.name());
        outState.putParcelable("WALLET_DATA", mWalletData);
        outState.putString("AMOUNT", mAmountText.getText().toString());
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
    }

    @SuppressLint({"DefaultLocale", "AutoDispose"})
    public void withdrawButtonClicked(final View v) {
        // The chain parses and reformats the field on the subscribing thread, hides the keyboard,
        // waits 300 ms on the io scheduler, then checks the minimum and a fresh balance. It
        // returns to the main thread for the wallet and withdraw steps. The loading view wraps the
        // whole Completable, and any failure, including validation errors, goes to
        // showErrorMessageRx. For example, "12,345" becomes 12.34 and the field shows "12.34".
        add(Single.fromCallable(() -> parseAmount(mAmountText.getText().toString()))
                .doOnSuccess(amount -> {
                    setFormattedAmountValue(amount);
                    KeyboardUtils.hideKeyboardSafe(this, getCurrentFocus());
                })
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .flatMap(this::checkValidAmountValue)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(this::processValidAmountWithdraw)
                .compose(mLoadingViewSwitcher.asCompletableTransformer())
                .subscribe(
                        Functions.EMPTY_ACTION,
                        throwable -> showErrorMessageRx(throwable, InteractorError.WITHDRAW_AMOUNT_CLICKED)
                )
        );
    }

    /**
     * Commas become dots, so "3,5" parses as 3.50. Any failure, such as empty or non-numeric text,
     * yields DecimalConverter.DEFAULT_AMOUNT rather than throwing.
     */
    private BigDecimal parseAmount(String amount) {
        try {
            String unifiedAmount = unifyDecimalSeparator(amount);
            return scaleAmount(new BigDecimal(unifiedAmount));
        } catch (Exception e) {
            return DecimalConverter.DEFAULT_AMOUNT;
        }
    }

    /**
     * FLOOR rounds toward negative infinity, so 5.999 becomes 5.99. It never rounds an amount up
     * past what was typed.
     */
    private BigDecimal scaleAmount(BigDecimal value) {
        return value.setScale(2, RoundingMode.FLOOR);
    }

    @SuppressLint("DefaultLocale")
    private void setFormattedAmountValue(BigDecimal amount) {
        // Locale.ENGLISH forces a dot separator, so the text stays parseable by parseAmount and
        // matches the mask in any device locale; 7 becomes "7.00".
        String formattedValue = String.format(Locale.ENGLISH, "%.2f", scaleAmount(amount));
        mAmountText.setText(formattedValue);
        // Keeps the cursor at the end after the text is replaced.
        mAmountText.setSelection(mAmountText.length());
    }

    @Override
    protected JSONObject wrapErrorPayload(JSONObject params) {
        JSONObject jsonObject = super.wrapErrorPayload(params);

        // Adds the minimum amount to the base error payload so error reports carry the limit that
        // applied.
        return JsonFieldReader.putDecimal(jsonObject, "min_amount_value", mMinAmountValue);
    }

    @NonNull
    private String unifyDecimalSeparator(String amount) {
        return amount.replace(',', '.');
    }

    private void setupAmountMaskedTextChangeListener(EditText amountText) {
        // The callback receives the text as completed by the mask; the button is enabled only when
        // that text parses to at least the minimum.
        com.redmadrobot.inputmask.MaskedTextChangedListener.installOn(amountText, AMOUNT_MASK, (maskFilled, unmaskedText, completed) ->
                mWithdrawButton.setEnabled(isCorrectAmountValue(completed)));
    }

    private boolean isCorrectAmountValue(CharSequence completed) {
        try {
            BigDecimal value = parseAmount(completed.toString());
            // compareTo ignores scale, so 10.00 against a minimum of 10 counts as equal and
            // enables the button.
            return value.compareTo(mMinAmountValue) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void updateBalance(BigDecimal balance) {
        setSupportTitle(
                getString(R.string.money_amount_title, moneyFormatter.format(balance))
        );
    }

    /**
     * Returns true on the first null; with no arguments it returns false.
     */
    private boolean anyNull(Object... values) {
        for (Object value : values) {
            if (value == null) return true;
        }
        return false;
    }

    public static Single<Intent> requestStartIntent(
            Context context,
            WorkerManager workerManager,
            WithdrawTransactionMinAmountAPIRequests minAmountRequest,
            WalletConfigProvider walletConfigProvider,
            PaymentSystem<?, ?> paymentSystem,
            WalletData walletData,
            Mode mode
    ) {
        // Single.zip waits for all three sources, so an error from any one fails the whole Single
        // and no Intent is built. The balance is taken from the fetched worker.
        return Single.zip(
                workerManager.fetch(),
                minAmountRequest.fetch(paymentSystem),
                walletConfigProvider.walletConfig(),
                (worker, amount, walletConfig)
                        -> getStartIntent(context, paymentSystem, walletData, mode, walletConfig, worker.getBalance(), amount)
        );
    }

    /**
     * The minimum is checked locally first. The balance check then uses a freshly fetched worker
     * rather than the title value, so a balance that changed since the screen opened is respected.
     */
    private Single<BigDecimal> checkValidAmountValue(BigDecimal amount) {
        if (amount.compareTo(mMinAmountValue) < 0) {
            return Single.error(new DalvetoAppException(
                    InteractorError.WITHDRAW_AMOUNT_CLICKED,
                    ErrorCategory.VALIDATION_ERROR,
                    new RuntimeException("Out of min allowed amount"),
                    JSONUtils.singletonObject("amount", JSONUtils.singletonObject("code", "VALUE_LESS_THAN_MIN"))));
        }

        return mWorkerManager.fetch()
                .flatMap(worker -> checkEnoughMoney(amount, worker));
    }

    private Single<BigDecimal> checkEnoughMoney(final BigDecimal amount, Worker worker) {
        // Each failure carries an error code in a nested JSON payload, VALUE_LESS_THAN_MIN above
        // and VALUE_GREATER_THAN_MAX here, under the "amount" key.
        if (notEnoughMoney(worker, amount)) {
            return Single.error(new DalvetoAppException(
                    InteractorError.WITHDRAW_AMOUNT_CLICKED,
                    ErrorCategory.VALIDATION_ERROR,
                    new RuntimeException("Out of max allowed amount"),
                    JSONUtils.singletonObject("amount", JSONUtils.singletonObject("code", "VALUE_GREATER_THAN_MAX"))));
        }

        return Single.just(amount);
    }

    private boolean notEnoughMoney(Worker worker, BigDecimal amount) {
        // Only a strictly larger amount fails, so withdrawing exactly the balance, for example
        // 100.00 of 100.00, passes.
        return amount.compareTo(worker.getBalance()) > 0;
    }

    /**
     * Create and edit modes first save the wallet through the accounts interactor, and other modes
     * just pass the existing wallet data. The result of that step is ignored; only its success
     * lets the withdrawal run. The raw Single type is why the withdraw result is cast to Boolean
     * before finishWithPossibleFeedback.
     */
    private Completable processValidAmountWithdraw(BigDecimal amount) {
        Single preliminaryWalletCreateOrUpdateAction;

        switch (mActivityMode) {
            case CREATE_WALLET_AND_WITHDRAW_MONEY:
                preliminaryWalletCreateOrUpdateAction = createWallet(mMoneyAccountsInteractor, mPaymentSystem, mWalletData);
                break;
            case EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY:
                preliminaryWalletCreateOrUpdateAction = editWallet(mMoneyAccountsInteractor, mPaymentSystem, mWalletData);
                break;
            default:
                preliminaryWalletCreateOrUpdateAction = Single.just(mWalletData);
        }

        return preliminaryWalletCreateOrUpdateAction
                .flatMap(ignored -> withdrawMoney(mPaymentSystem, amount))
                .flatMapCompletable(result -> finishWithPossibleFeedback((Boolean) result));
    }

    private void updateMoneyAmountDependantText(@NotNull BigDecimal amount, WalletView<?> walletView) {
        // A null description from the wallet view hides the hint line entirely instead of showing
        // empty text.
        final String description = walletView.generateDescriptionFor(getResources(), amount, mWalletData, moneyFormatter);
        if (description == null) {
            ViewUtils.updateVisibility(mWalletAlertTextAmountDependant, View.GONE);
        } else {
            ViewUtils.updateVisibility(mWalletAlertTextAmountDependant, View.VISIBLE);
            mWalletAlertTextAmountDependant.setText(description);
        }
    }

    /**
     * These getters hand the injected dependencies to the base activity; they return null if
     * injection has not run.
     */
    @Override
    protected AuthorizedWebUrls getAuthorizedWebUrls() {
        return mAuthorizedWebUrls;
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
    protected LoadingViewSwitcher getLoadingViewSwitcher() {
        return mLoadingViewSwitcher;
    }

    @Override
    protected MoneyFormatter getMoneyFormatter() {
        return moneyFormatter;
    }

    @Override
    protected WithdrawTransactionInteractor getTransactionProvider() {
        return mWithdrawTransactionInteractor;
    }

    @Override
    protected SupportedVersionChecker getVersionChecker() {
        return versionChecker;
    }

    @Override
    protected WorkerManager getWorkerManager() {
        return mWorkerManager;
    }

    /**
     * Collects click-chain subscriptions so onDestroy can clear them.
     */
    private void add(Disposable d) {
        compositeDisposable.add(d);
    }
}
