// Stand-in for Passport's auto-login result (the maker's sign-in service is not used).
package com.yandex.passport.api;

public interface PassportAutoLoginResult {
    PassportAccount getAccount();
}
