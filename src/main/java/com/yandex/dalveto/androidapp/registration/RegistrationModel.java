/*
 * Backs the worker registration screen by keeping a MutableWorkerRegistrationForm built from a
 * saved Bundle and the signed-in user's names, applying field edits to it, and exposing
 * validation, lookups and submission as RxJava streams. Field setters change the form directly,
 * while each validateX method runs the matching form check on a background scheduler and reports
 * problem fields through a ValidationErrorsException. Failures in city and country lookups,
 * validation, passport preload and submit are rewrapped as distinct InteractorError values, so
 * callers can tell which stage failed. saveState writes the form into the Bundle that the
 * constructor reads back after recreation.
 */
package com.yandex.dalveto.androidapp.registration;

import android.content.Context;
import android.os.Bundle;

import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.preferences.DalvetoSharedPreferences;
import com.yandex.dalveto.androidapp.resources.env.Env;
import com.yandex.dalveto.androidapp.resources.User;
import com.yandex.dalveto.androidapp.resources.ValidationItem;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegion;
import com.yandex.dalveto.androidapp.resources.cityregion.CityRegionProvider;
import com.yandex.dalveto.androidapp.resources.collections.cityregions.CityRegionsProvider;
import com.yandex.dalveto.androidapp.resources.retained.countries.Countries;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.resources.user.passportinfo.PassportInfoProvider;
import com.yandex.dalveto.androidapp.support.referral.ReferralCodeValidationApiRequests;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.Function;
import com.yandex.dalveto.androidapp.utils.analytics.TrackerUtils;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RegistrationModel {
    private final MutableWorkerRegistrationForm workerRegistrationForm;
    /**
     * Kept only here and not in the form, so saveState does not carry it; after recreation it
     * starts as false again until setAgreements is called.
     */
    private boolean allAgreementsApplied = false;

    /**
     * Package-private rather than private so that the members injector in this package can assign
     * it during the constructor's inject call.
     */
    CityRegionProvider cityRegionProvider;

    CityRegionsProvider cityRegionsProvider;

    PassportInfoProvider passportInfoProvider;

    ReferralCodeValidationApiRequests referralCodeValidationApiRequests;

    UserManager userManager;

    Env env;

    Context context;

    RegistrationModel(Bundle instanceState) {
        // Must run first: userManager and context stay null until injection fills them, and both
        // are read in the lines below.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);

        final User currentUser = userManager.getCurrentUser();

        workerRegistrationForm = new MutableWorkerRegistrationForm(
                instanceState,
                currentUser.getFirstName(),
                currentUser.getLastName(),
                new RegistrationFormErrorStringsProvider(context)
        );
    }

    public WorkerRegistrationForm getFieldsState() {
        return workerRegistrationForm;
    }

    public UserInfo getUserInfo() {
        final User currentUser = userManager.getCurrentUser();
        final String email = currentUser.getDefaultEmail();
        // Uses the display name when the user has no default email.
        return new UserInfo(
                currentUser.getAvatarUrl(),
                email == null ? currentUser.getDisplayName() : email);
    }

    public boolean isAllAgreementsApplied() {
        return allAgreementsApplied;
    }

    public boolean isAuthenticated() {
        return userManager.getCurrentUser().isAuthenticated();
    }

    /**
     * Converts the raw string with Country.Code.valueOrNull and returns whatever the form setter
     * reports, so setCitizenship and setCountry share one conversion path.
     */
    private boolean setCountryCodeValue(String code, Function<Country.Code, Boolean> setter) {
        return setter.apply(Country.Code.valueOrNull(code));
    }

    public Maybe<CityRegion> loadCity(final int cityId) {
        // Any failure in this chain is replaced by the REGISTRATION_LOAD_CITY interactor error, so
        // callers see a registration-specific error and not the raw one.
        return Maybe.just(cityId)
                .a(cityId1 -> cityId1 > 0)
                .b(cityId12 -> cityRegionProvider.fetchRx(cityId12))
                .onErrorResumeNext(InteractorError.REGISTRATION_LOAD_CITY.wrapMaybe());
    }

    public Maybe<Country> loadCountry(final Country.Code countryCode) {
        // fromCallable defers the country lookup until subscription; failures surface as
        // REGISTRATION_LOAD_COUNTRY.
        return Maybe.fromCallable(() -> countryCode)
                .d(countryCode1 -> Countries.fetchOne(context, countryCode1))
                .onErrorResumeNext(InteractorError.REGISTRATION_LOAD_COUNTRY.wrapMaybe());
    }

    public Maybe<Boolean> validateReferralCode() {
        final String code =
                DalvetoSharedPreferences.getReferralPreferences(context).getRegistrationCode();

        // With no stored registration code, no request is made and the result completes empty.
        if (code == null) {
            return Maybe.empty();
        }

        return referralCodeValidationApiRequests.checkReferralCode(code)
                .b((Consumer<Boolean>) isValid -> {
                    // Only a code the server accepts is copied into the form; a rejected code is
                    // not added here.
                    if (isValid) {
                        workerRegistrationForm.setReferralCode(code);
                    }
                    // The event is tracked for valid and rejected codes alike; for a rejected code
                    // "X7" the params are code=X7 and is_valid=false.
                    final Map<String, String> params =
                            CollectionUtils.newHashMap(CollectionUtils.entry("code", code),
                                    CollectionUtils.entry("is_valid", Boolean.toString(isValid)));

                    TrackerUtils.trackEvent("referral_entrance", params);
                })
                .e();
    }

    public void logout() {
        userManager.logout();
    }

    public void setAdultAllowed(boolean value) {
        workerRegistrationForm.setAdultAllowed(value);
    }

    public void setAgreements(boolean value) {
        this.allAgreementsApplied = value;
    }

    public void setBirthDate(Date value) {
        // Stores epoch milliseconds; a null Date throws NullPointerException here.
        workerRegistrationForm.setBirthDate(value.getTime());
    }

    public boolean setCitizenship(String countryCode) {
        return setCountryCodeValue(countryCode, workerRegistrationForm::setCitizenship);
    }

    public boolean setCountry(String countryCode) {
        return setCountryCodeValue(countryCode, workerRegistrationForm::setCountry);
    }

    public boolean setCity(int cityId) {
        return workerRegistrationForm.setCityId(cityId);
    }

    public void setFirstName(CharSequence value) {
        // Trimming before storing means "  Anna " is saved as "Anna", so the name checks see it
        // without surrounding spaces.
        workerRegistrationForm.setFirstName(value.toString().trim());
    }

    public void setLastName(CharSequence value) {
        workerRegistrationForm.setLastName(value.toString().trim());
    }

    public Single<JSONObject> submit() {
        // Sends the form object as it currently stands; any failure is rewrapped as
        // REGISTRATION_SUBMIT.
        return userManager.registrationAsWorkerRx(workerRegistrationForm)
                .onErrorResumeNext(InteractorError.REGISTRATION_SUBMIT
                        .wrapSingle());
    }

    public Completable validateAll() {
        return validate(workerRegistrationForm::validateAll);
    }

    public Completable validateBirthDate() {
        return validate(workerRegistrationForm::validateBirthDate);
    }

    public Completable validateCitizenship() {
        return validate(workerRegistrationForm::validateCitizenship);
    }

    public Completable validateCountry() {
        return validate(workerRegistrationForm::validateCountry);
    }

    public Completable validateCountryAndCity() {
        return validate(workerRegistrationForm::validateCityWithCountry);
    }

    public Completable validateFirstname() {
        return validate(workerRegistrationForm::validateFirstname);
    }

    public Completable validateLastname() {
        return validate(workerRegistrationForm::validateLastname);
    }

    public Completable validateNonEmptyFields() {
        return validate(workerRegistrationForm::validateNonEmptyFields);
    }

    private Completable validate(Callable<List<ValidationItem>> method) {
        // The form check runs on the computation scheduler, and an exception thrown by the check
        // itself becomes REGISTRATION_VALIDATOR_ERROR. A returned list is split on isEmpty: an
        // empty list means no problems, while a non-empty one becomes a ValidationErrorsException
        // carrying those items.
        return Single.fromCallable(method)
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext(InteractorError.REGISTRATION_VALIDATOR_ERROR.wrapSingle())
                .d(items ->
                        items.isEmpty()
                                ? Completable.a()
                                : Completable.b(new ValidationErrorsException(items)));
    }

    public Single<? extends WorkerRegistrationForm> preloadPassportInfo() {
        return passportInfoProvider.fetch()
                .e(passportInfo -> {
                    final Date birthDate = passportInfo.getBirthDate();

                    // Only values present in the passport data are written, so missing ones leave
                    // what the form already holds.
                    if (birthDate != null) {
                        workerRegistrationForm.setBirthDate(birthDate.getTime());
                    }

                    final Country.Code countryCode = passportInfo.getCountryCode();

                    if (countryCode != null) {
                        // Country is overwritten whenever the passport has one, but citizenship is
                        // filled only while still empty, so a citizenship already chosen or
                        // restored is kept. For example, citizenship X with passport country Y
                        // ends as country Y and citizenship X.
                        workerRegistrationForm.setCountry(countryCode);

                        if (workerRegistrationForm.getCitizenship() == null) {
                            workerRegistrationForm.setCitizenship(countryCode);
                        }
                    }

                    // Returns the same mutable form instance that getFieldsState exposes, not a
                    // copy.
                    return workerRegistrationForm;
                })
                .onErrorResumeNext(InteractorError.REGISTRATION_PRELOAD_PASSPORT_VALUES_ERROR.wrapSingle());
    }

    public void saveState(Bundle outState) {
        workerRegistrationForm.saveState(outState);
    }

    /**
     * Carries the failed ValidationItem list to error handling under the
     * REGISTRATION_FIELDS_VALIDATION error and category, with the remaining arguments passed as
     * null.
     */
    private static class ValidationErrorsException extends DalvetoAppException {
        ValidationErrorsException(List<ValidationItem> items) {
            super(InteractorError.REGISTRATION_FIELDS_VALIDATION,
                    ErrorCategory.REGISTRATION_FIELDS_VALIDATION,
                    null,
                    items,
                    null);
        }
    }
}
