/*
 * Login screen view: BaseLoginView plus a way to start onboarding.
 */
package com.yandex.dalveto.androidapp.welcome.login;

public interface LoginView extends BaseLoginView {
    /**
     * Called from onViewResumed when the model says onboarding should show.
     */
    void startOnboardingActivity();
}
