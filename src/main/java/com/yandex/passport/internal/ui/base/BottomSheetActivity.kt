/*
 * Hosts one dialog fragment chosen by an intent extra and themed by another. createIntent packs
 * the dialog type, the caller's arguments and the theme into one intent. onCreate applies the
 * theme and, on a fresh start, builds the dialog by passing the whole extras bundle to the type's
 * factory.
 */
package com.yandex.passport.internal.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.core.ui.BaseActivity
import com.yandex.passport.core.ui.dialog.BaseDialogFragment
import com.yandex.passport.core.ui.dialog.OpenWithDialog
import com.yandex.passport.core.ui.util.ThemeUtils
import com.yandex.passport.api.PassportTheme

class BottomSheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The intent must carry extras holding both the theme and the dialog type; a missing
        // bundle or a value of another type makes this throw.
        setTheme(ThemeUtils.getThemeResId(intent.extras!!.getSerializable(EXTRA_THEME) as PassportTheme, this))

        // After recreation the fragment manager restores the dialog already shown, so a new one is
        // created only on a fresh start.
        if (savedInstanceState == null) {
            val dialogFragment = (intent.extras!!.getSerializable(EXTRA_DIALOG_TYPE) as DialogType).factory(intent.extras!!)
            dialogFragment.show(supportFragmentManager, TAG)
        }
    }

    enum class DialogType(val factory: (Bundle) -> BaseDialogFragment) {
        OPEN_WITH(OpenWithDialog)
    }

    companion object {
        private const val EXTRA_DIALOG_TYPE = "extra_dialog_type"
        private const val EXTRA_THEME = "extra_theme"
        @JvmField
        val TAG: String = BottomSheetActivity::class.java.canonicalName

        fun createIntent(context: Context, dialogType: DialogType, theme: PassportTheme, arguments: Bundle) =
            Intent(context, BottomSheetActivity::class.java).also {
                it.putExtra(EXTRA_DIALOG_TYPE, dialogType)
                // Arguments are merged after the dialog type, so an argument under the same key
                // replaces it; the theme is written last and overrides any such argument.
                it.putExtras(arguments)
                it.putExtra(EXTRA_THEME, theme)
            }
    }
}
