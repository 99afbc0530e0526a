/*
 * Resolves the registration form's user-facing error messages from Android string resources,
 * implementing the form's UserErrorStringsProvider so that the form itself needs no Context. Each
 * method does one getString lookup when it is called, so the text follows the Context's current
 * locale configuration and is not cached.
 */
package com.yandex.dalveto.androidapp.registration;

import android.content.Context;

import com.yandex.dalveto.androidapp.R;

public class RegistrationFormErrorStringsProvider implements
        MutableWorkerRegistrationForm.UserErrorStringsProvider {
    /**
     * Held for the provider's whole lifetime; every message lookup goes through it, so it must
     * stay usable for as long as the form may report errors.
     */
    private final Context context;

    public RegistrationFormErrorStringsProvider(Context context) {
        this.context = context;
    }

    @Override
    public String birthDayEmpty() {
        return context.getString(R.string.ve__birth_day_empty);
    }

    @Override
    public String birthDayInvalid() {
        return context.getString(R.string.ve__birth_day_invalid);
    }

    @Override
    public String citizenshipEmpty() {
        return context.getString(R.string.ve__citizenship_empty);
    }

    @Override
    public String cityIdEmpty() {
        return context.getString(R.string.ve__city_id_empty);
    }

    @Override
    public String countryEmpty() {
        return context.getString(R.string.ve__country_empty);
    }

    @Override
    public String firstNameEmpty() {
        return context.getString(R.string.ve__first_name_empty);
    }

    @Override
    public String firstNameInvalid() {
        return context.getString(R.string.ve__first_name_invalid);
    }

    @Override
    public String lastNameEmpty() {
        return context.getString(R.string.ve__last_name_empty);
    }

    @Override
    public String lastNameInvalid() {
        return context.getString(R.string.ve__last_name_invalid);
    }

    @Override
    public String registrationTooYoung() {
        return context.getString(R.string.registration_too_young);
    }
}
