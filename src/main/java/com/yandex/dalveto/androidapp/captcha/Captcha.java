/*
 * Holds one captcha challenge with its key, image URL, local expiry time in epoch milliseconds and
 * attempt number. It writes these fields to a Parcel and reads them back, so the challenge can be
 * passed between Android components.
 */
package com.yandex.dalveto.androidapp.captcha;

import android.os.Parcel;
import android.os.Parcelable;

public class Captcha implements Parcelable {
    private final String key;
    private final String url;
    private final long localExpireTs;
    private final int attemptNumber;


    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other would scramble the fields.
     */
    public static final Parcelable.Creator<Captcha> CREATOR = new Parcelable.Creator<Captcha>() {
        public Captcha createFromParcel(Parcel in) {
            return new Captcha(in.readString(), in.readString(), in.readLong(), in.readInt());
        }

        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };

    public Captcha(String key, String url, long localExpireTs, int attemptNumber) {
        this.key = key;
        this.url = url;
        this.localExpireTs = localExpireTs;
        this.attemptNumber = attemptNumber;
    }

    /**
     * Becomes negative once the expiry time has passed.
     */
    public long getMillisLeft() {
        return localExpireTs - System.currentTimeMillis();
    }

    public int getTimeoutSeconds() {
        // Whole seconds left, floored at zero: 2,500 ms gives 2, and -1,500 ms gives -1, which is
        // clamped to 0.
        return (int) Math.max(getMillisLeft() / 1000, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(url);
        out.writeLong(localExpireTs);
        out.writeInt(attemptNumber);
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public int getAttemptNumber() {
        return attemptNumber;
    }
}
