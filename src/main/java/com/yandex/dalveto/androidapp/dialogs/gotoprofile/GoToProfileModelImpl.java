/*
 * Supplies the two operations behind the go-to-profile dialog: an authorized profile URL from
 * AuthorizedWebUrls, and a logout through LogoutInteractor. The application's main component fills
 * its fields in the constructor, so both methods can be called right after construction.
 */
package com.yandex.dalveto.androidapp.dialogs.gotoprofile;

import com.yandex.dalveto.androidapp.auth.AuthorizedWebUrls;
import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.profile.domain.interactors.LogoutInteractor;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.resources.user.LogoutReason;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import io.reactivex.Completable;
import io.reactivex.Single;

public class GoToProfileModelImpl implements GoToProfileModel {

    LogoutInteractor logoutInteractor;

    EnvInteractor envInteractor;

    AuthorizedWebUrls authorizedWebUrls;

    GoToProfileModelImpl(DalvetoApplicationComponent mainComponent) {
        mainComponent.inject(this);
    }

    @Override
    public Single<String> profileUrl(String profileUrlSuffix) {
        return authorizedWebUrls.authorizationUrlForWebDalveto(profileUrlSuffix);
    }

    @Override
    public Completable logout(LogoutReason logoutReason) {
        // Any logout failure is rewrapped as a LOGOUT_ERROR before it reaches the presenter's
        // error handlers.
        return logoutInteractor.logout(logoutReason)
                .onErrorResumeNext(BusinessLayerError.LOGOUT_ERROR.wrapCompletable());
    }
}
