/*
 * Fills the registration form from values the model already holds and values it loads. autofill
 * first pushes user info and the current field state into the view synchronously. It then runs the
 * passport preload, the city name lookup and the referral code check on the io scheduler, and
 * afterwards pushes the fields again and moves focus to the first empty one. Each loader switches
 * to the main thread before calling the view, and a failure of the combined work is replaced by
 * REGISTRATION_AUTOFILL_ERROR.
 */
package com.yandex.dalveto.androidapp.registration;

import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.registration.view.RegistrationView;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.b.w;

import java.util.Arrays;
import io.reactivex.schedulers.Schedulers;

public class RegistrationValuesAutofiller {

    private final RegistrationView view;
    private final RegistrationModel model;

    RegistrationValuesAutofiller(RegistrationView view, RegistrationModel model) {
        this.view = view;
        this.model = model;
    }

    private Maybe<Boolean> checkReferralCode() {
        // The validity result comes back on the main thread before it reaches the view.
        return model.validateReferralCode().observeOn(AndroidSchedulers.mainThread()).c(view::setReferralCodeValidity);
    }

    private Maybe<String> preloadAndSet(Maybe<String> preloadResult, Consumer<String> setResult) {
        // Switching to the main thread first is needed because setResult writes to the view.
        return preloadResult.observeOn(AndroidSchedulers.mainThread()).c(setResult);
    }

    private Maybe<String> preloadCitizenshipValue(Country.Code code) {
        Maybe<String> preload = model.loadCountry(code).d(Country::getValue);
        return preloadAndSet(preload, view::setCitizenshipText);
    }

    private Maybe<String> preloadCityValue(int cityId) {
        Maybe<String> preload = model.loadCity(cityId).d(CityRegion::getName);
        return preloadAndSet(preload, view::setCityText);
    }

    private Maybe<String> preloadCountryValue(Country.Code code) {
        Maybe<String> preload = model.loadCountry(code).d(Country::getValue);
        return preloadAndSet(preload, view::setCountryText);
    }

    private Maybe<?> preloadFromPassport() {
        // Passport data supplies the birth date, country and citizenship, and the view is updated
        // on the main thread.
        return model.preloadPassportInfo().observeOn(AndroidSchedulers.mainThread())
                .b((Consumer<WorkerRegistrationForm>) form -> view.setBirthDate(form.getBirthDate()))
                .b(form -> Maybe.a(setCountryIfNotNull(form.getCountry()), setCitizenshipIfNotNull(form.getCitizenship()),
                        (country, citizenship) -> Arrays.asList(country, citizenship)));
    }

    // Runs all preloads in parallel and completes when every one of them is done
    private Completable preloadValues(WorkerRegistrationForm fields) {
        return Observable.a(preloadFromPassport(), preloadCityValue(fields.getCityId()), checkReferralCode())
                .b((Function<Maybe, w>) value -> value.subscribeOn(Schedulers.io()).e()).l().c();
    }

    private Maybe<String> setCitizenshipIfNotNull(Country.Code code) {
        // A null code yields an empty Maybe, so nothing is loaded and the citizenship text is left
        // untouched.
        return code != null ? preloadCitizenshipValue(code) : Maybe.empty();
    }

    private Maybe<String> setCountryIfNotNull(Country.Code code) {
        return code != null ? preloadCountryValue(code) : Maybe.empty();
    }

    public Completable autofill() {
        // Showing the stored values first lets them appear before any load finishes.
        view.setupWithUserInfo(model.getUserInfo());
        WorkerRegistrationForm fields = model.getFieldsState();
        view.setupWithFields(fields);
        view.setFirstEmptyFieldFocus(fields);
        return preloadValues(fields).observeOn(AndroidSchedulers.mainThread()).b(() -> {
            // After the loads complete, the same fields object is pushed to the view again and
            // focus is recomputed.
            view.setupWithFields(fields);
            view.setFirstEmptyFieldFocus(fields);
        }).onErrorResumeNext(InteractorError.REGISTRATION_AUTOFILL_ERROR.wrapCompletable());
    }
}
