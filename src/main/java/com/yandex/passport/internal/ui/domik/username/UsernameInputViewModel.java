/*
 * View model for the username input step, owning two child helpers that share the error mapper.
 * The login helper's result is wrapped in a DomikResult, with a track created from the flow state,
 * and posted to domikEvents. The suggestions helper's result decides the next screen instead.
 */
package com.yandex.passport.internal.ui.domik.username;

import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.interaction.LoginHelper;
import com.yandex.passport.internal.interaction.SuggestionsHelper;
import com.yandex.passport.internal.network.client.AuthContext;
import com.yandex.passport.internal.ui.Arguments;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.base.ScreenFactory;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsFragment;

class UsernameInputViewModel extends BaseDomikViewModel {

    final LoginHelper loginHelper;

    final SuggestionsHelper suggestionsHelper;

    UsernameInputViewModel(Arguments arguments, ClientRepository clientRepository, AuthContext authContext) {
        super(clientRepository);
        this.loginHelper = addChild(new LoginHelper(arguments, errorMapper, (flowState, account, result) -> {
            domikEvents.postValue(new DomikResult(flowState.createTrack(null), null, account, result));
        }));

        this.suggestionsHelper = addChild(new SuggestionsHelper(authContext, errorMapper, (flowState, suggestions) -> {
            // A non-social flow with no suggested accounts goes straight to password creation. Any
            // social flow, even with an empty list, and any flow with suggestions opens the
            // suggestions fragment. For example, isSocial false with two suggestions opens
            // SuggestionsFragment.
            if (!flowState.isSocial && suggestions.isEmpty()) {
                screen.postValue(createPasswordCreationScreen(flowState));
            } else {
                // The fragment's content is built by ScreenFactory from the flow state and the
                // suggestion list.
                screen.postValue(new FragmentSwitch(
                        ScreenFactory.create(flowState, suggestions),
                        SuggestionsFragment.TAG, true));
            }
        }));
    }
}
