// Stand-in for Passport's "account needs to sign in again" failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

public class PassportAccountNotAuthorizedException extends PassportException {
    public PassportAccountNotAuthorizedException(String message) {
        super(message);
    }
}
