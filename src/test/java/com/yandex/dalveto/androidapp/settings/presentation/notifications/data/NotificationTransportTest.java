/*
 * Tests NotificationTransport's JSON parsing and its Parcelable round trip. They run under
 * Robolectric with a plain Application, so Parcel is available without the app's own Application
 * class.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationTransportTest {

    @Test
    public void onlyKnownTransportsAreReadFromTheServerSettings() throws Exception {
        List<NotificationTransport> transports = NotificationTransport.fromJsonArray(
                "[{\"transport\":\"MOBILE\",\"enabled\":true,\"mutable\":true,\"updatedAt\":\"2024-01-01\"},"
                        + "{\"transport\":\"SMS\",\"enabled\":true},"
                        + "{\"transport\":\"EMAIL\",\"enabled\":false}]");

        // Of the three entries, SMS is dropped. EMAIL lacks mutable and updatedAt, so it comes
        // back with false and an empty string for them.
        assertEquals(Arrays.asList(
                new NotificationTransport("MOBILE", true, true, "2024-01-01"),
                new NotificationTransport("EMAIL", false, false, "")), transports);
    }

    @Test
    public void aTransportSurvivesAParcel() {
        // A null last field checks that the parcel round trip still yields an equal object.
        NotificationTransport transport = new NotificationTransport("MESSAGE", true, false, null);
        Parcel parcel = Parcel.obtain();
        transport.writeToParcel(parcel, 0);
        // The position is rewound before reading, because writing left it at the end of the data.
        parcel.setDataPosition(0);

        assertEquals(transport, NotificationTransport.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
