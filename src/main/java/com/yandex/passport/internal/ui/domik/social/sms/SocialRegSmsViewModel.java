/*
 * Runs the SMS code step of social registration. A SocialSmsController checks the code. A
 * DomikStepController advances the flow. Both listeners end in showNextScreen, which opens the
 * name screen or the password screen depending on whether the social profile already carries both
 * names. An unconfirmed result that is neither an error nor over the limit posts the resend
 * timeout for the ResendTimer.
 */
package com.yandex.passport.internal.ui.domik.social.sms;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.DomikStepController;
import com.yandex.passport.internal.interaction.SocialSmsController;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.network.response.ConfirmationResult;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikStep;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.ResendTimer;
import com.yandex.passport.internal.ui.domik.social.SocialFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

class SocialRegSmsViewModel extends BaseDomikViewModel implements ResendTimer.ResendTimerListener {

    private static final String TAG = SocialRegSmsViewModel.class.getSimpleName();

    private final SingleLiveEvent<Long> resendTimeout = new SingleLiveEvent<>();

    final SocialSmsController<SocialFragment> socialSmsController;
    final DomikStepController<SocialFragment> domikStepController;

    SocialRegSmsViewModel(@NonNull ClientRepository clientRepository,
                          @NonNull AuthContext authContext) {
        super(clientRepository);
        // The step controller reports its step as a DomikStep, so the listener casts it to
        // SocialFragment. A step of any other type would throw ClassCastException.
        DomikStepController.Listener stepControllerListener = domikStep -> {
            SocialFragment fragment = (SocialFragment) domikStep;
            showNextScreen(fragment);
        };
        domikStepController = addChild(new DomikStepController<>(authContext, errorMapper, stepControllerListener));

        SocialSmsController.Listener smsControllerListener = new SocialSmsController.Listener() {

            @Override
            public void onResult(@NonNull DomikStep step, @NonNull ConfirmationResult result) {
                // The same cast as in the step listener. The checks then follow the same priority
                // as the other SMS models: confirmation, then the limit, then the server error
                // code, then the resend timeout.
                SocialFragment fragment = (SocialFragment) step;
                if (result.phoneConfirmed) {
                    showNextScreen(fragment);
                } else if (result.limitExceeded) {
                    errors.postValue("confirmation_code.limit_exceeded");
                } else if (result.errorCode != null) {
                    errors.postValue(result.errorCode);
                } else {
                    resendTimeout.postValue(result.resendTimeout);
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Exceptions go through errorMapper, unlike the plain error keys posted above.
                errors.postValue(errorMapper.map(e));
            }
        };

        socialSmsController = addChild(new SocialSmsController<>(authContext, smsControllerListener));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, firstName "Ann" with lastName ""
     * opens the name screen. Only two non-empty names lead to the password screen.
     */
    private void showNextScreen(@NonNull SocialFragment fragment) {
        if (TextUtils.isEmpty(fragment.firstName) || TextUtils.isEmpty(fragment.lastName)) {
            screen.postValue(createNameScreen(fragment).withAnimation(FragmentSwitch.defaultAnimation()));
            return;
        }

        screen.postValue(createPasswordScreen(fragment).withAnimation(FragmentSwitch.defaultAnimation()));
    }

    /**
     * Returns the one-shot timeout event under the raw LiveData type that
     * ResendTimer.ResendTimerListener requires.
     */
    @Override
    @NonNull
    public final android.arch.lifecycle.n getResendTimeout() {
        return resendTimeout;
    }

}
