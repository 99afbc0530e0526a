/*
 * Base for the domik flow's view models. It holds an error mapper, the client repository, and
 * single-delivery streams for screen switches, results and domik events. Static factories wrap
 * fragment construction in FragmentSwitch objects so the fragment is built only when the switch is
 * consumed, each with its own fragment tag. postResult clears progress and emits a DomikResult
 * built from the track, account and auth result.
 */
package com.yandex.passport.internal.ui.domik.base;

import android.support.v4.app.Fragment;

import com.yandex.passport.internal.Account2;
import com.yandex.passport.internal.AuthResult;
import com.yandex.passport.internal.network.response.PhoneConfirmationResult;
import com.yandex.passport.internal.repository.ClientRepository;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.base.FragmentSwitch;
import com.yandex.passport.internal.ui.domik.DomikFlowState;
import com.yandex.passport.internal.ui.domik.DomikResult;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikTrack;
import com.yandex.passport.internal.ui.domik.ErrorMapper;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;
import com.yandex.passport.internal.ui.domik.notfound.NotFoundFragment;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.SocialFragment;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialSmsFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsFragment;
import com.yandex.passport.internal.ui.domik.suggestions.SuggestionsFragment;
import com.yandex.passport.internal.ui.domik.totp.TotpFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.List;

public abstract class BaseDomikViewModel extends BaseViewModel {

  public final ErrorMapper errorMapper = new ErrorMapper();

  protected final ClientRepository clientRepository;

  /**
   * Package-private and separate from CommonViewModel's domikResult; postResult is the only code
   * here that writes to it.
   */
  final SingleLiveEvent<DomikResult> domikResult = new SingleLiveEvent<>();

  public final SingleLiveEvent<FragmentSwitch> screen = new SingleLiveEvent<>();

  protected final SingleLiveEvent<DomikResult> domikEvents = new SingleLiveEvent<>();

  public BaseDomikViewModel(ClientRepository clientRepository) {
    this.clientRepository = clientRepository;
    progress.setValue(false);
  }

  static Fragment createPasswordFragment(DomikRouter router, boolean relogin) {
    // The third argument is the login, always null here.
    return PasswordFragment.newInstance(router, relogin, null);
  }

  static Fragment createSocialSmsFragment(SocialFragment fragment, long resendTimeout) {
    return SocialSmsFragment.newInstance(fragment, resendTimeout);
  }

  static Fragment createSuggestionsFragment(DomikFlowState state, List suggestions) {
    return SuggestionsFragment.newInstance(state, suggestions);
  }

  protected static FragmentSwitch createDefaultScreen(DomikRouter router) {
    // The default screen is the password screen with no prefilled login.
    return createPasswordScreen(router, null);
  }

  protected static FragmentSwitch createLoginScreen(DomikRouter router, String login) {
    // Unlike the other factories, this uses the literal tag "login-fragment" and passes false as
    // the third argument.
    return new FragmentSwitch(() -> IdentifierFragment.newInstance(router, login), "login-fragment", false);
  }

  protected static FragmentSwitch createSocialUsernameScreen(SocialFragment fragment) {
    return new FragmentSwitch(() -> SocialUsernameFragment.newInstance(fragment),
        SocialUsernameFragment.FRAGMENT_TAG, true);
  }

  public static FragmentSwitch createPasswordCreationScreen(DomikFlowState state) {
    return new FragmentSwitch(() -> PasswordCreationFragment.newInstance(state),
        PasswordCreationFragment.FRAGMENT_TAG, true);
  }

  public static FragmentSwitch createSmsScreen(DomikFlowState state, PhoneConfirmationResult initialInfo) {
    // initialInfo is dereferenced inside the lambda, so a null value fails only when the fragment
    // is created, not when the switch is built.
    return new FragmentSwitch(() -> SmsFragment.newInstance(state, initialInfo.resendTimeout),
        SmsFragment.FRAGMENT_TAG, true, FragmentSwitch.Transition2.SLIDE);
  }

  protected static FragmentSwitch createNotFoundScreen(DomikRouter router) {
    return new FragmentSwitch(() -> NotFoundFragment.newInstance(router), NotFoundFragment.FRAGMENT_TAG, true);
  }

  protected static FragmentSwitch createPasswordScreen(DomikRouter router, String login) {
    // Always passes false as the relogin flag; createPasswordFragment lets callers choose it.
    return new FragmentSwitch(() -> PasswordFragment.newInstance(router, false, login),
        PasswordFragment.FRAGMENT_TAG, true);
  }

  protected static FragmentSwitch createSocialPasswordCreationScreen(SocialFragment fragment) {
    return new FragmentSwitch(() -> SocialPasswordCreationFragment.newInstance(fragment),
        SocialPasswordCreationFragment.FRAGMENT_TAG, true);
  }

  protected static FragmentSwitch createUsernameScreen(DomikFlowState state) {
    return new FragmentSwitch(() -> UsernameFragment.newInstance(state), UsernameFragment.FRAGMENT_TAG, true);
  }

  protected static FragmentSwitch createTotpScreen(DomikRouter router) {
    return new FragmentSwitch(() -> TotpFragment.newInstance(router), TotpFragment.FRAGMENT_TAG, true);
  }

  protected static FragmentSwitch createCaptchaScreen(DomikRouter router, String captchaUrl) {
    // Like createSmsScreen, this passes the SLIDE transition; the other factories here use the
    // default.
    return new FragmentSwitch(() -> CaptchaFragment.newInstance(router, captchaUrl),
        CaptchaFragment.FRAGMENT_TAG, true, FragmentSwitch.Transition2.SLIDE);
  }

  protected final void postResult(DomikTrack properties, Account2 account, AuthResult authResult) {
    // Progress is cleared before the result is posted, so the progress indicator is not left
    // spinning after completion.
    progress.postValue(false);
    // buildProperties is called with null, and the track id is read from the same track.
    domikResult.postValue(new DomikResult(properties.buildProperties(null), properties.getTrackId(), account, authResult));
  }

  public final SingleLiveEvent<FragmentSwitch> getScreen() {
    return screen;
  }

  public final SingleLiveEvent<DomikResult> getDomikEvents() {
    return domikEvents;
  }

  public final ErrorMapper getErrorMapper() {
    return errorMapper;
  }
}
