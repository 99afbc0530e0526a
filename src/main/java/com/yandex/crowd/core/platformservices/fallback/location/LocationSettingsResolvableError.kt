/*
 * Error whose resolution opens the fallback resolution activity through a pending intent, so
 * callers can handle it like any other resolvable error.
 */
package com.yandex.crowd.core.platformservices.fallback.location

import android.app.PendingIntent
import android.content.Context
import com.yandex.crowd.core.errors.BaseError
import com.yandex.crowd.core.errors.ErrorCode
import com.yandex.crowd.core.platformservices.fallback.FallbackPlatformServicesResolutionActivity
import intents.PendingIntentFactory.create as createActivityPendingIntent
import resolution.Resolvable

class LocationSettingsResolvableError(
    context: Context,
    errorCode: ErrorCode,
    message: String
) : BaseError(errorCode, message), Resolvable {
    /**
     * Built on first access and reused afterwards. The captured context is kept until then.
     * Request code 1 and FLAG_UPDATE_CURRENT are passed as they are to the pending intent factory.
     */
    override val resolution: PendingIntent by lazy {
        val resolutionIntent =
            FallbackPlatformServicesResolutionActivity.createIntent(context)
        createActivityPendingIntent(
            context,
            /* requestCode = */ 1,
            resolutionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
