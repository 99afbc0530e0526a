/*
 * Sends an SMS code to the entered phone number for binding, and on success switches to the
 * SMS-entry screen built from the returned params. The work runs as a disposable background task,
 * and failures become mapped error codes.
 */
package com.yandex.passport.internal.ui.bind_phone.phone_number;

import com.yandex.passport.internal.async.Task;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneInteractor;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneParams;
import com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsFragment;
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel;

class BindPhoneNumberViewModel extends BaseDomikViewModel {
  private static final String TAG = BindPhoneNumberViewModel.class.getSimpleName();

  final BindPhoneInteractor interactor;

  BindPhoneNumberViewModel(ClientRepository clientRepository, BindPhoneInteractor interactor) {
    super(clientRepository);

    this.interactor = interactor;
  }

  public final void bindPhone(BindPhoneParams params, String number, String language) {
    // setValue is synchronous, so bindPhone must be called on the main thread; the background task
    // later resets the flag with postValue.
    progress.setValue(true);
    addDisposable(Task.executeAsync(() -> {
      try {
        BindPhoneParams result = interactor.sendSms(params, number, language);
        // The fragment is created only when the switch is consumed, from the params that sendSms
        // returned, which carry the state for the SMS screen.
        screen.postValue(new FragmentSwitch(() -> BindPhoneSmsFragment.newInstance(result),
            BindPhoneSmsFragment.FRAGMENT_TAG, true, FragmentSwitch.Transition2.SLIDE));
      } catch (Exception e) {
        errors.postValue(errorMapper.toErrorCode(e));
      }
      // Runs after both success and a caught Exception, so progress is cleared in either case.
      progress.postValue(false);
    }));
  }
}
