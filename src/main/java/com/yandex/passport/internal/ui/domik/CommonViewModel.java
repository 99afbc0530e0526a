/*
 * Holds state shared across the domik flow: single-delivery events for screen switches, a flag,
 * identifier results, results and errors, plus the toolbar buttons and the current login.
 */
package com.yandex.passport.internal.ui.domik;

import android.arch.lifecycle.MutableLiveData;

import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.identifier.Identifier;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;
import com.yandex.passport.internal.widget.DomikToolbar;

import java.util.List;

public class CommonViewModel extends BaseViewModel {

  public final SingleLiveEvent<FragmentSwitch> screen = new SingleLiveEvent<>();

  public final SingleLiveEvent<Boolean> flag = new SingleLiveEvent<>();

  public final SingleLiveEvent<Identifier.IdentifierResult> identifierEvents = new SingleLiveEvent<>();

  public final SingleLiveEvent<DomikResult> domikResult = new SingleLiveEvent<>();

  public final SingleLiveEvent<DomikResult> domikError = new SingleLiveEvent<>();

  /**
   * A MutableLiveData keeps its last value for new observers, unlike the single-delivery events
   * above.
   */
  public final MutableLiveData<List<DomikToolbar.Button>> toolbarButtons = new MutableLiveData<>();

  public String login;

  public final void showPhoneNumber(DomikFlowState state) {
    // The fragment is built from the given state only when the posted switch is consumed;
    // postValue allows calling from any thread.
    screen.postValue(new FragmentSwitch(() -> PhoneNumberFragment.newInstance(state),
        PhoneNumberFragment.FRAGMENT_TAG, true));
  }
}
