package com.yandex.dalveto.androidapp.registration;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.registration.view.RegistrationView;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.retained.countries.Country;

import io.b.a.b.a_2;
import io.b.b_2;
import io.b.d.g_2;
import io.b.d.h;
import io.b.l;
import io.b.s;
import io.b.w;

import java.util.Arrays;

/**
 * Fills the form from saved field state, passport data and loaded country, city and referral
 * information.
 */
public class RegistrationValuesAutofiller {

    private final RegistrationView view;
    private final RegistrationModel model;

    RegistrationValuesAutofiller(RegistrationView view, RegistrationModel model) {
        this.view = view;
        this.model = model;
    }

    private l<Boolean> checkReferralCode() {
        return model.validateReferralCode().a(a_2.a()).c(view::setReferralCodeValidity);
    }

    private l<String> preloadAndSet(l<String> preloadResult, g_2<String> setResult) {
        return preloadResult.a(a_2.a()).c(setResult);
    }

    private l<String> preloadCitizenshipValue(Country.Code code) {
        l<String> preload = model.loadCountry(code).d(Country::getValue);
        return preloadAndSet(preload, view::setCitizenshipText);
    }

    private l<String> preloadCityValue(int cityId) {
        l<String> preload = model.loadCity(cityId).d(CityRegion::getName);
        return preloadAndSet(preload, view::setCityText);
    }

    private l<String> preloadCountryValue(Country.Code code) {
        l<String> preload = model.loadCountry(code).d(Country::getValue);
        return preloadAndSet(preload, view::setCountryText);
    }

    /**
     * The birth date is set first. Country and citizenship names are then looked up only for codes
     * the passport form holds.
     */
    private l<?> preloadFromPassport() {
        return model.preloadPassportInfo().a(a_2.a())
                .b((g_2<WorkerRegistrationForm>) form -> view.setBirthDate(form.getBirthDate()))
                .b(form -> l.a(setCountryIfNotNull(form.getCountry()), setCitizenshipIfNotNull(form.getCitizenship()),
                        (country, citizenship) -> Arrays.asList(country, citizenship)));
    }

    // Runs all preloads in parallel and completes when every one of them is done
    private b_2 preloadValues(WorkerRegistrationForm fields) {
        return s.a(preloadFromPassport(), preloadCityValue(fields.getCityId()), checkReferralCode())
                .b((h<l, w>) value -> value.b(io.b.i.a_2.b()).e()).l().c();
    }

    private l<String> setCitizenshipIfNotNull(Country.Code code) {
        // A null code makes no lookup, so a missing value does not fail the passport preload.
        return code != null ? preloadCitizenshipValue(code) : l.a();
    }

    private l<String> setCountryIfNotNull(Country.Code code) {
        return code != null ? preloadCountryValue(code) : l.a();
    }

    public b_2 autofill() {
        // The form is shown at once from the current state, before any preload finishes.
        view.setupWithUserInfo(model.getUserInfo());
        WorkerRegistrationForm fields = model.getFieldsState();
        view.setupWithFields(fields);
        view.setFirstEmptyFieldFocus(fields);
        // The preloads may change the fields, so setup and first-empty focus are applied again.
        // Failures are wrapped as REGISTRATION_AUTOFILL_ERROR.
        return preloadValues(fields).a(a_2.a()).b(() -> {
            view.setupWithFields(fields);
            view.setFirstEmptyFieldFocus(fields);
        }).a(InteractorError.REGISTRATION_AUTOFILL_ERROR.wrapCompletable());
    }
}
