// Stand-in for Passport's interactive login result (the maker's sign-in service is not used): the account chosen
// and how the user signed in.
package com.yandex.passport.api;

public class PassportLoginResult {
    private final PassportUid uid;
    private final PassportLoginAction loginAction;

    PassportLoginResult(PassportUid uid, PassportLoginAction loginAction) {
        this.uid = uid;
        this.loginAction = loginAction;
    }

    public PassportUid getUid() {
        return uid;
    }

    public PassportLoginAction getLoginAction() {
        return loginAction;
    }
}
