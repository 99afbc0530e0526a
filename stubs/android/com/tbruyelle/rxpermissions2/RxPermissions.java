// Replacement for RxPermissions (the library is not served): asks for runtime permissions through the activity,
// with a headless fragment that receives the result, and hands the answer on as an Observable.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    public boolean isGranted(String permission) {
        // RxPermissions reports every permission as granted below Android 6.0 without asking the
        // platform; this stub always calls the platform check.
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when the platform asks for a rationale before any of the permissions is requested again. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // Emits true as soon as one ungranted permission wants a rationale, and false when all are
        // granted; RxPermissions instead emits false once any ungranted permission wants none, and
        // so true when all are granted.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission) && activity.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /** Emits once, for all the permissions together, after the user has answered for those not yet granted. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.defer(() -> {
            // A permission revoked by policy is asked for like any other here, in requestEach too,
            // whereas RxPermissions reports it as denied without showing the dialog.
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            String name = String.join(", ", permissions);
            if (missing.isEmpty()) {
                return Observable.just(new Permission(name, true, false));
            }
            if (logging) {
                Log.d(TAG, "requesting " + missing);
            }
            return resultFragment().request(missing.toArray(new String[0])).map(grantResults -> {
                boolean granted = true;
                boolean rationale = false;
                for (int i = 0; i < missing.size(); i++) {
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        rationale |= activity.shouldShowRequestPermissionRationale(missing.get(i));
                    }
                }
                return new Permission(name, granted, rationale);
            });
        });
    }

    /** Emits one result for each permission, after the user has answered for those not yet granted. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            Observable<int[]> answers = missing.isEmpty()
                    ? Observable.just(new int[0])
                    : resultFragment().request(missing.toArray(new String[0]));
            return answers.flatMapIterable(grantResults -> {
                List<Permission> result = new ArrayList<>();
                for (String permission : permissions) {
                    int index = missing.indexOf(permission);
                    boolean granted = index < 0
                            || (index < grantResults.length && grantResults[index] == PackageManager.PERMISSION_GRANTED);
                    result.add(new Permission(permission, granted,
                            !granted && activity.shouldShowRequestPermissionRationale(permission)));
                }
                return result;
            });
        });
    }

    private ResultFragment resultFragment() {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** A fragment without a view that asks the platform and receives its answers. */
    public static class ResultFragment extends Fragment {
        private final SparseArray<PublishSubject<int[]>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public ResultFragment() {
            setRetainInstance(true);
        }

        Observable<int[]> request(String[] permissions) {
            PublishSubject<int[]> result = PublishSubject.create();
            int requestCode = nextRequestCode++ & 0xff;
            pending.put(requestCode, result);
            return result.doOnSubscribe(disposable -> requestPermissions(permissions, requestCode)).take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PublishSubject<int[]> result = pending.get(requestCode);
            if (result != null) {
                pending.remove(requestCode);
                result.onNext(grantResults);
                result.onComplete();
            }
        }
    }
}
