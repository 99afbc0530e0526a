/*
 * Declares what a registration screen offers to the code that drives it: navigation, filling
 * fields from user info or a form, toggling the submit button and the city selector, and opening
 * the country, citizenship and city selectors. It also covers loading and error display, dialogs,
 * and per-field validation state. Each of the six fields has a matching error setter and valid
 * setter, so a caller can move a field between the two states. bindToLifecycle supplies an
 * AutoDispose converter that ties Rx subscriptions to the screen's lifecycle.
 */
package com.yandex.dalveto.androidapp.registration.view;

import com.uber.autodispose.AutoDisposeConverter;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorsView;
import com.yandex.dalveto.androidapp.registration.UserInfo;
import com.yandex.dalveto.androidapp.registration.WorkerRegistrationForm;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import java.util.Date;

public interface RegistrationView {

    void startMainActivity();

    void setupWithUserInfo(UserInfo userInfo);

    void setupWithFields(WorkerRegistrationForm fields);

    void setBirthDate(Date date);

    void setCountryText(String text);
    void setCitizenshipText(String text);
    void setCityText(String text);

    /**
     * Takes a boxed Boolean, so null is a possible argument besides true and false.
     */
    void setReferralCodeValidity(Boolean valid);

    void setSubmitButtonEnabled(boolean enabled);

    void setCitySelectorEnabled(boolean enabled);

    void navigateUpFromTask();

    void showCountrySelector();

    void showCitizenshipSelector();

    void showCitySelector(Country.Code countryCode);

    void showUnknownError();

    void clearInputsFocus();

    void showLoading();

    void hideLoading();

    void showNoConnectionError();

    void showCertPathError();

    StandardErrorsView standardErrorsView();

    void setFirstEmptyFieldFocus(WorkerRegistrationForm fields);

    void setFirstNameError(String message);
    void setLastNameError(String message);
    void setCountryFieldError(String message);
    void setCitizenshipFieldError(String message);
    void setCityFieldError(String message);
    void setBirthdateFieldError(String message);

    void setFirstNameValid();
    void setLastNameValid();
    void setCountryFieldValid();
    void setCitizenshipFieldValid();
    void setCityFieldValid();
    void setBirthdateFieldValid();

    void showInvalidPhoneDialog(String countryIso, boolean acceptWhatsookStatus);

    void showInvalidEmailDialog();

    void showUnsupportedValidationError(String errorDescription);

    <T> AutoDisposeConverter<T> bindToLifecycle();
}
