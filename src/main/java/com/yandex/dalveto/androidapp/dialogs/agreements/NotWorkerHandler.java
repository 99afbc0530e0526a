/*
 * AgreementsHandler for sessions without a worker component: it never asks for terms or license,
 * and on a positive click it lets only a guest user through.
 */
package com.yandex.dalveto.androidapp.dialogs.agreements;

import android.app.Activity;

import com.yandex.dalveto.androidapp.di.DalvetoApplicationComponent;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.user.UserManager;

import io.b.j.e_2;

public class NotWorkerHandler implements AgreementsDialog.AgreementsHandler {

    /**
     * Filled by component.inject in the constructor; package-private so its injector can set it.
     */
    UserManager mUserManager;

    public NotWorkerHandler(DalvetoApplicationComponent component) {
        component.inject(this);
    }

    @Override
    public boolean showTerms() {
        return false;
    }

    @Override
    public boolean showLicense() {
        return false;
    }

    @Override
    public void onPositiveClick(e_2<Boolean> emitter, Activity activity) {
        if (mUserManager.getCurrentUser().getRole() == UserRole.GUEST) {
            // The guest role passes true to the emitter; any other role passes a
            // NOT_WORKER_OR_GUEST error instead.
            emitter.c_(true);
        } else {
            emitter.a(InteractorError.NOT_WORKER_OR_GUEST.wrap(new Exception("Not a worker or guest")));
        }
    }
}
