/*
 * Builds authorized web links for the current user. Each resolve method appends a fixed path to
 * the backend base URL from AppEnv and passes the full URL to getAuthUrl. getAuthUrl reads the
 * current user's Passport uid on the io scheduler and asks PassportApiManager to turn that URL
 * into an authorized one. If the user has no Passport uid, the returned Single fails with
 * "Unauthorized" and never reaches the Passport call.
 */
package com.yandex.dalveto.androidapp.auth;

import com.yandex.dalveto.androidapp.AppEnv;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class AuthorizedWebUrlsImpl implements AuthorizedWebUrls {

    private final AppEnv appEnv;
    private final PassportApiManager passportApiManager;
    private final UserManager userManager;

    public AuthorizedWebUrlsImpl(
            AppEnv appEnv, PassportApiManager passportApiManager, UserManager userManager
    ) {
        this.appEnv = appEnv;
        this.passportApiManager = passportApiManager;
        this.userManager = userManager;
    }

    private String getBackendUrl() {
        return appEnv.getBackendUrl();
    }

    private String getPassportUrl() {
        return appEnv.getPassportUrl();
    }

    @Override
    public Single<String> getAuthUrl(String url) {
        // fromCallable defers getCurrentUser until subscription, so the user is read each time the
        // Single is subscribed, not when it is built. flatMap only runs once a uid has been
        // emitted.
        return
                Single.fromCallable(() ->
                        userManager.getCurrentUser().getPassportUid()
                                .orElseThrow(() -> new RuntimeException("Unauthorized"))
                )
                        .subscribeOn(Schedulers.io())
                        .flatMap(passportUid -> passportApiManager.getAuthorizedUrl(passportUid, url))
                ;
    }

    @Override
    public Single<String> resolveMoneyUrl() {
        return resolveBackendUrl("/profile/money");
    }

    @Override
    public Single<String> resolveVerificationUrl() {
        return resolveBackendUrl("/profile/verification");
    }

    @Override
    public Single<String> resolveTaxesUrl() {
        return resolveBackendUrl("/profile/edit-taxes/");
    }

    @Override
    public Single<String> resolveProfileUrl() {
        return resolveBackendUrl("/profile");
    }

    @Override
    public Single<String> resolveSelfEmployedUrl() {
        return resolveBackendUrl("/profile/self-employed");
    }

    @Override
    public Single<String> resolveBackendUrl(String port) {
        // Plain concatenation with no separator added, so the path must bring its own leading
        // slash: a base with no trailing slash plus "/profile" gives base/profile. The taxes path
        // keeps its trailing slash.
        return getAuthUrl(getBackendUrl() + port);
    }

    @Override
    public Single<String> resolvePassportUrl(String port) {
        return getAuthUrl(getPassportUrl() + port);
    }

}
