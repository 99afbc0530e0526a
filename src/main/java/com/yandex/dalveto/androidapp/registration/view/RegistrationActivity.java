/*
 * Runs the worker registration form screen and serves as the passive view for
 * RegistrationPresenter. It finds its child views and wires every input, checkbox and button event
 * to a presenter method. It also exposes setters the presenter calls to fill fields, mark them
 * valid or invalid, toggle loading and navigate. The presenter is built in onCreate from the saved
 * state bundle and is told the view is ready only after all listeners are attached;
 * onSaveInstanceState hands the bundle back to it. Country, city and citizenship are chosen in
 * separate activities started for result, and each reply is routed back to the presenter by its
 * request code.
 */
package com.yandex.dalveto.androidapp.registration.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.aa;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.MainActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.common.AvatarImageURLView;
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity;
import com.yandex.dalveto.androidapp.common.LoadingView;
import com.yandex.dalveto.androidapp.dialogs.InvalidEmailDialogFactory;
import com.yandex.dalveto.androidapp.dialogs.InvalidPhoneDialogFactory;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.registration.RegistrationPresenter;
import com.yandex.dalveto.androidapp.registration.UserInfo;
import com.yandex.dalveto.androidapp.registration.WorkerRegistrationForm;
import com.yandex.dalveto.androidapp.registration.select.city.SelectCityActivity;
import com.yandex.dalveto.androidapp.registration.select.country.SelectCountryActivity;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.tasks.common.views.SelfhiddingTextView;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.KeyboardUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;
import com.yandex.dalveto.androidapp.utils.DalvetoTextUtils;

