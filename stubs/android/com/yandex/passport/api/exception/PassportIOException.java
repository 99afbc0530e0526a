// Stand-in for Passport's network failure (the maker's sign-in service is not used; the signed-out API never
// reaches a network, so nothing throws it here).
package com.yandex.passport.api.exception;

public class PassportIOException extends PassportException {
    public PassportIOException(String message) {
        super(message);
    }
}
