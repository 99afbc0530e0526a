/*
 * View model for the account suggestions list. Selecting a suggestion builds a router for the flow
 * state's environment, preset with that suggestion's login, and sets the default screen for that
 * router.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.network.response.Suggestion;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class AccountSuggestionsViewModel extends BaseDomikViewModel {

    AccountSuggestionsViewModel(ClientRepository clientRepository) {
        super(clientRepository);
    }

    public final void selectAccount(DomikFlowState state, Suggestion selected) {
        // Only the login is carried over from the chosen suggestion; its other fields are not read
        // here.
        DomikRouter router = DomikRouter.create(state.environment).withLogin(selected.login);
        screen.setValue(createDefaultScreen(router));
    }
}
