/*
 * Base for the withdrawal screens. Subclasses supply the interactors, formatter and other
 * collaborators through abstract getters, while this class builds the error handlers in onCreate,
 * runs the withdrawal request and sends the user back to the money section of RootActivity. Wallet
 * and withdrawal calls return Rx streams. After a successful withdrawal the caller receives a flag
 * that decides whether finishWithPossibleFeedback shows the feedback dialog or closes the screen
 * at once. Errors go through showErrorMessageRx, which tags them with the payment-system tracking
 * value before MoneyErrorHandlers handles them.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.uber.autodispose.AutoDispose;

import kotlin.Unit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.feedback.domain.entities.FeedbackSource;
import com.yandex.dalveto.androidapp.feedback.domain.interactors.FeedbackInteractor;
import com.yandex.dalveto.androidapp.feedback.presentation.FeedbackDialog;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import java.math.BigDecimal;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import com.yandex.dalveto.androidapp.retention.RetentionEvent;
import com.yandex.dalveto.androidapp.retention.RetentionEventReporter;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import web.WebRouter;

public abstract class AbstractMoneyWithdrawActivity extends BaseWorkerActivity {

    /**
     * Only this key is public, so classes outside this package and hierarchy can use it; the other
     * keys are visible only to subclasses and the package.
     */
    public static final String WALLET_DATA_ARG = "WALLET_DATA";

    protected static final String ACTIVITY_MODE_ARG = "ACTIVITY_MODE";
    protected static final String WALLET_CONFIG_ARG = "WALLET_CONFIG";
    protected static final String PAYMENT_SYSTEM_ARG = "PAYMENT_SYSTEM";
    protected static final String AMOUNT_ARG = "AMOUNT";

    /**
     * Set by AbstractMoneyWithdrawActivity_MembersInjector and null until then, so the redirect
     * methods depend on injection having happened.
     */
    protected WebRouter webRouter;
    /**
     * Assigned in onCreate; calling showErrorMessageRx before that dereferences null.
     */
    protected MoneyErrorHandlers errorHandlers;

    protected abstract SupportedVersionChecker getVersionChecker();

    protected abstract FeedbackTracker getFeedbackTracker();

    protected abstract MoneyFormatter getMoneyFormatter();

    protected abstract FeedbackInteractor getFeedbackInteractor();

    protected abstract ContactUsInteractor getContactUsInteractor();

    protected abstract WithdrawTransactionInteractor getTransactionProvider();

    protected abstract AuthorizedWebUrls getAuthorizedWebUrls();

    protected abstract String getPaymentSystemTrackingValue();

    protected abstract LoadingViewSwitcher getLoadingViewSwitcher();

    protected abstract WorkerManager getWorkerManager();

    /**
     * One callback serves two paths: it is passed when the feedback dialog is shown, and it is
     * reattached in onResume to a dialog that is still showing. Either way the flow ends in
     * finishTask.
     */
    private void onFeedbackDialogResult() {
        finishTask();
    }

    /**
     * Converting the form data inside fromCallable means an exception from toDetails becomes an
     * error signal rather than a throw at call time. The account is then created through the
     * interactor, and the backend account is mapped back to WalletData on the main thread.
     */
    public static <T extends Account.Details> Single<WalletData> createWallet(
            MoneyAccountsInteractor accountsInteractor,
            PaymentSystem<T, ?> system,
            WalletData data
    ) {
        return Single
                .fromCallable(() -> system.toDetails(data))
                .flatMap((details) -> accountsInteractor.createRx(system, details))
                .observeOn(AndroidSchedulers.mainThread())
                .map((account) -> system.readBackendWalletData(account, data));
    }

    /**
     * Loads the locally stored account for the system, patches its details with the form data, and
     * sends the update. Unlike createWallet there is no observeOn, so the final map runs on
     * whatever thread the update emits on.
     */
    public static Single<WalletData> editWallet(
            MoneyAccountsInteractor accountsInteractor,
            PaymentSystem<?, ?> system,
            WalletData data
    ) {
        return accountsInteractor.loadLocalAccount(system)
                .map((account) -> account.patchDetailsForBackend(system.toDetails(data)))
                .flatMapSingle((account) -> accountsInteractor.updateRx(account))
                .map((account) -> system.readBackendWalletData(account, data));
    }

    /**
     * Rebuilds the error with the same codes and body and keeps the original as its cause, but
     * replaces the payload with one tagged by the payment system. The cast requires the payload to
     * be a JSONObject or null.
     */
    private Throwable wrapMoneyError(@NonNull Throwable thr) {
        DalvetoAppException moneyError = DalvetoAppException.cast(thr);
        return new DalvetoAppException(
                moneyError.getExceptionCode(),
                moneyError.getCode(),
                moneyError,
                wrapErrorPayload((JSONObject) moneyError.payload()),
                moneyError.getErrorBody()
        );
    }

    /**
     * BaseMoneyErrorView calls this for each user action in its error UI, and other event types
     * are ignored. A cancelled popup closes the screen only when the event asks for it. The method
     * returns Unit because the view takes a Kotlin function.
     */
    protected Unit handleMoneyErrorViewUiEvent(@NonNull BaseMoneyErrorView.UiEvent event) {
        if (event instanceof BaseMoneyErrorView.UiEvent.CheckPaypalHelpPressed) {
            redirectToPaypalHelp();
        } else if (event instanceof BaseMoneyErrorView.UiEvent.ContactSupportPressed) {
            redirectToContactSupport(((BaseMoneyErrorView.UiEvent.ContactSupportPressed) event).getInfo());
        } else if (event instanceof BaseMoneyErrorView.UiEvent.WalletErrorPopupCancelled) {
            if (((BaseMoneyErrorView.UiEvent.WalletErrorPopupCancelled) event).isFinish()) {
                finishTask();
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        // Combines the money-specific error view with the generic one. The lambda routes the
        // view's UI events back to this activity.
        errorHandlers = new MoneyErrorHandlers(
                new BaseMoneyErrorView(
                        this,
                        getMoneyFormatter(),
                        getVersionChecker(),
                        getFeedbackTracker(),
                        event -> handleMoneyErrorViewUiEvent(event)
                ),
                new StandardErrorHandlers(
                        SimpleStandardErrorsView.create(this)
                )
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // If a feedback dialog is already showing when the screen resumes, it gets
        // onFeedbackDialogResult as its dismiss listener again, so closing it still returns to the
        // money section.
        FeedbackDialog.attachDismissListenerIfShown(
                getSupportFragmentManager(),
                this::onFeedbackDialogResult);
    }

    protected void redirectToContactSupport(WalletIssueInfo walletIssueInfo) {
        // Fetches the troubleshooting form URL while the loading view is shown, and the
        // subscription is disposed with the lifecycle. On success the screen finishes before the
        // URL opens. Failures are shown under MONEY_CONTACT_SUPPORT_CLICKED, except
        // CancellationException.
        getContactUsInteractor()
                .getWalletTroubleshootingFormUrl(walletIssueInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getLoadingViewSwitcher().asSingleTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe((url) -> {
                    finishTask();
                    webRouter.openUrl(this, url);
                }, (error) -> showErrorMessageRx(error, InteractorError.MONEY_CONTACT_SUPPORT_CLICKED));
    }

    protected void redirectToPaypalHelp() {
        finishTask();
        webRouter.openUrl(this, getString(R.string.paypal_how_to_become_verified_url));
    }

    /**
     * The content_id extra selects the money section. FLAG_ACTIVITY_CLEAR_TOP removes activities
     * above an existing RootActivity, and finish() closes this screen as well.
     */
    protected void finishTask() {
        final Intent intent = new Intent(this, RootActivity.class);
        intent.putExtra("content_id", R.id.money);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    /**
     * Deferred: nothing happens until subscription, and the action runs on the main thread because
     * it touches fragments and starts activities. With feedback enabled, the screen closes only
     * when the dialog reports its result.
     */
    protected Completable finishWithPossibleFeedback(boolean isFeedbackEnabled) {
        return Completable
                .fromAction(() -> {
                    if (isFeedbackEnabled) {
                        FeedbackDialog.show(
                                getSupportFragmentManager(),
                                FeedbackSource.MONEY_WITHDRAWAL,
                                this::onFeedbackDialogResult
                        );
                    } else {
                        finishTask();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * On success, and on the main thread, this shows a toast, reports success with the
     * payment-system value, records the first-withdraw retention event and requests a worker
     * refetch. It then emits the feedback interactor's answer about showing the dialog. A failed
     * create skips all of these side effects.
     */
    protected Single<Boolean> withdrawMoney(@NonNull PaymentSystem<?, ?> system, @NonNull BigDecimal amount) {
        return getTransactionProvider()
                .create(system, amount)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((transaction) -> {
                    DalvetoToast.show(this, R.string.money_transaction_successfully_created);
                    ErrorReporter.report("money",
                            CollectionUtils.newHashMap(
                                    CollectionUtils.entry("withdraw", "success"),
                                    CollectionUtils.entry("payment_system", getPaymentSystemTrackingValue())
                            ));
                    RetentionEventReporter.Companion.getInstance(this).report(RetentionEvent.FIRST_WITHDRAW);
                    getWorkerManager().requestWorkerReFetch();
                })
                .flatMap((transaction) -> getFeedbackInteractor().shouldShowFeedbackDialog());
    }

    protected void setSupportTitle(int titleId) {
        setSupportTitle(getString(titleId));
    }

    /**
     * Does nothing when no action bar is set, for example before setupContentView has run.
     */
    protected void setSupportTitle(CharSequence title) {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * The layout must include a Toolbar with id toolbar, because the home-as-up call assumes an
     * action bar now exists.
     */
    protected void setupContentView(int layoutId) {
        setContentView(layoutId);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * For a tracking value v and a payload p, the result is {"payment_system": v, "cause": p}.
     */
    protected JSONObject wrapErrorPayload(JSONObject payload) {
        return JSONUtils
                .object()
                .put("payment_system", getPaymentSystemTrackingValue())
                .put("cause", payload)
                .build();
    }

    /**
     * Cancellation errors are dropped silently. All other errors are wrapped and passed on
     * together with defaultExceptionCode.
     */
    protected void showErrorMessageRx(final Throwable throwable, ExceptionCode defaultExceptionCode) {
        if (!(throwable instanceof CancellationException)) {
            errorHandlers.handle(wrapMoneyError(throwable), defaultExceptionCode);
        }
    }
}
