/*
 * A tip dot whose visibility follows the combined settings-badge stream. It gets its use case by
 * field injection from workerComponent in init. If that component is null, injection is skipped
 * and the field stays uninitialized.
 */
package com.yandex.dalveto.androidapp.notifications

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.common.tipdot.VisibilityUpdatesSupplier
import io.reactivex.Observable
import javax.inject.Inject

class NotificationsPrefsAttentionTipDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AttentionTipDot(context, attrs) {

    @Inject
    lateinit var settingsBadgeVisibilityUpdatesUseCase: SettingsBadgeVisibilityUpdatesUseCase

    /**
     * The supplier object is created on first access. Its updates() reads the injected field only
     * when called, not when the view is constructed.
     */
    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {
            override fun updates(): Observable<Boolean> {
                return settingsBadgeVisibilityUpdatesUseCase.settingsBadgeVisibilityUpdates()
            }
        }
    }

    init {
        DalvetoApplication.getInjectManager().workerComponent?.inject(this)
    }

}
