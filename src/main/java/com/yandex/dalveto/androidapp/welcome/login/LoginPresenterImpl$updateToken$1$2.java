package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.functions.Consumer;

/**
 * Any refresh failure sends the user to account selection; the error itself is not shown.
 */
final class LoginPresenterImpl$updateToken$1$2<T> implements Consumer<Throwable> {
    final LoginPresenterImpl$updateToken$1 parent;

    @Override
    public final void accept(Throwable it) {
        this.parent.presenter.startSelectAccountActivity();
    }

    LoginPresenterImpl$updateToken$1$2(LoginPresenterImpl$updateToken$1 loginPresenterImpl$updateToken$1) {
        this.parent = loginPresenterImpl$updateToken$1;
    }
}
