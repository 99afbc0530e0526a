/*
 * Runs the account picker: it loads the accounts that pass a filter, logs in with a chosen
 * account's master token, and removes accounts. Results go to the UI through observable fields:
 * the account list, one-shot login results, one-shot invalid-token accounts, and the inherited
 * progress and error streams. A child AccountsUpdater loads the list and posts it back through a
 * listener. Login looks up the token on the calling thread, then authenticates in the background.
 * Progress is set to true before each operation and set back to false by whichever path ends it.
 */
package com.yandex.passport.internal.ui.domik.selector;

import android.support.annotation.NonNull;

import com.yandex.passport.api.exception.PassportCredentialsNotFoundException;
import com.yandex.passport.internal.Account;
import com.yandex.passport.internal.AccountsFilter;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.MasterToken;
import com.yandex.passport.internal.MasterTokenProvider;
import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.async.Resource;
import com.yandex.passport.internal.core.accounts.AccountRemover;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.auth.AccountAuthenticator;
import com.yandex.passport.internal.interaction.AccountsUpdater;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.ui.DomikFlow;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;

public class AccountSelectorViewModel extends BaseDomikViewModel {

    private static final String TAG = AccountSelectorViewModel.class.getSimpleName();

    /**
     * Latest filtered account list. It is written only through postValue from the updater
     * listener, so it may be set from a background thread.
     */
    @NonNull
    final android.arch.lifecycle.n<List<Account>> accounts = new android.arch.lifecycle.n<>();
    /**
     * One-shot event for each successful login, pairing the account with its AuthResult.
     */
    final SingleLiveEvent<DomikFlow.LoginResult> authResults = new SingleLiveEvent<>();
    /**
     * One-shot event naming the account whose master token the authenticator rejected, so the UI
     * can react to that account only.
     */
    final SingleLiveEvent<Account> invalidTokenAccounts = new SingleLiveEvent<>();
    final AccountAuthenticator accountAuthenticator;
    @NonNull
    final MasterTokenProvider masterTokenProvider;
    @NonNull
    private final AccountsRetriever accountsRetriever;
    @NonNull
    private final AccountRemover accountRemover;
    @NonNull
    private final AccountsUpdater accountsUpdater;
    @NonNull
    private final AccountsFilter accountsFilter;

    AccountSelectorViewModel(@NonNull MasterTokenProvider masterTokenProvider,
                             @NonNull AccountsFilter accountsFilter,
                             @NonNull AccountsRetriever accountsRetriever,
                             @NonNull AccountRemover accountRemover,
                             @NonNull AccountAuthenticator accountAuthenticator,
                             @NonNull ClientRepository clientRepository) {
        super(clientRepository);
        this.masterTokenProvider = masterTokenProvider;
        this.accountsFilter = accountsFilter;
        this.accountsRetriever = accountsRetriever;
        this.accountRemover = accountRemover;
        this.accountAuthenticator = accountAuthenticator;

        // The updater calls this when a load finishes. It both publishes the list and clears the
        // progress flag that updateAccounts set.
        AccountsUpdater.Listener updaterListener = accounts -> {
            this.accounts.postValue(accounts);
            progress.postValue(false);
        };
        // addChild hands back the updater it was given, so this field and the child registration
        // refer to the same instance.
        accountsUpdater = addChild(new AccountsUpdater(accountsRetriever, updaterListener));
    }

    /**
     * If no master token is stored under the account's name, progress is cleared first so the
     * spinner does not stay on. The credentials exception is then wrapped in an unchecked
     * RuntimeException and thrown to the caller on the calling thread.
     */
    final void login(@NonNull Account account) {
        progress.postValue(true);
        com.yandex.passport.internal.MasterToken token = masterTokenProvider.getMasterToken(account.getStoredAccount().name);
        if (token != null) {
            // Authentication runs through Resource.executeAsync, and the returned handle is kept
            // with addDisposable.
            addDisposable(Resource.executeAsync(() -> authorize(account, token)));
        } else {
            progress.postValue(false);
            throw new RuntimeException(new PassportCredentialsNotFoundException(account.getStoredAccount().name));
        }
    }

    /**
     * Maps each outcome to one output: success goes to authResults, a rejected token goes to
     * invalidTokenAccounts, and network, JSON or failed-response errors go to errors after
     * errorMapper converts them. Progress is cleared after any of these three outcomes.
     */
    private void authorize(@NonNull Account account, @NonNull MasterToken masterToken) {
        try {
            AuthResult authResult = accountAuthenticator.authenticate(account, masterToken, masterTokenProvider);
            authResults.postValue(new DomikFlow.LoginResult(account, authResult));
        } catch (InvalidTokenException e) {
            invalidTokenAccounts.postValue(account);
        } catch (IOException | JSONException | FailedResponseException e) {
            errors.postValue(errorMapper.map(e));
        }
        progress.postValue(false);
    }

    final void removeAccount(@NonNull Account account) {
        // Children are told about the removal before the remover runs.
        children.onAccountRemoved(account);

        progress.postValue(true);
        accountRemover.remove(account.getAccountId(), new AccountRemover.Listener() {
            @Override
            public void onSuccess() {
                // After a successful removal the list is reloaded, which sets progress again until
                // the updater listener posts the new list.
                updateAccounts();
                progress.postValue(false);
            }

            @Override
            public void onError(@NonNull Exception exception) {
                Logger.error(TAG, "Error remove account", exception);
                errors.postValue(errorMapper.map(exception));
                progress.postValue(false);
            }
        });

    }

    /**
     * Sets progress to true and asks the updater to reload through the filter. The updater's
     * listener clears progress when the list arrives.
     */
    public final void updateAccounts() {
        progress.postValue(true);
        accountsUpdater.update(accountsFilter);
    }
}
