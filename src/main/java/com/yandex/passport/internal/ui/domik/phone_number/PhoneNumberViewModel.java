/*
 * Handles entry of a phone number: phoneNumberController checks the number against the backend via
 * BackendClient and reports one of two outcomes. A required username switches to the username
 * screen built from the flow state; a sent SMS code switches to the SMS screen, which also
 * receives the confirmation result.
 */
package com.yandex.passport.internal.ui.domik.phone_number;

import com.yandex.passport.internal.interaction.PhoneNumberInteraction;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.response.PhoneConfirmationResult;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class PhoneNumberViewModel extends BaseDomikViewModel {
    /**
     * Created once in the constructor through addChild, which returns the value stored here;
     * public so callers outside the package can start the check.
     */
    public final PhoneNumberInteraction phoneNumberController;

    PhoneNumberViewModel(LoginHelper loginHelper, ClientRepository clientRepository, BackendClient helper) {
        super(clientRepository);
        this.phoneNumberController = addChild(new PhoneNumberInteraction(helper, loginHelper, this.errorMapper, new PhoneNumberInteraction.Callback() {
            @Override
            public final void onUsernameRequired(DomikFlowState flowState) {
                PhoneNumberViewModel.this.screen.postValue(createUsernameScreen(flowState));
            }

            @Override
            public final void onSmsCodeSent(DomikFlowState flowState, PhoneConfirmationResult phoneNumberWithActivity) {
                PhoneNumberViewModel.this.screen.postValue(createSmsScreen(flowState, phoneNumberWithActivity));
            }
        }));
    }
}
