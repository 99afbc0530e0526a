package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.functions.Consumer;

/**
 * Failure of the agreements version check goes to the same login error handling as the dialog
 * step.
 */
final class LoginPresenterImpl$processNewUserRole$1$2<T> implements Consumer<Throwable> {
    final LoginPresenterImpl$processNewUserRole$1 parent;

    @Override
    public final void accept(Throwable it) {
        BaseLoginPresenterImpl presenter = this.parent.presenter;
        presenter.handleLoginError(it);
    }

    LoginPresenterImpl$processNewUserRole$1$2(LoginPresenterImpl$processNewUserRole$1 loginPresenterImpl$processNewUserRole$1) {
        this.parent = loginPresenterImpl$processNewUserRole$1;
    }
}
