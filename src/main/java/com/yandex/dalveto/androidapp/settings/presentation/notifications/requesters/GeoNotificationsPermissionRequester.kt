/*
 * Runs the location-permission step of a notification setup flow and turns the user's answers into
 * a UserInteractionResult. It asks for foreground location and, on Android Q and later, also
 * background location. Each permission status from RxPermissions goes into an act-on function: a
 * grant moves on to the next permission, and a denial shows an in-app dialog that either asks
 * again or opens the app's system settings. Dialogs are built inside Single.create and finish
 * their emitter from button callbacks. The activeDialog shared through DialogHolder is dismissed
 * before a new one is built, so one dialog is up at a time.
 */
package com.yandex.dalveto.androidapp.settings.presentation.notifications.requesters

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.dialogs.common.DalvetoDialog
import com.yandex.dalveto.androidapp.notifications.geo.domain.interactors.GeoNotificationsInteractor
import com.yandex.dalveto.androidapp.settings.presentation.notifications.StepKey
import com.yandex.dalveto.androidapp.settings.presentation.notifications.UserInteractionResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.cancelResult
import com.yandex.dalveto.androidapp.settings.presentation.notifications.transport.DialogHolder
import com.yandex.dalveto.androidapp.settings.presentation.notifications.wentToSettingsResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.tbruyelle.rxpermissions2.Permission as PermissionStatus
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionsRequester

/**
 * The constructor is private, so instances come from the companion factories. The Int parameters
 * are string resource ids, and askPermissonsIndefenetly decides whether a repeated refusal loops
 * back into another request.
 */
