/*
 * Answers requests from a sandbox channel by running tab actions on a WebView tabs view and
 * replying with the outcome. The JSON `onRequest` reads the "data" object into an `ActionData` and
 * then runs the typed `onRequest` inside a `Maybe`. That dispatcher picks a handler by action
 * name, and each handler calls the tabs view with callbacks that complete, succeed or fail the
 * emitter. In the subscription, a value becomes a success reply with data, completion becomes a
 * success reply with null data, and any error becomes a failure reply. Every subscription goes
 * into the shared `CompositeDisposable`, so disposing it stops replies for requests still pending.
 */
package com.yandex.dalveto.androidapp.workspace.services.action

import com.yandex.dalveto.androidapp.task.workspace.view.WebViewTabsServiceView
import com.yandex.dalveto.androidapp.task.workspace.view.impl.tabs.WebViewTabInfo
import com.yandex.dalveto.androidapp.utils.JSONUtils
import com.yandex.dalveto.androidapp.workspace.utils.SandboxChannel
import h.g.a.b.i.f.a
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.json.JSONArray
import org.json.JSONObject

/**
 * The JSON entry point is final, so subclasses can change behaviour only by overriding the typed
 * `onRequest`.
 */
internal abstract class ActionListener(
    private val sandboxChannel: SandboxChannel,
    private val webViewTabsServiceView: WebViewTabsServiceView,
    private val subscriptions: CompositeDisposable
) : SandboxChannel.RequestListener() {

    final override fun onRequest(request: JSONObject) {
        // Requests without an id cannot be answered, so they are ignored
        val requestId = a.e(request, "id")
        if (requestId != null) {
            // Because parsing runs inside `fromCallable`, a missing "data" object or "name" throws
            // into the chain and reaches `onError`. The caller then gets a failure reply instead
            // of an exception. No scheduler is set here, so the chain starts on the thread that
            // delivered the request.
            Single.fromCallable { parseActionData(request.getJSONObject("data")) }
                .flatMapMaybe { actionData -> Maybe.create<JSONObject> { onRequest(actionData, it) } }
                .subscribe(
                    { onSuccess(requestId, it) },
                    { onError(requestId, it) },
                    { onSuccess(requestId, null) }
                )
                .addTo(subscriptions)
        }
    }

    /**
     * `Maybe.create` turns exceptions thrown by these handlers into `onError`. So a missing
     * required key, such as "position" for delete, becomes a failure reply.
     */
    protected open fun onRequest(actionData: ActionData, emitter: MaybeEmitter<JSONObject>) {
        // A name with no matching action gives null here. For example, "foo" is answered with the
        // error message "Action not found for value = foo".
        when (Action.valueOfSerializedOrNull(actionData.name)) {
            Action.WEBVIEW_TABS_CREATE -> webViewTabsCreate(actionData, emitter)
            Action.WEBVIEW_TABS_INSERT -> webViewTabsInsert(actionData, emitter)
            Action.WEBVIEW_TABS_DELETE -> webViewTabsDelete(actionData, emitter)
            Action.WEBVIEW_TABS_ACTIVATE -> webViewTabsActivate(actionData, emitter)
            Action.WEBVIEW_TABS_REFRESH -> webViewTabsRefresh(actionData, emitter)
            Action.WEBVIEW_TABS_UPDATE -> webViewTabsUpdate(actionData, emitter)
            Action.WEBVIEW_TABS_LIST -> webViewTabsList(emitter)
            Action.WEBVIEW_TABS_ACTIVE -> webViewTabsActive(emitter)
            null -> emitter.onError(IllegalArgumentException("Action not found for value = ${actionData.name}"))
        }
    }

    /**
     * The tabs keep the order of the "tabs" array, and "activateAtPosition" defaults to 0 when
     * absent. Finishing without a value makes the reply a success with null data.
     */
    private fun webViewTabsCreate(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val tabsArray = payload.getJSONArray("tabs")
        val tabs = (0 until tabsArray.length()).map { tabsArray.getJSONObject(it).toWebViewTabInfo() }
        val activateAtPosition = payload.optInt("activateAtPosition", 0)
        webViewTabsServiceView.createTabs(
            tabs = tabs,
            activateAtPosition = activateAtPosition,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    private fun webViewTabsInsert(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val tabInfo = payload.getTab()
        // A missing "position" becomes -1, and `addTab` decides what -1 means. "activate" defaults
        // to false.
        val position = payload.optPosition(defaultPosition = -1)
        val shouldActivate = payload.optBoolean("activate", false)
        webViewTabsServiceView.addTab(
            tab = tabInfo,
            position = position,
            shouldActivate = shouldActivate,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    private fun webViewTabsDelete(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val position = payload.getPosition()
        webViewTabsServiceView.removeTab(
            position = position,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    private fun webViewTabsRefresh(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val position = payload.getPosition()
        webViewTabsServiceView.refreshTab(
            position = position,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    private fun webViewTabsActivate(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val position = payload.getPosition()
        webViewTabsServiceView.selectTab(
            position = position,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    /**
     * Unlike insert, update requires both "tab" and "position" and throws if either is missing.
     */
    private fun webViewTabsUpdate(actionData: ActionData, promise: MaybeEmitter<JSONObject>) {
        val payload = actionData.jsonObjectPayload()
        val tabInfo = payload.getTab()
        val position = payload.getPosition()
        webViewTabsServiceView.updateTab(
            tab = tabInfo,
            position = position,
            onResult = { promise.onComplete() },
            onError = promise::onError
        )
    }

    /**
     * The reply is `{"tabs":[...]}`, in the order `getCurrentTabs` returns them; an empty list
     * gives `{"tabs":[]}`.
     */
    private fun webViewTabsList(promise: MaybeEmitter<JSONObject>) {
        webViewTabsServiceView.getCurrentTabs(
            onResult = { tabs ->
                val tabsArray = JSONArray()
                for (tab in tabs)
                    tabsArray.put(tab.toJSONObject())
                promise.onSuccess(JSONObject().put("tabs", tabsArray))
            },
            onError = promise::onError
        )
    }

    /**
     * The reply has the shape `{"position": n}`, with n as reported by the tabs view.
     */
    private fun webViewTabsActive(promise: MaybeEmitter<JSONObject>) {
        webViewTabsServiceView.getCurrentTabPosition(
            onResult = { position -> promise.onSuccess(JSONObject().put("position", position)) },
            onError = promise::onError
        )
    }

    /**
     * "name" is required and `getString` throws without it. The "payload" value comes back from
     * `a.e` and is stored unchanged.
     */
    private fun parseActionData(payload: JSONObject): ActionData {
        val name = payload.getString("name")
        val data = a.e(payload, "payload")
        return ActionData(name = name, payload = data)
    }

    /**
     * `optInt` also returns the default when "position" is present but not numeric.
     */
    private fun JSONObject.optPosition(defaultPosition: Int): Int {
        return optInt("position", defaultPosition)
    }

    private fun JSONObject.getPosition(): Int {
        return getInt("position")
    }

    private fun JSONObject.getTab(): WebViewTabInfo {
        return getJSONObject("tab").toWebViewTabInfo()
    }

    /**
     * `data` is null for actions that only complete, so the success reply carries no body.
     */
    private fun onSuccess(requestId: String, data: JSONObject? = null) {
        sandboxChannel.respond(
            requestId = requestId,
            data = data,
            isSuccess = true
        )
    }

    /**
     * The failure body holds the single key "error" with the throwable's message, which can be
     * null.
     */
    private fun onError(requestId: String, throwable: Throwable) {
        sandboxChannel.respond(
            requestId = requestId,
            data = JSONUtils.singletonObject("error", throwable.message),
            isSuccess = false
        )
    }

}
