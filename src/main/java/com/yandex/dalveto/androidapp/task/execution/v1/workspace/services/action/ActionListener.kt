/*
 * Turns JSON requests that arrive over a sandbox channel into operations on a web view tabs view,
 * and sends each outcome back under the request's id. The request-level onRequest reads the id,
 * parses the "data" object into an ActionData, and runs dispatch inside a Maybe whose emitter goes
 * to one handler per action. Each handler passes success and failure callbacks to the view, and
 * these complete, succeed or fail that emitter. A completion replies with no result, a success
 * replies with a JSON object, and an error replies with its message. Each subscription is added to
 * the shared CompositeDisposable, so disposing it stops replies that are still pending.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.action

import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannel
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewTabsServiceView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.impl.tabs.WebViewTabInfo
import com.yandex.dalveto.androidapp.utils.JSONUtils
import json.JsonFieldReader
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

internal abstract class ActionListener(
    private val sandboxChannel: SandboxChannel,
    private val webViewTabsServiceView: WebViewTabsServiceView,
    private val subscriptions: CompositeDisposable,
) : SandboxChannel.RequestListener() {

    /**
     * An unknown action name fails the emitter instead of throwing, so the client still gets an
     * error reply for its request.
     */
    protected open fun onRequest(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val action = Action.valueOfSerializedOrNull(actionData.name)
        if (action == null) {
            emitter.onError(IllegalArgumentException("Action not found for value = ${actionData.name}"))
            return
        }
        when (action) {
            Action.WEBVIEW_TABS_CREATE -> webViewTabsCreate(actionData, emitter)
            Action.WEBVIEW_TABS_INSERT -> webViewTabsInsert(actionData, emitter)
            Action.WEBVIEW_TABS_DELETE -> webViewTabsDelete(actionData, emitter)
            Action.WEBVIEW_TABS_ACTIVATE -> webViewTabsActivate(actionData, emitter)
            Action.WEBVIEW_TABS_REFRESH -> webViewTabsRefresh(actionData, emitter)
            Action.WEBVIEW_TABS_UPDATE -> webViewTabsUpdate(actionData, emitter)
            Action.WEBVIEW_TABS_LIST -> webViewTabsList(emitter)
            Action.WEBVIEW_TABS_ACTIVE -> webViewTabsActive(emitter)
        }
    }

    /**
     * Process request from client (ex: sandbox)
     */
    override fun onRequest(request: JSONObject) {
        // When no string id can be read, the request is dropped with no reply, because every
        // response is addressed by that id.
        val requestId = JsonFieldReader.readString(request, "id") ?: return
        // Parsing runs inside fromCallable, so a missing "data" object or "name" field raises a
        // JSONException that reaches onError and is reported to the client instead of escaping
        // this method.
        Single.fromCallable {
            parseActionData(request.getJSONObject("data"))
        }.flatMapMaybe { actionData ->
            Maybe.create<JSONObject> { emitter ->
                onRequest(actionData, emitter)
            }
        }.subscribe(
            { result -> onSuccess(requestId, result) },
            { e -> onError(requestId, e) },
            { onSuccess(requestId) }
        ).addTo(subscriptions)
    }

    // region WebViewTabs

    private fun webViewTabsCreate(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val json = actionData.jsonObjectPayload()
        val jsonArray = json.getJSONArray("tabs")
        val tabs = ArrayList<WebViewTabInfo>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            // A malformed tab entry throws inside Maybe.create, and RxJava turns that into the
            // emitter's error, which produces an error reply.
            tabs.add(jsonArray.getJSONObject(i).toWebViewTabInfo())
        }

        // Without activateAtPosition, the tab at index 0 is activated.
        val activateAtPosition = json.optInt("activateAtPosition", 0)
        webViewTabsServiceView.createTabs(
            tabs,
            activateAtPosition,
            { emitter.onComplete() },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsInsert(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val json = actionData.jsonObjectPayload()
        val tab = json.getTab()
        // An absent position is sent to addTab as -1, and an absent activate flag as false.
        val position = json.optPosition(-1)
        val activate = json.optBoolean("activate", false)
        webViewTabsServiceView.addTab(
            tab,
            position,
            activate,
            { emitter.onComplete() },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsDelete(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        // Position is required here; if it is missing, getInt throws and the client receives an
        // error reply instead of a removal.
        val position = actionData.jsonObjectPayload().getPosition()
        webViewTabsServiceView.removeTab(
            position,
            { emitter.onComplete() },
            { emitter.onError(it) },
        )
    }

    private fun webViewTabsActivate(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val position = actionData.jsonObjectPayload().getPosition()
        webViewTabsServiceView.selectTab(
            position,
            { emitter.onComplete() },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsRefresh(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val position = actionData.jsonObjectPayload().getPosition()
        webViewTabsServiceView.refreshTab(
            position,
            { emitter.onComplete() },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsUpdate(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        val json = actionData.jsonObjectPayload()
        val tab = json.getTab()
        val position = json.getPosition()
        webViewTabsServiceView.updateTab(
            tab,
            position,
            { emitter.onComplete() },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsList(emitter: MaybeEmitter<JSONObject>) {
        webViewTabsServiceView.getCurrentTabs(
            { webViewTabsList ->
                val jsonArray = JSONArray().apply {
                    webViewTabsList.forEach { put(it.toJSONObject()) }
                }
                // For example, two tabs produce a reply of the form {"tabs":[{...},{...}]}.
                val jsonObject = JSONObject().put("tabs", jsonArray)
                emitter.onSuccess(jsonObject)
            },
            { emitter.onError(it) }
        )
    }

    private fun webViewTabsActive(emitter: MaybeEmitter<JSONObject>) {
        webViewTabsServiceView.getCurrentTabPosition(
            { position ->
                val jsonObject = JSONObject().put("position", position)
                emitter.onSuccess(jsonObject)
            },
            { emitter.onError(it) }
        )
    }

    // endregion

    // region Utility

    private fun parseActionData(json: JSONObject): ActionData {
        val name = json.getString("name")
        // The payload is kept as a raw string that may be null, and each handler parses it into an
        // object through jsonObjectPayload.
        val payload = JsonFieldReader.readString(json, "payload")
        return ActionData(name, payload)
    }

    private fun JSONObject.getPosition(): Int = getInt("position")

    private fun JSONObject.optPosition(fallback: Int): Int = optInt("position", fallback)

    private fun JSONObject.getTab(): WebViewTabInfo = getJSONObject("tab").toWebViewTabInfo()

    /**
     * The null default serves the Maybe's completion path, where the handler finished without
     * producing a value.
     */
    private fun onSuccess(requestId: String, result: JSONObject? = null) =
        sandboxChannel.respond(requestId, result, true)

    private fun onError(requestId: String, error: Throwable) {
        val result = JSONUtils.singletonObject("error", error.message)
        // The false flag marks the reply as a failure, so the client can tell an error object
        // apart from a successful result.
        sandboxChannel.respond(requestId, result, false)
    }

    // endregion
}
