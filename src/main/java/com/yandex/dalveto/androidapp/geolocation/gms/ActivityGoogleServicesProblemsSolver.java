/*
 * Checks Google Play services availability for an Activity and, when the problem can be resolved
 * by the user, shows the availability API's resolution dialog. checkGoogleServices queries
 * availability on the io scheduler and decides on the main thread: success completes, a resolvable
 * code goes to tryToResolveError, and anything else shows a toast and fails. The pending dialog
 * lives in dialogSubject and resolveCode. It always ends as an error: when the dialog is
 * cancelled, cannot be shown, or the host forwards onActivityResult with the matching request
 * code.
 */
package com.yandex.dalveto.androidapp.geolocation.gms;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;

import io.reactivex.Single;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.CompletableSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;

public class ActivityGoogleServicesProblemsSolver implements GoogleServicesProblemsSolver {

    private final static int RESOLVE_GOOGLE_API_PROBLEMS_REQUEST_CODE = 7286;

    private final Activity activity;
    private final GoogleApiAvailability apiAvailability;

    /**
     * Non-null only while a resolution dialog is pending; checks made meanwhile share it instead
     * of opening a second dialog.
     */
    private CompletableSubject dialogSubject = null;

    /**
     * Result code last sent to the dialog; it is placed in the GoogleServicesResolvableException
     * raised when the dialog ends.
     */
    private int resolveCode = -1;

    public ActivityGoogleServicesProblemsSolver(Activity activity) {
        this.activity = activity;
        this.apiAvailability = GoogleApiAvailability.getInstance();
    }

    @Override
    public Completable checkGoogleServicesOnce() {
        // Re-checks once when the error is a GoogleServicesResolvableException; the re-check can
        // show the dialog again, and whatever it ends with is returned as is.
        return checkGoogleServices().onErrorResumeNext(error -> {
            if (error instanceof GoogleServicesResolvableException) {
                return checkGoogleServices();
            } else {
                return Completable.error(error);
            }
        });
    }

    @Override
    public Completable checkGoogleServicesUndeclinable() {
        // Resubscribes without limit while the error is a GoogleServicesResolvableException, so
        // each dismissed dialog is followed by a fresh availability check.
        return checkGoogleServices().retry(GoogleServicesResolvableException.class::isInstance);
    }

    private Completable checkGoogleServices() {
        return Single.fromCallable(() -> apiAvailability.isGooglePlayServicesAvailable(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(resultCode -> {
                    if (resultCode == ConnectionResult.SUCCESS) {
                        return Completable.complete();
                    } else if (isUserResolvableError(resultCode)) {
                        return tryToResolveError(resultCode);
                    } else {
                        return showUnresolvableErrorToast(resultCode);
                    }
                });
    }

    /**
     * SERVICE_INVALID is treated as not resolvable, even if the availability API says it is.
     */
    private boolean isUserResolvableError(int resultCode) {
        return resultCode != ConnectionResult.SERVICE_INVALID && apiAvailability.isUserResolvableError(resultCode);
    }

    // Reuses the pending resolution dialog instead of showing another one
    private Completable tryToResolveError(Integer connectionResult) {
        if (dialogSubject != null) {
            return dialogSubject
                    .hide();
        } else {
            CompletableSubject subject = CompletableSubject.create();
            // Stored before the dialog is shown because the cancel listener and the not-shown
            // branch both resolve through dialogSubject.
            dialogSubject = subject;
            resolveCode = connectionResult;

            boolean dialogWasShown = !activity.isFinishing() &&
                    apiAvailability.showErrorDialogFragment(activity, connectionResult, RESOLVE_GOOGLE_API_PROBLEMS_REQUEST_CODE,
                            dialog -> resolveSubject(ViewError.GEOLOCATION_ISSUE_RESOLVE_CANCELED_ERROR));

            if (!dialogWasShown) {
                // If the activity is finishing or no dialog appeared, the subject is errored at
                // once; CompletableSubject replays that error to the subscriber of the value
                // returned below.
                resolveSubject(ViewError.GEOLOCATION_ISSUE_RESOLVE_NOT_SHOWN_ERROR);
            }
            return subject;
        }
    }

    private CompletableSource showUnresolvableErrorToast(Integer connectionResult) {
        DalvetoToast.show(activity, R.string.google_play_services_required_text);
        return Completable.error(new GoogleServicesUnresolvableException(apiAvailability.getErrorString(connectionResult)));
    }

    public void onActivityResult(int requestCode) {
        if (requestCode == RESOLVE_GOOGLE_API_PROBLEMS_REQUEST_CODE) {
            resolveSubject(ViewError.GEOLOCATION_ISSUE_AFTER_ACTIVITY_RESULT_ERROR);
        }
    }

    private void resolveSubject(ExceptionCode exceptionCode) {
        if (dialogSubject != null) {
            dialogSubject.onError(exceptionCode.wrap(new GoogleServicesResolvableException(resolveCode)));
            // Clearing the field lets the next check open a new dialog instead of reusing a
            // finished subject.
            dialogSubject = null;
        }
    }
}
