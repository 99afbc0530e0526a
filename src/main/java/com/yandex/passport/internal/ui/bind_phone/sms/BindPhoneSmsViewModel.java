/*
 * Drives the SMS-code step of phone binding. verifySms posts the code, track id and OAuth token to
 * the bind commit endpoint and emits the phone number on success. resendSms asks the interactor to
 * send the SMS again and emits the new resend timeout, which ResendTimer reads through
 * getResendTimeout. Both run as disposable background tasks, turn any Throwable into a mapped
 * error code, and clear progress at the end.
 */
package com.yandex.passport.internal.ui.bind_phone.sms;

import android.arch.lifecycle.MutableLiveData;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthToken;
import com.yandex.passport.internal.Logger;
import com.yandex.passport.internal.async.Task;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.exception.BackendErrorException;
import com.yandex.passport.internal.network.exception.InvalidTokenException;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneParams;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;
import com.yandex.passport.internal.ui.domik.common.ResendTimer;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

class BindPhoneSmsViewModel extends BaseDomikViewModel implements ResendTimer.Listener {
  static final String TAG = BindPhoneSmsViewModel.class.getSimpleName();

  final SingleLiveEvent<Long> resendTimeout = new SingleLiveEvent<>();

  final SingleLiveEvent<String> success = new SingleLiveEvent<>();

  final BindPhoneInteractor interactor;

  BindPhoneSmsViewModel(ClientRepository clientRepository, BindPhoneInteractor interactor) {
    super(clientRepository);
    this.interactor = interactor;
  }

  public final void verifySms(BindPhoneParams params, String code) {
    progress.postValue(true);
    addDisposable(Task.executeAsync(() -> {
      try {
        try {
          BackendClient client = interactor.clientChooser.getClient(params.getEnvironment());
          AuthToken token = params.authToken;
          String trackId = params.getTrackId();
          String tokenValue = token.getValue();
          // The parser's result is discarded; only whether it throws decides success, and an
          // InvalidTokenException is handled just below.
          BackendParser.parseBindPhoneCommitResponse(client.execute(client.requestCreator.post()
              .path("/2/bundle/phone/bind_simple_or_confirm_bound/commit/")
              .header("Ya-Consumer-Authorization", "OAuth " + tokenValue)
              .param("track_id", trackId)
              .param("code", code)
              .build()));
        } catch (InvalidTokenException invalidToken) {
          // The token was rejected: invalidate it for the stored account.
          Account2 account = interactor.accountsRetriever.retrieve().findAccount(params.properties.uid);
          // The uid may match no stored account; then nothing is invalidated and only the error
          // below is raised.
          if (account != null) {
            interactor.accountsUpdater.invalidateToken(account.getAccount());
          }
          // Rethrowing as a backend error sends the rejected token through the outer catch, so it
          // is reported via errorMapper like any other backend failure.
          throw new BackendErrorException("oauth_token.invalid");
        }
        // Reached only when the commit request and parsing completed without throwing.
        success.postValue(params.phoneNumber);
      } catch (Throwable e) {
        errors.postValue(errorMapper.toErrorCode(e));
        Logger.error(TAG, "Verify sms error:", e);
      }
      progress.postValue(false);
    }));
  }

  public final void resendSms(BindPhoneParams params, String language) {
    progress.postValue(true);
    addDisposable(Task.executeAsync(() -> {
      try {
        // Only the resendTimeout of the params returned by sendSms is used; the phone number is
        // taken from the existing params.
        resendTimeout.postValue(interactor.sendSms(params, params.getPhoneNumber(), language).resendTimeout);
      } catch (Throwable e) {
        Logger.error(TAG, "Resend sms error:", e);
        errors.postValue(errorMapper.toErrorCode(e));
      }
      progress.postValue(false);
    }));
  }

  @Override
  public final MutableLiveData getResendTimeout() {
    return resendTimeout;
  }
}
