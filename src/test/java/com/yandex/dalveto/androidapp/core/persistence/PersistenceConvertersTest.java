/*
 * Round-trips values through the persistence converters. A null date is stored as NO_DATE and read
 * back as null, and epoch 0 survives as a real date. BigDecimals come back with their scale and
 * exponent intact, and an Instant loses whatever lies below the millisecond.
 */
package com.yandex.dalveto.androidapp.core.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;

import org.junit.Test;

public class PersistenceConvertersTest {

    @Test
    public void aMissingDateIsStoredAsTheNoDateMarkerAndReadBackAsNull() {
        assertEquals(JavaDateConverter.NO_DATE, JavaDateConverter.convertToTimestamp(null));
        assertNull(JavaDateConverter.convertToDate(JavaDateConverter.NO_DATE));
        assertNull(JavaDateConverter.convertToDate(null));
        // Epoch 0 reads back as a date, not as null, so a zero timestamp is kept apart from the
        // missing-date marker.
        assertEquals(new Date(0), JavaDateConverter.convertToDate(JavaDateConverter.convertToTimestamp(new Date(0))));
    }

    @Test
    public void amountsAndInstantsReadBackAsStored() {
        BigDecimal amount = new BigDecimal("1.50");
        // BigDecimal.equals compares scale too, so 1.50 has to come back as 1.50 and not as 1.5.
        assertEquals(amount, BigDecimalTypeConverter.deserialize(BigDecimalTypeConverter.serialize(amount)));
        BigDecimal tiny = new BigDecimal("1E-9");
        assertEquals(tiny, BigDecimalTypeConverter.deserialize(BigDecimalTypeConverter.serialize(tiny)));
        Instant instant = Instant.ofEpochMilli(1_700_000_000_123L);
        // The 999 extra nanoseconds fall below the millisecond and are dropped, so the value read
        // back equals the plain millisecond Instant.
        assertEquals(instant, JavaInstantConverter.convertToDate(JavaInstantConverter.convertToTimestamp(instant.plusNanos(999))));
    }
}
