/*
 * Re-checks a known account before asking for its password again: reloginController's callbacks
 * turn each outcome into a screen. A found account opens the password fragment, an error returns
 * to the login screen carrying the error code, and a missing account opens the not-found screen
 * with the login screen behind it.
 */
package com.yandex.passport.internal.ui.domik.relogin;

import com.yandex.passport.internal.interaction.StartAuthInteraction;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.LoginHelper;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.DomikFragmentFactory;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

class ReloginViewModel extends BaseDomikViewModel {
    final StartAuthInteraction reloginController;

    ReloginViewModel(LoginHelper loginHelper, ClientRepository clientRepository) {
        super(clientRepository);
        this.reloginController = addChild(new StartAuthInteraction(loginHelper, this.errorMapper, new StartAuthInteraction.Callback() {
            @Override
            public final void onError(DomikRouter router, String errorCode) {
                // Errors are not posted to errors here; the code is instead handed to the login
                // screen that replaces this one.
                ReloginViewModel.this.screen.postValue(createLoginScreen(router, errorCode));
            }

            @Override
            public final void onAccountFound(DomikRouter router) {
                ReloginViewModel.this.progress.postValue(false);
                // The password fragment is built directly by DomikFragmentFactory and tagged with
                // PasswordFragment.FRAGMENT_TAG, after progress has been turned off.
                ReloginViewModel.this.screen.postValue(new FragmentSwitch(DomikFragmentFactory.create(router, true), PasswordFragment.FRAGMENT_TAG, false));
            }

            @Override
            public final void onAccountNotFound(DomikRouter router) {
                ReloginViewModel.this.screen.postValue(createNotFoundScreen(router).withPrevious(createLoginScreen(router, null)));
            }
        }));
    }
}
