/*
 * Parcel creator that rebuilds a WebViewResponse from the body, a string list of headers and a
 * typed list of log items, read in that order.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.dalveto.androidapp.workspace.services.webview.logs.LogItem;

import java.util.ArrayList;

class WebViewResponseCreator implements Parcelable.Creator<WebViewResponse> {
    @Override
    public WebViewResponse createFromParcel(Parcel source) {
        String body = source.readString();
        ArrayList<String> headers = new ArrayList<>();
        source.readStringList(headers);
        ArrayList<LogItem> logItems = new ArrayList<>();
        // Each log item is rebuilt by LogItem.CREATOR, so LogItem's own read order applies inside
        // this list.
        source.readTypedList(logItems, LogItem.CREATOR);
        return new WebViewResponse(body, headers, logItems);
    }


    @Override
    public WebViewResponse[] newArray(int size) {
        return new WebViewResponse[size];
    }
}
