// Stand-in for Passport's "no such account" failure (the maker's sign-in service is not used).
package com.yandex.passport.api.exception;

import com.yandex.passport.api.PassportUid;

public class PassportAccountNotFoundException extends PassportException {
    public PassportAccountNotFoundException(PassportUid uid) {
        super("No Passport account " + uid + " on this device");
    }
}
