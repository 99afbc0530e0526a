/*
 * Handles the password step in two stages: passwordController first looks up the account, and when
 * it is found, domikController authorizes at once with the router it received. A missing account
 * leads to the not-found screen with the login screen as its previous one. Authorization outcomes
 * lead to captcha, TOTP, the final result, or an error shown on this screen.
 */
package com.yandex.passport.internal.ui.domik.password;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.interaction.AuthorizationInteraction;
import com.yandex.passport.internal.interaction.StartAuthInteraction;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class PasswordViewModel extends BaseDomikViewModel {
    private static final String TAG = PasswordViewModel.class.getSimpleName();
    final AuthorizationInteraction domikController;
    final StartAuthInteraction passwordController;

    PasswordViewModel(LoginHelper loginHelper, ClientRepository clientRepository) {
        super(clientRepository);
        this.passwordController = addChild(new StartAuthInteraction(loginHelper, this.errorMapper, new StartAuthInteraction.Callback() {
            @Override
            public final void onError(DomikRouter router, String errorCode) {
                PasswordViewModel.this.errors.postValue(errorCode);
            }

            @Override
            public final void onAccountFound(DomikRouter router) {
                // No check on router.password is made here: every found account goes straight to
                // authorization.
                PasswordViewModel.this.domikController.authorize(router, null);
            }

            @Override
            public final void onAccountNotFound(DomikRouter router) {
                // Going back from the not-found screen lands on the login screen, built here with
                // a null error code.
                PasswordViewModel.this.screen.postValue(createNotFoundScreen(router).withPrevious(createLoginScreen(router, null)));
            }
        }));
        this.domikController = addChild(new AuthorizationInteraction(loginHelper, this.errorMapper, new AuthorizationInteraction.Callback() {
            @Override
            public final void onError(DomikRouter router, String errorCode) {
                // The error is posted first and reported after; both happen for every
                // authorization error.
                PasswordViewModel.this.errors.postValue(errorCode);
                clientRepository.reportError(errorCode);
            }

            @Override
            public final void onCaptchaRequired(DomikRouter router, String captchaUrl) {
                // The captcha and TOTP screens are posted without any previous screen attached.
                PasswordViewModel.this.screen.postValue(createCaptchaScreen(router, captchaUrl));
            }

            @Override
            public final void onTotpRequired(DomikRouter router) {
                PasswordViewModel.this.screen.postValue(createTotpScreen(router));
            }

            @Override
            public final void onSuccess(DomikRouter router, Account2 account2, AuthResult authResult) {
                PasswordViewModel.this.postResult(router, account2, authResult);
            }
        }));
    }
}
