/*
 * Immutable parcelable record of one web view navigation: source and target URLs, the request
 * method, the event kind and a timestamp. These are written to a parcel and read back in that
 * field order.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs;

import android.os.Parcel;
import android.os.Parcelable;

public class LogItem implements Parcelable {

    private final String fromUrl;
    private final String toUrl;
    private final String requestMethod;
    private final Event actionType;
    private final long dateTimeTs;

    public static final Parcelable.Creator<LogItem> CREATOR = new Parcelable.Creator<LogItem>() {

        @Override
        public LogItem createFromParcel(Parcel source) {
            // Event.valueOf throws IllegalArgumentException for a name with no matching constant
            // and NullPointerException for a null one, so the written name must come from this
            // enum.
            return new LogItem(source.readString(),
                    source.readString(),
                    source.readString(),
                    Event.valueOf(source.readString()),
                    source.readLong());
        }

        @Override
        public LogItem[] newArray(int size) {
            return new LogItem[size];
        }
    };

    public LogItem(String fromUrl, String toUrl, String requestMethod, Event actionType, long dateTimeTs) {
        this.fromUrl = fromUrl;
        this.toUrl = toUrl;
        this.requestMethod = requestMethod;
        this.actionType = actionType;
        this.dateTimeTs = dateTimeTs;
    }

    public Event getActionType() {
        return actionType;
    }

    public long getDateTimeTs() {
        return dateTimeTs;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public String getToUrl() {
        return toUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fromUrl);
        dest.writeString(toUrl);
        dest.writeString(requestMethod);
        // actionType must be non-null here, since name() is called on it; the name rather than the
        // ordinal is written, so reordering constants keeps parcels readable.
        dest.writeString(actionType.name());
        dest.writeLong(dateTimeTs);
    }
}
