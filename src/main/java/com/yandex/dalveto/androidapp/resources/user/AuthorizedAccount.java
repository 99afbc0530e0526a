/*
 * Holds an account and its token in final fields that are set once in the constructor; neither
 * value is checked for null or copied.
 */
package com.yandex.dalveto.androidapp.resources.user;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportToken;

public class AuthorizedAccount {
    private final PassportToken mToken;
    private final PassportAccount mAccount;

    public AuthorizedAccount(PassportToken token, PassportAccount account) {
        mToken = token;
        mAccount = account;
    }

    public PassportAccount getAccount() {
        return mAccount;
    }

    public PassportToken getToken() {
        return mToken;
    }
}
