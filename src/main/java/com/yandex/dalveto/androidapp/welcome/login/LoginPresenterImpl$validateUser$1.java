package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.resources.user.UserValidation;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

/**
 * Holds no state, so the single shared INSTANCE serves every call.
 */
final class LoginPresenterImpl$validateUser$1<T, R> implements Function<UserValidation, CompletableSource> {
    public static final LoginPresenterImpl$validateUser$1 INSTANCE = new LoginPresenterImpl$validateUser$1();

    @Override
    public final CompletableSource apply(UserValidation v) {
        // A PDD alias fails the chain with PddUserException; any other user passes through.
        return v.hasPddAlias() ? Completable.error(new LoginPresenterImpl.PddUserException()) : Completable.complete();
    }
}
