/*
 * Checks whether Huawei Mobile Services can be used for the given activity and, when the
 * availability code is user-resolvable, shows the HMS error dialog and waits for the user.
 * checkHuaweiServices queries availability on an io thread, handles the code on the main thread,
 * and passes resolvable codes to tryToResolveError. That method and resolveLocationSettingsError
 * share dialogSubject, so callers arriving while a resolution is pending get the same outcome.
 * resolveSubject ends that outcome with an error and clears the field. The host activity has to
 * forward onActivityResult, or a launched resolution never ends the pending Completable.
 */
package com.yandex.dalveto.androidapp.geolocation.hms;

import android.app.Activity;
import android.content.DialogInterface;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ResolvableApiException;
import com.yandex.dalveto.androidapp.errors.exceptions.ExceptionCode;
import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.CompletableSubject;

import java.util.concurrent.Callable;

public final class ActivityHuaweiServicesCheckerImpl implements HuaweiServicesChecker {
    /**
     * Request code used both to launch resolutions and to recognise their result in
     * onActivityResult; other codes are ignored there.
     */
    private static final int RESOLVE_HUAWEI_API_PROBLEMS_REQUEST_CODE = 7287;

    private final Activity activity;
    private final HuaweiApiAvailability apiAvailability;
    /**
     * Code of the last resolution started by tryToResolveError, put into the exception that
     * resolveSubject emits; it stays -1 until then.
     */
    private int resolveCode = -1;
    /**
     * Pending resolution outcome, or null when no dialog or resolution activity is in flight.
     */
    private CompletableSubject dialogSubject;

    public ActivityHuaweiServicesCheckerImpl(Activity activity) {
        this.activity = activity;
        apiAvailability = HuaweiApiAvailability.getInstance();
    }

    @Override
    public Completable checkHuaweiServicesOnce() {
        // The second check's own failure, resolvable or not, is passed on, so at most two checks
        // run per subscription.
        return checkHuaweiServices()
                .onErrorResumeNext(new Function<Throwable, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Throwable t) {
                        // a resolvable failure leads to one more check
                        return t instanceof HuaweiServicesResolvableException
                                ? checkHuaweiServices()
                                : Completable.error(t);
                    }
                });
    }

    /**
     * The host activity calls this with each request code; a match fails the pending Completable
     * with the after-result error, which checkHuaweiServicesOnce may turn into a second check.
     */
    public void onActivityResult(int requestCode) {
        switch (requestCode) {
            case RESOLVE_HUAWEI_API_PROBLEMS_REQUEST_CODE:
                resolveSubject(ViewError.GEOLOCATION_ISSUE_AFTER_ACTIVITY_RESULT_ERROR);
                break;
        }
    }

    /**
     * Starts the resolution carried by a location settings error, or joins one already pending;
     * hide() gives callers a view that can't terminate the shared subject.
     */
    @Override
    public Completable resolveLocationSettingsError(ResolvableApiException error) {
        Completable subject;
        if (dialogSubject != null) {
            subject = dialogSubject.hide();
        } else {
            subject = dialogSubject = CompletableSubject.create();
            // Only status code 6 launches the resolution activity; with any other code the new
            // subject ends only when resolveSubject runs.
            if (error.getStatusCode() == 6) {
                error.startResolutionForResult(activity,
                        RESOLVE_HUAWEI_API_PROBLEMS_REQUEST_CODE);
            }
        }
        return subject;
    }

    /**
     * Shows the HMS error dialog for a resolvable availability code, unless a resolution is
     * already pending, in which case the caller joins it.
     */
    private Completable tryToResolveError(final int resolveCode) {
        Completable subject;
        if (dialogSubject != null) {
            subject = dialogSubject.hide();
        } else {
            subject = dialogSubject = CompletableSubject.create();
            this.resolveCode = resolveCode;

            // A finishing activity short-circuits before the dialog call, and a false return from
            // showErrorDialogFragment also means nothing was shown.
            boolean resolutionShown = !activity.isFinishing()
                    && apiAvailability.showErrorDialogFragment(
                    activity,
                    resolveCode,
                    RESOLVE_HUAWEI_API_PROBLEMS_REQUEST_CODE,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            resolveSubject(ViewError.GEOLOCATION_ISSUE_RESOLVE_CANCELED_ERROR);
                        }
                    });

            // Without a dialog no cancel or activity result can arrive, so the subject is failed
            // here with the not-shown error.
            if (!resolutionShown) {
                resolveSubject(ViewError.GEOLOCATION_ISSUE_RESOLVE_NOT_SHOWN_ERROR);
            }
        }
        return subject;
    }

    private Completable checkHuaweiServices() {
         return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                return apiAvailability.isHuaweiMobileServicesAvailable(activity);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(new Function<Integer, CompletableSource>() {
                    @Override
                    public CompletableSource apply(Integer resultCode) {
                        Completable result;
                        // Code 0 completes; resolvable codes wait on the dialog; any other code
                        // fails with HuaweiServicesUnresolvableException holding the API's error
                        // string.
                        if (resultCode == 0) {
                            result = Completable.complete();
                        } else if (isUserResolvableError(resultCode)) {
                            result = tryToResolveError(resultCode);
                        } else {
                            String errorCode = apiAvailability.getErrorString(resultCode);
                            result = Completable.error(
                                    new HuaweiServicesUnresolvableException(errorCode)
                            );
                        }
                        return result;
                    }
                });
    }

    private boolean isUserResolvableError(int resultCode) {
        return apiAvailability.isUserResolvableError(resultCode);
    }

    /**
     * Always ends with an error, never with completion, and clears dialogSubject so the next
     * request starts a fresh dialog. A second call, such as a cancel followed by an activity
     * result, finds null and does nothing.
     */
    private void resolveSubject(ExceptionCode error) {
        if (dialogSubject != null) {
            dialogSubject.onError(error.wrap(new HuaweiServicesResolvableException(resolveCode)));
        }
        dialogSubject = null;
    }
}
