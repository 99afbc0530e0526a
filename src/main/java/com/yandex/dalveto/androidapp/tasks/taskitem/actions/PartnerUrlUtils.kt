/*
 * Builds a partner link that carries the assignment id and a deeplink back into the app.
 */
package com.yandex.dalveto.androidapp.tasks.taskitem.actions

import android.net.Uri
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDeeplinkDestination

interface PartnerUrlUtils {

    fun createFullPartnerUrlUri(partnerUrl: String, assignmentId: String, destination: DalvetoDeeplinkDestination): Uri {
        // Query parameters already in partnerUrl stay, and the two new ones are appended after
        // them.
        return Uri.parse(partnerUrl).buildUpon()
            .appendQueryParameter("back_url", destination.buildDeeplinkUri())
            .appendQueryParameter("assignment_id", assignmentId)
            .build()
    }
}