import java.util.Date;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class RegistrationActivity extends BasePreWorkerActivity implements RegistrationView{

    /**
     * Request codes for the three picker screens. They must differ so onActivityResult can tell
     * which picker replied, because the country and citizenship pickers are the same activity and
     * return the same extra keys.
     */
    private static final int COUNTRY_SELECTOR_REQUEST = 10010;
    private static final int CITY_SELECTOR_REQUEST = 10011;
    private static final int CITIZENSHIP_SELECTOR_REQUEST = 10012;

    /**
     * Created in onCreate and used by every listener and lifecycle callback after that point.
     */
    private RegistrationPresenter presenter;

    // region views
    private RegistrationInputFieldView firstnameField;
    private RegistrationInputFieldView lastnameField;
    private RegistrationBirthdateFieldView birthdateField;
    private RegistrationClickableFieldView countryField;
    private RegistrationClickableFieldView cityField;
    private RegistrationClickableFieldView citizenshipField;

    private SelfhiddingTextView referralCodeText;

    private TextView emailTextView;
    private AvatarImageURLView avatarImageView;

    private CheckBox allowAdultCheckbox;
    private CheckBox acceptAgreementsCheckbox;
    private TextView acceptAgreementsCheckboxText;

    private Button submitButton;

    private LoadingView loadingView;
    // endregion

    private Spanned buildAgreementsCheckboxText() {
        // Fills the two agreement URLs into the checkbox label format string, then parses the
        // result as HTML so the label shows styled markup rather than raw tags.
        return DalvetoTextUtils.fromHtml(
                getString(R.string.registration_license_and_term_argreements_checkbox,
                        getString(R.string.about_license_agreement_url),
                        getString(R.string.about_user_agreement_url)
                ));
    }

    /**
     * Gives the presenter an AutoDispose converter scoped to this activity's lifecycle, so streams
     * bound with it are disposed at the matching lifecycle end event instead of outliving the
     * screen.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

    @Override
    public void clearInputsFocus() {
        // Only the two free-text name fields are cleared here.
        firstnameField.clearFocus();
        lastnameField.clearFocus();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void navigateUpFromTask() {
        aa.a(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the presenter uncalled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case COUNTRY_SELECTOR_REQUEST:
                    // The country picker returns a code and a display name under these keys. The
                    // citizenship branch reads the same keys because both results come from
                    // SelectCountryActivity, and only the request code tells them apart.
                    presenter.onCountrySelectResult(
                            data.getStringExtra("RESULT_COUNTRY_CODE_EXTRA"),
                            data.getStringExtra("RESULT_COUNTRY_NAME_EXTRA")
                    );
                    break;
                case CITY_SELECTOR_REQUEST:
                    // A missing region id reads as 0, the same value setFirstEmptyFieldFocus
                    // treats as no city chosen.
                    presenter.onCitySelectResult(
                            data.getIntExtra("RESULT_CITY_REGION_ID_EXTRA", 0),
                            data.getStringExtra("RESULT_CITY_NAME_EXTRA")
                    );
                    break;
                case CITIZENSHIP_SELECTOR_REQUEST:
                    presenter.onCitizenshipSelectResult(
                            data.getStringExtra("RESULT_COUNTRY_CODE_EXTRA"),
                            data.getStringExtra("RESULT_COUNTRY_NAME_EXTRA")
                    );
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter hears the back press first, while the activity is still alive, before
        // super handles it.
        presenter.onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_activity);

        ActivityUtils.setupToolbar(this, R.id.toolbar);

        referralCodeText = (SelfhiddingTextView) findViewById(R.id.referral_code_vilidity_text);

        avatarImageView = (AvatarImageURLView) findViewById(R.id.avatar);
        emailTextView = (TextView) findViewById(R.id.user_email);
        
        firstnameField = (RegistrationInputFieldView) findViewById(R.id.field_firstname);
        lastnameField = (RegistrationInputFieldView) findViewById(R.id.field_lastname);
        birthdateField = (RegistrationBirthdateFieldView) findViewById(R.id.field_birthday);
        countryField = (RegistrationClickableFieldView) findViewById(R.id.field_country);
        cityField = (RegistrationClickableFieldView) findViewById(R.id.field_city);
        citizenshipField = (RegistrationClickableFieldView) findViewById(R.id.field_citizenship);

        allowAdultCheckbox = (CheckBox) findViewById(R.id.adult_allowed_checkbox);
        acceptAgreementsCheckbox = (CheckBox) findViewById(R.id.agreements_checkbox);
        acceptAgreementsCheckboxText = (TextView) findViewById(R.id.agreements_checkbox_text);

        submitButton = (Button) findViewById(R.id.register_button);

        loadingView = (LoadingView) findViewById(R.id.loading);

        acceptAgreementsCheckboxText.setText(buildAgreementsCheckboxText());
        e.a.a.a_2.a(new TextView[]{acceptAgreementsCheckboxText});

        // The birthdate field receives the support fragment manager and passes it on to its inner
        // date view.
        birthdateField.setFragmentManager(getSupportFragmentManager());

        // The presenter is built only after all views are found, because the wiring below binds
        // method references to this instance, and a method reference on a null presenter would
        // throw at once. savedInstanceState is null on a first launch and holds the presenter's
        // saved bundle after recreation.
        presenter = new RegistrationPresenter(this, savedInstanceState);

        firstnameField.setOnTextChangeListener(presenter::onFirstnameChanged);
        lastnameField.setOnTextChangeListener(presenter::onLastnameChanged);
        birthdateField.setOnDateSetListener(presenter::onBirthDateChanged);
        countryField.setOnClickAction(presenter::onCountryClick);
        cityField.setOnClickAction(presenter::onCityClick);
        citizenshipField.setOnClickAction(presenter::onCicizenshipClick);
        // Checkbox listeners forward only the new checked state and ignore the button argument.
        allowAdultCheckbox.setOnCheckedChangeListener((button, isChecked) -> presenter.onAdultAllowedCheckedChanged(isChecked));
        acceptAgreementsCheckbox.setOnCheckedChangeListener((button, isChecked) -> presenter.onAgreementsCheckedChanged(isChecked));

        submitButton.setOnClickListener(view -> presenter.onSubmitButtonClicked());

        firstnameField.setOnEditFinishedListener(presenter::onFirstnameEditFinished);
        lastnameField.setOnEditFinishedListener(presenter::onLastnameEditFinished);

        // This is signalled last, once every view has been found and every listener is attached.
        presenter.onViewInitialized();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its state into the same bundle that onCreate later passes to its
        // constructor.
        presenter.onSaveState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The presenter is told before super processes the toolbar up navigation.
        presenter.onNavigateUp();
        return super.onSupportNavigateUp();
    }

    @Override
    public void setBirthDate(Date date) {
        birthdateField.setDate(date);
    }

    @Override
    public void setBirthdateFieldError(String error) {
        birthdateField.setInvalidWithErrorText(error);
    }

    @Override
    public void setBirthdateFieldValid() {
        birthdateField.setValid();
    }

    @Override
    public void setCitizenshipFieldError(String error) {
        citizenshipField.setInvalidWithErrorText(error);
    }

    @Override
    public void setCitizenshipFieldValid() {
        citizenshipField.setValid();
    }

    @Override
    public void setCitizenshipText(String citizenshipName) {
        citizenshipField.setText(citizenshipName);
    }

    @Override
    public void setCityFieldError(String error) {
        cityField.setInvalidWithErrorText(error);
    }

    @Override
    public void setCityFieldValid() {
        cityField.setValid();
    }

    @Override
    public void setCitySelectorEnabled(boolean enabled) {
        // Disabling also blanks the city text, so a disabled selector does not keep showing a
        // previously chosen city.
        if (enabled) {
            cityField.setIsActive(true);
        } else {
            cityField.setIsActive(false);
            cityField.setText("");
        }
    }

    @Override
    public void setCityText(String cityName) {
        cityField.setText(cityName);
    }

    @Override
    public void setCountryFieldError(String error) {
        countryField.setInvalidWithErrorText(error);
    }

    @Override
    public void setCountryFieldValid() {
        countryField.setValid();
    }

    @Override
    public void setCountryText(String countryName) {
        countryField.setText(countryName);
    }

    @Override
    public void setFirstEmptyFieldFocus(WorkerRegistrationForm form) {
        // Checks the fields in this fixed order and focuses the first unset one. For example, with
        // both names filled and no birth date, the birthdate field gets focus and the later fields
        // are not checked. A city id of 0 counts as unset. If every field is set, the keyboard is
        // hidden instead, with the agreements checkbox as the anchor view.
        if (TextUtils.isEmpty(form.getFirstName())) {
            firstnameField.requestInitialFocus();
        } else if (TextUtils.isEmpty(form.getLastName())) {
            lastnameField.requestInitialFocus();
        } else if (form.getBirthDate() == null) {
            birthdateField.requestInitialFocus();
        } else if (form.getCountry() == null) {
            countryField.requestInitialFocus();
        } else if (form.getCityId() == 0) {
            cityField.requestInitialFocus();
        } else if (form.getCitizenship() == null) {
            citizenshipField.requestInitialFocus();
        } else {
            KeyboardUtils.hideKeyboardSafe(this, acceptAgreementsCheckbox);
        }
    }

    @Override
    public void setFirstNameError(String error) {
        firstnameField.setInvalidWithErrorText(error);
    }

    @Override
    public void setFirstNameValid() {
        firstnameField.setValid();
    }

    @Override
    public void setLastNameError(String error) {
        lastnameField.setInvalidWithErrorText(error);
    }

    @Override
    public void setLastNameValid() {
        lastnameField.setValid();
    }

    @Override
    public void setReferralCodeValidity(Boolean isCodeValid) {
        // Picks one of two message strings and reinitialises the same text view either way.
        if (isCodeValid) {
            referralCodeText.init(getString(R.string.referral_code_valid_text));
        } else {
            referralCodeText.init(getString(R.string.referral_code_invalid_text));
        }
    }

    @Override
    public void setSubmitButtonEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void setupWithFields(WorkerRegistrationForm form) {
        // Only the names and the birth date are filled here; the country, city and citizenship
        // texts arrive through their own setters. A null birth date blanks the date field.
        firstnameField.setText(form.getFirstName());
        lastnameField.setText(form.getLastName());
        birthdateField.setDate(form.getBirthDate());
    }

    @Override
    public void setupWithUserInfo(UserInfo userInfo) {
        emailTextView.setText(userInfo.getDisplayName());
        avatarImageView.setSrc(userInfo.getAvatarUrl());
    }

    @Override
    public void showCertPathError() {
        ToastUtils.showToast(this, R.string.sert_path_exeption_message, Toast.LENGTH_LONG);
    }

    @Override
    public void showCitizenshipSelector() {
        // Reuses the country picker with a citizenship title. The distinct request code is what
        // routes its result to onCitizenshipSelectResult.
        SelectCountryActivity.startForResult(this, CITIZENSHIP_SELECTOR_REQUEST, R.string.citizenship);
    }

    @Override
    public void showCitySelector(Country.Code countryCode) {
        SelectCityActivity.startForResult(this, CITY_SELECTOR_REQUEST, countryCode);
    }

    @Override
    public void showCountrySelector() {
        SelectCountryActivity.startForResult(this, COUNTRY_SELECTOR_REQUEST, R.string.country);
    }

    @Override
    public void showInvalidEmailDialog() {
        InvalidEmailDialogFactory.show(this);
    }

    @Override
    public void showInvalidPhoneDialog(String phoneNumber, boolean isPhoneInternational) {
        InvalidPhoneDialogFactory.show(this, phoneNumber, isPhoneInternational);
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void showNoConnectionError() {
        ToastUtils.showToast(this, R.string.error_no_connection, Toast.LENGTH_LONG);
    }

    @Override
    public void showUnknownError() {
        ToastUtils.showToast(this, R.string.error_unknown, Toast.LENGTH_LONG);
    }

    @Override
    public void showUnsupportedValidationError(String validationErrorMessage) {
        ToastUtils.showToast(this, validationErrorMessage, Toast.LENGTH_LONG);
    }

    @Override
    public StandardErrorsView standardErrorsView() {
        return SimpleStandardErrorsView.create(this);
    }

    @Override
    public void startMainActivity() {
        // Starts the main screen and then closes the registration screen.
        startActivity(getStartIntent(MainActivity.class));
        finishWithoutOverridingAnimation();
    }
}
