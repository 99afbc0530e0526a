/*
 * Holds the state of an auto-login retry screen: whether a retry is offered, whether a login is
 * running, and a one-shot login result. The constructor sets both flags with setValue on the
 * calling thread. retryLogin calls authInteractor.login synchronously and publishes every update
 * with postValue, so it can run on a worker thread.
 */
package com.yandex.passport.internal.ui.autologin;

import android.arch.lifecycle.MutableLiveData;

import com.yandex.passport.api.UserCredentials;
import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.LoginResult;
import com.yandex.passport.internal.analytics.ClientRepository;
import com.yandex.passport.internal.ui.AuthInteractor;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.io.IOException;

import org.json.JSONException;

public class AutoLoginRetryViewModel extends BaseViewModel {

    final AuthInteractor authInteractor;
    final UserCredentials credentials;
    final ClientRepository errorReporter;

    final MutableLiveData<Boolean> isRetryAvailable = new MutableLiveData<>();
    final MutableLiveData<Boolean> isInProgress = new MutableLiveData<>();
    /**
     * Uses SingleLiveEvent so a successful login result is delivered once rather than replayed to
     * later observers.
     */
    final SingleLiveEvent<LoginResult> resultLiveData = new SingleLiveEvent<>();

    AutoLoginRetryViewModel(AuthInteractor authInteractor,
                            UserCredentials credentials,
                            boolean retryAvailable,
                            ClientRepository errorReporter) {
        this.authInteractor = authInteractor;
        this.credentials = credentials;
        this.errorReporter = errorReporter;

        isInProgress.setValue(false);
        isRetryAvailable.setValue(retryAvailable);
    }

    // Logs in with the stored credentials; network and parse failures leave a retry available
    void retryLogin() {
        try {
            Account2 account = authInteractor.login(credentials.getEnvironment(), credentials.getLogin(),
                    credentials.getPassword(), null, null, "autologin", null, null, false);
            resultLiveData.postValue(account.getLoginResult());
        } catch (JSONException | IOException e) {
            errorReporter.reportAutoLoginError(e.getMessage());
            isRetryAvailable.postValue(true);
        } catch (Exception e) {
            errorReporter.reportAutoLoginError(e.getMessage());
            isRetryAvailable.postValue(false);
        }
        // Reached after every outcome because neither catch rethrows, so the progress flag is
        // always cleared.
        isInProgress.postValue(false);
    }
}
