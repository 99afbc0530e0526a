/*
 * A CrowdWebView that always ends up with a view id and adds a fixed app token to its user agent,
 * whichever of its three constructors is used.
 */
package com.yandex.dalveto.androidapp.task.execution.v2.workspace

import android.content.Context
import android.util.AttributeSet
import com.yandex.crowd.core.ui.webkit.CrowdWebView

class WorkspaceWebView : CrowdWebView {

    constructor(context: Context) : super(context) {
        // A view without an id gets a generated one, because Android saves and restores a view's
        // state only when it has an id.
        if (id == NO_ID) {
            id = generateViewId()
        }

        // Appends the token to the existing user agent rather than replacing it, so the WebView's
        // default agent string is kept.
        settings.userAgentString += " Dalveto/2.55.0"
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        if (id == NO_ID) {
            id = generateViewId()
        }

        settings.userAgentString += " Dalveto/2.55.0"
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        if (id == NO_ID) {
            id = generateViewId()
        }

        settings.userAgentString += " Dalveto/2.55.0"
    }
}
