// Stand-in for Passport's auto-login modes (the maker's sign-in service is not used).
package com.yandex.passport.api;

public enum PassportAutoLoginMode {
    EXACTLY_ONE_ACCOUNT
}
