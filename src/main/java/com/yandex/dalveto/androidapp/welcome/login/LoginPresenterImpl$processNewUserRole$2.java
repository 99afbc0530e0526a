package com.yandex.dalveto.androidapp.welcome.login;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Guest branch: validates the user behind the loading switcher. Registration starts only if
 * validation completes without error.
 */
final class LoginPresenterImpl$processNewUserRole$2 extends Lambda<Disposable> implements Function0<Disposable> {
    final LoginPresenterImpl presenter;

    @Override
    public final Disposable invoke() {
        Disposable disposable = presenter.validateUser().compose(presenter.getView().getLoadingViewSwitcher().asCompletableTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginPresenterImpl$processNewUserRole$2$1(this), new LoginPresenterImpl$processNewUserRole$2$2(this));
        // The presenter registers this disposable through add.
        return disposable;
    }

    LoginPresenterImpl$processNewUserRole$2(LoginPresenterImpl loginPresenterImpl) {
        super(0);
        this.presenter = loginPresenterImpl;
    }
}
