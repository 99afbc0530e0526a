/*
 * Manages a worker's money accounts by pairing server calls with two local repositories, one for
 * associated accounts and one for withdrawal info. Writes go to the server first and reach local
 * storage only afterwards, so a failed request leaves stored data unchanged. syncFromServer fills
 * both repositories from a single fetch. loadLocalWalletsInfo later joins the two repositories
 * back into withdrawal accounts by payment system name. It then combines that list with the cached
 * fiscal status and the worker's authorities to decide whether withdrawal and wallet editing are
 * allowed, and reports an event when withdrawal is refused.
 */
package com.yandex.dalveto.androidapp.money.accounts;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.fiscal.domain.entities.FiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.interactors.FiscalInteractor;
import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.associated.PayoneerApiRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.resources.WorkerManager;
import com.yandex.dalveto.androidapp.resources.authority.UserAuthority;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import reporting.ErrorReporter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import cache.CacheMode;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

@WorkerScope
public class MoneyAccountsInteractorImpl implements MoneyAccountsInteractor {

    /**
     * These self-employment statuses turn off both withdrawal and wallet editing, whatever
     * authorities the worker holds.
     */
    private static final Set<SelfEmployedStatus> SELF_EMPLOYED_BLOCKING_STATUSES = EnumSet.of(
            SelfEmployedStatus.FNS_REGISTRATION_WAITING_APPROVE,
            SelfEmployedStatus.FNS_BIND_WAITING_ACCEPT,
            SelfEmployedStatus.BLOCKED
    );

    private final AccountsAPIRequests accountsAPIRequests;
    private final WithdrawalAccountsAPIRequests withdrawalAccountsAPIRequests;
    private final PayoneerApiRequests payoneerApiRequests;
    private final AccountsRepository accountsRepository;
    private final WithdrawalInfoRepository withdrawalInfoRepository;
    private final WorkerManager workerManager;
    private final FiscalInteractor fiscalInteractor;

    public MoneyAccountsInteractorImpl(
            AccountsAPIRequests accountsAPIRequests,
            WithdrawalAccountsAPIRequests withdrawalAccountsAPIRequests,
            PayoneerApiRequests payoneerApiRequests,
            AccountsRepository accountsRepository,
            WithdrawalInfoRepository withdrawalInfoRepository,
            WorkerManager workerManager,
            FiscalInteractor fiscalInteractor) {
        this.accountsAPIRequests = accountsAPIRequests;
        this.withdrawalAccountsAPIRequests = withdrawalAccountsAPIRequests;
        this.payoneerApiRequests = payoneerApiRequests;
        this.accountsRepository = accountsRepository;
        this.withdrawalInfoRepository = withdrawalInfoRepository;
        this.workerManager = workerManager;
        this.fiscalInteractor = fiscalInteractor;
    }

    @Override
    @NonNull
    public Single createRx(@NonNull PaymentSystem<?, ?> paymentSystem, @NonNull Account.Details details) {
        // The server create runs first. The local replace is then moved to the io scheduler, and
        // the Single emits whatever that replace emits.
        return accountsAPIRequests.createOnServerRx(paymentSystem, details)
                .observeOn(Schedulers.io())
                .flatMap(account -> accountsRepository.replace(account));
    }

    @Override
    @NonNull
    public Single updateRx(@NonNull Account account) {
        // Unlike createRx, there is no observeOn here, so the local replace runs on whichever
        // thread delivers the server response.
        return accountsAPIRequests.updateOnServerRx(account)
                .flatMap(updated -> accountsRepository.replace(updated));
    }

    @Override
    @NonNull
    public Completable deleteAccountRx(@NonNull PaymentSystem<?, ?> paymentSystem) {
        // If no account is stored for this payment system, the Maybe is empty and the Completable
        // finishes without any server call.
        return loadLocalAccount(paymentSystem)
                .flatMapCompletable(account -> deleteRx(((Account) account).getId()));
    }

    private Completable deleteRx(long accountId) {
        // andThen starts the local delete only after the server delete completes, so a server
        // error leaves the stored account in place.
        return accountsAPIRequests.deleteOnServerRx(accountId).andThen(accountsRepository.delete(accountId));

    }

    @NonNull
    @Override
    public Single loadLocalWalletsInfo() {
        // The fiscal status is requested in ONLY_IF_CACHED mode, and the zip waits for both it and
        // the local accounts. Because walletsInfo defers its work with fromCallable, unwrapping
        // after observeOn makes the WalletsInfo construction and the withdraw analytics run on the
        // computation scheduler.
        return loadLocalAccounts()
                .zipWith(fiscalInteractor.identificationStatus(CacheMode.ONLY_IF_CACHED),
                        (accounts, status) -> walletsInfo((List<WithdrawalAccount>) accounts,
                                (FiscalIdentificationStatus) status))
                .observeOn(Schedulers.computation())
                // the zip yields a single of wallets info, unwrap it
                .flatMap(it -> it);
    }

    @Override
    @NonNull
    public Maybe loadLocalAccount(@NonNull PaymentSystem<?, ?> paymentSystem) {
        return accountsRepository.load(paymentSystem);
    }

    /**
     * Keeps only associated accounts that are present and supported, in input order. The list is
     * sized for the case where every account matches.
     */
    private List<Account> filterAssotiatedAccounts(List<WithdrawalAccount> withdrawalAccounts) {
        List<Account> assocciatedAccounts = new ArrayList<>(withdrawalAccounts.size());
        for (WithdrawalAccount account : withdrawalAccounts) {
            Account associated = account.getAccount();
            if (associated != null && associated.isSupported()) {
                assocciatedAccounts.add(associated);
            }
        }
        return assocciatedAccounts;
    }

