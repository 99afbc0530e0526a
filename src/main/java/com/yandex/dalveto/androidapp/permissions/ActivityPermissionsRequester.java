/*
 * Turns Android runtime permission prompts into Completables, driven through RxPermissions on the
 * given activity. Each pending permission has one CompletableSubject in a shared map, so
 * overlapping requests for the same permission wait on the same result, and only permissions with
 * no subject yet are actually requested. A grant completes and removes the subjects, and a refusal
 * either fails them or, for undeclinable requests, keeps asking and may send the user to the app's
 * system settings. The host activity must forward its results to onActivityResult so that this
 * settings round trip can resume.
 */
package com.yandex.dalveto.androidapp.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.CompletableSubject;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ActivityPermissionsRequester implements PermissionsRequester {

    /**
     * True while the app details settings screen has been opened and not yet reported back, so a
     * further permanent refusal does not open it a second time.
     */
    private boolean insideSettings = false;
    /**
     * Matched in onActivityResult to recognise the return from the settings screen.
     */
    private static final int OPEN_SETTINGS_REQUEST_CODE = 1334;
    private final Activity activity;
    private final RxPermissions rxPermissions;
    /**
     * Keyed by permission name; an entry lives from the first request until that permission is
     * granted or failed.
     */
    private final Map<String, CompletableSubject> unresolvedSubjects = new HashMap<>();

    public static ActivityPermissionsRequester of(Activity activity) {
        return new ActivityPermissionsRequester(activity);
    }

    public ActivityPermissionsRequester(Activity activity) {
        this.activity = activity;
        rxPermissions = new RxPermissions(this.activity);
        rxPermissions.setLogging(false);
    }

    /**
     * With a rationale allowed, the user can still be asked in place, so this shows a toast and
     * asks again. Otherwise the prompt can no longer appear, so it opens the app details settings
     * once and waits for onActivityResult.
     */
    private void repeatRequestWithMessage(String[] permissions, boolean shouldShowRequestPermissionRationale) {
        if (shouldShowRequestPermissionRationale) {
            DalvetoToast.show(activity, R.string.need_permission, Toast.LENGTH_LONG);
            doRequestPermissions(permissions, true);
        } else if (!insideSettings) {
            DalvetoToast.show(activity, R.string.need_permission, Toast.LENGTH_LONG);
            insideSettings = true;
            activity.startActivityForResult(
                    new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", activity.getPackageName(), null)),
                    OPEN_SETTINGS_REQUEST_CODE
            );
        }
    }

    private Completable request(String[] permissions, boolean forced) {
        // Collecting runs lazily and on the main thread, so subjects are registered only when
        // someone subscribes. The result completes when every listed permission's subject
        // completes and errors as soon as any of them errors.
        return Single.fromCallable(() -> collectSubjects(permissions))
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(
                        request -> Completable.merge(request.subjects)
                                .doOnSubscribe(ignored -> {
                                    Timber.tag("XXXTTT-request").d(request.newPermissionRequests.toString());
                                    // Runs as the merged subjects are subscribed; for example, if
                                    // CAMERA is already pending and CAMERA and LOCATION are
                                    // requested, only LOCATION reaches the system and CAMERA just
                                    // waits on its existing subject.
                                    doRequestPermissions(request.newPermissionRequests, forced);
                                })
                );
    }

    /**
     * A name repeated in one array gets a subject on its first occurrence and reuses it on the
     * second, so it is listed once for the system but waited on twice.
     */
    private PermissisonsRequest collectSubjects(String[] permissions) {
        final List<CompletableSubject> subjects = new ArrayList<>();
        final List<String> newPermissionRequests = new ArrayList<>();

        for (String permission : permissions) {
            CompletableSubject subject = unresolvedSubjects.get(permission);
            if (subject == null) {
                subject = CompletableSubject.create();
                unresolvedSubjects.put(permission, subject);
                newPermissionRequests.add(permission);
            }
            subjects.add(subject);
        }
        return new PermissisonsRequest(newPermissionRequests, subjects);
    }

    /**
     * Removing before completing means a later request for the same permission starts a fresh
     * subject and a fresh system prompt.
     */
    private void completePermissionSubjects(String[] permissions) {
        for (String permission : permissions) {
            CompletableSubject subject = unresolvedSubjects.remove(permission);
            if (subject != null) {
                subject.onComplete();
            }
        }
    }

    private void declinePermissionSubjects(String[] permissions, Throwable throwable) {
        for (String permission : permissions) {
            CompletableSubject subject = unresolvedSubjects.remove(permission);
            if (subject != null) {
                subject.onError(throwable);
            }
        }
    }

    @Override
    public Completable requestOnce(String... permissions) {
        return request(permissions, false);
    }

    @Override
    public Completable requestUndeclinable(String... permissions) {
        return request(permissions, true);
    }

    private Disposable doRequestPermissions(Collection<String> permissions, boolean undeclinable) {
        return doRequestPermissions(permissions.toArray(new String[permissions.size()]), undeclinable);
    }

    private Disposable doRequestPermissions(String[] permissions, boolean undeclinable) {
        // An empty list, as when every permission is already pending, skips RxPermissions
        // entirely.
        if (permissions.length == 0) {
            return Disposables.empty();
        }

        // requestEachCombined reports one combined result, so granted means all listed permissions
        // were granted and any refusal treats the whole group as refused.
        return rxPermissions.requestEachCombined(permissions).subscribe(
                permissionResult -> {
                    if (permissionResult.granted) {
                        completePermissionSubjects(permissions);
                    } else {
                        // Undeclinable requests never fail on refusal; their subjects stay
                        // unresolved until a later grant or an error from RxPermissions.
                        if (undeclinable) {
                            repeatRequestWithMessage(permissions, permissionResult.shouldShowRequestPermissionRationale);
                        } else {
                            // Everything in this group fails with the same exception, including
                            // any waiters from other callers sharing these subjects.
                            declinePermissionSubjects(permissions, new PermissionRejectedException("Permission declined"));
                        }
                    }
                },
                throwable -> declinePermissionSubjects(permissions, throwable)
        );
    }

    /**
     * After the settings screen returns, every still unresolved permission is asked for again as
     * undeclinable, including ones first requested through requestOnce.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode == OPEN_SETTINGS_REQUEST_CODE) {
            insideSettings = false;
            doRequestPermissions(unresolvedSubjects.keySet(), true);
        }
    }

    private static class PermissisonsRequest {
        final List<String> newPermissionRequests;
        final List<CompletableSubject> subjects;

        private PermissisonsRequest(List<String> newPermissionRequests, List<CompletableSubject> subjects) {
            this.newPermissionRequests = newPermissionRequests;
            this.subjects = subjects;
        }
    }

    public class PermissionRejectedException extends Throwable {
        private PermissionRejectedException(String message) {
            super(message);
        }
    }
}
