/*
 * Shows an attention tip dot whose visibility follows the other-badge visibility updates. The
 * worker component injects the use case at construction, and a lazily built supplier hands that
 * use case's update stream to AttentionTipDot.
 */
package com.yandex.dalveto.androidapp.support.others

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.common.tipdot.VisibilityUpdatesSupplier
import com.yandex.dalveto.androidapp.support.domain.interactors.OtherBadgeVisibilityUpdatesUseCase
import javax.inject.Inject

class OthersSectionAttentionTipDot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AttentionTipDot(context, attrs) {

    @Inject
    lateinit var otherBadgeVisibilityUpdatesUseCase: OtherBadgeVisibilityUpdatesUseCase

    init {
        // Injection runs only when the worker component exists; without it, the lateinit field
        // stays unset until something else assigns it.
        DalvetoApplication.getInjectManager().workerComponent?.inject(this)
    }

    /**
     * The supplier is built on first access, after init has run, and reads the injected use case
     * on each updates() call.
     */
    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {
            override fun updates() = otherBadgeVisibilityUpdatesUseCase.otherBadgeVisibilityUpdates()
        }
    }
}
