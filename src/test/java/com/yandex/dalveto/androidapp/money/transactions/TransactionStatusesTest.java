/*
 * Checks three status decoders: the network converter for receipt statuses, which matches names
 * exactly; the persistence converter, which stores receipt statuses as integer codes; and
 * TransactionStatus.valueOfSafe for server strings.
 */
package com.yandex.dalveto.androidapp.money.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TransactionStatusesTest {

    @Test
    public void serverStatusesMapExactlyAndAnyOtherIsUnknown() {
        ReceiptStatusNetworkConverter converter = ReceiptStatusNetworkConverter.INSTANCE;
        for (ReceiptStatus status : ReceiptStatus.values()) {
            // NONE is left out of the network round trip; every other constant must come back from
            // its exact name.
            if (status != ReceiptStatus.NONE) {
                assertEquals(status, converter.deserialize(status.name()));
            }
        }
        // A string that is not an exact constant name, because of its case or because no such
        // constant exists, gives UNKNOWN rather than an error.
        assertEquals(ReceiptStatus.UNKNOWN, converter.deserialize("success"));
        assertEquals(ReceiptStatus.UNKNOWN, converter.deserialize("REFUNDED"));
    }

    @Test
    public void storedStatusesReadBackAndAnUnknownCodeFails() {
        ReceiptStatusPersistenceConverter converter = ReceiptStatusPersistenceConverter.INSTANCE;
        for (ReceiptStatus status : ReceiptStatus.values()) {
            assertEquals(status, converter.deserialize(converter.serialize(status)));
        }
        // NONE is stored as 0 and UNKNOWN as 7. The next code, 8, maps to no status, and
        // deserialize throws instead of falling back to UNKNOWN.
        assertEquals(0, converter.serialize(ReceiptStatus.NONE));
        assertEquals(7, converter.serialize(ReceiptStatus.UNKNOWN));
        assertThrows(IllegalArgumentException.class, () -> converter.deserialize(8));
    }

    @Test
    public void aTransactionStatusFromTheServerIsReadExactlyOrAsUnknown() {
        assertEquals(TransactionStatus.PENDING, TransactionStatus.valueOfSafe("PENDING"));
        // Matching is case-sensitive, and a null name gives UNKNOWN instead of throwing.
        assertEquals(TransactionStatus.UNKNOWN, TransactionStatus.valueOfSafe("pending"));
        assertEquals(TransactionStatus.UNKNOWN, TransactionStatus.valueOfSafe(null));
    }
}
