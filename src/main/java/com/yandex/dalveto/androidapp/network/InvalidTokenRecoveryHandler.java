/*
 * Decides whether a request that failed with HTTP 403 should be retried by renewing the user's
 * token. The check runs under the handler's monitor, so concurrent 403s wait their turn: the first
 * renews the token, and the rest see it changed and return true at once. Each user-manager call
 * blocks the calling thread for up to ten seconds. If renewal fails, the user is sent to the login
 * screen and an exception ends the request.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.ActualActivityHolder;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.errors.exceptions.network.ConnectionErrors;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoConnectException;
import com.yandex.dalveto.androidapp.errors.exceptions.network.DalvetoHttpException;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.resources.user.UserLifecycleTracker;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;

import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidTokenRecoveryHandler implements Predicate<Throwable> {
    private final UserManager userManager;
    private final ActualActivityHolder actualActivityHolder;
    private final Context context;

    public InvalidTokenRecoveryHandler(UserManager userManager, ActualActivityHolder actualActivityHolder, Context context) {
        this.userManager = userManager;
        this.actualActivityHolder = actualActivityHolder;
        this.context = context;
    }

    private User fetchUserWithTimeout(boolean shouldRefresh) {
        // blockingGet waits for the fetch; if it takes more than ten seconds, the timeout error is
        // raised here to the caller.
        Object user = userManager.fetch(shouldRefresh).timeout(10L, TimeUnit.SECONDS).blockingGet();
        return (User)user;
    }

    /**
     * Records the logout with the current user and resets the worker component. It then opens the
     * login screen and finishes the visible activity, unless the login screen is already showing.
     */
    private final void logout() {
        LogoutReason reason = LogoutReason.TOKEN_UPDATE_ERROR;
        User currentUser = this.userManager.getCurrentUser();
        UserLifecycleTracker.trackLogout(reason, currentUser);
        DalvetoApplication.getInjectManager().resetWorkerComponent();
        BaseActivity activity = this.actualActivityHolder.getActivity();
        if (!(activity instanceof LoginActivity)) {
            this.context.startActivity(LoginActivity.getStartIntent(this.context));
            if (activity != null) {
                activity.finish();
            }
        }

    }

    private String updateTokenWithTimeout() {
        return (String) userManager.updateToken().timeout(10L, TimeUnit.SECONDS).blockingGet();
    }

    @Override
    public final boolean test(Throwable e) {
        if (e instanceof DalvetoHttpException && ((DalvetoHttpException)e).getHttpCode() == 403) {
            User currentUser = this.userManager.getCurrentUser();
            // Read before taking the lock, so that after waiting this thread can tell whether
            // another one already replaced the token.
            String outdatedToken = currentUser.getToken();
            synchronized (this) {
                String currentToken = this.userManager.getCurrentUser().getToken();
                // the token has already been replaced by a concurrent request
                if (!Intrinsics.areEqual(currentToken, outdatedToken)) {
                    return true;
                }

                // Renewal is tried only for anonymous users; any other role falls through to
                // false. This fetch sits outside the try, so its failures reach the caller without
                // a logout.
                if (fetchUserWithTimeout(false).getRole() == UserRole.ANONYMOUS) {
                    try {
                        // If the renewed token equals the current one, nothing changed and the
                        // method returns false. A different token triggers a refreshed user fetch
                        // and a retry; failures in either call are caught below.
                        if (!Intrinsics.areEqual(currentToken, updateTokenWithTimeout())) {
                            fetchUserWithTimeout(true);
                            return true;
                        }
                    } catch (Exception updateError) {
                        logout();
                        throw new DalvetoConnectException(ConnectionErrors.REQUEST_CANCELED, "outdated token", updateError);
                    }
                }
            }
        }
        return false;
    }
}
