/*
 * A tip dot whose visibility follows the referral highlight stream, using the interactor from the
 * application's worker component, or staying hidden when none is available.
 */
package com.yandex.dalveto.androidapp.support.referral

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.common.tipdot.VisibilityUpdatesSupplier
import io.reactivex.Observable

class ReferralProgramAttentionTipDot : AttentionTipDot {

    var referralInteractor: ReferralInteractor?

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // workerComponent may be null here, which leaves the interactor null.
        referralInteractor = DalvetoApplication.getInjectManager().workerComponent
            ?.referralInteractor
    }

    /**
     * Lazy, so the interactor is read at first supplier access; a null interactor yields a single
     * false, keeping the dot hidden.
     */
    override val updatesSupplier: VisibilityUpdatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {
            override fun updates(): Observable<Boolean> {
                return referralInteractor?.referralHighlightVisibilityUpdates()
                    ?: Observable.just(false)
            }
        }
    }
}
