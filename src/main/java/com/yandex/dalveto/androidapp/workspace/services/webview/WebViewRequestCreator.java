/*
 * Parcel creator that rebuilds a WebViewRequest by reading the url, the method, a string list of
 * headers and the body, in that order.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

class WebViewRequestCreator implements Parcelable.Creator<WebViewRequest>{
    @Override
    public WebViewRequest createFromParcel(Parcel source) {
        // Reads must follow the writing order exactly; otherwise fields get each other's values.
        String url = source.readString();
        String method = source.readString();
        ArrayList<String> headers = new ArrayList<>();
        source.readStringList(headers);
        String body = source.readString();
        return new WebViewRequest(url, method, headers, body);
    }

    @Override
    public WebViewRequest[] newArray(int size) {
        return new WebViewRequest[size];
    }
}
