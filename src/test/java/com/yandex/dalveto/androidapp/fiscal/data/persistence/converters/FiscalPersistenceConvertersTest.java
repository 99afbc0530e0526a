/*
 * Checks round trips through the fiscal persistence converters. Verification info of each kind
 * built here comes back equal after serialize and deserialize, and so does every value of the two
 * status enums through their int codes. It also checks the failures: an entity with an unknown
 * kind string, an entity of a known kind with an empty JSON object, and codes outside the enums.
 */
package com.yandex.dalveto.androidapp.fiscal.data.persistence.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.yandex.dalveto.androidapp.fiscal.data.dao.converters.OldFiscalIdentificationStatusConverter;
import com.yandex.dalveto.androidapp.fiscal.data.persistence.VerificationInfoEntity;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.OldFiscalIdentificationStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.SelfEmployedStatus;
import com.yandex.dalveto.androidapp.fiscal.domain.entities.VerificationInfo;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;

public class FiscalPersistenceConvertersTest {

    /**
     * The verification converter is reached through its INSTANCE; the two status converters are
     * called statically.
     */
    private final VerificationInfoConverter converter = VerificationInfoConverter.INSTANCE;

    @Test
    public void storedVerificationInfoReadsBackAsItsOwnKind() {
        // One value of each of the three kinds, so each kind's write and read paths are checked.
        for (VerificationInfo info : Arrays.asList(
                new VerificationInfo.Ru("4510", "123456", new Date(1_000), "7701234567"),
                new VerificationInfo.Us("driver licence", "912-70-1234"),
                new VerificationInfo.Other("national id"))) {
            // The check relies on VerificationInfo's equals, comparing the read-back object with
            // the one written.
            assertEquals(info, converter.deserialize(converter.serialize(info)));
        }
    }

    @Test
    public void anUnknownOrIncompleteStoredVerificationInfoFails() {
        // "de" is a kind the converter does not know, so it throws IllegalArgumentException. "us"
        // is known, but the empty JSON lacks its fields, so reading them throws JSONException.
        assertThrows(IllegalArgumentException.class,
                () -> converter.deserialize(new VerificationInfoEntity(1L, "de", new JSONObject())));
        assertThrows(org.json.JSONException.class,
                () -> converter.deserialize(new VerificationInfoEntity(1L, "us", new JSONObject())));
    }

    @Test
    public void storedStatusCodesReadBackAndUnknownCodesFail() {
        // Loops over values(), so an added enum constant is checked with no change here.
        for (SelfEmployedStatus status : SelfEmployedStatus.values()) {
            assertEquals(status, SelfEmployedStatusConverter.deserialize(SelfEmployedStatusConverter.serialize(status)));
        }
        for (OldFiscalIdentificationStatus status : OldFiscalIdentificationStatus.values()) {
            assertEquals(status, OldFiscalIdentificationStatusConverter.deserialize(OldFiscalIdentificationStatusConverter.serialize(status)));
        }
        // 7 and -1 are codes outside the known sets and must be refused.
        assertThrows(IllegalArgumentException.class, () -> SelfEmployedStatusConverter.deserialize(7));
        assertThrows(IllegalArgumentException.class, () -> OldFiscalIdentificationStatusConverter.deserialize(-1));
    }
}
