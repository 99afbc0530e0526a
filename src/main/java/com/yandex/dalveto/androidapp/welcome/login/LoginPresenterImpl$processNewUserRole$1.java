package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.di.InjectManager;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.interactors.RuntimeAgreementInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Worker branch: checks the agreements version, passing true, behind the loading switcher, then
 * hands the result to the dialog step.
 */
final class LoginPresenterImpl$processNewUserRole$1 extends Lambda<Disposable> implements Function0<Disposable> {
    final LoginPresenterImpl presenter;

    @Override
    public final Disposable invoke() {
        InjectManager injectManager = DalvetoApplication.getInjectManager();
        Disposable disposable = RuntimeAgreementInteractor.INSTANCE.checkVersion(true).compose(this.presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginPresenterImpl$processNewUserRole$1$1(this), new LoginPresenterImpl$processNewUserRole$1$2(this));
        // The presenter registers this disposable through add.
        return disposable;
    }

    LoginPresenterImpl$processNewUserRole$1(LoginPresenterImpl loginPresenterImpl) {
        super(0);
        this.presenter = loginPresenterImpl;
    }
}
