/*
 * RxJava error consumer that acts only on API exceptions carrying the CSRF error code; every other
 * throwable is ignored and not rethrown.
 */
package com.yandex.dalveto.androidapp.network;

import android.content.Context;

import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoApiException;
import com.yandex.dalveto.androidapp.errors.exceptions.api.DalvetoBackendError;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;

import io.reactivex.functions.Consumer;

/**
 * When the backend rejects the CSRF token:
 * 1) log out
 * 2) redirect to login screen
 */
public final class CsrfTokenErrorHandler implements Consumer<Throwable> {
    private final LogoutInteractor logoutInteractor;
    private final Context context;

    public CsrfTokenErrorHandler(LogoutInteractor logoutInteractor, Context context) {
        this.logoutInteractor = logoutInteractor;
        this.context = context;
    }

    @Override
    public void accept(Throwable e) {
        if (e instanceof DalvetoApiException) {
            if (((DalvetoApiException) e).getExceptionCode() == DalvetoBackendError.CSRF_EXCEPTION) {
                // Logout runs first, with CSRF_TOKEN_REJECTED as its reason, and only then is the
                // login screen started from the injected context.
                logoutInteractor.logout(LogoutReason.CSRF_TOKEN_REJECTED);
                context.startActivity(LoginActivity.getStartIntent(context));
            }
        }
    }
}
