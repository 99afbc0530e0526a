/*
 * A tip dot whose visibility follows whether a newer maximum app version is available. The
 * constructor injects the version checker through the worker component, and the lazily built
 * supplier hands the checker's update stream to the base dot.
 */
package com.yandex.dalveto.androidapp.versions.view

import android.content.Context
import android.util.AttributeSet
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.common.tipdot.AttentionTipDot
import com.yandex.dalveto.androidapp.common.tipdot.VisibilityUpdatesSupplier
import com.yandex.dalveto.androidapp.versions.SupportedVersionChecker
import javax.inject.Inject

class NewVersionAvailableAttentionTipDot : AttentionTipDot {

    @Inject
    lateinit var supportedVersionChecker: SupportedVersionChecker

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Injection runs only when workerComponent is non-null; supportedVersionChecker must be
        // set before updates() is called.
        DalvetoApplication.getInjectManager().workerComponent?.inject(this)
    }

    /**
     * Lazy, so the object is built on first read, after the constructor has already run the
     * injection.
     */
    override val updatesSupplier by lazy {
        object : VisibilityUpdatesSupplier {
            override fun updates() = supportedVersionChecker.hasNewMaxVersionUpdates()
        }
    }
}
