/*
 * Connects the registration screen to its model: each view callback stores the new value in the
 * model, validates the affected field and refreshes the submit button. Validation results are
 * delivered on the Android main thread and tied to the view's lifecycle, and failures go to the
 * errors handler unless a silent path drops them. onViewInitialized starts the flow: it either
 * leaves the screen for unauthenticated users or autofills the form. The model is restored from
 * the saved Bundle, and onSaveState writes it back.
 */
package com.yandex.dalveto.androidapp.registration;

import android.os.Bundle;

import com.yandex.dalveto.androidapp.registration.view.RegistrationView;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Date;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public class RegistrationPresenter {

    private final RegistrationView view;
    private final RegistrationModel model;
    private final RegistrationErrorsHandler errorsHandler;
    private final RegistrationValuesAutofiller autofiller;

    /**
     * The errors handler and autofiller get this same view and model instance, so values they set
     * are the ones this presenter validates and submits.
     */
    public RegistrationPresenter(RegistrationView view, Bundle savedState) {
        this.view = view;
        model = new RegistrationModel(savedState);
        errorsHandler = new RegistrationErrorsHandler(view, model);
        autofiller = new RegistrationValuesAutofiller(view, model);
    }

    private void handleFieldValidation(Completable validation, Action onSuccess) {
        handleFieldValidation(validation, onSuccess, errorsHandler);
    }

    private void handleFieldValidation(Completable validation, Action onSuccess, Consumer<Throwable> onError) {
        // observeOn moves both callbacks to the main thread because they touch the view, and
        // bindToLifecycle ties the subscription to the view's lifecycle.
        validation.observeOn(AndroidSchedulers.mainThread()).as(view.bindToLifecycle()).subscribe(onSuccess, onError);
    }

    // Validation errors are ignored
    private void handleFieldValidationSiliently(Completable validation, Action onSuccess) {
        // Used while typing: a valid value still marks the field valid, but a failing one is
        // discarded rather than shown as an error.
        handleFieldValidation(validation, onSuccess, Functions.emptyConsumer());
    }

    private void updateCitySelector() {
        // A city can only be chosen after a country, because onCityClick needs the country code to
        // open the city picker.
        view.setCitySelectorEnabled(model.getFieldsState().getCountry() != null);
    }

    private void updateSubmitButtonStateSiliently() {
        // The button is enabled only if the whole form validates and the agreements flag is set;
        // on a validation error it is left in whatever state it already had.
        model.validateAll().observeOn(AndroidSchedulers.mainThread()).as(view.bindToLifecycle())
                .subscribe(() -> view.setSubmitButtonEnabled(model.isAllAgreementsApplied()), Functions.emptyConsumer());
    }

    public void onAdultAllowedCheckedChanged(boolean adultAllowed) {
        model.setAdultAllowed(adultAllowed);
        view.clearInputsFocus();
    }

    public void onAgreementsCheckedChanged(boolean agreementsChecked) {
        model.setAgreements(agreementsChecked);
        view.clearInputsFocus();
        updateSubmitButtonStateSiliently();
    }

    public void onBackPressed() {
        model.logout();
    }

    public void onBirthDateChanged(Date birthDate) {
        model.setBirthDate(birthDate);
        handleFieldValidation(model.validateBirthDate(), view::setBirthdateFieldValid);
        updateSubmitButtonStateSiliently();
    }

    public void onCicizenshipClick() {
        view.showCitizenshipSelector();
    }

    public void onCitizenshipSelectResult(String citizenshipCode, String citizenshipStringValue) {
        // The view text and validation are updated only when the model accepts the code, so a
        // false result leaves the displayed citizenship as it was.
        if (model.setCitizenship(citizenshipCode)) {
            view.setCitizenshipText(citizenshipStringValue);
            handleFieldValidation(model.validateCitizenship(), view::setCitizenshipFieldValid);
            updateSubmitButtonStateSiliently();
        }
    }

    public void onCityClick() {
        final Country.Code country = model.getFieldsState().getCountry();
        if (country != null) {
            view.showCitySelector(country);
        }
    }

    public void onCitySelectResult(int cityId, String cityName) {
        if (model.setCity(cityId)) {
            view.setCityText(cityName);
            handleFieldValidation(model.validateCountryAndCity(), view::setCityFieldValid);
            updateSubmitButtonStateSiliently();
        }
    }

    public void onCountryClick() {
        view.showCountrySelector();
    }

    public void onCountrySelectResult(String countryCode, String countryStringValue) {
        if (model.setCountry(countryCode)) {
            view.setCountryText(countryStringValue);
            // A new country invalidates the selected city
            model.setCity(0);
            view.setCityText("");
            // Re-evaluates the city selector from the country just stored in the model.
            updateCitySelector();
            handleFieldValidation(model.validateCountry(), view::setCountryFieldValid);
            updateSubmitButtonStateSiliently();
        }
    }

    public void onFirstnameChanged(CharSequence firstname) {
        model.setFirstName(firstname);
        // While typing, failures are swallowed so a half-typed name is not flagged.
        handleFieldValidationSiliently(model.validateFirstname(), view::setFirstNameValid);
        updateSubmitButtonStateSiliently();
    }

    public void onFirstnameEditFinished(CharSequence firstname) {
        onFirstnameChanged(firstname);
        // onFirstnameChanged has already run the silent pass, so this second validation exists to
        // route a failure to errorsHandler once editing ends.
        handleFieldValidation(model.validateFirstname(), view::setFirstNameValid);
    }

    public void onLastnameChanged(CharSequence lastname) {
        model.setLastName(lastname);
        handleFieldValidationSiliently(model.validateLastname(), view::setLastNameValid);
        updateSubmitButtonStateSiliently();
    }

    public void onLastnameEditFinished(CharSequence lastname) {
        onLastnameChanged(lastname);
        handleFieldValidation(model.validateLastname(), view::setLastNameValid);
    }

    public void onNavigateUp() {
        model.logout();
    }

    public void onSaveState(Bundle outState) {
        model.saveState(outState);
    }

    public void onSubmitButtonClicked() {
        // Without agreements the submit is refused and the button disabled, which corrects a
        // button left enabled by an earlier state.
        if (model.isAllAgreementsApplied()) {
            model.validateAll().a(model.submit())
                    .a((Consumer<Disposable>) __ -> view.showLoading())
                    .a(view::hideLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindToLifecycle())
                    .subscribe(__ -> view.startMainActivity(), errorsHandler);
        } else {
            view.setSubmitButtonEnabled(false);
        }
    }

    public void onViewInitialized() {
        // Registration requires an authenticated user, so otherwise the screen navigates up
        // instead of autofilling.
        if (!model.isAuthenticated()) {
            view.navigateUpFromTask();
        } else {
            autofiller.autofill().c((Consumer<Disposable>) __ -> view.showLoading())
                    .c(view::hideLoading)
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(view.bindToLifecycle())
                    .subscribe(() -> {
                        // Runs after autofill so that an autofilled country enables the city
                        // selector.
                        updateCitySelector();
                        handleFieldValidation(model.validateNonEmptyFields(), Functions.EMPTY_ACTION);
                    }, errorsHandler);
        }
    }
}
