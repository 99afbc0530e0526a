/*
 * Package-private parcelable holding a URL, an event kind and a request method. writeToParcel
 * writes the url, then the event's constant name, then the method, and CREATOR reads them back in
 * that order, resolving the event with Event.valueOf.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview.logs;

import android.os.Parcel;
import android.os.Parcelable;

class Meta implements Parcelable {

    private final String url;
    private final Event event;
    private final String method;

    public static final Parcelable.Creator<Meta> CREATOR = new Parcelable.Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel source) {
            return new Meta(source.readString(), Event.valueOf(source.readString()), source.readString());
        }

        @Override
        public Meta[] newArray(int size) {
            return new Meta[size];
        }
    };

    Meta(String url, Event event, String method) {
        this.url = url;
        this.event = event;
        this.method = method;
    }


    public Event getEvent() {
        return event;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // A null event fails here, and an unknown name fails on reading, since valueOf throws for
        // it.
        dest.writeString(event.name());
        dest.writeString(method);
    }
}
