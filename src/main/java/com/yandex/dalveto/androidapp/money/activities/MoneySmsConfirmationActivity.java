/*
 * Confirms a wallet change with an SMS code and then carries out the chosen mode: editing the
 * associated wallet, editing and withdrawing, or creating an account and withdrawing. onCreate
 * rebuilds the payment system, mode, wallet data, amount and SMS request from the intent or the
 * saved bundle, and finishes early if a required one is missing. The confirm button is enabled
 * only for a non-empty code and runs the mode's Completable chain behind a loading view. An
 * already-used account sends the user back to wallet editing. Resend fetches a new SmsRequest at
 * most once per interval and resets the input.
 */
package com.yandex.dalveto.androidapp.money.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.CompletableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.money.SmsRequest;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsManager;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.resources.Env;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.feedback.FeedbackNotificationManager;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * The injected fields are package-private so that the generated members injector can assign them.
 */
public class MoneySmsConfirmationActivity extends AbstractMoneyWithdrawActivity {
    // milliseconds
    private static final int MIN_SMS_RESEND_INTERVAL = 15000;
    MoneyAccountsManager mAccountManager;
    private Mode mActivityMode;
    /**
     * May be null only in modes that do not withdraw; onCreate finishes otherwise.
     */
    private String mAmountValue;
    Env mEnv;
    FeedbackNotificationManager mFeedbackNotificationManager;
    private LoadingView mLoadingView;
    private Button mNextButton;
    private PaymentSystem<? extends Account.Details, ?> mPaymentSystem;
    /**
     * Supplies the key sent with the code and the phone number shown on screen; a resend replaces
     * it.
     */
    private SmsRequest mSmsRequest;
    private TextView mSmsSendText;
    private EditText mSmsUserInputText;
    /**
     * Replaced by the associated wallet data once createAccount succeeds, so a later save or edit
     * redirect uses the new account's data.
     */
    private WalletData mWalletData;
    WithdrawTransactionInteractor mWithdrawTransactionManager;
    WorkerManager mWorkerManager;
    /**
     * Time of the last successful resend in epoch milliseconds; it is zero before that, so the
     * first resend click always passes the interval check.
     */
    private long lastResendTs;

    /**
     * Returns true at the first null argument; an empty argument list gives false.
     */
    private boolean anyNull(Object... objects) {
        for (Object object : objects) {
            if (object == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the payment system for an edit intent for the current wallet data and opens it on the
     * main thread. Because it completes without error, the confirm flow ends as a success and
     * shows no error message.
     */
    private Completable backToWalletEdit() {
        return mPaymentSystem.requestEditableWalletIntent(mEnv, this, mWalletData, mActivityMode).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Intent>() {
            @Override
            public final void accept(Intent intent) {
                backToWalletWithMessage(intent);
            }
        }).ignoreElement();
    }

    /**
     * The edit screen is opened first, then this activity finishes, then the already-used toast
     * appears.
     */
    private void backToWalletWithMessage(Intent intent) {
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent.addFlags(67108864));
        finish();
        showAlreadyUsedError();
    }

    /**
     * Building the details inside fromCallable turns a failure of toDetails into an error of the
     * chain instead of a throw on the caller's thread.
     */
    private Completable createAccount(final String smsCode) {
        return Single.fromCallable(new Callable<Account.Details>() {
            @Override
            public final Account.Details call() {
                return mPaymentSystem.toDetails(mWalletData);
            }
        }).flatMap(new Function<Account.Details, SingleSource<Account>>() {
            @Override
            public final Single<Account> apply(Account.Details details) {
                return mAccountManager.createRx(mPaymentSystem, details, mSmsRequest.getKey(), smsCode);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Account>() {
            @Override
            public final void accept(Account account) {
                // Runs on the main thread, where the activity's other code reads mWalletData.
                updateWalletData(account);
            }
        }).ignoreElement();
    }

    /**
     * The mode picks the work, and andThen starts the withdrawal only after the create or edit
     * step completes; if that step fails, no withdrawal runs.
     */
    private Completable doTargetAction(Mode mode, String smsCode) {
        Completable completable;
        switch (mode) {
            case WITHDRAW_MONEY:
                throw new IllegalArgumentException("Already associated wallet don't require sms-confirmation, something wrong.");
            case EDIT_ASSOTIATTED_WALLET:
                completable = editWallet(smsCode);
                break;
            case EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY:
                completable = editWallet(smsCode).andThen(withdrawMoney());
                break;
            case CREATE_WALLET_AND_WITHDRAW_MONEY:
                completable = createAccount(smsCode).andThen(withdrawMoney());
                break;
            default:
                // Reached only for a Mode constant not listed above; the error goes to the
                // subscriber's error handler like any other failure.
                completable = Completable.error(new IllegalStateException("Unsupported activity-mode: " + mode.name()));
                break;
        }
        return completable;
    }

    /**
     * Loads the stored account for this payment system, swaps in details built from the current
     * wallet data, and sends the update with the SMS key and code. The returned account is
     * discarded.
     */
    private Completable editWallet(final String smsCode) {
        return mAccountManager.loadLocalAccount(mPaymentSystem).map(new Function<Account, Account>() {
            @Override
            public final Account apply(Account account) {
                return account.patchDetails(mPaymentSystem.toDetails(mWalletData));
            }
        }).flatMap(new Function<Account, SingleSource<Account>>() {
            @Override
            public final Single<Account> apply(Account localAccount) {
                return mAccountManager.updateRx(localAccount, mSmsRequest.getKey(), smsCode);
            }
        }).ignoreElement();
    }

    private TextWatcher getSmsCodeChangeListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Button button;
                EditText editText;
                button = MoneySmsConfirmationActivity.this.mNextButton;
                editText = MoneySmsConfirmationActivity.this.mSmsUserInputText;
                button.setEnabled(!(editText.length() == 0));
            }
        };
    }

