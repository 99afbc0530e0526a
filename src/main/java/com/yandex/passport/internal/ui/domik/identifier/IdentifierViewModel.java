/*
 * Drives the identifier step: identifierController checks whether the entered account exists, and
 * its callbacks choose the next screen. When the account is found and a password is already known,
 * the flow chains straight into domikController to authorize; otherwise the default screen is
 * shown, or the not-found screen when there is no account. Authorization outcomes lead to TOTP,
 * captcha, the password screen or the final result. The TOTP and captcha screens get the default
 * screen attached as their previous one.
 */
package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.interaction.AuthorizationInteraction;
import com.yandex.passport.internal.interaction.StartAuthInteraction;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class IdentifierViewModel extends BaseDomikViewModel {
    private static final String TAG = IdentifierViewModel.class.getSimpleName();
    private final AuthorizationInteraction domikController;
    final StartAuthInteraction identifierController;

    IdentifierViewModel(LoginHelper loginHelper, ClientRepository clientRepository) {
        super(clientRepository);
        // identifierController is built first although its callback uses domikController; that
        // field is read only when a callback fires, after the constructor has assigned both.
        this.identifierController = addChild(new StartAuthInteraction(loginHelper, this.errorMapper, new StartAuthInteraction.Callback() {
            @Override
            public final void onError(DomikRouter router, String errorCode) {
                IdentifierViewModel.this.errors.postValue(errorCode);
            }

            @Override
            public final void onAccountFound(DomikRouter router) {
                // with a known password the login goes on right away
                if (router.password != null) {
                    // Progress is left on here because the request continues, and
                    // domikController's callbacks take over from this point.
                    IdentifierViewModel.this.domikController.authorize(router, null);
                } else {
                    // Progress is turned off before the screen switch, since no further request
                    // runs on this path.
                    IdentifierViewModel.this.progress.postValue(false);
                    IdentifierViewModel.this.screen.postValue(createDefaultScreen(router));
                }
            }

            @Override
            public final void onAccountNotFound(DomikRouter router) {
                FragmentSwitch notFoundScreen = createNotFoundScreen(router);
                IdentifierViewModel.this.progress.postValue(false);
                IdentifierViewModel.this.screen.postValue(notFoundScreen);
            }
        }));
        this.domikController = addChild(new AuthorizationInteraction(loginHelper, this.errorMapper, new AuthorizationInteraction.Callback() {
            @Override
            public final void onTotpRequired(DomikRouter router) {
                IdentifierViewModel.this.screen.postValue(createTotpScreen(router).withPrevious(createDefaultScreen(router)));
            }

            @Override
            public final void onSuccess(DomikRouter router, Account2 account2, AuthResult authResult) {
                IdentifierViewModel.this.postResult(router, account2, authResult);
            }

            @Override
            public final void onError(DomikRouter router, String errorCode) {
                // Every authorization failure is reported to the client repository, whichever
                // branch follows.
                clientRepository.reportError(errorCode);
                // these errors stay on this screen, the others lead to the password screen
                if (IdentifierViewModel.this.errorMapper.isGeneralError(errorCode) || IdentifierViewModel.this.errorMapper.isConnectionError(errorCode)) {
                    IdentifierViewModel.this.errors.postValue(errorCode);
                    return;
                }
                // The error code travels into the password screen: a code that is neither general
                // nor a connection error opens that screen with the code instead of being posted
                // to errors here.
                IdentifierViewModel.this.screen.postValue(createPasswordScreen(router, errorCode));
            }

            @Override
            public final void onCaptchaRequired(DomikRouter router, String captchaUrl) {
                // As with the TOTP screen, the captcha screen gets the default screen attached as
                // its previous one before it is posted.
                FragmentSwitch captchaScreen = createCaptchaScreen(router, captchaUrl);
                captchaScreen.withPrevious(createDefaultScreen(router));
                IdentifierViewModel.this.screen.postValue(captchaScreen);
            }
        }));
    }
}
