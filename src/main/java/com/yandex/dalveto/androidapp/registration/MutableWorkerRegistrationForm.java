/*
 * Keeps the editable fields of a worker registration form, restores them from a Bundle and writes
 * them back to one, and turns them into ValidationItem lists whose messages come from a
 * UserErrorStringsProvider. The Bundle constructor reads each field through a *FromState helper
 * and hands the results to the field constructor. saveState writes the same keys, using -1 for a
 * missing birth date and enum names for country codes. Unset values are null for strings, dates
 * and codes, 0 for the city and false for the adult flag. validateAll checks every field, while
 * validateNonEmptyFields checks only fields that already hold a value.
 */
package com.yandex.dalveto.androidapp.registration;

import android.os.Bundle;
import android.text.TextUtils;

import com.yandex.dalveto.androidapp.resources.ValidationItem;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MutableWorkerRegistrationForm implements WorkerRegistrationForm {

    private static final int ADULT_AGE = 18;
    private static final int PERSON_NAME_MAX_LENGTH = 256;
    /**
     * The lookahead rejects any character repeated three times in a row ("Annna"). The rest needs
     * words made of letters or hyphens, each with an optional trailing dot, separated by single
     * spaces. "Ann-Marie J." matches, while an apostrophe or a digit fails.
     */
    private static final String PERSON_NAME_PATTERN =
            "^" +
            "(?!.*(.)\\1{2})" +  // no same chars repeated more than 2 times
            "([\\p{L}\\-]+\\.?( |\\z))+" +  // several words separated by spaces
            "$";

    private String mFirstName;
    private String mLastName;
    /**
     * Birth date in epoch milliseconds; null means not entered.
     */
    private Long mBirthDate;
    private Country.Code mCountry;
    private Country.Code mCitizenship;
    /**
     * 0 means no city chosen; validateCityWithCountry reports it as EMPTY.
     */
    private int mCityId;
    private boolean mAdultAllowed;
    private String mReferralCode;

    private final UserErrorStringsProvider mErrorStrings;


    public MutableWorkerRegistrationForm(Bundle state, String firstName, String lastName,
                                         UserErrorStringsProvider errorStrings) {
        // The caller's firstName and lastName are passed as the defaultValue for their keys; the
        // other fields have fixed defaults.
        this(
                firstNameFromState(state, firstName),
                lastNameFromState(state, lastName),
                birthDayFromState(state),
                countryFromState(state),
                citizenshipFromState(state),
                cityFromState(state),
                adultAllowedFromState(state),
                referralCodeFromState(state),
                errorStrings
        );
    }

    public MutableWorkerRegistrationForm(String firstName, String lastName,
                                         Long birthDate, Country.Code country,
                                         Country.Code citizenship,
                                         int cityId, boolean adultAllowed,
                                         String referralCode,
                                         UserErrorStringsProvider errorStrings) {
        mFirstName = firstName;
        mLastName = lastName;
        mBirthDate = birthDate;
        mCountry = country;
        mCitizenship = citizenship;
        mCityId = cityId;
        mAdultAllowed = adultAllowed;
        mReferralCode = referralCode;
        mErrorStrings = errorStrings;
    }

    private static boolean adultAllowedFromState(Bundle state) {
        return SavedStateUtils.getBooleanArg(state, "adultAllowed", false);
    }

    private static Long birthDayFromState(Bundle state) {
        final long birthDay = SavedStateUtils.getLongArg(state, "birthDay", -1L);
        // -1 is the value saveState writes for a null birth date, so it maps back to null here.
        return birthDay == -1 ? null : birthDay;
    }

    private static Country.Code citizenshipFromState(Bundle state) {
        final String rawCode = SavedStateUtils.getStringArg(state, "citizenship", null);
        return Country.Code.valueOrNull(rawCode);
    }

    private static int cityFromState(Bundle state) {
        return SavedStateUtils.getIntArg(state, "cityId", 0);
    }

    private static Country.Code countryFromState(Bundle state) {
        final String rawCode = SavedStateUtils.getStringArg(state, "country", null);
        return Country.Code.valueOrNull(rawCode);
    }

    private static String firstNameFromState(Bundle state, String defaultValue) {
        return SavedStateUtils.getStringArg(state, "firstName", defaultValue);
    }

    private static String lastNameFromState(Bundle state, String defaultValue) {
        return SavedStateUtils.getStringArg(state, "lastName", defaultValue);
    }

    private static String referralCodeFromState(Bundle state) {
        return SavedStateUtils.getStringArg(state, "referralCode", null);
    }

    private boolean validatePersonName(String name) {
        // The 256 limit is checked on the raw string, before any trimming.
        if (name.length() > PERSON_NAME_MAX_LENGTH) {
            return false;
        }

        // Trimming and collapsing runs of spaces must not change the length. Leading or trailing
        // whitespace and double spaces therefore fail: " Ann" and "Ann  Lee" both shrink and are
        // rejected.
        String normalized = name.trim().replaceAll("\\p{Zs}+", " ");
        if (name.length() != normalized.length()) {
            return false;
        }

        // The pattern is compiled on every call and matched against the raw name; its ^ and $
        // anchors make find() test the whole string.
        Matcher matcher = Pattern.compile(PERSON_NAME_PATTERN).matcher(name);
        return matcher.find();
    }

    /**
     * validateAll's only source of items, in the order first name, last name, birth date,
     * country/city, citizenship. validateCountry is covered through validateCityWithCountry.
     */
    protected void collectValidationErrors(List<ValidationItem> out) {
        out.addAll(validateFirstname());
        out.addAll(validateLastname());
        out.addAll(validateBirthDate());
        out.addAll(validateCityWithCountry());
        out.addAll(validateCitizenship());
    }

    @Override
    public Date getBirthDate() {
        // Returns a new Date on each call, so changing it does not alter the stored millis.
        return mBirthDate == null ? null : new Date(mBirthDate);
    }

    @Override
    public Country.Code getCitizenship() {
        return mCitizenship;
    }

    @Override
    public int getCityId() {
        return mCityId;
    }

    @Override
    public Country.Code getCountry() {
        return mCountry;
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    @Override
    public String getReferralCode() {
        return mReferralCode;
    }

    @Override
    public boolean isAdultAllowed() {
        return mAdultAllowed;
    }

    public void saveState(Bundle bundle) {
        bundle.putString("firstName", mFirstName);
        bundle.putString("lastName", mLastName);
        // Null fields are written too: -1 for the birth date, matching the check in
        // birthDayFromState, and null strings for absent codes.
        bundle.putLong("birthDay", mBirthDate != null ? mBirthDate : -1L);
        bundle.putString("country", mCountry != null ? mCountry.name() : null);
        bundle.putInt("cityId", mCityId);
        bundle.putString("citizenship", mCitizenship != null ? mCitizenship.name() : null);
        bundle.putBoolean("adultAllowed", mAdultAllowed);
        bundle.putString("referralCode", mReferralCode);
    }

    public void setAdultAllowed(boolean adultAllowed) {
        mAdultAllowed = adultAllowed;
    }

    public void setBirthDate(Long birthDate) {
        mBirthDate = birthDate;
    }

    /**
     * Returns true only when the code actually changed; setting the same value again changes
     * nothing and returns false. setCityId and setCountry behave the same way.
     */
    public boolean setCitizenship(Country.Code citizenship) {
        if (mCitizenship != citizenship) {
            mCitizenship = citizenship;
            return true;
        }
        return false;
    }

    public boolean setCityId(int cityId) {
        if (mCityId != cityId) {
            mCityId = cityId;
            return true;
        }
        return false;
    }

    public boolean setCountry(Country.Code country) {
        if (mCountry != country) {
            mCountry = country;
            return true;
        }
        return false;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setReferralCode(String referralCode) {
        mReferralCode = referralCode;
    }

    public List<ValidationItem> validateAll() {
        List<ValidationItem> out = new ArrayList<>();
        collectValidationErrors(out);
        return out;
    }

    public List<ValidationItem> validateBirthDate() {
        List<ValidationItem> out = new ArrayList<>();
        final Date birthDate = getBirthDate();
        if (birthDate == null) {
            out.add(new ValidationItem("birthDay", "EMPTY", mErrorStrings.birthDayEmpty()));
        } else {
            // The cutoff is the current time minus 18 years, in the default time zone. A birth
            // date later than the cutoff fails, and one exactly at it passes because the test is
            // strict.
            final Calendar c = Calendar.getInstance();
            c.setTimeInMillis(System.currentTimeMillis());
            c.add(Calendar.YEAR, -ADULT_AGE);
            if (c.getTimeInMillis() < birthDate.getTime()) {
                out.add(new ValidationItem("birthDay", "MUST_BE_ADULT", mErrorStrings.registrationTooYoung()));
            }
        }
        return out;
    }

    public List<ValidationItem> validateCitizenship() {
        List<ValidationItem> out = new ArrayList<>();
        if (getCitizenship() == null) {
            out.add(new ValidationItem("citizenship", "EMPTY", mErrorStrings.citizenshipEmpty()));
        }
        return out;
    }

    List<ValidationItem> validateCityWithCountry() {
        List<ValidationItem> result = new ArrayList<>(validateCountry());
        // The city is checked only when a country is set, so a form with neither reports just the
        // country as empty.
        if (result.isEmpty() && getCityId() == 0) {
            result.add(new ValidationItem("cityId", "EMPTY", mErrorStrings.cityIdEmpty()));
        }
        return result;
    }

    List<ValidationItem> validateCountry() {
        List<ValidationItem> out = new ArrayList<>();
        if (getCountry() == null) {
            out.add(new ValidationItem("country", "EMPTY", mErrorStrings.countryEmpty()));
        }
        return out;
    }

    public List<ValidationItem> validateFirstname() {
        List<ValidationItem> out = new ArrayList<>();
        final String firstName = getFirstName();
        // TextUtils.isEmpty treats null and "" alike. A whitespace-only name is not empty, so it
        // goes on to fail validatePersonName as INVALID_NAME instead. The two codes never appear
        // together for one field.
        if (TextUtils.isEmpty(firstName)) {
            out.add(new ValidationItem("firstName", "EMPTY", mErrorStrings.firstNameEmpty()));
        } else {
            if (!validatePersonName(firstName)) {
                out.add(new ValidationItem("firstName", "INVALID_NAME", mErrorStrings.firstNameInvalid()));
            }
        }
        return out;
    }

    public List<ValidationItem> validateLastname() {
        List<ValidationItem> out = new ArrayList<>();
        final String lastName = getLastName();
        if (TextUtils.isEmpty(lastName)) {
            out.add(new ValidationItem("lastName", "EMPTY", mErrorStrings.lastNameEmpty()));
        } else {
            if (!validatePersonName(lastName)) {
                out.add(new ValidationItem("lastName", "INVALID_NAME", mErrorStrings.lastNameInvalid()));
            }
        }
        return out;
    }

    @Override
    public List<ValidationItem> validateNonEmptyFields() {
        List<ValidationItem> out = new ArrayList<>();
        if (!TextUtils.isEmpty(getFirstName())) {
            out.addAll(validateFirstname());
        }
        if (!TextUtils.isEmpty(getLastName())) {
            out.addAll(validateLastname());
        }
        if (getBirthDate() != null) {
            out.addAll(validateBirthDate());
        }
        if (getCountry() != null) {
            out.addAll(validateCountry());
        }
        if (getCityId() != 0) {
            out.addAll(validateCityWithCountry());
        }
        if (getCitizenship() != null) {
            out.addAll(validateCitizenship());
        }

        return out;
    }

    /**
     * Supplies one message per field and kind of failure; the validators here copy these messages
     * into each ValidationItem's error text.
     */
    public interface UserErrorStringsProvider {

        String firstNameEmpty();
        String firstNameInvalid();

        String lastNameEmpty();
        String lastNameInvalid();

        String birthDayEmpty();
        String birthDayInvalid();
        String registrationTooYoung();

        String countryEmpty();

        String cityIdEmpty();

        String citizenshipEmpty();
    }
}