    /**
     * These keys must match the ones onCreate reads. Enums travel by name, and the SMS request
     * travels as its string, which onCreate turns back into an SmsRequest.
     */
    public static Intent getStartIntent(Context context, PaymentSystem<?, ?> paymentSystem, Mode mode, WalletData walletData, String amount, SmsRequest smsRequest) {
        return new Intent(context, MoneySmsConfirmationActivity.class).putExtra("PAYMENT_SYSTEM", paymentSystem.name()).putExtra("ACTIVITY_MODE", mode.name()).putExtra("WALLET_DATA", walletData).putExtra("AMOUNT", amount).putExtra("SMS_REQUEST", smsRequest.toString());
    }

    private Completable handleAccountAlreadyUsed(Throwable error) {
        // Only ACCOUNT_ALREADY_USED is recovered, by redirecting to wallet editing; any other
        // error is passed on unchanged.
        return DalvetoAppException.extractCode(error) == ErrorCategory.ACCOUNT_ALREADY_USED ? backToWalletEdit() : Completable.error(error);
    }

    private boolean needAmountArg(String modeName) {
        Mode mode = Mode.valueOf(modeName);
        return mode == Mode.CREATE_WALLET_AND_WITHDRAW_MONEY || mode == Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY;
    }

    private boolean notEnoughWithdrawArguments(String modeName, String amount) {
        // The amount is checked first, so the mode name is parsed only when the amount is missing.
        // For example, EDIT_ASSOTIATTED_WALLET without an amount passes, while
        // CREATE_WALLET_AND_WITHDRAW_MONEY without one fails.
        return amount == null && needAmountArg(modeName);
    }

    private Completable processWithMode(Mode mode, String smsCode) {
        // The task is finished only after the target action succeeds.
        return doTargetAction(mode, smsCode).andThen(finishTaskRx());
    }

    /**
     * Called with the request from a resend: the old code is cleared, confirming stays disabled
     * until a new code is typed, and the resend clock restarts.
     */
    private void resetSmsView(SmsRequest smsRequest) {
        this.mSmsRequest = smsRequest;
        this.mSmsUserInputText.setText("");
        this.mNextButton.setEnabled(false);
        this.lastResendTs = System.currentTimeMillis();
    }

    private void showAlreadyUsedError() {
        // The 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, R.string.money_account_already_used_error, 1).show();
    }

    private Account updateWalletData(Account account) {
        this.mWalletData = mPaymentSystem.readAssociatedWalletData(account);
        return account;
    }

    private Completable withdrawMoney() {
        // Uses the stored amount, which onCreate guarantees is non-null in both withdrawing modes.
        return withdrawMoney(mPaymentSystem, mAmountValue);
    }

    public void confirmButtonClicked(View view) {
        String smsCode = this.mSmsUserInputText.getText().toString();
        ((CompletableSubscribeProxy) processWithMode(this.mActivityMode, smsCode).onErrorResumeNext(new Function<Throwable, CompletableSource>() {
            @Override
            public final Completable apply(Throwable error) {
                return handleAccountAlreadyUsed(error);
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                mLoadingView.show();
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                mLoadingView.hide();
            }
        }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(Functions.EMPTY_ACTION, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // A conflict shows its own toast and finishes the task; any other error gets the
                // generic message with the SMS-confirm context.
                if (DalvetoAppException.extractCode(error) == ErrorCategory.CONFLICT_STATE) {
                    ToastUtils.showToast(MoneySmsConfirmationActivity.this, R.string.account_create_error_CONFLICT_STATE);
                    finishTask();
                    return;
                }
                showErrorMessageRx(MoneySmsConfirmationActivity.this, error, InteractorError.SMS_CONFIRM_CLICKED);
            }
        });
    }