class GeoNotificationsPermissionRequester private constructor(
    private val activity: Activity,
    private val geoNotificationsInteractor: GeoNotificationsInteractor,
    private val permissionsRequester: PermissionsRequester,
    private val dialogHolder: DialogHolder,
    private val askPermissonsIndefenetly: Boolean,
    private val negativeButtonRes: Int,
    private val enableGeolocationDialogTitle: Int,
    private val enableBackgroundGeolocationDialogTitle: Int,
    private val enableGeolocationWithSystemDialog: Int,
    private val enableGeolocationWithSystemSettings: Int,
    private val enableBackgroundGeolocationWithSystemDialog: Int,
    private val enableBackgroundGeolocationWithSystemSettings: Int
) : ConditionRequiermentRequester(), DialogHolder by dialogHolder {

    /**
     * The companion object is also the StepKey that identifies this step, and stepKey returns it.
     */
    companion object : StepKey {

        /**
         * With askPermissonsIndefenetly false, a second refusal inside the re-ask dialog ends the
         * step with cancelResult.
         */
        fun createInitialRequester(
            activity: Activity,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            permissionsRequester: PermissionsRequester,
            dialogHolder: DialogHolder
        ) = GeoNotificationsPermissionRequester(
            activity,
            geoNotificationsInteractor,
            permissionsRequester,
            dialogHolder,
            askPermissonsIndefenetly = false,
            negativeButtonRes = R.string.core_ui___cancel,
            enableGeolocationDialogTitle = R.string.no_geolocation_permission,
            enableBackgroundGeolocationDialogTitle = R.string.no_background_geolocation_permission,
            enableGeolocationWithSystemDialog = R.string.geolocation_permission_dialog_content,
            enableGeolocationWithSystemSettings = R.string.geolocation_permission_user_disabled_dialog_content,
            enableBackgroundGeolocationWithSystemDialog = R.string.background_geolocation_permission_dialog_content,
            enableBackgroundGeolocationWithSystemSettings = R.string.background_geolocation_permission_user_disabled_dialog_content
        )

        /**
         * With askPermissonsIndefenetly true, a refusal in the re-ask dialog reads the status
         * again and shows the dialog again. The negative button is labelled with the disable
         * string instead of cancel.
         */
        fun createResumeRequester(
            activity: Activity,
            geoNotificationsInteractor: GeoNotificationsInteractor,
            permissionsRequester: PermissionsRequester,
            dialogHolder: DialogHolder
        ) = GeoNotificationsPermissionRequester(
            activity,
            geoNotificationsInteractor,
            permissionsRequester,
            dialogHolder,
            askPermissonsIndefenetly = true,
            negativeButtonRes = R.string.disable,
            enableGeolocationDialogTitle = R.string.geonotifications_disable_title,
            enableBackgroundGeolocationDialogTitle = R.string.geonotifications_disable_title,
            enableGeolocationWithSystemDialog = R.string.geolocation_permission_resume_dialog_content,
            enableGeolocationWithSystemSettings = R.string.geolocation_permission_user_disabled_resume_dialog_content,
            enableBackgroundGeolocationWithSystemDialog = R.string.background_geolocation_permission_resume_dialog_content,
            enableBackgroundGeolocationWithSystemSettings = R.string.background_geolocation_permission_user_disabled_resume_dialog_content
        )

        /**
         * These are the permissions checked to decide if geofencing can work. For example, at SDK
         * 29 the list holds fine and background location, and below Q it holds fine location
         * alone.
         */
        fun geolocationCheckPermissionsForGeofencing() =
            when {
                deviceRequireSeparateBackgroundLocationPermission() -> listOf(
                    CHECK_FOREGROUND_LOCATION_PERMISSSION,
                    CHECK_BACKGROUND_LOCATION_PERMISSSION
                )
                else -> listOf(CHECK_FOREGROUND_LOCATION_PERMISSSION)
            }

        /**
         * Fine and coarse are requested together, but only fine location is checked. A grant of
         * coarse alone therefore does not count as granted.
         */
        private val REQUEST_FOREGROUND_LOCATION_PERMISSSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        private val REQUEST_BACKGROUND_LOCATION_PERMISSSIONS = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )

        private const val CHECK_FOREGROUND_LOCATION_PERMISSSION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val CHECK_BACKGROUND_LOCATION_PERMISSSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION

        /**
         * From Android Q, background location is a separate runtime permission that must be
         * requested on its own.
         */
        private fun deviceRequireSeparateBackgroundLocationPermission() =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    override val stepKey: StepKey = Companion

    /**
     * The first attempt always shows the system permission dialog instead of only reading the
     * current status.
     */
    override fun onRequest(): Single<UserInteractionResult> = requestFineGeolocationPermission(startWithSystemPermissionDialog = true)

    /**
     * fromCallable runs the check at subscription time, not at construction. It emits true while
     * any required permission is missing.
     */
    override fun isRequestRequired(): Single<Boolean> {
        return Single.fromCallable { !allGeofencingPermissionsAreGranted() }
    }

    private fun actOnBackgroundGeolocationPermission(single: Single<PermissionStatus>): Single<UserInteractionResult> {
        return single.flatMap {
            when {
                it.granted -> Single.just(UserInteractionResult.Granted)
                // A status with rationale means the user refused but the system will still prompt,
                // so the re-ask dialog is shown. Otherwise the user is pointed to system settings.
                it.shouldShowRequestPermissionRationale -> showUserDiabledBackgroundLocationPermissionDialog()
                else -> showUserRestrictedBackgroundLocationPermissionDialog()
            }
        }
    }

    private fun actOnFineGeolocationPermission(
        single: Single<PermissionStatus>,
        startWithSystemPermissionDialog: Boolean
    ): Single<UserInteractionResult> {
        return single.flatMap {
            when {
                // On Q and later, a fine-location grant chains into the background request. The
                // same startWithSystemPermissionDialog flag is passed on, so a status-only pass
                // stays status-only.
                it.granted -> when {
                    deviceRequireSeparateBackgroundLocationPermission() -> requestBackgroundGeolocationPermission(
                        startWithSystemPermissionDialog
                    )
                    else -> Single.just(UserInteractionResult.Granted)
                }
                it.shouldShowRequestPermissionRationale -> showUserDiabledFineLocationPermissionDialog()
                else -> showUserRestrictedFineLocationPermissionDialog()
            }
        }
    }

    /**
     * Only reads grant state through isGranted and never prompts the user.
     */
    internal fun allGeofencingPermissionsAreGranted() =
        geolocationCheckPermissionsForGeofencing().all {
            permissionsRequester.isGranted(it)
        }

    private fun generateOpenDalvetoApplicationSettingsIntent() =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI makes the settings intent open this app's details screen.
            this.data = Uri.fromParts("package", activity.packageName, null)
        }

    private fun getPermissionInfo(
        requester: PermissionsRequester,
        permission: String
    ): Single<PermissionStatus> {
        // Builds a status without prompting: the grant comes from isGranted and the rationale flag
        // from the first emitted value.
        return requester.shouldShowRequestPermissionRationale(activity, permission).firstOrError()
            .map {
                PermissionStatus(
                    permission,
                    requester.isGranted(permission),
                    it
                )
            }
    }

    private fun openDalvetoApplicationSettings() {
        val intent = generateOpenDalvetoApplicationSettingsIntent()
        // The step has already emitted wentToSettingsResult before this launch, so nothing here
        // waits for the user to come back.
        activity.startActivityForResult(intent, 1)
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundGeolocationPermission(startWithSystemPermissionDialog: Boolean): Single<UserInteractionResult> {
        // defer makes the request or status read happen at subscription, once for each
        // subscription.
        val requestSingle = Single.defer {
            when {
                // requestEachCombined merges the per-permission results into one Permission, and
                // firstOrError takes that single value.
                startWithSystemPermissionDialog -> permissionsRequester.requestEachCombined(*REQUEST_BACKGROUND_LOCATION_PERMISSSIONS).firstOrError()
                else -> getPermissionInfo(permissionsRequester, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        return actOnBackgroundGeolocationPermission(requestSingle)
    }

    internal fun requestFineGeolocationPermission(startWithSystemPermissionDialog: Boolean): Single<UserInteractionResult> {
        val requestSingle = Single.defer {
            if (startWithSystemPermissionDialog) {
                // The combined status of fine and coarse counts as granted only when both are
                // granted.
                permissionsRequester.requestEachCombined(*REQUEST_FOREGROUND_LOCATION_PERMISSSIONS).firstOrError()
            } else {
                getPermissionInfo(permissionsRequester, Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
        return actOnFineGeolocationPermission(requestSingle, startWithSystemPermissionDialog)
    }

    /**
     * The Single emits only when a button is pressed. setCancelable(false) keeps the dialog from
     * closing without a button, which would otherwise leave the emitter pending.
     */
    private fun showDalvetoPermissionDialog(@StringRes title: Int, @StringRes message: Int, positiveButton: Int, positiveAction: (source: SingleEmitter<UserInteractionResult>) -> Unit) =
        Single.create<UserInteractionResult> { emitter ->
            activeDialog?.dismiss()
            activeDialog = DalvetoDialog.builder()
                .setTitle(title)
                .setContent(message)
                .setPositiveButton(positiveButton) { _, _ ->
                    positiveAction(emitter)
                }
                .setNegativeButton(negativeButtonRes) { _, _ ->
                    emitter.onSuccess(cancelResult())
                    // Cancel is emitted first, and then geo notifications are turned off through
                    // the interactor.
                    geoNotificationsInteractor.requestTurnOffGeoNotifications()
                }
                .setCancelable(false)
                .build(activity)
            activeDialog?.show()
        }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun showUserDiabledBackgroundLocationPermissionDialog() =
        showUserDiabledPermissionDialog(
            enableBackgroundGeolocationDialogTitle,
            enableBackgroundGeolocationWithSystemDialog,
            REQUEST_BACKGROUND_LOCATION_PERMISSSIONS.toList()
        )

    private fun showUserDiabledFineLocationPermissionDialog() =
        showUserDiabledPermissionDialog(
            enableGeolocationDialogTitle,
            enableGeolocationWithSystemDialog,
            REQUEST_FOREGROUND_LOCATION_PERMISSSIONS.toList()
        )

    /**
     * The positive button calls request, which emits one Boolean that is true only if every listed
     * permission was granted.
     */
    private fun showUserDiabledPermissionDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        permissions: List<String>
    ) =
        showDalvetoPermissionDialog(title, message, R.string.grand_permission) { emitter ->
            val single = permissionsRequester.request(*permissions.toTypedArray())
            single.firstOrError()
                .subscribeOn(Schedulers.io())
                .doOnSuccess { permissionsAreGranted ->
                    if (permissionsAreGranted && allGeofencingPermissionsAreGranted()) {
                        emitter.onSuccess(UserInteractionResult.Granted)
                    } else if (permissionsAreGranted || askPermissonsIndefenetly) {
                        // The nested result or error is forwarded to the outer dialog's emitter,
                        // so the caller sees only the final outcome.
                        requestFineGeolocationPermission(permissionsAreGranted).subscribeBy(emitter::onError) {
                            emitter.onSuccess(it)
                        }
                    } else {
                        emitter.onSuccess(cancelResult())
                    }
                }
                .ignoreElement()
                .subscribeBy()
        }

    @TargetApi(Build.VERSION_CODES.Q)
    private fun showUserRestrictedBackgroundLocationPermissionDialog() =
        showUserRestrictedPermissionDialog(
            enableBackgroundGeolocationDialogTitle,
            enableBackgroundGeolocationWithSystemSettings
        )

    private fun showUserRestrictedFineLocationPermissionDialog() =
        showUserRestrictedPermissionDialog(enableGeolocationDialogTitle, enableGeolocationWithSystemSettings)

    private fun showUserRestrictedPermissionDialog(@StringRes title: Int, @StringRes message: Int) =
        showDalvetoPermissionDialog(title, message, R.string.core_ui___system_settings_open) { emitter ->
            emitter.onSuccess(wentToSettingsResult())
            openDalvetoApplicationSettings()
        }
}
