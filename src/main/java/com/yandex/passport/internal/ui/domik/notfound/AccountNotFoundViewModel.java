/*
 * Runs the phone-number step shown when no account was found: notFoundController talks to the
 * backend through BackendClient, and its two callbacks turn the outcome into a screen switch.
 * Either the flow needs a username, which opens the username screen, or an SMS code was sent,
 * which opens the SMS screen together with the confirmation result.
 */
package com.yandex.passport.internal.ui.domik.notfound;

import com.yandex.passport.internal.interaction.PhoneNumberInteraction;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.response.PhoneConfirmationResult;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

public class AccountNotFoundViewModel extends BaseDomikViewModel {
    /**
     * Created once through addChild, which returns the value stored here; public so code outside
     * this package can start the phone check.
     */
    public final PhoneNumberInteraction notFoundController;

    AccountNotFoundViewModel(LoginHelper loginHelper, ClientRepository clientRepository, BackendClient helper) {
        super(clientRepository);
        this.notFoundController = addChild(new PhoneNumberInteraction(helper, loginHelper, this.errorMapper, new PhoneNumberInteraction.Callback() {
            @Override
            public final void onUsernameRequired(DomikFlowState flowState) {
                AccountNotFoundViewModel.this.screen.postValue(createUsernameScreen(flowState));
            }

            @Override
            public final void onSmsCodeSent(DomikFlowState flowState, PhoneConfirmationResult phoneNumberWithActivity) {
                AccountNotFoundViewModel.this.screen.postValue(createSmsScreen(flowState, phoneNumberWithActivity));
            }
        }));
    }
}
