/*
 * View model that decides where the router screen starts. A child AccountsFetcher loads the
 * account list through the account manager. Its callback then looks up one preselected account
 * from the login properties and posts it, with the whole list, to routerResult as a RouterState.
 */
package com.yandex.passport.internal.ui.router;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.LoginProperties;
import com.yandex.passport.internal.core.accounts.AccountManager;
import com.yandex.passport.internal.interaction.AccountsFetcher;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.List;

class RouterViewModel extends BaseViewModel {
    private static final String TAG = RouterViewModel.class.getSimpleName();

    final AccountsFetcher accountsFetcher;

    private final AccountManager accountManager;

    final LoginProperties loginProperties;

    final SingleLiveEvent<RouterState> routerResult = new SingleLiveEvent<>();

    RouterViewModel(AccountManager accountManager, LoginProperties loginProperties) {
        this.accountManager = accountManager;
        this.loginProperties = loginProperties;
        this.accountsFetcher = addChild(new AccountsFetcher(accountManager, accounts -> {
            Account2 account = null;

            // Lookup order is uid, then selected account name, then login, and only the first
            // non-null key is tried. A uid that matches no account therefore yields null, without
            // falling back to the name or the login.
            if (this.loginProperties.uid != null) {
                account = this.accountManager.getAccountsSnapshot().getAccount(this.loginProperties.uid);
            } else if (this.loginProperties.getSelectedAccountName() != null) {
                account = this.accountManager.getAccountsSnapshot().getAccount(this.loginProperties.getSelectedAccountName());
            } else if (this.loginProperties.login != null) {
                account = this.accountManager.getAccountsSnapshot().getAccount(this.loginProperties.login);
            }

            // Posted even when no key is set or nothing matched, with account null. The list is
            // the one the fetcher passed in, while the lookup uses the manager's own snapshot.
            routerResult.postValue(new RouterState(account, accounts));
        }));
    }

    /**
     * Immutable pair handed to the observer: the preselected account, which may be null, and all
     * fetched accounts.
     */
    public static final class RouterState {
        public final Account2 account;
        public final List<Account2> accounts;

        public RouterState(Account2 account, List<Account2> accounts) {
            this.account = account;
            this.accounts = accounts;
        }
    }
}
