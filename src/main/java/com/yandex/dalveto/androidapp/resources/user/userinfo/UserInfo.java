/*
 * Holds a user's birth date and country code. The date is copied both when stored and when read,
 * so no caller shares the stored Date instance.
 */
package com.yandex.dalveto.androidapp.resources.user.userinfo;

import com.yandex.dalveto.androidapp.profile.domain.entities.Country;
import com.yandex.dalveto.androidapp.utils.DateFormatter;

import java.util.Date;

public class UserInfo {
    private final Date birthDate;
    private final Country.Code country;

    /**
     * A null string gives a null birth date without calling the formatter. Other strings go
     * through DateFormatter.parseOrNull before the Date constructor copies the result.
     */
    public UserInfo(String date, Country.Code country) {
        this(parse(date), country);
    }

    private static Date parse(String date) {
        return (date == null) ? null : DateFormatter.parseOrNull(date);
    }

    public Date getBirthDate() {
        // A new Date is returned each time, so changing the result leaves the stored value as it
        // was.
        return birthDate == null ? null : new Date(birthDate.getTime());
    }

    public UserInfo(Date date, Country.Code country) {
        this.birthDate = date == null ? null : new Date(date.getTime());
        this.country = country;
    }

    public Country.Code getCountryCode() {
        return country;
    }
}
