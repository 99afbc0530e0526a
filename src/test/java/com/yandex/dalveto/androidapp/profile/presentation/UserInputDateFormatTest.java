/*
 * Checks UserInputDateFormat after the default locale is set to Germany: the numeric pattern and
 * input mask follow that locale, and parsing is strict, so month 13 is rejected instead of rolling
 * over.
 */
package com.yandex.dalveto.androidapp.profile.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import java.text.ParseException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInputDateFormatTest {

    /**
     * Captured when the test instance is built, before any test changes it, so restoreLocale can
     * put the JVM-wide default back for later tests.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    @Test
    public void aBirthDateIsTypedInTheLocaleNumericPatternAndParsedStrictly() throws ParseException {
        Locale.setDefault(Locale.GERMANY);
        // Built only after setDefault, because the asserts expect the German pattern.
        UserInputDateFormat format = new UserInputDateFormat();

        assertEquals("dd.MM.yyyy", format.getPattern());
        assertEquals("[00].[00].[0000]", format.getMask());
        assertEquals(new GregorianCalendar(1990, Calendar.DECEMBER, 31).getTime(), format.parse("31.12.1990"));
        assertThrows(ParseException.class, () -> format.parse("31.13.1990"));
    }
}
