// Stand-in for Passport's entry point (the maker's sign-in service is not used): the API it hands out answers as a
// device with no Passport account, and a login result is read back from the result intent.
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

public final class Passport {
    static final String EXTRA_UID = "passport-login-result-uid";
    static final String EXTRA_ACTION = "passport-login-result-action";

    private Passport() {
    }

    public static PassportApi createPassportApi(Context context) {
        return new PassportApi();
    }

    public static PassportLoginProperties.Builder createPassportLoginPropertiesBuilder() {
        return new PassportLoginProperties.Builder();
    }

    public static PassportLoginResult createPassportLoginResult(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_UID)) {
            throw new IllegalStateException("The intent holds no Passport login result");
        }
        String action = data.getStringExtra(EXTRA_ACTION);
        return new PassportLoginResult(new PassportUid(data.getLongExtra(EXTRA_UID, 0)),
                action == null ? PassportLoginAction.PASSWORD : PassportLoginAction.valueOf(action));
    }
}
