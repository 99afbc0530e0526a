/*
 * Hosts a location settings resolution dialog and reports the outcome as an activity result. On
 * first creation it shows the dialog. The dialog then calls either launchResolution, which starts
 * an activity for the given intent action, or onCancel. A return from the launched activity gives
 * RESULT_OK, while a cancel gives RESULT_CANCELED, and both finish this activity.
 */
package com.yandex.crowd.core.platformservices.fallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import locationsettings.LocationSettingsResolutionDialog

internal class FallbackPlatformServicesResolutionActivity : AppCompatActivity(),
    LocationSettingsResolutionDialog.Listener {

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. The launched activity's own result code is ignored.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped on recreation, since the fragment manager restores a dialog that is already
        // shown.
        if (savedInstanceState == null) {
            LocationSettingsResolutionDialog().show(
                supportFragmentManager,
                TAG
            )
        }
    }

    override fun launchResolution(action: String) {
        resultLauncher.launch(Intent(action))
    }

    override fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val TAG = "LocationSettingsResolution"

        fun createIntent(context: Context): Intent =
            Intent(context, FallbackPlatformServicesResolutionActivity::class.java)
    }
}