    private Single loadWithdrawalInfo() {
        return withdrawalInfoRepository.load();
    }

    private Single loadLocalAssociatedAccounts() {
        return accountsRepository.load();
    }

    private Single loadLocalAccounts() {
        // Both local loads must succeed. The lambda then runs once, receiving the associated
        // accounts as a map keyed by payment system name and the withdrawal infos as a list.
        return Single.zip(loadLocalAssociatedAccounts(),
                loadWithdrawalInfo(),
                (associatedAccounts, withdrawalInfos) -> {
                    List<WithdrawalInfo> infos = (List<WithdrawalInfo>) withdrawalInfos;
                    List<WithdrawalAccount> accounts = new ArrayList<>(infos.size());
                    // Output order follows the withdrawal infos. For example, infos for A and B
                    // with a map holding A and C gives [A with its account, B with null], and the
                    // account for C appears nowhere.
                    for (WithdrawalInfo withdrawalInfo : infos) {
                        Account associatedAccount = ((Map<?, Account>) associatedAccounts).get(withdrawalInfo.getPaymentSystemName());
                        accounts.add(new WithdrawalAccount(withdrawalInfo, associatedAccount));
                    }
                    return accounts;
                });
    }

    @NonNull
    @Override
    public Single syncFromServer() {
        // One fetch feeds both repositories. mergeArray runs the two replaces together, and the
        // fetched list is emitted only after both complete; a failure in either fails the whole
        // Single. The accounts repository stores only present, supported associated accounts,
        // while the emitted list still holds every fetched withdrawal account.
        return withdrawalAccountsAPIRequests
                .fetchWithdrawalAccounts()
                .flatMap(withdrawalAccounts ->
                        Completable.mergeArray(
                                withdrawalInfoRepository.replace(
                                        CollectionUtils.map(withdrawalAccounts, WithdrawalAccount::getWithdrawalInfo)
                                ),
                                accountsRepository.replace(
                                        filterAssotiatedAccounts(withdrawalAccounts)))
                                .andThen(Single.just(withdrawalAccounts)));
    }

    private Single walletsInfo(final List<WithdrawalAccount> accounts, final FiscalIdentificationStatus fiscalIdentificationStatus) {
        // Construction waits until subscription. Both flags use the same blocking statuses but
        // check different authorities.
        return Single.fromCallable(() ->
                new WalletsInfo(
                        WalletData.fromAccounts(accounts),
                        hasAssociatedWallets(accounts),
                        isWithdrawEnabled(fiscalIdentificationStatus),
                        isWalletEditEnabled(fiscalIdentificationStatus)
                )
        )
                .doOnSuccess(it -> {
                    // The event is sent only on the disabled path, once per successful emission.
                    if (!it.isWithdrawEnabled()) {
                        trackNotAllowedToWithdraw(fiscalIdentificationStatus);
                    }
                });
    }

    private boolean isWalletEditEnabled(FiscalIdentificationStatus fiscalIdentificationStatus) {
        // Both conditions must hold. For example, a worker with U_WALLETS_EDIT but a BLOCKED
        // status gets false.
        return workerManager.getWorker().issued(UserAuthority.U_WALLETS_EDIT) &&
                !SELF_EMPLOYED_BLOCKING_STATUSES.contains(fiscalIdentificationStatus.getSelfEmployedStatus());
    }

    private boolean isWithdrawEnabled(FiscalIdentificationStatus fiscalIdentificationStatus) {
        // This applies the same rule with U_TRANSACTIONS_CREATE: a worker without that authority
        // is refused even with a non-blocking status.
        return workerManager.getWorker().issued(UserAuthority.U_TRANSACTIONS_CREATE) &&
                !SELF_EMPLOYED_BLOCKING_STATUSES.contains(fiscalIdentificationStatus.getSelfEmployedStatus());
    }

    /**
     * Counts any associated account, supported or not, and stops at the first one found. An empty
     * list gives false.
     */
    private boolean hasAssociatedWallets(List<WithdrawalAccount> accounts) {
        for (WithdrawalAccount account : accounts) {
            if (account.getAccount() != null) {
                return true;
            }
        }
        return false;
    }

    private void trackNotAllowedToWithdraw(FiscalIdentificationStatus fiscalIdentificationStatus) {
        // The reason comes from the U_TRANSACTIONS_CREATE authority. It is recorded even when
        // withdrawal was refused only because of the self-employment status.
        Map<String, Object> params = CollectionUtils.newHashMap(
                CollectionUtils.entry("reason",
                        workerManager.getWorker().notIssuedReason(UserAuthority.U_TRANSACTIONS_CREATE).getAnalyticsValue()),
                CollectionUtils.entry("self_employment_status",
                        fiscalIdentificationStatus.getSelfEmployedStatus().getAnalyticsValue())

        );
        String selfEmployedStatusChangeContext = fiscalIdentificationStatus.getSelfEmployedStatusChangeReason().getAnalyticsValue();
        // The change context is added only when non-null, so the event carries either two or three
        // parameters.
        if (selfEmployedStatusChangeContext != null) {
            params.put("self_employment_change_context", selfEmployedStatusChangeContext);
        }
        ErrorReporter.report("not_allowed_to_withdraw", params);
    }

    @Override
    @NotNull
    public Single payoneerLoginLink() {
        // Passes the Payoneer request straight through without touching local storage.
        return payoneerApiRequests.requestLoginLink();
    }
}
