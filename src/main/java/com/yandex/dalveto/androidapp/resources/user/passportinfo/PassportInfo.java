/*
 * Value object for a user's birth date and country code. The birth date may be null and is copied
 * both in the constructor and in the getter, so callers cannot change the stored instant.
 */
package com.yandex.dalveto.androidapp.resources.user.passportinfo;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.utils.DateFormatter;

import java.util.Date;

public class PassportInfo {

    private final Date birthDate;
    private final Country.Code country;

    public PassportInfo(final String birthDateString, final Country.Code code) {
        // The string form is parsed first and then handed to the Date constructor, so both paths
        // share the same copying rule.
        this(parse(birthDateString), code);
    }

    private static Date parse(final String source) {
        // A null string yields a null date without calling the formatter.
        return source == null ? null : DateFormatter.parseOrNull(source);
    }

    public PassportInfo(final Date birthDate, final Country.Code country) {
        this.birthDate = birthDate == null ? null : new Date(birthDate.getTime());
        this.country = country;
    }

    /**
     * Defensively copies birth date
     */
    public Date getBirthDate() {
        return birthDate == null ? null : new Date(birthDate.getTime());
    }

    public Country.Code getCountryCode() {
        return country;
    }

}
