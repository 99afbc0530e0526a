package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Body of updateToken. It shows the loading switcher during the refresh and delivers on the main
 * thread, because both outcomes navigate.
 */
final class LoginPresenterImpl$updateToken$1 extends Lambda<Disposable> implements Function0<Disposable> {
    final LoginPresenterImpl presenter;

    @Override
    public final Disposable invoke() {
        Disposable disposable = ((LoginModel) presenter.getModel()).updateToken().compose(presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginPresenterImpl$updateToken$1$1(this), new LoginPresenterImpl$updateToken$1$2(this));
        return disposable;
    }

    LoginPresenterImpl$updateToken$1(LoginPresenterImpl loginPresenterImpl) {
        super(0);
        this.presenter = loginPresenterImpl;
    }
}