    @Override
    protected FeedbackNotificationManager getFeedbackNotificationManager() {
        return mFeedbackNotificationManager;
    }

    @Override
    protected WithdrawTransactionInteractor getTransactionProvider() {
        return mWithdrawTransactionManager;
    }

    @Override
    protected WorkerManager getWorkerManager() {
        return mWorkerManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Each value is looked up through SavedStateUtils from the intent and the restored bundle;
        // WALLET_DATA and AMOUNT default to null.
        String paymentSystemName = SavedStateUtils.getStringArg(intent, bundle, "PAYMENT_SYSTEM");
        String modeName = SavedStateUtils.getStringArg(intent, bundle, "ACTIVITY_MODE");
        String smsRequest = SavedStateUtils.getStringArg(intent, bundle, "SMS_REQUEST");
        WalletData walletData = SavedStateUtils.getParcelableArg(intent, bundle, "WALLET_DATA", null);
        String amount = SavedStateUtils.getStringArg(intent, bundle, "AMOUNT", null);
        // Returns before the content view is set, so a screen with missing arguments never shows.
        if (anyNull(paymentSystemName, modeName, smsRequest, walletData) || notEnoughWithdrawArguments(modeName, amount)) {
            finish();
            return;
        }
        setupContentView(R.layout.money_sms_confirm_wallet_activity);
        this.mPaymentSystem = PaymentSystems.valueOf(paymentSystemName);
        this.mActivityMode = Mode.valueOf(modeName);
        this.mWalletData = walletData;
        this.mSmsRequest = new SmsRequest(smsRequest);
        this.mAmountValue = amount;
        this.mLoadingView = (LoadingView) findViewById(R.id.loading);
        this.mNextButton = (Button) findViewById(R.id.confirm_button);
        this.mSmsSendText = (TextView) findViewById(R.id.money_sms_send_text);
        this.mSmsUserInputText = (EditText) findViewById(R.id.sms_user_input_text);
        this.mSmsSendText.setText(getString(R.string.money_we_send_sms_pattern, mSmsRequest.getPhoneNumber()));
        this.mSmsUserInputText.addTextChangedListener(getSmsCodeChangeListener());
        setupDependencies();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Uses the same keys that onCreate reads, so a recreated activity gets back the mode, the
        // current wallet data and the latest SMS request.
        bundle.putString("PAYMENT_SYSTEM", this.mPaymentSystem.name());
        bundle.putString("ACTIVITY_MODE", this.mActivityMode.name());
        bundle.putParcelable("WALLET_DATA", this.mWalletData);
        bundle.putString("SMS_REQUEST", mSmsRequest.toString());
    }

    public void resendSmsButtonClicked(View view) {
        // Clicks within MIN_SMS_RESEND_INTERVAL of the last resend leave the Maybe empty, so
        // nothing happens. For example, with the last resend at 100000, a click at 110000 gives
        // 10000, which is not over 15000, so it is ignored; a click at 116000 gives 16000 and
        // proceeds.
        Maybe.fromCallable(new Callable<Long>() {
            @Override
            public final Long call() {
                return System.currentTimeMillis();
            }
        }).filter(new Predicate<Long>() {
            @Override
            public final boolean test(Long now) {
                return now - lastResendTs > MIN_SMS_RESEND_INTERVAL;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(new Consumer<Long>() {
            @Override
            public final void accept(Long now) {
                // Shown only for clicks that passed the interval check.
                mLoadingView.show();
            }
        }).flatMap(new Function<Long, MaybeSource<SmsRequest>>() {
            @Override
            public final Maybe<SmsRequest> apply(Long now) {
                return SmsRequest.generateRx().toMaybe();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public final void run() {
                mLoadingView.hide();
            }
        }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new Consumer<SmsRequest>() {
            @Override
            public final void accept(SmsRequest smsRequest) {
                // The new request replaces the old one and the input is reset; failures go to the
                // RESEND_SMS_CLICKED message handler.
                resetSmsView(smsRequest);
            }
        }, showMessageOnFailRx(InteractorError.RESEND_SMS_CLICKED));
    }

    @Override
    protected void setupWithInjections(WorkerComponent workerComponent) {
        // Hands the activity to the worker component so its package-private dependencies are
        // filled.
        workerComponent.inject(this);
    }
}
