// Stand-in for Passport's login actions (the maker's sign-in service is not used).
package com.yandex.passport.api;

public enum PassportLoginAction {
    PASSWORD,
    SOCIAL
}
