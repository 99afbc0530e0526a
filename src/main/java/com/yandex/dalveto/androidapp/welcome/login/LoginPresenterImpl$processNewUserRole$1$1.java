package com.yandex.dalveto.androidapp.welcome.login;

import com.yandex.dalveto.androidapp.core.utils.CoreUtils;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.presentation.AgreementsDialog;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Runs after the agreements version check. It shows the agreements dialog when the check asks for
 * it, then routes on the result.
 */
final class LoginPresenterImpl$processNewUserRole$1$1<T> implements Consumer<Boolean> {
    final LoginPresenterImpl$processNewUserRole$1 parent;

    @Override
    public final void accept(Boolean showAgreements) {
        // Results are handled on the main thread because the branches start activities and finish
        // the screen.
        AgreementsDialog.showIfNeeded(showAgreements).compose(parent.presenter.getView().getLoadingViewSwitcher().asSingleTransformer()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AgreementsAcceptResult>() {
            @Override
            public final void accept(AgreementsAcceptResult agreementsAcceptResult) {
                Object obj;
                // For example, HANDLED_ERROR gives 2 and SECURE_PHONE_DIALOG gives 3. A result
                // with no table entry gives 0 and throws.
                int resultIndex = LoginPresenterImpl$WhenMappings.$EnumSwitchMapping$0[agreementsAcceptResult.ordinal()];
                if (resultIndex == 1) {
                    BaseLoginView view = (LoginView) LoginPresenterImpl$processNewUserRole$1$1.this.parent.presenter.getView();
                    view.startMainActivity();
                    // The screen finishes only after the main activity has been started.
                    view.finishWithoutOverridingAnimation();
                    obj = Unit.INSTANCE;
                } else if (resultIndex == 2) {
                    // Logout comes before account selection, so the failed session is gone when
                    // the user picks again.
                    LoginPresenterImpl$processNewUserRole$1$1.this.parent.presenter.logout(LogoutReason.LOGIN_FAILED);
                    LoginPresenterImpl$processNewUserRole$1$1.this.parent.presenter.startSelectAccountActivity();
                    obj = Unit.INSTANCE;
                } else if (resultIndex != 3) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    // SECURE_PHONE_DIALOG causes no navigation from this screen.
                    obj = Unit.INSTANCE;
                }
                CoreUtils.getCheckRemainingBranches(obj);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // Dialog failures go to the shared login error handling.
                BaseLoginPresenterImpl presenter = LoginPresenterImpl$processNewUserRole$1$1.this.parent.presenter;
                presenter.handleLoginError(it);
            }
        });
    }

    LoginPresenterImpl$processNewUserRole$1$1(LoginPresenterImpl$processNewUserRole$1 loginPresenterImpl$processNewUserRole$1) {
        this.parent = loginPresenterImpl$processNewUserRole$1;
    }
}
