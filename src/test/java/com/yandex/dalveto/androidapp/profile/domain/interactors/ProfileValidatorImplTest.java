/*
 * Checks ProfileValidatorImpl field by field, using the real DateTimeProviderImpl clock. One
 * Worker is changed step by step, and each validate call returns a map from ProfileField to VALID,
 * INVALID or BLANK, which is read only for the field under test. The boolean argument is the
 * agreements flag; it is true in every call but the last.
 */
package com.yandex.dalveto.androidapp.profile.domain.interactors;

import static com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult.BLANK;
import static com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult.INVALID;
import static com.yandex.dalveto.androidapp.profile.domain.entities.ProfileFieldValidationResult.VALID;
import static org.junit.Assert.assertEquals;

import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProviderImpl;
import com.yandex.dalveto.androidapp.localization.domain.entities.LanguageId;
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileField;
import com.yandex.dalveto.androidapp.resources.Worker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The rules that registration and profile editing check a worker's fields against before they are sent. */
@RunWith(RobolectricTestRunner.class)
public class ProfileValidatorImplTest {

    /**
     * The clock is real, so birth-date cases are built relative to today with yearsAgo rather than
     * from fixed dates.
     */
    private final ProfileValidator validator = new ProfileValidatorImpl(new DateTimeProviderImpl());

    @Test
    public void aWorkerMustBeAnAdultWithPlainNamesOneToSixLanguagesAndTheAgreementsAccepted() {
        Worker worker = new Worker();
        worker.setBirthDay(yearsAgo(18, -1)); // 18 since yesterday: the latest birth date that passes
        assertEquals(VALID, validator.validate(worker, true).get(ProfileField.DATE_OF_BIRTH));
        worker.setBirthDay(yearsAgo(18, 0)); // 18 today: refused
        assertEquals(INVALID, validator.validate(worker, true).get(ProfileField.DATE_OF_BIRTH));
        worker.setBirthDay(yearsAgo(130, 0)); // before 1900: taken as not filled in
        assertEquals(BLANK, validator.validate(worker, true).get(ProfileField.DATE_OF_BIRTH));

        worker.setFirstName("Mary-Ann O'Neil");
        assertEquals(VALID, validator.validate(worker, true).get(ProfileField.FIRST_NAME));
        // The name is passed as the assert message, so a failure report shows which of the three
        // strings was not refused.
        for (String name : new String[] {"Baaad", "Mary  Ann", "1Mary"}) {
            worker.setFirstName(name);
            assertEquals(name, INVALID, validator.validate(worker, true).get(ProfileField.FIRST_NAME));
        }

        // Six copies of the same id pass, so the upper limit counts entries, not distinct
        // languages. The mutable ArrayList lets a seventh entry be appended.
        List<LanguageId> languages = new ArrayList<>(Collections.nCopies(6, LanguageId.Companion.invoke("EN")));
        worker.setLanguages(languages);
        assertEquals(VALID, validator.validate(worker, true).get(ProfileField.LANGUAGES));
        languages.add(LanguageId.Companion.invoke("ES"));
        // Set again after the add, so the worker is handed the seven-entry list whether or not
        // setLanguages keeps its own copy.
        worker.setLanguages(languages);
        assertEquals(INVALID, validator.validate(worker, true).get(ProfileField.LANGUAGES));

        // Only the second argument changes to false, and the AGREEMENTS_ACCEPTED entry becomes
        // INVALID rather than BLANK.
        assertEquals(INVALID, validator.validate(worker, false).get(ProfileField.AGREEMENTS_ACCEPTED));
    }

    /** Today, the given years ago, moved by the given days. */
    private static java.util.Date yearsAgo(int years, int days) {
        // Years are subtracted before days are added, so yearsAgo(18, -1) is yesterday's date
        // eighteen years back. getInstance keeps the current time of day in the result.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -years);
        date.add(Calendar.DAY_OF_MONTH, days);
        return date.getTime();
    }
}
