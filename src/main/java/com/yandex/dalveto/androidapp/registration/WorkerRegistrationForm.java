/*
 * Read-only view of the registration fields used by the presenter and autofiller; country and
 * citizenship may be null until chosen, and the presenter stores city 0 after a country change.
 */
package com.yandex.dalveto.androidapp.registration;

import com.yandex.dalveto.androidapp.resources.ValidationItem;
import com.yandex.dalveto.androidapp.profile.domain.entities.Country;

import java.util.Date;
import java.util.List;

public interface WorkerRegistrationForm {

    String getFirstName();

    String getLastName();

    Date getBirthDate();

    Country.Code getCountry();

    Country.Code getCitizenship();

    int getCityId();

    String getReferralCode();

    boolean isAdultAllowed();

    List<ValidationItem> validateNonEmptyFields();

}
