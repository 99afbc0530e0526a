/*
 * Runs a money screen that shows payout wallets, a warning card, an earnings goal, remote
 * announcement cards and paged withdrawal history in one RecyclerView. Each data source writes its
 * part into the single MoneyWithdrawState kept in the state field, then resubmits state.toList()
 * to the adapter, so the list is always rebuilt from that one object. On resume the screen first
 * draws from cached data. It then fetches the worker, fiscal status, transactions, earnings goal
 * and accounts from the server and draws again. Click listeners built in onCreateView start
 * withdrawals, wallet edits and deletions, transaction cancellation and web pages, and failures go
 * through the combined money and standard error handlers.
 */
package com.yandex.dalveto.androidapp.money.activities;

import com.yandex.crowd.core.adapterdelegates.DefaultAdapterDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import reporting.ErrorReporter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import cache.CacheMode;

import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yandex.crowd.core.adapterdelegates.AdapterDelegates;
import com.yandex.crowd.core.adapterdelegates.DelegationAdapter;
import com.yandex.crowd.core.adapterdelegates.AdapterItem;
import com.yandex.crowd.core.adapterdelegates.DiffItemCallback;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.BaseWorkerFragment;
import com.yandex.dalveto.androidapp.MainSmartRouter;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoScreen;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.actions.AnnouncementActionControlClickAction;
import com.yandex.dalveto.androidapp.announcements.remote.card.presentation.list.ThickCardAnnouncementViewAdapterDelegate;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.entities.RemoteAnnouncementType;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementConverter;
import com.yandex.dalveto.androidapp.announcements.remote.common.domain.interactors.RemoteAnnouncementInteractor;
import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.common.EndlessScrollListener;
import com.yandex.dalveto.androidapp.common.LoadingViewSwitcher;
import com.yandex.dalveto.androidapp.common.SwipeRefreshListView;
import com.yandex.dalveto.androidapp.dialogs.common.TextViewMeta;
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalAnalyticsEventSource;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatusChangeReason;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.FetchEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.goals.earnings.domain.interactors.InvalidateEarningsGoalUseCase;
import com.yandex.dalveto.androidapp.goals.earnings.presentation.list.EarningsGoalAdapterDelegate;
import com.yandex.dalveto.androidapp.localization.domain.interactors.LocalizationService;
import com.yandex.dalveto.androidapp.money.NameConfirmationManager;
import com.yandex.dalveto.androidapp.money.WalletConfigProvider;
import com.yandex.dalveto.androidapp.money.accounts.MoneyAccountsInteractor;
import com.yandex.dalveto.androidapp.money.accounts.WalletData;
import com.yandex.dalveto.androidapp.money.accounts.WalletsInfo;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.mobile.MoneyTooltipDialog;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount;
import com.yandex.dalveto.androidapp.money.activities.views.WalletView;
import com.yandex.dalveto.androidapp.money.activities.views.cards.MoneyTipsManager;
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionAdapterDelegate;
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionViewModel;
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionsBottomAdapterDelegate;
import com.yandex.dalveto.androidapp.money.activities.views.delegates.TransactionsHeaderAdapterDelegate;
import com.yandex.dalveto.androidapp.money.activities.views.delegates.WalletsAdapterDelegate;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystems;
import com.yandex.dalveto.androidapp.money.systems.PayoneerPaymentSystem;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransaction;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionInteractor;
import com.yandex.dalveto.androidapp.money.transactions.WithdrawTransactionMinAmountAPIRequests;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.authority.UserAuthority;
import com.yandex.dalveto.androidapp.resources.authority.UserAuthorityReason;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.experiments.domain.gateways.ExperimentsInteractor;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.domain.entities.WalletIssueInfo;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsInteractor;
import com.yandex.dalveto.androidapp.support.domain.interactors.ContactUsSource;
import com.yandex.dalveto.androidapp.support.domain.interactors.FeedbackTracker;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.DateFormatFactory;
import com.yandex.dalveto.androidapp.utils.JSONUtils;
import com.yandex.dalveto.androidapp.utils.MoneyFormatter;
import com.yandex.dalveto.androidapp.utils.UtcDateFormat;
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider;
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.yandex.dalveto.androidapp.utils.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import web.WebRouter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import com.uber.autodispose.AutoDispose;

/**
 * Acts as the swipe layout's refresh listener, so a pull-to-refresh lands in onRefresh, which
 * restarts paging from the first page before a forced server fetch.
 */
