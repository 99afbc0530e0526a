/*
 * Backs the password-creation step of registration: a PasswordCreationHelper built on the
 * BackendClient is kept as a child and handed out through the HelperProvider interface, while
 * passwordCreationController performs the registration itself. Its single callback, onSuccess,
 * passes the flow state, account and auth result on to postRegistrationResult.
 */
package com.yandex.passport.internal.ui.domik.password_creation;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.interaction.PasswordCreationHelper;
import com.yandex.passport.internal.interaction.RegisterInteraction;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.BasePasswordCreationFragment;

class PasswordCreationViewModel extends BaseDomikViewModel implements BasePasswordCreationFragment.HelperProvider {
    private final PasswordCreationHelper passwordCreationHelper;
    final RegisterInteraction passwordCreationController;

    PasswordCreationViewModel(LoginHelper loginHelper, ClientRepository clientRepository, BackendClient helper) {
        super(clientRepository);
        // Registered through addChild and stored once; getPasswordCreationHelper returns this same
        // instance on every call, so all callers share one helper.
        this.passwordCreationHelper = addChild(new PasswordCreationHelper(helper));
        this.passwordCreationController = addChild(new RegisterInteraction(loginHelper, this.errorMapper, new RegisterInteraction.Callback() {
            @Override
            public final void onSuccess(DomikFlowState flowState, Account2 account2, AuthResult authResult) {
                // Registration results go through postRegistrationResult, not postResult as in the
                // sign-in steps.
                PasswordCreationViewModel.this.postRegistrationResult(flowState, account2, authResult);
            }
        }));
    }

    @Override
    public final PasswordCreationHelper getPasswordCreationHelper() {
        return this.passwordCreationHelper;
    }
}
