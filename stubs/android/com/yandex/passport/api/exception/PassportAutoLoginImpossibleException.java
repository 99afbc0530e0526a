// Stand-in for Passport's "auto-login is impossible" failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

public class PassportAutoLoginImpossibleException extends PassportException {
    public PassportAutoLoginImpossibleException(String message) {
        super(message);
    }
}
