/*
 * Keeps the current user's state in step with the server and with analytics. Fetched or registered
 * user JSON is written onto the User held by UserRepository and saved back through setUser.
 * setUser also pushes the user's puid to AppsFlyer and Firebase Analytics as the user id, and
 * dropUser clears it. Worker registration waits for the registration call, an env fetch and a
 * platform version fetch together before it stores the user, records the login and initializes the
 * worker component. Session ids for each auth method are handled by the repository.
 */
package com.yandex.dalveto.androidapp.resources.user;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.preferences.UserRepository;
import com.yandex.dalveto.androidapp.profile.domain.gateways.RegistrationApi;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.UserRole;
import com.yandex.dalveto.androidapp.resources.Worker;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.env.EnvInteractor;
import com.yandex.dalveto.androidapp.versions.PlatformVersion;
import com.yandex.dalveto.androidapp.versions.impl.PlatformVersionService;

import com.yandex.dalveto.androidapp.errors.exceptions.app.BusinessLayerError;

import auth.AuthServices;

import org.json.JSONObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Observable;

public class UserManager implements RegistrationApi {
    private final UserAPIRequests userApi;
    private final UserRepository userRepository;
    private final EnvInteractor envInteractor;
    private final PlatformVersionService platformVersionService;
    private final Context context;

    public UserManager(Context context, UserAPIRequests userApi, UserRepository userRepository, EnvInteractor envInteractor, PlatformVersionService platformVersionService) {
        this.context = context;
        this.userApi = userApi;
        this.userRepository = userRepository;
        this.envInteractor = envInteractor;
        this.platformVersionService = platformVersionService;
    }

    /**
     * Without a user or a puid, both analytics ids are set to null instead of keeping the previous
     * user's id.
     */
    private void setAnalyticsMetadata(User user) {
        if (user != null && user.hasPuid()) {
            setUserIdentifiers(String.valueOf(user.getPuid()));
        } else {
            setUserIdentifiers(null);
        }
    }

    private void setUserIdentifiers(String userId) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }

    public void dropSessionId(@NonNull AuthServices.Method method) {
        userRepository.dropSessionId(method);
    }

    public void dropSessionIds() {
        // Clears the session for every auth method the enum defines.
        for (AuthServices.Method service : AuthServices.Method.values()) {
            dropSessionId(service);
        }
    }

    public void dropUser() {
        userRepository.dropUser();
        // The analytics ids are cleared after the stored user has been dropped.
        setAnalyticsMetadata(null);
    }

    @NonNull
    public Single<User> fetch() {
        // The no-argument fetch always saves the fetched user.
        return fetch(true);
    }

    public String getSessionId(@NonNull AuthServices.Method method) {
        return userRepository.getSessionId(method);
    }

    @NonNull
    public User getUser() {
        return userRepository.getUser();
    }

    public boolean isWorker() {
        // Reads the stored user, not the server, so the result reflects the last setUser or saved
        // fetch.
        return getUser().getRole() == UserRole.WORKER;
    }

    @Override
    @NonNull
    public Completable registrationAsWorkerRx(@NonNull Worker worker, @NonNull AuthServices.Method authMethod) {
        // zip subscribes to all three requests and runs the combiner only when each of them
        // succeeds. If any request fails, nothing is stored and the error is mapped to
        // REGISTRATION_AS_WORKER. The user JSON may come from the already-registered fallback in
        // UserAPIRequests.
        return Single.zip(
                userApi.registrationAsWorkerRx(worker),
                envInteractor.fetch(true),
                platformVersionService.fetchActual(),
                (userJson, env, platformVersion) -> {
                    // The response is written onto the stored User, which is then saved, so
                    // analytics and the repository both see the registered user.
                    User user = getUser(userJson);
                    setUser(user);

                    UserLifecycleTracker.loggedIn(user, authMethod);

                    // The license agreement revision from the freshly fetched env is recorded on
                    // the worker component created for this manager.
                    DalvetoApplication.getInjectManager().initWorkerComponent(this)
                            .setAcceptedLicenseAgreement(env.getMobileLicenseAgreementRevision());
                    // The combiner returns a Completable, which flatMapCompletable subscribes to.
                    // Errors thrown inside the combiner are also mapped by the onErrorResumeNext
                    // that follows.
                    return Completable.complete();
                }).flatMapCompletable(c -> c).onErrorResumeNext(BusinessLayerError.REGISTRATION_AS_WORKER.wrapCompletable());
    }

    public void setSessionId(@NonNull AuthServices.Method method, @NonNull String sessionId) {
        userRepository.setSessionId(method, sessionId);
    }

    public void setUser(@NonNull User user) {
        userRepository.setUser(user);
        // Analytics ids are updated on every save, so they follow the stored user.
        setAnalyticsMetadata(user);
    }

    @NonNull
    public Observable<User> userUpdates() {
        return userRepository.userUpdates();
    }

    @NonNull
    public Single<UserValidation> validate() {
        // Adds a business-layer error on top of the USER_VALIDATION_ERROR that the API layer has
        // already applied.
        return userApi
                .fetchValidationRx()
                .onErrorResumeNext(BusinessLayerError.FETCH_USER_VALIDATION.wrapSingle());
    }

    @NonNull
    private User getUser(@NonNull JSONObject json) {
        // The JSON fields are written onto the User the repository returned, and that same object
        // is returned. Callers decide whether to persist it with setUser.
        User user = getUser();
        user.populateFrom(json);
        return user;
    }

    @NonNull
    public Single<User> fetch(final boolean updateState) {
        return userApi
                .fetch()
                .map(jsonObject -> {
                    User user = getUser(jsonObject);
                    // With updateState false, the populated user is returned without calling
                    // setUser, so the analytics ids are not updated.
                    if (updateState) {
                        setUser(user);
                    }
                    return user;
                }).onErrorResumeNext(BusinessLayerError.FETCH_USER_ERROR.wrapSingle());
    }
}
