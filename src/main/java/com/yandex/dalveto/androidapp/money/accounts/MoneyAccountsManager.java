/*
 * Keeps the user's payout accounts in step between the server and two local stores: associated
 * accounts, and withdrawal info per payment system. Writes go to the server first, and the local
 * store is updated only with what the server accepted or returned. The read path zips stored
 * withdrawal info with associated accounts matched by payment system name into WithdrawalAccount
 * objects. It then adds the worker's wallet-edit and withdrawal permissions to form a WalletsInfo.
 * syncFromServer refreshes both stores from a single server fetch.
 */
package com.yandex.dalveto.androidapp.money.accounts;

import com.yandex.dalveto.androidapp.money.accounts.associated.Account;
import com.yandex.dalveto.androidapp.money.accounts.associated.AccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccount;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalAccountsAPIRequests;
import com.yandex.dalveto.androidapp.money.accounts.withdrawal.WithdrawalInfo;
import com.yandex.dalveto.androidapp.money.systems.PaymentSystem;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.authority.UserAuthority;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerScope;
import com.yandex.dalveto.androidapp.storage.repository.AccountsRepository;
import com.yandex.dalveto.androidapp.storage.repository.WithdrawalInfoRepository;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Scoped per worker.
 */
@WorkerScope
public class MoneyAccountsManager {
    private final AccountsAPIRequests accountsAPIRequests;
    private final WithdrawalAccountsAPIRequests withdrawalAccountsAPIRequests;
    private final AccountsRepository accountsRepository;
    private final WithdrawalInfoRepository withdrawalInfoRepository;
    private final Worker worker;

    public MoneyAccountsManager(AccountsAPIRequests accountsAPIRequests,
                                WithdrawalAccountsAPIRequests withdrawalAccountsAPIRequests,
                                AccountsRepository accountsRepository,
                                WithdrawalInfoRepository withdrawalInfoRepository,
                                Worker worker) {
        this.accountsAPIRequests = accountsAPIRequests;
        this.withdrawalAccountsAPIRequests = withdrawalAccountsAPIRequests;
        this.accountsRepository = accountsRepository;
        this.withdrawalInfoRepository = withdrawalInfoRepository;
        this.worker = worker;
    }

    public Completable deleteRx(long accountId) {
        // The local row is deleted only after the server delete completes; if the server call
        // fails the local account is kept.
        return accountsAPIRequests.deleteOnServerRx(accountId)
                .andThen(accountsRepository.delete(accountId));
    }

    public Completable deleteAccountRx(PaymentSystem<?, ?> system) {
        // If no local account exists for the system the Maybe is empty, and the Completable
        // finishes without calling the server.
        return loadLocalAccount(system).flatMapCompletable(account -> deleteRx(account.getId()));
    }

    public Maybe<Account> loadLocalAccount(final PaymentSystem<?, ?> system) {
        return accountsRepository.load(system);
    }

    public Single<Account> updateRx(Account account, String number, String iban) {
        // The server's returned account, not the argument, replaces the stored one.
        return accountsAPIRequests.updateOnServerRx(account).flatMap((Function<Account, SingleSource<? extends Account>>) newAccount -> accountsRepository.replace(newAccount));
    }

    public Single<Account> createRx(PaymentSystem<?, ?> system, Account.Details details, String number, String iban) {
        // Switches to the io scheduler after the server reply, so the local replace is subscribed
        // there.
        return accountsAPIRequests.createOnServerRx(system, details).observeOn(Schedulers.io()).flatMap((Function<Account, SingleSource<? extends Account>>) newAccount -> accountsRepository.replace(newAccount));
    }

    public Single<WalletsInfo> loadLocalWalletsInfo() {
        // The result is assembled on the computation scheduler, with the permission flags read
        // from the worker at that moment.
        return loadLocalAccounts().observeOn(Schedulers.computation()).map(accounts -> new WalletsInfo(
                WalletData.fromAccounts(accounts),
                hasAssociatedWallets(accounts),
                isWithdrawEnabled(),
                isWalletEditEnabled()));
    }

