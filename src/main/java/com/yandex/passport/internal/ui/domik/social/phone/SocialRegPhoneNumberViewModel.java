/*
 * Handles the phone-number step of social registration. A SocialPhoneNumberController submits the
 * number and reports a ConfirmationResult or an exception. The listener turns a confirmed phone
 * into the name screen. The limit and server error codes become error keys. Any other result moves
 * to the SMS code screen, carrying the resend timeout, with a slide transition.
 */
package com.yandex.passport.internal.ui.domik.social.phone;

import android.support.annotation.NonNull;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.SocialPhoneNumberController;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.network.response.ConfirmationResult;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikScreens;
import com.yandex.passport.internal.ui.domik.social.SocialFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialSmsFragment;

class SocialRegPhoneNumberViewModel extends BaseDomikViewModel {
    /**
     * Public and non-final, and set once in the constructor from the addChild result.
     */
    public SocialPhoneNumberController controller;

    SocialRegPhoneNumberViewModel(@NonNull AuthContext authContext,
                                  @NonNull ClientRepository clientRepository) {
        super(clientRepository);

        SocialPhoneNumberController.Listener listener = new SocialPhoneNumberController.Listener() {
            @Override
            public void onResult(@NonNull SocialFragment fragment,
                                 @NonNull ConfirmationResult result) {
                // Order matters. A confirmed phone skips the SMS screen entirely, and the limit
                // error is checked before the server error code.
                if (result.phoneConfirmed) {
                    screen.postValue(createNameScreen(fragment).withAnimation(FragmentSwitch.defaultAnimation()));
                } else if (result.limitExceeded) {
                    errors.postValue("confirmation_code.limit_exceeded");
                } else if (result.errorCode != null) {
                    errors.postValue(result.errorCode);
                } else {
                    // The resend timeout travels to the SMS screen inside its arguments, so that
                    // screen can start its timer without another request.
                    long time = result.resendTimeout;
                    screen.postValue(new FragmentSwitch(DomikScreens.socialSmsScreen(fragment, time), SocialSmsFragment.FRAGMENT_TAG, true, FragmentSwitch.Transition2.SLIDE));
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                errors.postValue(errorMapper.map(e));
            }
        };
        controller = addChild(new SocialPhoneNumberController(authContext, listener));
    }
}
