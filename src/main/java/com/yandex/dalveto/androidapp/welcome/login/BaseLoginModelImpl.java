package com.yandex.dalveto.androidapp.welcome.login;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.PassportAccount;
import com.yandex.passport.api.PassportUid;
import com.yandex.dalveto.androidapp.auth.PassportApiManager;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import javax.inject.Inject;

import io.reactivex.Single;

/**
 * The Passport account chosen on the sign-in screen and the user behind it. The fields are filled
 * by the application component when the model is built.
 */
public abstract class BaseLoginModelImpl implements BaseLoginModel {

    @Inject
    Context context;

    @Inject
    UserManager userManager;

    @Inject
    PassportApiManager passportApiManager;

    @Inject
    Env env;

    private PassportUid uid;

    protected BaseLoginModelImpl(DalvetoApplicationComponent injector) {
        injector.inject(this);
    }

    protected Context getContext() {
        return context;
    }

    protected UserManager getUserManager() {
        return userManager;
    }

    protected PassportApiManager getPassportApiManager() {
        return passportApiManager;
    }

    @Override
    public boolean hasUid() {
        return uid != null;
    }

    @Override
    public void switchUser(PassportUid uid) {
        this.uid = uid;
    }

    @Override
    public Single<PassportAccount> tryAutoLogin() {
        return passportApiManager.tryAutoLogin();
    }

    @Override
    public Single<Intent> createChooseAccountIntent() {
        return passportApiManager.createLoginIntent();
    }

    @Override
    public Single<User> fetchUser() {
        return userManager.fetch();
    }

    /**
     * Signs the chosen account out of Passport and drops the user and every session kept for it.
     */
    @Override
    public void logout(LogoutReason logoutReason) {
        if (uid != null) {
            passportApiManager.logout(uid);
            uid = null;
        }
        userManager.dropSessionIds();
        userManager.dropUser();
    }
}
