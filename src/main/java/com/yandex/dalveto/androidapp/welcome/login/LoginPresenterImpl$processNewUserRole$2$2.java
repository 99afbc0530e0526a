package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.functions.Consumer;

/**
 * Validation failures, including PddUserException, go to the shared login error handling.
 */
final class LoginPresenterImpl$processNewUserRole$2$2<T> implements Consumer<Throwable> {
    final LoginPresenterImpl$processNewUserRole$2 parent;

    @Override
    public final void accept(Throwable it) {
        BaseLoginPresenterImpl presenter = this.parent.presenter;
        presenter.handleLoginError(it);
    }

    LoginPresenterImpl$processNewUserRole$2$2(LoginPresenterImpl$processNewUserRole$2 loginPresenterImpl$processNewUserRole$2) {
        this.parent = loginPresenterImpl$processNewUserRole$2;
    }
}