    private Single<List<WithdrawalAccount>> loadLocalAccounts() {
        // Builds one entry per withdrawal info, paired with the associated account of the same
        // payment system name, or null when the map has none. For example, info for systems A and
        // B with an account only for A gives [A+account, B+null].
        return Single.zip(loadLocalAssociatedAccounts(), loadWithdrawalInfo(), (associatedAccounts, withdrawalInfo) -> {
            List<WithdrawalAccount> accounts = new ArrayList<>(withdrawalInfo.size());
            for (WithdrawalInfo info : withdrawalInfo) {
                accounts.add(new WithdrawalAccount(info, associatedAccounts.get(info.getPaymentSystemName())));
            }
            return accounts;
        });
    }

    private Single<Map<String, Account>> loadLocalAssociatedAccounts() {
        return accountsRepository.load();
    }

    /**
     * Stored withdrawal info wins when present. If none is stored, it is derived from the
     * associated accounts, and from WithdrawalInfo.emptyScreenValues() when there are none of those
     * either.
     */
    private Single<List<WithdrawalInfo>> loadWithdrawalInfo() {
        return withdrawalInfoRepository.load().flatMap((Function<List<WithdrawalInfo>, SingleSource<? extends List<WithdrawalInfo>>>) withdrawalInfo -> {
            if (withdrawalInfo.isEmpty()) {
                return accountsRepository.load().map(associatedValues -> {
                    if (associatedValues.isEmpty()) {
                        return WithdrawalInfo.emptyScreenValues();
                    } else {
                        return WithdrawalInfo.assotiatedValues(associatedValues.values());
                    }
                });
            } else {
                return Single.just(withdrawalInfo);
            }
        });
    }

    private boolean hasAssociatedWallets(List<WithdrawalAccount> accounts) {
        for (WithdrawalAccount account : accounts) {
            // One non-null pairing is enough; in the A/B example above the result is true.
            if (account.getAccount() != null) {
                return true;
            }
        }
        return false;
    }

    private boolean isWalletEditEnabled() {
        return worker.issued(UserAuthority.U_WALLETS_EDIT);
    }

    private boolean isWithdrawEnabled() {
        return worker.issued(UserAuthority.U_TRANSACTIONS_CREATE);
    }

    public Single<List<WithdrawalAccount>> syncFromServer() {
        // The fetched list is passed on unchanged in both branches, so subscribers always see the
        // server data.
        return withdrawalAccountsAPIRequests.fetchWithdrawalAccounts().flatMap((Function<List<WithdrawalAccount>, SingleSource<? extends List<WithdrawalAccount>>>) previousList -> {
            // An empty server reply leaves both local stores as they were instead of clearing
            // them.
            if (!previousList.isEmpty()) {
                Completable replaceWithdrawalsInDb = withdrawalInfoRepository.replace(CollectionUtils.map(previousList, WithdrawalAccount::getWithdrawalInfo));
                Completable replaceAssociatedInDb = accountsRepository.replace(filterAssotiatedAccounts(previousList));

                // Both replacements are merged and the list is emitted only after both complete;
                // if either fails, the Single fails.
                return Completable.merge(Arrays.asList(replaceWithdrawalsInDb, replaceAssociatedInDb)).andThen(Single.just(previousList));
            } else {
                return Single.just(previousList);
            }
        });
    }

    private List<Account> filterAssotiatedAccounts(List<WithdrawalAccount> accounts) {
        List<Account> associatedAccounts = new ArrayList<>(accounts.size());
        for (WithdrawalAccount account : accounts) {
            Account associatedAccount = account.getAccount();
            // Only non-null accounts that report isSupported are written to the
            // associated-accounts store.
            if (associatedAccount != null && associatedAccount.isSupported()) {
                associatedAccounts.add(associatedAccount);
            }
        }

        return associatedAccounts;
    }
}
