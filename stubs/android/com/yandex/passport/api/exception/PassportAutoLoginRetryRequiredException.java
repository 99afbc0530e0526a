// Stand-in for Passport's "auto-login must be retried interactively" failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

public class PassportAutoLoginRetryRequiredException extends PassportException {
    public PassportAutoLoginRetryRequiredException(String message) {
        super(message);
    }
}
