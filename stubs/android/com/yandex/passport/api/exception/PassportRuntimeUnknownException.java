// Stand-in for Passport's unexpected internal failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

public class PassportRuntimeUnknownException extends RuntimeException {
    public PassportRuntimeUnknownException(String message) {
        super(message);
    }
}
