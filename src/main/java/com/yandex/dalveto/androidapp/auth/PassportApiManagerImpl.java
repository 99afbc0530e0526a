/*
 * Implements PassportApiManager over PassportApi. Each Single-returning method wraps one api call
 * in RxUtils.fromCallableSafe, maps failures through YandexAuthError.mapSingle and subscribes on
 * io, so the call runs lazily on subscription and off the caller's thread. The synchronous methods
 * call the api directly and decide per exception type whether to report, swallow or rethrow. Login
 * and auto-login settings come from PassportPropertiesFactory, and getAuthorizedUrl takes the
 * cookie domain from AppEnv.
 */
package com.yandex.dalveto.androidapp.auth;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportApi;
import com.yandex.passport.api.PassportAutoLoginProperties;
import com.yandex.passport.api.PassportAutoLoginResult;
import com.yandex.passport.api.PassportLoginProperties;
import com.yandex.passport.api.PassportToken;
import com.yandex.passport.api.PassportUid;
import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportAccountNotFoundException;
import com.yandex.passport.api.exception.PassportAutoLoginImpossibleException;
import com.yandex.passport.api.exception.PassportAutoLoginRetryRequiredException;
import com.yandex.passport.api.exception.PassportRuntimeUnknownException;
import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.core.rx.RxUtils;
import com.yandex.dalveto.androidapp.errors.exceptions.app.YandexAuthError;

import io.reactivex.Single;
import io.reactivex.rxkotlin.Singles;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import reporting.ErrorReporter;

public final class PassportApiManagerImpl implements PassportApiManager {

    /**
     * Android context that the api needs to create the login intent and to run auto-login.
     */
    private final Context context;
    private final AppEnv appEnv;
    private final com.yandex.passport.api.PassportApi api;
    private final PassportPropertiesFactory propertiesFactory;

    public PassportApiManagerImpl(
            Context context,
            AppEnv appEnv,
            com.yandex.passport.api.PassportApi api,
            PassportPropertiesFactory propertiesFactory
    ) {
        this.context = context;
        this.appEnv = appEnv;
        this.api = api;
        this.propertiesFactory = propertiesFactory;
    }

    /**
     * Generic form of the pattern the public methods repeat by hand: func runs on subscription on
     * the io scheduler, and its failure is mapped through YandexAuthError.mapSingle.
     */
    private <T> Single<T> singleOrWrapError(Function0<? extends T> func) {
        return RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<T>() {
                    @Override
                    public final T call() {
                        return func.invoke();
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Intent> createLoginIntent() {
        // subscribeOn placed after onErrorResumeNext still moves the callable onto io, because it
        // acts on subscription, which travels upstream.
        return RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<Intent>() {
                    @Override
                    public final Intent call() {
                        // Login properties are rebuilt on every subscription, so each intent
                        // carries a fresh filter.
                        PassportLoginProperties properties = propertiesFactory.buildLoginProperties();
                        Intent createLoginIntent = api.createLoginIntent(context, properties);
                        return createLoginIntent;
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void dropToken(String token) {
        try {
            // Runs on the calling thread with no scheduler applied. An unknown Passport failure is
            // both reported and rethrown, while other exceptions are rethrown without a report.
            this.api.dropToken(token);
        } catch (Exception e) {
            // only unknown Passport failures are reported; every failure is rethrown unchanged
            if (e instanceof PassportRuntimeUnknownException) {
                ErrorReporter.report(YandexAuthError.PASSPORT_DROP_TOKEN.wrap((PassportRuntimeUnknownException) e));
            }
            throw e;
        }
    }

    @Override
    public Single<PassportAccount> getAccount(final PassportUid uid) {
        return RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<PassportAccount>() {
                    @Override
                    public final PassportAccount call() {
                        // Unlike getAccountOrNullSync, a missing account arrives as a mapped error
                        // signal rather than null.
                        PassportAccount account = PassportApiManagerImpl.this.api.getAccount(uid);
                        return account;
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public PassportAccount getAccountOrNullSync(PassportUid uid) {
        try {
            // Callers must null-check the result: PassportAccountNotFoundException gives null, as
            // does PassportRuntimeUnknownException, but an unrelated RuntimeException escapes to
            // the caller.
            return this.api.getAccount(uid);
        } catch (Exception e) {
            // a missing account or an unknown Passport failure yields null, anything else propagates
            if (!(e instanceof PassportAccountNotFoundException) && !(e instanceof PassportRuntimeUnknownException)) {
                throw e;
            }
            return null;
        }
    }

    @Override
    public Single<String> getAuthorizedUrl(final PassportUid uid, final String url) {
        return RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<String>() {
                    @Override
                    public final String call() {
                        // The url is already a full URL, for example one built by
                        // AuthorizedWebUrlsImpl. It is passed as-is together with the cookie
                        // domain from AppEnv and a null final argument.
                        String authorizationUrl = PassportApiManagerImpl.this.api.getAuthorizationUrl(uid, url, PassportApiManagerImpl.this.appEnv.
                                getCookieDomain(), null);
                        return authorizationUrl;
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<PassportToken> getToken(final PassportUid uid) {
        return RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<PassportToken>() {
                    @Override
                    public final PassportToken call() throws PassportAccountNotAuthorizedException {
                        // A PassportAccountNotAuthorizedException thrown here reaches subscribers
                        // as an error after mapping by YandexAuthError.mapSingle.
                        PassportToken token = PassportApiManagerImpl.this.api.getToken(uid);
                        return token;
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void logout(PassportUid uid) {
        try {
            // When an unknown Passport failure is swallowed after reporting, logout returns
            // normally, and the caller cannot tell it from a successful logout.
            this.api.logout(uid);
        } catch (Exception e) {
            // unknown Passport failures are only reported, anything else propagates
            if (!(e instanceof PassportRuntimeUnknownException)) {
                throw e;
            }
            ErrorReporter.report(YandexAuthError.PASSPORT_LOGOUT.wrap((PassportRuntimeUnknownException) e));
        }
    }

    @Override
    public Single<PassportAccount> tryAutoLogin() {
        // Errors are mapped before the map step, so AutoLoginResultMapper only sees successful
        // results. It runs on the io thread where the result is emitted, and the chain then emits
        // just the account.
        Single map = RxUtils.fromCallableSafe(
                Singles.INSTANCE,
                new Callable<PassportAutoLoginResult>() {
                    @Override
                    public final PassportAutoLoginResult call() throws PassportAutoLoginImpossibleException, PassportAutoLoginRetryRequiredException, PassportRuntimeUnknownException {
                        // Auto-login uses the EXACTLY_ONE_ACCOUNT mode and the shared filter set
                        // up in PassportPropertiesFactory.
                        PassportAutoLoginProperties buildAutoLoginProperties = propertiesFactory.buildAutoLoginProperties();
                        return api.tryAutoLogin(context, buildAutoLoginProperties);
                    }
                }
        )
                .onErrorResumeNext(YandexAuthError.Companion.mapSingle())
                .subscribeOn(Schedulers.io())
                .map(AutoLoginResultMapper.INSTANCE);
        return map;
    }
}
