/*
 * Converts one tab between WebViewTabInfo and a JSON object with the keys "name" and "url", in
 * either direction.
 */
package com.yandex.dalveto.androidapp.workspace.services.action;

import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.WebViewTabInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionListenerKt {

    static final JSONObject toJSONObject(WebViewTabInfo info) throws JSONException {
        return new JSONObject()
                .put("name", info.getName())
                .put("url", info.getUrl());
    }

    /**
     * Throws JSONException when either key is missing, because getString supplies no default.
     */
    static final WebViewTabInfo toWebViewTabInfo(JSONObject object) throws JSONException {
        return new WebViewTabInfo(object.getString("name"), object.getString("url"));
    }
}
