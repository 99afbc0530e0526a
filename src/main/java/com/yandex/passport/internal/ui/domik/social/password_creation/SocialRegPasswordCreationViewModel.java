/*
 * Backs the password-creation screen of social registration. It gives the shared password-creation
 * UI its PasswordCreationController. A SocialPasswordCreator, built from the flow and the auth
 * context, submits the password. Its listener sends success to postResult with the social state
 * and the new account, and sends failures through errorMapper to errors.
 */
package com.yandex.passport.internal.ui.domik.social.password_creation;

import android.support.annotation.NonNull;

import com.yandex.passport.internal.Account;
import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.PasswordCreationController;
import com.yandex.passport.internal.interaction.SocialPasswordCreator;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.ui.DomikFlow;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.PasswordCreation;
import com.yandex.passport.internal.ui.domik.social.SocialFragment;

class SocialRegPasswordCreationViewModel extends BaseDomikViewModel implements PasswordCreation.ControllerProvider {

    private final PasswordCreationController passwordCreationController;
    final SocialPasswordCreator socialPasswordCreator;

    SocialRegPasswordCreationViewModel(@NonNull ClientRepository clientRepository,
                                       @NonNull AuthContext authContext,
                                       @NonNull DomikFlow flow) {
        super(clientRepository);

        // The controller is registered as a child here and exposed to the shared UI through
        // getPasswordCreationController.
        passwordCreationController = addChild(new PasswordCreationController(authContext));

        SocialPasswordCreator.Listener passwordCreatorListener = new SocialPasswordCreator.Listener() {
            @Override
            public void onSuccess(@NonNull SocialFragment fragment,
                                  @NonNull Account account) {
                // The third argument to postResult is always null on this path.
                postResult(fragment, account, null);
            }

            @Override
            public void onError(@NonNull Exception e) {
                // Every creation failure becomes a mapped error. No screen change follows, so the
                // user stays on the password screen.
                errors.postValue(errorMapper.map(e));
            }
        };
        socialPasswordCreator = addChild(new SocialPasswordCreator(flow, authContext, passwordCreatorListener));
    }

    /**
     * This is the only way the shared password-creation UI reaches the controller owned by this
     * model.
     */
    @NonNull
    @Override
    public final PasswordCreationController getPasswordCreationController() {
        return passwordCreationController;
    }
}
