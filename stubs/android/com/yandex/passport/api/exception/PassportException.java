// Stand-in for Passport's base failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

public class PassportException extends RuntimeException {
    public PassportException(String message) {
        super(message);
    }
}
