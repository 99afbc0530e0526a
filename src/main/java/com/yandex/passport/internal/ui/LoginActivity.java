/*
 * Hosts the login flow in a single container. The first screen is chosen from the intent's
 * LoginProperties and optional Account2, and later screens are swapped in as the LoginView
 * callbacks ask. onCreate parses the properties and account before calling super and takes the
 * analytics repository from ComponentHolder. On a fresh start it picks, in order, hint login,
 * social auth, registration-only, addition-only, or else account selection versus login depending
 * on the filtered accounts. Every screen change goes through showFragment, which also hides the
 * progress bar. Results leave through finishWithAccount, finishWithSuccess or the skip dialog, and
 * each of these calls finishActivity.
 */
package com.yandex.passport.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportAnimationTheme;
import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.LoginProperties;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.analytics.Events;
import com.yandex.passport.internal.di.ComponentHolder;
import com.yandex.passport.internal.di.component.AppComponent;
import com.yandex.passport.internal.ui.auth.AuthFragment;
import com.yandex.passport.internal.ui.dialog.DialogInfo;
import com.yandex.passport.internal.ui.dialog.InfoDialogFragment;
import com.yandex.passport.internal.ui.login.choose.ChooseLoginFragment;
import com.yandex.passport.internal.ui.login.registration.RegistrationFragment;
import com.yandex.passport.internal.ui.select.AccountSelectFragment;
import com.yandex.passport.internal.ui.social.SocialAuthFragment;
import com.yandex.passport.internal.util.ExtrasParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Visible until the first screen appears. showFragment hides it, and onCreate hides it
     * directly when restoring from saved state.
     */
    ProgressBar progressBar;

    /**
     * Set from the intent extras in onCreate. It is passed as arguments to most screens and is the
     * base for the copy made in showRelogin.
     */
    private LoginProperties loginProperties;

    /**
     * Taken from the app component in onCreate, so every report call here assumes onCreate has
     * already run.
     */
    private ClientRepository statReporter;

    /**
     * Puts the properties, and the account when one is given, into the extras that onCreate reads
     * back.
     */
    public static Intent createIntent(Context context, LoginProperties loginProperties, Account2 account) {
        Intent loginActivity = new Intent(context, LoginActivity.class);
        loginActivity.putExtras(loginProperties.toBundle());
        if (account != null) {
            loginActivity.putExtras(Account2.Serializer.toBundle(account));
        }
        return loginActivity;
    }

    /**
     * Places the fragment in R.id.container under the given tag. isSyncOperation only decides
     * whether the extra tagged call is made on the transaction before it is applied. The progress
     * bar is hidden on the UI thread after every change.
     */
    private void showFragment(Fragment fragment, String tag, boolean isSyncOperation) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .a()
                .b(R.id.container, fragment, tag);

        if (isSyncOperation) {
            transaction.a(tag);
        }

        transaction.d();

        runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    /**
     * A start event is reported only for non-sync calls. It is tagged "system" when the intent
     * carries the system add-account action and "app" otherwise. When the filter's
     * getOnlyPhonish() is true the choose-login screen is shown; otherwise the auth form opens
     * with the optional account and login prefill.
     */
    private void showLogin(boolean isSyncOperation, Account2 account, String login) {
        if (!isSyncOperation) {
            if(TextUtils.equals(getIntent().getAction(), "com.yandex.passport.ACTION_SYSTEM_ADD_ACCOUNT")) {
                statReporter.reportStart(null, "system");
            } else {
                statReporter.reportStart(null, "app");
            }
        }

        if (loginProperties.filter.getOnlyPhonish()) {
            showMainFragment(isSyncOperation, loginProperties);
        } else {
            showAuthFragment(isSyncOperation, loginProperties, account, login);
        }
    }

    private void showMainFragment(boolean isSyncOperation, LoginProperties loginProperties) {
        // Nothing is added when the manager lookup by ChooseLoginFragment.TAG returns non-null.
        if (getSupportFragmentManager().a(ChooseLoginFragment.TAG) == null) {
            Fragment fragment = new ChooseLoginFragment();

            fragment.setArguments(loginProperties.toBundle());

            showFragment(fragment, ChooseLoginFragment.TAG, isSyncOperation);
        }
    }

    /**
     * Unlike showMainFragment and showRegistration, this does no lookup by tag first, so every
     * call builds a new AuthFragment.
     */
    private void showAuthFragment(boolean isSyncOperation, LoginProperties loginProperties, Account2 account, String login) {
        Fragment fragment = AuthFragment.create(loginProperties, account, login);

        showFragment(fragment, AuthFragment.TAG, isSyncOperation);
    }

    @Override
    protected final PassportAnimationTheme getAnimationTheme() {
        return loginProperties.getAnimationTheme();
    }

    @Override
    public final void showLogin(Account2 account) {
        showLogin(false, account, null);
    }

    @Override
    public final void showDialog(DialogInfo info) {
        Fragment fragment = InfoDialogFragment.create(info.title, info.message);

        // Dialogs are always shown with isSyncOperation true.
        showFragment(fragment, InfoDialogFragment.TAG, true);
    }

    @Override
    public final void showLoginWithHint(String hint) {
        showLogin(false, null, hint);
    }

    @Override
    public final void showSocialAuth(boolean isSyncOperation,
                                     SocialConfiguration socialConfiguration,
                                     boolean needRetry, Account2 account) {
        Fragment fragment =
                SocialAuthFragment.create(loginProperties, socialConfiguration, needRetry, account);

        showFragment(fragment, SocialAuthFragment.TAG, isSyncOperation);
    }

    /**
     * Copies the current properties with the account's login result added, then routes by account
     * type. Type 10 goes to the main screen. Type 12 goes to social auth with retry when a
     * configuration can be derived from the account. Every other type, and type 12 without a
     * configuration, goes to the auth form for that account.
     */
    @Override
    public final void showRelogin(Account2 account) {
        LoginProperties.Builder builder =
                new LoginProperties.Builder(loginProperties);
        builder.loginResult = account.getLoginResult();
        LoginProperties properties = builder.build();

        if (account.getAccountType() == 10) {
            showMainFragment(true, properties);
        } else if (account.getAccountType() == 12) {
            SocialConfiguration sc = SocialConfiguration.fromAccount(account);
            if (sc != null) {
                showSocialAuth(true, sc, true, account);
            } else {
                showAuthFragment(true, properties, account, null);
            }
        } else {
            showAuthFragment(true, properties, account, null);
        }
    }

    @Override
    public final void showLoginForm(boolean isSyncOperation) {
        showLogin(isSyncOperation, null, null);
    }

    @Override
    public final void finishWithAccount(Account2 account) {
        // The account is serialized into the result extras and returned with RESULT_OK.
        Intent result = new Intent();
        result.putExtras(Account2.Serializer.toBundle(account));
        setResult(RESULT_OK, result);

        finishActivity();
    }

    @Override
    public final void showRegistration(boolean isSyncOperation) {
        // The same getOnlyPhonish() rule as showLogin sends phonish-only filters to the
        // choose-login screen instead of registration.
        if (loginProperties.filter.getOnlyPhonish()) {
            showMainFragment(isSyncOperation, loginProperties);
        } else {

            if (getSupportFragmentManager().a(RegistrationFragment.TAG) == null) {
                Fragment fragment = new RegistrationFragment();

                fragment.setArguments(loginProperties.toBundle());

                showFragment(fragment, RegistrationFragment.TAG, isSyncOperation);
            }
        }
    }

    @Override
    public final PassportTheme getPassportTheme() {
        return loginProperties.getTheme();
    }

    @Override
    public final void showAccountSelection() {
        // Called with isSyncOperation false, the same as the initial screen choice in onCreate.
        showFragment(AccountSelectFragment.create(loginProperties), AccountSelectFragment.TAG, false);
    }

    @Override
    public final void showMainScreen() {
        showMainFragment(true, loginProperties);
    }

    @Override
    public final void finishWithSuccess() {
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check passes when the upper 16 bits of the code are clear. For example, 99 >> 16 is
        // 0, so code 99 is forwarded to the fragment the manager returns for R.id.container, if
        // any. Every code, forwarded or not, still reaches super at the end.
        if (requestCode >> 16 == 0) {
            Fragment fragment =
                    getSupportFragmentManager().a(R.id.container);

            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }


        // A canceled result for request code 99 records a start event tagged "webview".
        if (requestCode == 99
                && resultCode == RESULT_CANCELED) {
            statReporter.reportStart("webview", "app");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loginProperties is set before super.onCreate, so the overridden getAnimationTheme and
        // getPassportTheme already have it if the base class reads them during creation.
        loginProperties = LoginProperties.fromBundle(ExtrasParser.parse(getIntent().getExtras()));
        Account2 account = Account2.Serializer.fromBundle(getIntent().getExtras());

        super.onCreate(savedInstanceState);

        final AppComponent applicationComponent = ComponentHolder.get();
        statReporter = applicationComponent.getClientRepository();

        setContentView(R.layout.passport_activity_login);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        // When the back button is configured hidden, the registered listener disables it while e()
        // returns 0 and enables it otherwise. Without that setting, the back button stays enabled.
        if (loginProperties.visualProperties.isBackButtonHidden()) {
            getSupportFragmentManager().a(() -> {
                if (getSupportFragmentManager().e() == 0) {
                    super.setBackButtonEnabled(false);
                } else {
                    super.setBackButtonEnabled(true);
                }
            });
        } else {
            super.setBackButtonEnabled(true);
        }

        // The first screen is chosen only on a fresh start. On recreation Android restores the
        // fragments from saved state, so only the progress bar is hidden.
        if (savedInstanceState == null) {

            // StartupHelper just carries the inputs, and the branches read its fields directly. A
            // login hint wins only when no account was passed. It is followed by a social
            // configuration, then registration-only, then addition-only.
            StartupHelper startupHelper = new StartupHelper(loginProperties, this, applicationComponent.getAccountsRetriever(), account);
            if (startupHelper.account == null && !TextUtils.isEmpty(startupHelper.loginProperties.loginHint)) {
                startupHelper.view.showLoginWithHint(startupHelper.loginProperties.loginHint);
            } else if (startupHelper.loginProperties.getSocialConfiguration() != null) {
                startupHelper.view.showSocialAuth(false,
                        SocialConfiguration.fromPassportConfiguration(startupHelper.loginProperties.getSocialConfiguration()),
                        true, startupHelper.account);
            } else if (startupHelper.loginProperties.isRegistrationOnlyRequired()) {
                startupHelper.view.showRegistration(false);
            } else if (startupHelper.loginProperties.isAdditionOnlyRequired()) {
                startupHelper.view.showLogin(startupHelper.account);
            } else {
                List<Account2> accounts;
                // If loading the accounts fails, the error is logged and the list is treated as
                // empty, which leads to the login form below.
                try {
                    accounts = startupHelper.accountsRetriever.retrieve().getAccounts();
                } catch (Exception e) {
                    Logger.error(e);
                    accounts = Collections.emptyList();
                }
                // With no matching accounts go straight to login, otherwise let the user pick one
                if (startupHelper.loginProperties.filter.filter(accounts).isEmpty()) {
                    startupHelper.view.showLogin(startupHelper.account);
                } else {
                    startupHelper.view.showAccountSelection();
                }
            }

        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reports the event for the fragment currently in the container: skip for account selection
     * and back for auth. For registration it reports back plus a new start tagged "registration".
     * It only reports and does not navigate.
     */
    final void handleBack() {
        Fragment fragment =
                getSupportFragmentManager().a(R.id.container);

        if (fragment instanceof AccountSelectFragment) {
            statReporter.reporter.reportEvent(Events.EventNames.SKIP, new HashMap<>());
        } else if (fragment instanceof AuthFragment) {
            statReporter.reportAuthBack();
        } else if (fragment instanceof RegistrationFragment) {
            statReporter.reportRegistrationBack();
            statReporter.reportStart("registration", "app");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item reports its back event and is then passed to super like every other item.
        if (item.getItemId() == android.R.id.home) {
            handleBack();
        }
        // Skip shows a cancelable warning. The positive button only dismisses it. The negative
        // button reports back, returns RESULT_CANCELED with AUTH_SKIPPED set to true, and
        // finishes.
        if (item.getItemId() == R.id.skip) {
            WarningDialogBuilder builder = new WarningDialogBuilder(this);
            builder.iconRes = R.drawable.passport_ic_warning_skip;
            builder.iconWidth = -1;
            builder.iconHeight = -2;
            WarningDialogBuilder dialogBuilder = builder
                    .setTitle(R.string.passport_skip_warning_title)
                    .setMessage(R.string.passport_skip_warning_message);
            dialogBuilder.cancelable = true;
            dialogBuilder
                    .setPositiveButton(
                            R.string.passport_account_suggest_enter,
                            (dialog, which) -> dialog.dismiss()
                    )
                    .setNegativeButton(
                            R.string.passport_login_skip,
                            (dialog, which) -> {
                                dialog.dismiss();
                                handleBack();
                                setResult(RESULT_CANCELED, new Intent().putExtra("com.yandex.passport.AUTH_SKIPPED", true));
                                finishActivity();
                            }
                    ).create().show();
        }
        return super.onOptionsItemSelected(item);
    }
}
