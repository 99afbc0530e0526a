package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.functions.Action;

import reporting.ErrorReporter;

/**
 * The guest passed validation: open registration, then record the run_registration event.
 */
final class LoginPresenterImpl$processNewUserRole$2$1 implements Action {
    final LoginPresenterImpl$processNewUserRole$2 parent;

    @Override
    public final void run() {
        this.parent.presenter.getView().startRegistrationActivity();
        ErrorReporter.report("run_registration");
    }

    LoginPresenterImpl$processNewUserRole$2$1(LoginPresenterImpl$processNewUserRole$2 loginPresenterImpl$processNewUserRole$2) {
        this.parent = loginPresenterImpl$processNewUserRole$2;
    }
}
