package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.functions.Consumer;

/**
 * The token value is ignored; a successful refresh just resolves auth state again.
 */
final class LoginPresenterImpl$updateToken$1$1<T> implements Consumer<String> {
    final LoginPresenterImpl$updateToken$1 parent;

    @Override
    public final void accept(String it) {
        this.parent.presenter.resolveUserAuthState();
    }

    LoginPresenterImpl$updateToken$1$1(LoginPresenterImpl$updateToken$1 loginPresenterImpl$updateToken$1) {
        this.parent = loginPresenterImpl$updateToken$1;
    }
}
