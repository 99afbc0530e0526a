package locationsettings

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.yandex.dalveto.androidapp.R

/**
 * Asks the user to turn the device's location on where no mobile services can resolve the
 * settings; the activity that shows it is its [Listener].
 */
class LocationSettingsResolutionDialog : DialogFragment() {

    interface Listener {

        fun launchResolution(action: String)

        fun onCancel()
    }

    private val listener: Listener
        get() = requireActivity() as Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.message_enable_location_in_settings)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener.launchResolution(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .create()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onCancel()
    }
}
