/*
 * Checks the phone text helper built with the default code-to-mask provider, and PhoneValidator on
 * top of it. formatText picks the mask from the leading country code and drops the separators that
 * were typed. The validator needs a leading plus, digits only, and a digit count within the bounds
 * the tests pin down.
 */
package com.yandex.dalveto.androidapp.phone.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.DefaultCodeToPhoneMaskProvider;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelper;
import com.yandex.dalveto.androidapp.money.activities.views.cards.mobile.MobilePhoneTextHelperKt;

import org.junit.Test;

public class PhoneValidatorTest {

    private final MobilePhoneTextHelper helper = MobilePhoneTextHelper.Companion.invoke(DefaultCodeToPhoneMaskProvider.INSTANCE);

    @Test
    public void typedNumberIsFormattedWithItsCountryMask() {
        // Leading digit 7 gives the "+7 (916) 123 45 67" layout, and leading digit 1 gives "+1
        // (212) 555-0100".
        assertEquals("+7 (916) 123 45 67", MobilePhoneTextHelperKt.formatText(helper, "7 916-123-45-67"));
        assertEquals("+1 (212) 555-0100", MobilePhoneTextHelperKt.formatText(helper, "12125550100"));
    }

    @Test
    public void validatorNeedsPlusDigitsAndTheMaskLength() {
        PhoneValidator validator = new PhoneValidator(helper);
        assertTrue(validator.validate("+79161234567"));
        assertFalse(validator.validate(""));
        assertFalse(validator.validate("79161234567"));
        assertFalse(validator.validate("+7916a234567"));
        // Digit counts after the plus: 11 passes and 10 fails; 15 still passes and 16 fails, so
        // the upper bound is looser than the 11-digit mask.
        assertFalse(validator.validate("+7916123456"));
        assertTrue(validator.validate("+791612345670000"));
        assertFalse(validator.validate("+7916123456700000"));
    }
}
