/*
 * View model for the social username input step. Its one child SocialHelper is built from the auth
 * context and the shared error mapper. Each fragment the helper reports is wrapped by
 * createSocialScreen and posted to the screen stream.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.SocialHelper;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class SocialUsernameInputViewModel extends BaseDomikViewModel {

    final SocialHelper socialHelper;

    SocialUsernameInputViewModel(ClientRepository clientRepository, AuthContext authContext) {
        super(clientRepository);
        // The callback only forwards the fragment; which screen is shown is decided by
        // createSocialScreen in the base view model.
        this.socialHelper = addChild(new SocialHelper(authContext, errorMapper, fragment -> {
            screen.postValue(createSocialScreen(fragment));
        }));
    }
}
