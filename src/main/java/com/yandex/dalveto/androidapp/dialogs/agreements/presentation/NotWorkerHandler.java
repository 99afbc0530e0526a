/*
 * Agreements handler used when there is no worker component. It never requests any agreement, so
 * show() returns SUCCESS without a dialog. If its positive callback does run, a guest user gets
 * SUCCESS and any other role gets a NOT_WORKER_OR_GUEST error.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements.presentation;

import android.app.Activity;

import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsAcceptResult;
import com.yandex.dalveto.androidapp.dialogs.agreements.domain.entities.AgreementsUpdateData;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;

import io.reactivex.Single;

import io.reactivex.subjects.SingleSubject;

public class NotWorkerHandler implements AgreementsDialog.AgreementsHandler {

    /**
     * Set by the main component's inject call in the constructor and read in onPositiveClick to
     * check the role.
     */
    UserManager userManager;

    public NotWorkerHandler(DalvetoApplicationComponent mainComponent) {
        mainComponent.inject(this);
    }

    @Override
    public void onPositiveClick(SingleSubject agreementsInitializationSubject, Activity activity) {
        if(userManager.getUser().getRole() == UserRole.GUEST){
            agreementsInitializationSubject.onSuccess(AgreementsAcceptResult.SUCCESS);
        } else {
            agreementsInitializationSubject.onError(InteractorError.NOT_WORKER_OR_GUEST.wrap(new Exception("Not a worker or guest")));
        }
    }

    @Override
    public Single resolveAgreementsToShow() {
        return Single.just(new AgreementsUpdateData(false, false, false));
    }
}
