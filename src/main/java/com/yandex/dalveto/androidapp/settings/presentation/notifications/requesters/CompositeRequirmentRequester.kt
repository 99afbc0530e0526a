/*
 * Chains several requirement requesters into one, asking them in turn and reporting either the
 * first refusal or Granted once all pass. The companion object serves as the shared step key and
 * also builds the two geo notification chains. Each chain checks location first, then permission,
 * then the geo notification step. One variant is built from a fragment for initial setup and the
 * other from an activity for resume.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import android.app.Activity
import androidx.fragment.app.Fragment
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.RequiermentRequester
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import io.reactivex.Observable
import io.reactivex.Single
import com.tbruyelle.rxpermissions2.RxPermissions

class CompositeRequirmentRequester(vararg requesters: RequiermentRequester) : RequiermentRequester {

    /**
     * Every composite reports the companion object as its key, whatever requesters it wraps.
     */
    override val stepKey: StepKey
        get() = Companion

    constructor(requesters: List<RequiermentRequester>) : this(*requesters.toTypedArray())

    // Requesters run one after another; the chain stops at the first result that is not Granted
    override fun request(): Single<UserInteractionResult> {
        // concatMapSingle subscribes to a requester only after the previous one has finished.
        // takeUntil passes on the first non-Granted result and then completes, and last returns
        // the final item, falling back to Granted when the list is empty. With results Granted and
        // then a refusal, the third requester is never asked and the refusal is returned.
        return Observable.fromIterable(requesters.asList())
            .concatMapSingle { it.request() }
            .takeUntil { it != UserInteractionResult.Granted }
            .last(UserInteractionResult.Granted)
    }

    /**
     * Holds the vararg array; request reads it through asList, so requesters are asked in the
     * order they were passed.
     */
    private val requesters = requesters

    companion object : StepKey {
        /**
         * requireActivity throws if the fragment is not attached to an activity, so this must be
         * called while it is attached.
         */
        fun createInitGeoNotificationRequester(
            fragment: Fragment,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            permissionsRequester: RxPermissions,
            dialogHolder: DialogHolder
        ) = CompositeRequirmentRequester(
                GeoLocationEnabledRequester.createInitRequester(
                    fragment, geoNotificationsInteractor, dialogHolder
                ),
                GeoNotificationsPermissionRequester.createInitialRequester(
                    fragment.requireActivity(), geoNotificationsInteractor, permissionsRequester, dialogHolder
                ),
                GeoNotificationRequester.createInitRequester(fragment, geoNotificationsInteractor, dialogHolder)
        )

        /**
         * JvmStatic exposes this factory as a static method to Java callers.
         */
        @JvmStatic
        fun createResumeGeoNotificationRequester(
            activity: Activity,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            permissionsRequester: RxPermissions,
            dialogHolder: DialogHolder
        ) = CompositeRequirmentRequester(
                GeoLocationEnabledRequester.createResumeRequster(
                    activity, geoNotificationsInteractor, dialogHolder
                ),
                GeoNotificationsPermissionRequester.createResumeRequester(
                    activity, geoNotificationsInteractor, permissionsRequester, dialogHolder
                ),
                GeoNotificationRequester.createResumeRequster(activity, geoNotificationsInteractor, dialogHolder)
        )
    }
}
