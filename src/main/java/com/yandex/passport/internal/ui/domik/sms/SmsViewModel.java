/*
 * Drives the SMS confirmation step of the login and registration flow using three child helpers.
 * SmsSender sends and checks the code and reports the outcome through its listener.
 * DomikStepController advances the flow. On each advance, the step listener either authenticates
 * straight away through SmsAuthenticator or opens the username screen. The resend timeout from an
 * unconfirmed check is exposed as a one-shot event that the resend timer observes.
 */
package com.yandex.passport.internal.ui.domik.sms;

import android.support.annotation.NonNull;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.DomikStepController;
import com.yandex.passport.internal.interaction.SmsAuthenticator;
import com.yandex.passport.internal.interaction.SmsSender;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.network.response.ConfirmationResult;
import com.yandex.passport.internal.ui.DomikFlow;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.ResendTimer;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

class SmsViewModel extends BaseDomikViewModel implements ResendTimer.ResendTimerListener {

    private static final String TAG = SmsViewModel.class.getSimpleName();

    /**
     * A one-shot event, so each new timeout is delivered once and not replayed on re-subscription.
     */
    private final SingleLiveEvent<Long> resendTimeout = new SingleLiveEvent<>();
    private final SmsAuthenticator smsAuthenticator;

    final SmsSender smsSender;
    final DomikStepController<DomikFlowState> domikStepController;

    SmsViewModel(@NonNull DomikFlow flow,
                 @NonNull ClientRepository clientRepository,
                 @NonNull AuthContext authContext) {
        super(clientRepository);

        // On successful SMS authentication, posts a DomikResult built from a copy of the flow
        // state made with copyWith(null), together with the account and auth result.
        SmsAuthenticator.Listener authListener = (flowState, account, authResult) -> {
            domikEvents.postValue(new DomikResult(flowState.copyWith(null), null, account, authResult));
        };
        smsAuthenticator = addChild(new SmsAuthenticator(flow, errorMapper, authListener));

        SmsSender.Listener smsListener = new SmsSender.Listener() {
            @Override
            public void onSuccess(@NonNull DomikFlowState flowState) {
                // This path switches to the username screen without an animation, unlike the
                // confirmed path in onResult.
                screen.postValue(createUsernameScreen(flowState));
            }

            @Override
            public void onResult(@NonNull DomikFlowState flowState,
                                 @NonNull ConfirmationResult confirmationResult) {
                // The checks run in priority order. Confirmation wins. The limit is reported as a
                // fixed error key before any server error code. The resend timeout is posted only
                // when none of the earlier cases apply, for example when the code was sent but not
                // yet confirmed.
                if (confirmationResult.phoneConfirmed) {
                    screen.postValue(createUsernameScreen(flowState).withAnimation(FragmentSwitch.defaultAnimation()));
                } else if (confirmationResult.limitExceeded) {
                    errors.postValue("confirmation_code.limit_exceeded");
                } else if (confirmationResult.errorCode != null) {
                    errors.postValue(confirmationResult.errorCode);
                } else {
                    resendTimeout.postValue(confirmationResult.resendTimeout);
                }
            }
        };
        smsSender = addChild(new SmsSender(authContext, flow, errorMapper, smsListener));

        DomikStepController.Listener stepListener = domikStep -> {
            DomikFlowState flowState = (DomikFlowState) domikStep;
            // Authorize right away where possible, otherwise ask for the username first
            if (flowState.canAuthorize || flowState.properties.filter.getOnlyPhonish()) {
                smsAuthenticator.authenticate(flowState);
            } else {
                screen.postValue(createUsernameScreen(flowState).withAnimation(FragmentSwitch.defaultAnimation()));
            }
        };
        domikStepController = addChild(new DomikStepController<DomikFlowState>(authContext,
                                                                               errorMapper,
                                                                               stepListener));

    }

    /**
     * Exposes the private event as a raw LiveData type for the ResendTimer listener contract.
     */
    @Override
    @NonNull
    public final android.arch.lifecycle.n getResendTimeout() {
        return resendTimeout;
    }

}
