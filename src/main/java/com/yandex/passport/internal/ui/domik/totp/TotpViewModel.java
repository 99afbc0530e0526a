/*
 * View model for the Totp step. A child TotpHelper, built from the screen arguments and the shared
 * error mapper, reports back through a callback. On success the router, account and auth result go
 * to postResult. On failure the message is posted to the errors stream and then logged through the
 * client repository.
 */
package com.yandex.passport.internal.ui.domik.totp;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.TotpHelper;
import com.yandex.passport.internal.ui.Arguments;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class TotpViewModel extends BaseDomikViewModel {

    final TotpHelper totpHelper;

    TotpViewModel(Arguments arguments, ClientRepository clientRepository) {
        super(clientRepository);
        this.totpHelper = addChild(new TotpHelper(arguments, errorMapper, new TotpHelper.Callback() {
            @Override
            public void onResult(DomikRouter router, Account2 account, AuthResult result) {
                postResult(router, account, result);
            }

            @Override
            public void onError(String message) {
                // The same message string is both shown and logged; no mapping to a resource
                // happens at this level.
                errors.postValue(message);
                clientRepository.logError(message);
            }
        }));
    }
}
