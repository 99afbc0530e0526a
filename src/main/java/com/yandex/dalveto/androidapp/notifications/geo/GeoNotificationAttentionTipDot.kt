/*
 * A tip dot that stays hidden until enableDot is called. After that it shows or hides as the geo
 * tip manager's stream decides.
 */
package com.yandex.dalveto.androidapp.notifications.geo

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.common.tipdot.VisibilityUpdatesSupplier
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class GeoNotificationAttentionTipDot(
    context: Context,
    attrs: AttributeSet?
) : AttentionTipDot(context, attrs) {

    init {
        // Runs before the field initializers below. The lateinit field has no initializer, so the
        // manager injected here is not overwritten.
        DalvetoApplication.getInjectManager().workerComponent?.inject(this)
    }

    @Inject
    lateinit var geoNotificationTipsManager: GeoNotificationTipsManager

    /**
     * Starts false, so a new subscriber at once sees the dot disabled.
     */
    private val dotEnabledUpdates = BehaviorSubject.createDefault(false)

    fun enableDot() {
        dotEnabledUpdates.onNext(true)
    }

    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {
            override fun updates(): Observable<Boolean> {
                // switchMap drops the previous inner stream on every emission, so each enableDot
                // call restarts the subscription to the manager.
                return dotEnabledUpdates.switchMap { enabled ->
                    if (enabled) geoNotificationTipsManager.shouldShowTipUpdates()
                    else Observable.just(false)
                }
            }
        }
    }
}
