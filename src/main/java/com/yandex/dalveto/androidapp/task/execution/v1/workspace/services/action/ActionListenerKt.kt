/*
 * Converts tab info to and from JSON objects with "name" and "url" fields; reading back throws
 * JSONException when either key is missing.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs.WebViewTabInfo

import org.json.JSONObject

internal fun WebViewTabInfo.toJSONObject(): JSONObject {
    return JSONObject()
        .put("name", name)
        .put("url", url)
}

internal fun JSONObject.toWebViewTabInfo(): WebViewTabInfo {
    return WebViewTabInfo(
        name = getString("name"),
        url = getString("url")
    )
}
