/*
 * Stateless RxJava Function that pulls the PassportAccount out of a PassportAutoLoginResult. The
 * shared INSTANCE is the map step at the end of tryAutoLogin.
 */
package com.yandex.dalveto.androidapp.auth;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportAutoLoginResult;

import io.reactivex.functions.Function;

final class AutoLoginResultMapper<T, R> implements Function<PassportAutoLoginResult, PassportAccount> {
    public static final AutoLoginResultMapper INSTANCE = new AutoLoginResultMapper();

    @Override
    public final PassportAccount apply(PassportAutoLoginResult it) {
        return it.getAccount();
    }
}
