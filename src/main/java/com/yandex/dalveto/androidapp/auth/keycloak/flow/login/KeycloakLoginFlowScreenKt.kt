/*
 * Lets a Context that implements DeeplinkTransport wrap an outgoing start intent; any other
 * context gets the intent back unchanged.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow.login

import android.content.Context
import android.content.Intent
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport

internal fun wrapIntent(context: Context, intent: Intent): Intent {
    return (context as? DeeplinkTransport)?.wrapStartIntent(intent) ?: intent
}