public class MoneyWithdrawFragment
        extends BaseWorkerFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bundle key under which the history offset survives recreation; onSaveInstanceState writes it
     * and onCreate reads it back.
     */
    private static final String HISTORY_TRANSACTIONS_OFFSET_ARG = "HIST_OFFSET";

    /**
     * Number of extra history rows asked for per page. loadTransactions requests offset plus this
     * many rows counted from the start of the history, so an offset of 20 loads 30 transactions in
     * total.
     */
    private static final int HISTORY_TRANSACTIONS_PREFETCH_SIZE = 10;

    /**
     * Takes no arguments; all data comes from injected services and server calls once the view
     * exists.
     */
    public static Fragment newInstance() {
        return new MoneyWithdrawFragment();
    }

    @Inject
    WalletConfigProvider walletConfigProvider;

    @Inject
    WithdrawTransactionMinAmountAPIRequests minAmountApi;

    @Inject
    MoneyAccountsInteractor moneyAccountsInteractor;

    @Inject
    WithdrawTransactionInteractor transactionManager;

    @Inject
    NameConfirmationManager nameConfirmationManager;

    @Inject
    FetchEarningsGoalUseCase fetchEarningsGoalUseCase;

    @Inject
    InvalidateEarningsGoalUseCase invalidateEarningsGoalUseCase;

    @Inject
    MoneyFormatter moneyFormatter;

    @Inject
    SupportedVersionChecker versionChecker;

    @Inject
    MainSmartRouter router;

    @Inject
    WebRouter webRouter;

    @Inject
    LocalizationService localizationService;

    @Inject
    RemoteAnnouncementInteractor remoteAnnouncementInteractor;

    @Inject
    DateTimeProvider dateTimeProvider;

    @Inject
    WorkerManager workerManager;

    @Inject
    EnvInteractor envInteractor;

    @Inject
    ExperimentsInteractor experimentsInteractor;

    @Inject
    MoneyTipsManager moneyTipsManager;

    @Inject
    AuthorizedWebUrls authorizedWebUrls;

    @Inject
    FiscalInteractor fiscalInteractor;

    @Inject
    ContactUsInteractor contactUsInteractor;

    @Inject
    FeedbackTracker feedbackTracker;

    /**
     * One adapter serves every row kind. getHistoryTransactionsCount also reads its current list
     * back to count the history rows already loaded.
     */
    private DelegationAdapter<AdapterItem> adapter;

    /**
     * Everything on screen comes from this object. It is reassigned from the value each update
     * call returns, on the main thread, and each update is followed by notifyAdapterStateChanged.
     * It is created in onCreateView, and the reloads start in onStart and onResume, so it exists
     * before any of them write to it.
     */
    private MoneyWithdrawState state;
    /**
     * Copied from the latest WalletsInfo in updateWalletsView. While it is false, a tap on a
     * wallet's withdraw action returns at once.
     */
    private boolean isWithdrawEnabled;
    /**
     * Count of history rows that were present before the last page request. Pull-to-refresh sets
     * it to 0 and the paging listener raises it, and every transaction reload asks for this value
     * plus one page.
     */
    private int historyTransactionsOffset;

    /**
     * Paging listener attached to the list in onCreateView; fetchAndReloadViewState calls its
     * reset after a successful fetch and reload.
     */
    private EndlessScrollListener scroller;
    private LoadingView loadingView;
    private LoadingViewSwitcher loadingViewSwitcher;
    private SwipeRefreshListView swipeRefreshLayout;

    /**
     * Both formats are used only to show the retry moment in the cancellation time-limit toast.
     * timeFormat prints a 24-hour hour and minute in the device locale.
     */
    private final DateFormat dateFormat = DateFormatFactory.createFormat(DateFormatFactory.Skeleton.DAY_MONTH_NAME);
    private final DateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * Joins the money-specific error view with the standard handlers. It is built in onCreateView,
     * so every error callback depends on the view having been created.
     */
    private MoneyErrorHandlers errorHandlers;

    @Override
    public void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        // Only a recreated fragment has a saved offset. On a fresh start the field stays 0, so the
        // first reload asks for a single page of 10 rows.
        if (savedInstanceState != null) {
            historyTransactionsOffset = savedInstanceState.getInt(HISTORY_TRANSACTIONS_OFFSET_ARG, 0);
        }
    }

    @Override
    protected void onPreCreate(Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onPreCreate(savedInstanceState, workerComponent);
        // Fields are injected here. onCreateView hands injected fields such as moneyFormatter and
        // versionChecker to the delegates, so injection must already be done by then.
        setupWithInjections(workerComponent);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate(R.layout.fragment_money_withdraw, container, false);
        loadingView = root.findViewById(R.id.loading);
        loadingViewSwitcher = new LoadingViewSwitcher(loadingView);

        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_money_layout);

        RecyclerView transactionsView = root.findViewById(R.id.transactions);

        // One delegate per row kind. The wallet, header, transaction, goal and announcement
        // delegates each get listeners built by this fragment, so every row click comes back into
        // this class.
        adapter = AdapterDelegates.create(
                new DiffItemCallback(),
                new DefaultAdapterDelegate(),
                new WalletsAdapterDelegate(
                        newWithdrawOnClickListener(),
                        newEditOnClickListener(),
                        newDeleteOnClickListener(),
                        newDisableSwipeDuringDraggingListener()
                ),
                new TransactionsHeaderAdapterDelegate(
                        newViewReceiptsClickListener()
                ),
                new TransactionAdapterDelegate(
                        requireContext(),
                        moneyFormatter,
                        newExpandTransactionClickListener(),
                        newCancelTransactionClickListener()
                ),
                new EarningsGoalAdapterDelegate(
                        moneyFormatter,
                        newViewEarningsGoalClickListener(),
                        newCreateEarningsGoalClickListener()
                ),
                new ThickCardAnnouncementViewAdapterDelegate(
                        createAnnouncementButtonClickListener(),
                        createAnnouncementShownListener()
                ),
                new TransactionsBottomAdapterDelegate()
        );
        // With no item animator, rows that change during the frequent full-list resubmits are
        // redrawn in place, without animation.
        transactionsView.setItemAnimator(null);
        // state must exist before the adapter gets its first list and before any reload writes
        // into it.
        state = new MoneyWithdrawState();
        transactionsView.setAdapter(adapter);
        // Starting with an empty list keeps getHistoryTransactionsCount at 0 until the first
        // transaction reload arrives.
        adapter.submitList(Collections.emptyList());

        scroller = getLoadMoreOnScrollListener();

        // The paging listener watches scrolling of the transactions list and calls loadMore from
        // there.
        transactionsView.addOnScrollListener(scroller.getRecyclerViewAdapter());

        swipeRefreshLayout.setOnRefreshListener(this);

        // Money-specific errors go to BaseMoneyErrorView, and its UI events come back through
        // handleMoneyErrorViewUiEvent. The standard handlers are built around this fragment
        // alongside it.
        errorHandlers = new MoneyErrorHandlers(
                new BaseMoneyErrorView(
                        requireContext(),
                        moneyFormatter,
                        versionChecker,
                        feedbackTracker,
                        this::handleMoneyErrorViewUiEvent
                ),
                new StandardErrorHandlers(SimpleStandardErrorsView.create(this))
        );

        return root;
    }

    /**
     * Paging does not append a page. Each page reloads the history from the start with a larger
     * limit, and the offset records how many rows were present before the request.
     */
    private EndlessScrollListener getLoadMoreOnScrollListener() {
        return new EndlessScrollListener(0) {
            protected boolean isLoadingNewElements() {
                return false;
            }

            protected boolean hasNewElements() {
                // More rows are assumed only when the last load filled its limit. Example: with
                // offset 10 the limit is 20. If 20 rows are loaded, 20 >= 20 and paging goes on.
                // If 15 rows are loaded, 15 < 20 and it stops.
                return getHistoryTransactionsCount() >= historyTransactionsOffset + HISTORY_TRANSACTIONS_PREFETCH_SIZE;
            }

            @Override
            protected void loadMore(int totalItemCount) {
                if (isLoadingNewElements() || !hasNewElements()) {
                    return;
                }
                // The offset takes the current row count before the reload. With 20 rows shown,
                // the next request asks for 30.
                historyTransactionsOffset = getHistoryTransactionsCount();
                // Only the cached fiscal status is read here, because the self-employed status is
                // needed just to decide whether the export button is shown.
                fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED)
                        .flatMapCompletable(status ->
                                reloadTransactions(historyTransactionsOffset, status.getSelfEmployedStatus()))
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MoneyWithdrawFragment.this)))
                        .subscribe(Functions.EMPTY_ACTION, error -> handleCommonError(error, InteractorError.RELOAD_VIEW_STATE));
            }
        };
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the offset so a recreated screen reloads as many history rows as it was showing.
        outState.putInt(HISTORY_TRANSACTIONS_OFFSET_ARG, historyTransactionsOffset);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws from local data, because the fiscal status is read with ONLY_IF_CACHED before the
        // section reloads. Subscribed in onResume, so AutoDispose ends it at onPause.
        reloadViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        Functions.EMPTY_ACTION,
                        error -> handleCommonError(error, InteractorError.RELOAD_VIEW_STATE)
                );

        // Then refreshes from the server. Passing false keeps retryable failures of this automatic
        // refresh silent.
        tryFetchFromServer(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Announcement updates are an ongoing stream. Subscribing in onStart makes AutoDispose end
        // it at onStop, and the next onStart subscribes again.
        announcementUpdates()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        Functions.EMPTY_ACTION,
                        error -> handleCommonError(error, InteractorError.CARD_ANNOUNCEMENT_UPDATES_ERROR)
                );
    }

    /**
     * The third argument maps an error category to an override. A no-op handler swallows retryable
     * categories when the user did not ask for the refresh. Returning null gives no override for
     * that category.
     */
    private void tryFetchFromServer(boolean forced) {
        fetchAndReloadViewState()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(Functions.EMPTY_ACTION,
                        error -> errorHandlers.handle(error, InteractorError.FETCH_FROM_SERVER, category -> {
                            // retryable errors are ignored unless the user asked for the refresh
                            if (!forced && ErrorCategory.RETRYABLE_CATEGORIES.contains(category)) {
                                return event -> {
                                };
                            }
                            return null;
                        }));
    }

    @Override
    public void onRefresh() {
        // Resetting the offset makes the next transaction reload ask for only the first 10 history
        // rows again.
        historyTransactionsOffset = 0;

        // forced is true here, so even retryable errors are shown to the user who pulled to
        // refresh.
        tryFetchFromServer(true);
    }

    private void resetWalletsScrollTo() {
        // Passing null clears any payment system the wallets row was told to scroll to. It runs
        // after every wallet or warning update.
        updateWalletsScrollTo(null);
    }

    private Completable reloadViewState() {
        // Reads the fiscal status from the cache only and passes it to all four section reloads.
        return fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED)
                .flatMapCompletable(
                        this::reloadViewState
                );
    }

    private Completable reloadViewState(FiscalIdentificationStatus fiscalIdentificationStatus) {
        // mergeArray subscribes to all four reloads at once and completes only when every one has
        // completed. The first failure fails the whole Completable. Each reload applies its own
        // part to state as it arrives, so sections can appear in any order. Wallets skip the
        // account sync here because fetchAllRx has either just synced or the pass draws cached
        // data.
        return Completable.mergeArray(
                reloadIssues(fiscalIdentificationStatus),
                reloadWallets(fiscalIdentificationStatus, true),
                reloadTransactions(historyTransactionsOffset, fiscalIdentificationStatus.getSelfEmployedStatus()),
                reloadEarningsGoal()
        );
    }

    private Completable fetchFiscalIdentificationStatus() {
        // Forces a server request for the fiscal status and drops the value. The reload that
        // follows reads the status with ONLY_IF_CACHED.
        return fiscalInteractor
                .identificationStatus(CacheMode.NO_CACHE)
                .ignoreElement();
    }

    private Completable fetchTransactions() {
        // Server sync of the withdrawal history. The rows reach the list only through the later
        // reloadTransactions.
        return transactionManager
                .syncFromServer();
    }

    private Completable fetchEarningsGoal() {
        // Invalidation step for the earnings goal. reloadEarningsGoal reads the goal afterwards
        // during reloadViewState.
        return invalidateEarningsGoalUseCase
                .execute();
    }

    private Completable fetchAndReloadViewState() {
        // The loading view covers only the fetch stage: doFinally sits before flatMapCompletable,
        // so it runs when the fetch Single ends, not when the reload ends. The synced account list
        // then goes to the payment-system hint after the reload. scroller.reset runs only when
        // fetch, reload and hint all complete.
        return fetchAllRx()
                .doOnSubscribe(disposable -> loadingView.show())
                .doFinally(() -> loadingView.hide())
                .flatMapCompletable(alreadySupportedPaymentSystemWallets ->
                        reloadViewState()
                                .andThen(showPaymentSystemHintIfNeed(alreadySupportedPaymentSystemWallets)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> scroller.reset());
    }

    private Completable reloadIssues(FiscalIdentificationStatus fiscalIdentificationStatus) {
        // The worker's authority check comes first. A worker without U_TRANSACTIONS_CREATE gets
        // the authority warning, which hides any fiscal warning. Otherwise the result is the
        // fiscal warning, or null for statuses that need none.
        return Single.fromCallable(() -> {
                    final Worker worker = workerManager.getWorker();

                    if (!worker.issued(UserAuthority.U_TRANSACTIONS_CREATE)) {
                        return Optional.ofNullable(newUserAuthorityWarningState(worker.notIssuedReason(UserAuthority.U_TRANSACTIONS_CREATE), worker.getDisplayName()));
                    }

                    return Optional.ofNullable(newFiscalWarningStateOrNull(fiscalIdentificationStatus));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(nullableMaybeState -> {
                    // Optional wraps a warning that may be null, because a Single cannot emit
                    // null. orNull unwraps it for updateWith. The wallet scroll target is then
                    // cleared.
                    state = state.updateWith(nullableMaybeState.orNull());
                    resetWalletsScrollTo();
                    notifyAdapterStateChanged();
                })
                .ignoreElement();
    }

    private Completable fetchWorker() {
        // Refreshes the worker from the server. reloadIssues later reads it through getWorker.
        return workerManager
                .fetch()
                .ignoreElement();
    }

    /**
     * Its account list is the value fetchAllRx emits to the hint step.
     */
    private Single<List<WithdrawalAccount>> fetchAccounts() {
        return moneyAccountsInteractor
                .syncFromServer();
    }

    private Completable reloadEarningsGoal() {
        // firstOrError takes only the first goal emitted and then unsubscribes. If the source
        // completes with no value, this reload fails with NoSuchElementException and the merged
        // reload fails with it.
        return fetchEarningsGoalUseCase
                .execute()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(earningsGoal -> {
                    state = state.updateWith(earningsGoal);
                    notifyAdapterStateChanged();
                })
                .ignoreElement();
    }

    private Completable reloadTransactions(int offset, SelfEmployedStatus selfEmployedStatus) {

        // zip waits for both the receipts flag and the transaction list and pairs them in a
        // TransactionsResult. A failure of either one fails the reload.
        return Single
                .zip(
                        loadHasReceipts(),
                        loadTransactions(offset),
                        TransactionsResult::new
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(txs -> {
                    // The export button shows for REGISTERED or BLOCKED self-employed status, or
                    // whenever receipts exist. Example: FNS_BIND_WAITING_ACCEPT with no receipts
                    // hides it, and the same status with receipts shows it.
                    boolean showExportCommissionButton = (SelfEmployedStatus.REGISTERED == selfEmployedStatus)
                            || (SelfEmployedStatus.BLOCKED == selfEmployedStatus)
                            || txs.hasReceipts;

                    state = state.updateWith(txs.transactions, showExportCommissionButton);
                    notifyAdapterStateChanged();
                })
                .ignoreElement();
    }

    private Completable reloadWallets(FiscalIdentificationStatus fiscalIdentificationStatus, boolean skipAccountsSync) {
        // defer makes the choice when the chain is subscribed. The delete flow passes false and
        // syncs accounts from the server first; reloadViewState passes true and reads only local
        // wallet info.
        return Completable.defer(() -> {
                    if (skipAccountsSync) {
                        return Completable.complete();
                    } else {
                        return moneyAccountsInteractor.syncFromServer().ignoreElement();
                    }
                })
                .andThen(moneyAccountsInteractor.loadLocalWalletsInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(this::updateWalletsView)
                .ignoreElement();
    }

    private MoneyTooltipDialog createMoneyTooltipDialog(
            List<WithdrawalAccount> moneyWallets,
            PaymentSystem<?, ?> paymentSystem
    ) {
        return new MoneyTooltipDialog(
                requireContext(),
                TextViewMeta.str(getString(R.string.empty)),
                moneyTipsManager::disableMoneyTips
        );
    }

    private void updateWalletsScrollTo(PaymentSystem<?, ?> scrollTo) {
        // Stores which payment system the wallets row should scroll to, then redraws. Null clears
        // it.
        state = state.updateWithScrollTo(scrollTo);
        notifyAdapterStateChanged();
    }

    private Completable showPaymentSystemHintIfNeed(
            List<WithdrawalAccount> alreadySupportedPaymentSystemWallets
    ) {

        PaymentSystem paymentSystemExpInMoneyTooltips = PaymentSystems.SBP;
        return Single.fromCallable(() -> false)
                .flatMapCompletable(shouldShowPaymentSystem -> {
                    if (shouldShowPaymentSystem) {
                        return Completable.fromAction(() -> updateWalletsScrollTo(paymentSystemExpInMoneyTooltips))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .andThen(createMoneyTooltipDialog(alreadySupportedPaymentSystemWallets, paymentSystemExpInMoneyTooltips)
                                        .showAwaitDismiss());
                    } else {
                        return Completable.complete();
                    }
                });
    }

    private static Boolean isAccountOf(PaymentSystem paymentSystem, WithdrawalAccount withdrawalAccount) {
        return withdrawalAccount.getPaymentSystem().equals(paymentSystem);
    }

    private void updateWalletsView(WalletsInfo walletsInfo) {
        // Besides updating state, keeps the withdraw flag in a field that the withdraw click
        // listener reads. The scroll target is then cleared and the list redrawn.
        isWithdrawEnabled = walletsInfo.isWithdrawEnabled();
        state = state.updateWith(walletsInfo);
        resetWalletsScrollTo();
        notifyAdapterStateChanged();
    }

    private Single<Boolean> loadHasReceipts() {
        return transactionManager.hasReceipts();
    }

    private Single<List<WithdrawTransaction>> loadTransactions(int offset) {
        // Asks for every row from the start of the history up to offset plus one page, not for a
        // page that begins at offset.
        return transactionManager.load(offset + HISTORY_TRANSACTIONS_PREFETCH_SIZE);
    }

    /**
     * Counts only TransactionViewModel items, so other row kinds in the same list do not count
     * toward paging. hasNewElements and loadMore compare this count with the last requested limit.
     */
    private int getHistoryTransactionsCount() {
        int historyTransactions = 0;
        for (AdapterItem item : adapter.getCurrentList()) {
            if (item instanceof TransactionViewModel) {
                historyTransactions++;
            }
        }
        return historyTransactions;

    }

    private WalletView.OnClickListener newWithdrawOnClickListener() {
        // Does nothing while withdrawal is disabled. Otherwise the name confirmation may come
        // first, and what it leads to depends on the payment system type.
        return (paymentSystem, account) -> {
            if (!isWithdrawEnabled) {
                return;
            }

            // A PayoneerPaymentSystem goes through the account-status dialogs in
            // processPayoneerWithdrawClick. Any other system builds a withdraw or wallet-editor
            // intent through requestWithdrawIntent and starts it with the loading view.
            if (paymentSystem instanceof PayoneerPaymentSystem) {
                showNameConfirmationDialogIfNeeded(
                        R.string.name_confirmation_dialog_content_payoneer,
                        R.string.money_payoneer_status_idle,
                        () -> processPayoneerWithdrawClick((PayoneerPaymentSystem) paymentSystem, (WalletData.Payoneer) account)
                );
            } else {
                showNameConfirmationDialogIfNeeded(
                        R.string.name_confirmation_dialog_content_common,
                        R.string.name_confirmation_dialog_positive,
                        () -> startActivityWithLoading(requestWithdrawIntent(paymentSystem, account), InteractorError.WITHDRAY_WALLET_CLICKED)
                );
            }
        };
    }

    private WalletView.OnClickListener newDeleteOnClickListener() {
        // Asks for confirmation first. On yes it deletes the account, reads the cached fiscal
        // status and reloads wallets with an account sync, so the list reflects the server after
        // the deletion.
        return (paymentSystem, account) -> new DalvetoDialog.Builder()
                .setContent(R.string.money_wallet_delete_confirmation)
                .setPositiveButton(R.string.yes_button, (dialog, id) -> {
                    // Errors are wrapped by wrapMoneyError so their payload carries the payment
                    // system's tracking value. Success shows a toast.
                    moneyAccountsInteractor.deleteAccountRx(paymentSystem)
                            .andThen(fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED))
                            .flatMapCompletable(fiscalIdentificationStatus -> reloadWallets(fiscalIdentificationStatus, false))
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> loadingView.show())
                            .doFinally(() -> loadingView.hide())
                            .onErrorResumeNext(error -> Completable.error(wrapMoneyError(error, paymentSystem)))
                            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                            .subscribe(
                                    () -> DalvetoToast.showSuccess(requireContext(), R.string.money_wallet_successfully_deleted),
                                    error -> handleCommonError(error, InteractorError.DELETE_WALLET_CLICKED)
                            );

                    // The removal event is reported outside the success callback, so it is sent
                    // whether or not the deletion later succeeds.
                    ErrorReporter.report(
                            "money",
                            CollectionUtils.newHashMap(
                                    CollectionUtils.entry("wallet", "remove"),
                                    CollectionUtils.entry("payment_system", paymentSystem.trackingValue())
                            )
                    );
                })
                .setNegativeButton(R.string.core_ui___cancel, (dialog, id) -> {
                })
                .setCancelable(true)
                .build(getContext())
                .show();
    }

    private WalletView.OnClickListener newEditOnClickListener() {
        return (paymentSystem, account) -> {
            // Opens the wallet editor in plain edit mode, with no withdrawal afterwards. The
            // loading view shows while the intent is built.
            startActivityWithLoading(
                    paymentSystem.requestEditableWalletIntent(
                            requireContext(),
                            workerManager,
                            envInteractor,
                            walletConfigProvider,
                            moneyAccountsInteractor,
                            minAmountApi,
                            account,
                            Mode.EDIT_ASSOTIATTED_WALLET
                    ),
                    InteractorError.EDIT_WALLET_CLICKED
            );
        };
    }

    @NonNull
    private ViewPager.OnPageChangeListener newDisableSwipeDuringDraggingListener() {
        // Only the scroll state matters. Pull-to-refresh is off while the wallet pager is being
        // dragged and back on when it is idle or settling, so a sideways swipe is not taken for a
        // refresh.
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                // no-op
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                swipeRefreshLayout.setEnabled(state != ViewPager.SCROLL_STATE_DRAGGING);
            }
        };
    }

    private Function0<Unit> newViewEarningsGoalClickListener() {
        // Kotlin Function0 has to return Unit, so both goal listeners navigate and return
        // Unit.INSTANCE.
        return () -> {
            router.navigateTo(DalvetoScreen.EarningsGoalScreen.INSTANCE);
            return Unit.INSTANCE;
        };
    }

    private Function0<Unit> newCreateEarningsGoalClickListener() {
        return () -> {
            router.navigateTo(DalvetoScreen.CreateEarningsGoalScreen.INSTANCE);
            return Unit.INSTANCE;
        };
    }

    @NonNull
    private Single<List<WithdrawalAccount>> fetchAllRx() {
        // The four independent fetches run in parallel. Accounts are synced only after all four
        // succeed, and any failure skips the account sync and fails the whole chain.
        return Completable.mergeArray(fetchWorker(), fetchFiscalIdentificationStatus(), fetchTransactions(), fetchEarningsGoal())
                .andThen(fetchAccounts());
    }

    private Function1<AnnouncementActionControlClickAction, Unit> createAnnouncementButtonClickListener() {
        // Reports the click, including whether the card should hide after the tap. It navigates to
        // the action URL only after that report completes, and a card without a URL only records
        // the click.
        return announcementAction -> {
            remoteAnnouncementInteractor.announcementActionButtonClicked(
                    announcementAction.getAnnouncementId(),
                    announcementAction.getShouldHideAnnouncementAfterTap(),
                    announcementAction.getType()
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        String actionUrl = announcementAction.getActionUrl();
                        if (actionUrl != null) {
                            router.navigateTo(new DalvetoScreen.ActionViewScreen(actionUrl));
                        }
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(
                            Functions.EMPTY_ACTION,
                            error -> handleCommonError(error, InteractorError.CARD_ANNOUNCEMENT_BUTTON_CLICKED_ERROR)
                    );

            return Unit.INSTANCE;
        };
    }

    private Function2<String, RemoteAnnouncementType, Unit> createAnnouncementShownListener() {
        return (announcementId, type) -> {
            // Records that a card was shown. Failures go to an empty consumer and never reach the
            // error handlers.
            remoteAnnouncementInteractor.trackAnnouncementWasShown(announcementId, type)
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                    );
            return Unit.INSTANCE;
        };
    }

    private Completable announcementUpdates() {
        // One converter object both selects the announcements for this screen and supplies the
        // types state accepts, so the two always agree.
        RemoteAnnouncementConverter.MoneyScreen converter = RemoteAnnouncementConverter.MoneyScreen.INSTANCE;
        return remoteAnnouncementInteractor
                .announcementToShowUpdates(converter)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(remoteAnnouncements -> {
                    state = state.updateWith(
                            remoteAnnouncements,
                            localizationService,
                            converter.getSupportedRemoteAnnouncementType()
                    );
                    notifyAdapterStateChanged();
                })
                .ignoreElements();
    }

    private Function1<TransactionViewModel, Unit> newCancelTransactionClickListener() {
        return vm -> {
            // Only the positive button starts cancelTransaction. The negative button and outside
            // taps just close the dialog.
            DalvetoDialog.builder()
                    .setTitle(R.string.money_transaction_cancel_dialog_title)
                    .setPositiveButton(
                            R.string.money_transaction_cancel_dialog_positive,
                            (dialog, which) -> cancelTransaction(vm.getTransaction())
                    )
                    .setNegativeButton(R.string.money_transaction_cancel_dialog_negative, (dialog, which) -> {
                    })
                    .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                    .setCancelable(true)
                    .build(requireContext())
                    .show();
            return Unit.INSTANCE;
        };
    }

    private Function1<TransactionViewModel, Unit> newExpandTransactionClickListener() {
        return vm -> {
            WithdrawTransaction tx = vm.getTransaction();
            // Flips the tapped row between expanded and collapsed in local state only; no request
            // is made.
            state = state.updateWithExpanded(tx, !state.isExpanded(tx));
            notifyAdapterStateChanged();

            return Unit.INSTANCE;
        };
    }

    private View.OnClickListener newViewReceiptsClickListener() {
        // Tracks the receipts click, then gets an authorized web URL for the profile/money page
        // and opens it in the action-view screen. It also serves as the primary action of the
        // BLOCKED fiscal warning.
        return v ->
                fiscalInteractor.trackSelfEmploymentViewReceiptsClicked(FiscalAnalyticsEventSource.MONEY)
                        .andThen(authorizedWebUrls.authorizationUrlForWebDalveto("profile/money"))
                        .map(DalvetoScreen.ActionViewScreen::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(router::navigateTo, error -> errorHandlers.handle(error, InteractorError.MONEY_VIEW_RECEIPTS_CLICK));
    }

    private View.OnClickListener newBecomeSelfEmployed() {
        // Same chain as the receipts listener, but for the self-employment form. It is the primary
        // action of both FNS waiting warnings.
        return v ->
                fiscalInteractor.trackSelfEmploymentConfirmFormClicked(FiscalAnalyticsEventSource.MONEY)
                        .andThen(authorizedWebUrls.authorizationUrlForWebDalveto("profile/self-employed"))
                        .map(DalvetoScreen.ActionViewScreen::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(router::navigateTo, error -> errorHandlers.handle(error, InteractorError.MONEY_BECOME_SELF_EMPLOYED_CLICKED));
    }

    private View.OnClickListener newFillOutVerificationFormClickListener() {
        return v ->
                authorizedWebUrls.authorizationUrlForWebDalveto("profile/verification")
                        .map(DalvetoScreen.ActionViewScreen::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(router::navigateTo, error -> errorHandlers.handle(error, InteractorError.MONEY_FILL_OUT_VERIFICATION_FORM_CLICKED));
    }

    private View.OnClickListener newWriteToSupportClickListener(boolean supportSelfEmployment) {
        // Support link used as the secondary action of the warning cards. The flag picks which
        // contact source is tracked before the page opens.
        return v ->
                troubleshootingUrl(supportSelfEmployment)
                        .map(DalvetoScreen.ActionViewScreen::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                        .subscribe(router::navigateTo, error -> errorHandlers.handle(error, InteractorError.MONEY_CONTACT_SUPPORT_CLICKED));
    }

    private MoneyWarningState.Builder newFiscalWarningStateBuilder() {
        // Parts shared by every fiscal warning: the taxes title and a support button tracked as a
        // self-employment contact.
        return new MoneyWarningState.Builder()
                .title(getString(R.string.taxes_money_alert_title))
                .secondaryAction(getString(R.string.write_to_support_button), newWriteToSupportClickListener(true));
    }

    private MoneyWarningState newFiscalWarningStateOrNull(FiscalIdentificationStatus fiscalIdentificationStatus) {
        MoneyWarningState state;
        // Only these three self-employed statuses produce a warning. Any other status returns
        // null, which reloadIssues passes on as no fiscal warning.
        switch (fiscalIdentificationStatus.getSelfEmployedStatus()) {
            case FNS_REGISTRATION_WAITING_APPROVE:
                state = newFiscalWarningStateBuilder()
                        .description(resolveWarningDescriptionForFnsRegistration(fiscalIdentificationStatus.getSelfEmployedStatusChangeReason()))
                        .primaryAction(getString(R.string.profile_self_employed_status_start), newBecomeSelfEmployed())
                        .build();
                break;
            case FNS_BIND_WAITING_ACCEPT:
                state = newFiscalWarningStateBuilder()
                        .description(getString(R.string.money_self_employed_status_fns))
                        .primaryAction(getString(R.string.profile_self_employed_status_continue), newBecomeSelfEmployed())
                        .build();
                break;
            case BLOCKED:
                state = newFiscalWarningStateBuilder()
                        .description(getString(R.string.money_self_employed_status_blocked))
                        .primaryAction(getString(R.string.profile_self_employed_status_view_receipts), newViewReceiptsClickListener())
                        .build();
                break;
            default:
                state = null;
        }

        return state;
    }

    private String resolveWarningDescriptionForFnsRegistration(SelfEmployedStatusChangeReason statusChangeReason) {
        // An unbinding, manual or by the taxpayer, gets a special waiting-approval text. Any other
        // reason, including null, gets the general FNS text.
        return getString(
                statusChangeReason == SelfEmployedStatusChangeReason.MANUAL_UNBOUND
                        || statusChangeReason == SelfEmployedStatusChangeReason.TAXPAYER_UNBOUND
                        ? R.string.profile_self_employed_status_fns_registration_waiting_approve_unbound
                        : R.string.money_self_employed_status_fns
        );
    }

    private Single<String> troubleshootingUrl(boolean supportSelfEmployment) {
        // The URL is emitted only after the feedback source is tracked. If tracking fails, the
        // Single fails and the click ends in the error handlers with no page opened.
        return contactUsInteractor.getTroubleshootingFormUrl()
                .flatMap(url -> {
                    final ContactUsSource contactUsSource = supportSelfEmployment
                            ? ContactUsSource.SELF_EMPLOYMENT_MONEY
                            : ContactUsSource.MONEY;

                    return feedbackTracker.track(contactUsSource)
                            .toSingleDefault(url);
                });
    }

    private MoneyWarningState.Builder newUserAuthorityWarningStateBuilder() {
        // Unlike fiscal warnings, authority warnings have no preset title, and their support
        // action is tracked as a plain money contact.
        return new MoneyWarningState.Builder()
                .secondaryAction(getString(R.string.write_to_support_button), newWriteToSupportClickListener(false));
    }

    private MoneyWarningState newUserAuthorityWarningState(UserAuthorityReason reason, String fullName) {
        MoneyWarningState state;
        // BLOCKED gets the blocked title and text; every other reason gets the not-trusted ones.
        // Both put the worker's display name into the description.
        switch (reason) {
            case BLOCKED:
                state = newUserAuthorityWarningStateBuilder()
                        .title(getString(R.string.blocked_error_title))
                        .description(getString(R.string.blocked_error_text_username_pattern, fullName))
                        .build();
                break;
            default:
                state = newUserAuthorityWarningStateBuilder()
                        .title(getString(R.string.not_trusted_error_title))
                        .description(getString(R.string.not_trusted_error_text__username_pattern, fullName))
                        .build();
        }
        return state;
    }

    private void cancelTransaction(WithdrawTransaction tx) {
        // The row is marked as cancelling on the calling thread before the request starts, so the
        // list changes right away.
        Completable.fromAction(() -> {

            state = state.updateWithCancelling(tx, true);
            notifyAdapterStateChanged();
        })
                .andThen(transactionManager.cancel(tx.getId()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    // If the lifecycle disposes the request before it ends, the cancelling mark is
                    // cleared so the row does not stay in that state.
                    state = state.updateWithCancelling(tx, false);
                    notifyAdapterStateChanged();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        updatedTx -> {
                            // On success the mark is cleared using the transaction the server
                            // returned, not the original one.
                            state = state.updateWithCancelling(updatedTx, false);
                            notifyAdapterStateChanged();
                        },
                        error -> {
                            // On failure the mark is cleared before handleCommonError, which for
                            // some categories starts a server refresh of its own.
                            state = state.updateWithCancelling(tx, false);
                            notifyAdapterStateChanged();
                            handleCommonError(error, InteractorError.CANCEL_TRANSACTION_CLICKED);
                        }
                );
    }

    private void notifyAdapterStateChanged() {
        // Every state change ends here with the full list resubmitted. The adapter compares items
        // with the DiffItemCallback it was created with.
        adapter.submitList(state.toList());
    }

    private void startActivityWithLoading(Single<Intent> single, ExceptionCode errorCode) {
        // The loading view shows while the intent Single runs and hides when it ends either way. A
        // failure is reported under the caller's error code.
        single.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingView.show())
                .doFinally(() -> loadingView.hide())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        this::startActivity,
                        error -> handleCommonError(error, errorCode)
                );
    }

    private void handleCommonError(Throwable throwable, ExceptionCode originalException) {
        // Adds two category-specific overrides to the handling. A plain cannot-be-cancelled error
        // triggers a non-forced server refresh, a report and an error toast. The time-limit
        // variant reports and tells the user when cancelling becomes possible.
        errorHandlers.handle(
                throwable,
                originalException,
                CollectionUtils.enumMapOf(
                        ErrorCategory.class,
                        ErrorCategory.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED,
                        (Consumer<DalvetoAppException>) (DalvetoAppException error) -> {
                            tryFetchFromServer(false);
                            ErrorReporter.report(InteractorError.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_GENERAL_REASON.wrap(error));
                            DalvetoToast.showError(requireContext(), R.string.error_withdrawal_transaction_cannot_be_cancelled, 1);
                        },
                        ErrorCategory.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT,
                        (Consumer<DalvetoAppException>) (DalvetoAppException error) -> {
                            ErrorReporter.report(InteractorError.WITHDRAWAL_TRANSACTION_CANNOT_BE_CANCELLED_DUE_TO_TIME_LIMIT.wrap(error));

                            // Both parts of the toast come from one Date: dateFormat gives the day
                            // and month name, and timeFormat gives the hour and minute.
                            Date retryAfter = extractRetryAfter(error);

                            DalvetoToast.showText(requireContext(),
                                    getString(R.string.error_withdrawal_transaction_cannot_be_cancelled_during_time_limit,
                                            dateFormat.format(retryAfter),
                                            timeFormat.format(retryAfter)),
                                    1
                            );
                        }
                )
        );
    }

    // Falls back to one day from now when the error payload has no retry time
    private Date extractRetryAfter(DalvetoAppException error) {
        // The fallback adds 86,400,000 ms to the provider's current time. It is replaced only when
        // the payload has a retry_after entry.
        Date retryAfter = new Date(dateTimeProvider.now() + TimeUnit.DAYS.toMillis(1L));
        JSONObject payload = (JSONObject) error.payload();
        if (payload != null) {
            // A missing key keeps the fallback; a present value is parsed by UtcDateFormat.
            String retryAfterValue = payload.optString("retry_after", null);
            if (retryAfterValue != null) {
                retryAfter = UtcDateFormat.parse(retryAfterValue);
            }
        }
        return retryAfter;
    }

    private Single<Intent> requestWithdrawIntent(PaymentSystem<?, ?> paymentSystem, WalletData walletData) {
        // There are three outcomes. An associated, valid wallet goes straight to the amount screen
        // in WITHDRAW_MONEY mode. An associated but invalid wallet opens the editor with
        // EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY. A wallet that is not associated opens it
        // with CREATE_WALLET_AND_WITHDRAW_MONEY.
        if (walletData.isAssociated()) {
            if (walletData.isValid()) {
                return MoneyWithdrawAmountActivity.requestStartIntent(
                        requireContext(),
                        workerManager,
                        minAmountApi,
                        walletConfigProvider,
                        paymentSystem,
                        walletData,
                        Mode.WITHDRAW_MONEY
                );
            } else {
                return requestEditableWalletIntent(paymentSystem, walletData, Mode.EDIT_ASSOTIATTED_WALLET_AND_WITHDRAW_MONEY);
            }

        }

        return requestEditableWalletIntent(paymentSystem, walletData, Mode.CREATE_WALLET_AND_WITHDRAW_MONEY);
    }

    private void withdrawPayoneerAccount(PayoneerPaymentSystem payoneerPaymentSystem, WalletData payoneer) {
        // Reached only for the ACTIVE status, so it skips the association and validity checks of
        // requestWithdrawIntent and opens the amount screen directly.
        startActivityWithLoading(
                MoneyWithdrawAmountActivity.requestStartIntent(
                        requireContext(),
                        workerManager,
                        minAmountApi,
                        walletConfigProvider,
                        payoneerPaymentSystem,
                        payoneer,
                        Mode.WITHDRAW_MONEY
                ),
                InteractorError.WITHDRAY_WALLET_CLICKED
        );
    }

    private void processPayoneerWithdrawClick(PayoneerPaymentSystem payoneerPaymentSystem, WalletData.Payoneer payoneerWallet) {
        final Account.PayoneerDetails payoneerDetails;
        // If the wallet data cannot be turned into details, the tap ends with no dialog and no
        // report.
        try {
            payoneerDetails = payoneerPaymentSystem.toDetails(payoneerWallet);
        } catch (JSONException e) {
            return;
        }

        final Account.PayoneerDetails.Status status = payoneerDetails.getStatusEnum();

        // The status is reported before branching, so every click whose details could be read is
        // logged.
        ErrorReporter.report("payoneer_card_clicked", Collections.singletonMap("status", status.analyticsValue));

        // IDLE needs a wallet created before connecting. NEW and REQUESTED already have one, so
        // they only connect. PENDING shows a verification notice, FAILED offers a check or a
        // reconnect, and ACTIVE withdraws.
        switch (status) {
            case IDLE:
                showDoYouHavePayoneerAccountDialog(payoneerPaymentSystem, payoneerWallet, true);
                break;
            case NEW:
            case REQUESTED:
                showDoYouHavePayoneerAccountDialog(payoneerPaymentSystem, payoneerWallet, false);
                break;
            case PENDING:
                showPayoneerAccountIsUnderVerificationDialog();
                break;
            case FAILED:
                showPayoneerAccountIsNotConnectedDialog(payoneerPaymentSystem);
                break;
            case ACTIVE:
                withdrawPayoneerAccount(payoneerPaymentSystem, payoneerWallet);
                break;
        }
    }

    private void showDoYouHavePayoneerAccountDialog(PayoneerPaymentSystem payoneerPaymentSystem, WalletData payoneerWallet, boolean createWallet) {
        DalvetoDialog.builder()
                .setTitle(R.string.money_payoneer_dialog_connect_title)
                .setContent(R.string.money_payoneer_dialog_connect_content)
                .setPositiveButton(R.string.money_payoneer_dialog_connect_positive_button, (dialog, which) -> {
                    // Positive button opens account registration at the site URL taken from string
                    // resources.
                    startActivity(
                            payoneerPaymentSystem.requestRegisterAccountIntent(
                                    requireContext(),
                                    getString(R.string.money_payoneer_site)
                            )
                    );
                })
                .setNegativeButton(R.string.money_payoneer_dialog_connect_negative_button, (dialog, which) -> {
                    // The negative button is for a user who already has an account. With
                    // createWallet the wallet is created first; otherwise the existing one is
                    // reused. Either way the value is ignored and a login link is fetched for the
                    // connect screen.
                    startActivityWithLoading(
                            (createWallet
                                    ? AbstractMoneyWithdrawActivity.createWallet(moneyAccountsInteractor, payoneerPaymentSystem, payoneerWallet)
                                    : Single.just(payoneerWallet)
                            )
                                    .flatMap(account -> getPayoneerLoginLinkIntentSingle(payoneerPaymentSystem, false)),
                            InteractorError.CONNECT_ACCOUNT_CLICKED
                    );
                })
                .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                .setCancelable(true)
                .build(requireContext())
                .show();
    }

    private void showPayoneerAccountIsNotConnectedDialog(PayoneerPaymentSystem payoneerPaymentSystem) {
        // Positive opens an account check at the site; negative fetches a new login link with
        // wrongPassword set to true.
        DalvetoDialog.builder()
                .setTitle(R.string.money_payoneer_dialog_connection_failed_title)
                .setContent(R.string.money_payoneer_dialog_connection_failed_content)
                .setPositiveButton(R.string.money_payoneer_dialog_connection_failed_positive_button, (dialog, which) ->
                        startActivity(
                                payoneerPaymentSystem.requestCheckAccountIntent(
                                        requireContext(),
                                        getString(R.string.money_payoneer_site)
                                )
                        )
                )
                .setNegativeButton(R.string.money_payoneer_dialog_connection_failed_negative_button, (dialog, which) ->
                        startActivityWithLoading(
                                getPayoneerLoginLinkIntentSingle(payoneerPaymentSystem, true),
                                InteractorError.RECONNECT_PAYONEER_ACCOUNT_CKICKED
                        )
                )
                .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                .setCancelable(true)
                .build(requireContext())
                .show();
    }

    private void showPayoneerAccountIsUnderVerificationDialog() {
        DalvetoDialog.builder()
                .setTitle(R.string.money_payoneer_dialog_verification_title)
                .setContent(R.string.money_payoneer_dialog_verification_content)
                .setPositiveButton(
                        R.string.tooltip_button_ok,
                        (dialog, which) -> {
                        }
                )
                .setCancelable(true)
                .build(requireContext())
                .show();
    }

    /**
     * Gets a login link from the accounts service and turns it into the connect intent.
     * wrongPassword is true only from the failed-connection dialog.
     */
    private Single<Intent> getPayoneerLoginLinkIntentSingle(PayoneerPaymentSystem payoneerPaymentSystem, boolean wrongPassword) {
        return moneyAccountsInteractor
                .payoneerLoginLink()
                .map(loginLink -> payoneerPaymentSystem.requestConnectAccountIntent(requireContext(), loginLink, wrongPassword));
    }

    private Throwable wrapMoneyError(@NonNull Throwable error, final PaymentSystem paymentSystems) {
        // Rebuilds the error with the same exception code, code, error body and cause, adding a
        // payload that holds the payment system's tracking value and the original payload under
        // cause.
        DalvetoAppException event = DalvetoAppException.cast(error);

        return new DalvetoAppException(
                event.getExceptionCode(),
                event.getCode(),
                event,
                JSONUtils.object()
                        .put("payment_system", paymentSystems.trackingValue())
                        .put("cause", event.payload())
                        .build(),
                event.getErrorBody()
        );
    }

    private Single<Intent> requestEditableWalletIntent(PaymentSystem<?, ?> paymentSystem, WalletData account, Mode mode) {
        // Supplies the shared services in one place; callers choose only the payment system, the
        // wallet and the mode.
        return paymentSystem.requestEditableWalletIntent(
                requireContext(),
                workerManager,
                envInteractor,
                walletConfigProvider,
                moneyAccountsInteractor,
                minAmountApi,
                account,
                mode
        );
    }

    private Unit handleMoneyErrorViewUiEvent(BaseMoneyErrorView.UiEvent event) {
        // Reacts to the two UI events this screen handles and ignores any other. It returns Unit
        // because the error view takes a Kotlin function.
        if (event instanceof BaseMoneyErrorView.UiEvent.CheckPaypalHelpPressed) {
            redirectToPaypalHelp();
        } else if (event instanceof BaseMoneyErrorView.UiEvent.ContactSupportPressed) {
            redirectToContactSupport(((BaseMoneyErrorView.UiEvent.ContactSupportPressed) event).getInfo());
        }

        return Unit.INSTANCE;
    }

    private void showNameConfirmationDialogIfNeeded(
            int dialogContentResId,
            int positiveButtonTextResId,
            Runnable runnable
    ) {
        // Loads five inputs in parallel and lets the static check decide. An empty Maybe completes
        // with no value and runs the action through the third callback. A worker value instead
        // shows the dialog with the formatted name. A failure of any input reaches
        // handleCommonError and the action does not run.
        Single.zip(
                nameConfirmationManager.shouldShowNameConfirmation(),
                transactionManager.hasSuccessfulTransactions(),
                Single.fromCallable(() -> workerManager.getWorker()),
                moneyAccountsInteractor.loadLocalWalletsInfo(),
                fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED),
                MoneyWithdrawFragment::shouldShowNameConfirmationDialog
        )
                .flatMapMaybe(o -> o)
                .map(this::formatFullName)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(
                        fullName -> showNameConfirmationDialog(fullName, dialogContentResId, positiveButtonTextResId, runnable),
                        error -> handleCommonError(error, InteractorError.WITHDRAY_WALLET_CLICKED),
                        runnable::run
                );
    }

    private void showNameConfirmationDialog(String fullName, int dialogContentResId, int positiveButtonTextResId, Runnable runnable) {
        // The dialog cannot be dismissed, so the user must pick a button. Either button first
        // stores that the confirmation was shown, then continues the withdrawal or opens profile
        // editing.
        DalvetoDialog.builder()
                .setTitle(getString(R.string.name_confirmation_dialog_title, fullName))
                .setContent(dialogContentResId)
                .setPositiveButton(
                        positiveButtonTextResId,
                        (dialog, which) ->
                                nameConfirmationManager.saveNameConfirmationShown()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                        .subscribe(() -> {
                                            // The guarded withdraw action runs only after the
                                            // shown flag has been saved.
                                            trackFirstWithdrawalNameConfirmation("valid");
                                            runnable.run();
                                        })
                )
                .setNegativeButton(
                        R.string.name_confirmation_dialog_negative,
                        (dialog, which) -> nameConfirmationManager.saveNameConfirmationShown()
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                                .subscribe(() -> {
                                    trackFirstWithdrawalNameConfirmation("edit");
                                    router.navigateTo(DalvetoScreen.ProfileEditRouterScreen.INSTANCE);
                                })
                )
                .setButtonsOrientation(DalvetoDialog.Orientation.VERTICAL)
                .setCancelable(false)
                .build(requireContext())
                .show();
    }

    /**
     * Joins the non-empty parts with a single space. First "Jo" and last "Doe" give "Jo Doe"; an
     * empty first name with "Doe" gives "Doe" with no leading space; two empty parts give an empty
     * string.
     */
    private String formatFullName(Worker worker) {
        String firstName = worker.getFirstName();
        String lastName = worker.getLastName();
        // The initial capacity covers both names plus one separator.
        StringBuilder fullNameBuilder = new StringBuilder(firstName.length() + lastName.length() + 1);
        if (!firstName.isEmpty()) {
            fullNameBuilder.append(firstName);
        }
        if (!lastName.isEmpty()) {
            if (fullNameBuilder.length() > 0) {
                fullNameBuilder.append(" ");
            }
            fullNameBuilder.append(lastName);
        }
        return fullNameBuilder.toString();
    }

    private static Maybe<Worker> shouldShowNameConfirmationDialog(
            boolean shouldConfirmShown,
            boolean successfulTransactions,
            Worker worker,
            WalletsInfo walletsInfo,
            FiscalIdentificationStatus fiscalIdentificationStatus
    ) {
        boolean shouldConfirm = shouldConfirmShown;
        boolean noAssociatedAccounts = !walletsInfo.hasAssotiatedAccounts();
        boolean withoutTransactions = !successfulTransactions;
        boolean needsSelfEmploymentOrFiscalRegistration = worker.isEditable()
                && fiscalIdentificationStatus.getVerificationStatus() != VerificationStatus.VERIFIED;
        // All four must hold: the confirmation flag is set, there are no associated wallets, there
        // are no successful transactions, and the worker is editable and not VERIFIED. Example: a
        // worker with one associated wallet gets an empty result and withdraws without the dialog.
        if (shouldConfirm && noAssociatedAccounts && withoutTransactions && needsSelfEmploymentOrFiscalRegistration) {
            return Maybe.just(worker);
        }
        return Maybe.empty();
    }

    private void trackFirstWithdrawalNameConfirmation(String userChoice) {
        // user_choice is "valid" for the positive button and "edit" for the negative one.
        ErrorReporter.report("first_withdrawal_name_confirmation", Collections.singletonMap("user_choice", userChoice));
    }

    protected void redirectToPaypalHelp() {
        // Opens the help URL from string resources through the web router.
        webRouter.openUrl(requireContext(), getString(R.string.paypal_how_to_become_verified_url));
    }

    protected void redirectToContactSupport(WalletIssueInfo info) {
        // The loading switcher wraps the URL request. The subscription is scoped to the lifecycle
        // object itself, so AutoDispose ends it at the event that matches the state current when
        // it was subscribed.
        contactUsInteractor.getWalletTroubleshootingFormUrl(info)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(loadingViewSwitcher.asSingleTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(
                        url -> webRouter.openUrl(requireContext(), url),
                        (Throwable error) -> handleCommonError(error, InteractorError.MONEY_CONTACT_SUPPORT_CLICKED)
                );
    }

    /**
     * Pairs the receipts flag with the transaction list for the zip in reloadTransactions.
     */
    private static class TransactionsResult {

        final boolean hasReceipts;
        final List<WithdrawTransaction> transactions;

        private TransactionsResult(boolean hasReceipts, List<WithdrawTransaction> transactions) {
            this.hasReceipts = hasReceipts;
            this.transactions = transactions;
        }

    }

}
