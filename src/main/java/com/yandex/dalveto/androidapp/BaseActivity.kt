package com.yandex.dalveto.androidapp

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.crowd.core.ui.fragment.BackPressHandler

/**
 * Base of the app's activities. A subclass that shows its screens as fragments names their
 * container, and the fragment there gets the back press first.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected open fun getFragmentContainerId(): Int = View.NO_ID

    /**
     * Finishes with the platform's own exit transition; this class sets none of its own.
     */
    fun finishWithoutOverridingAnimation() = finish()

    /**
     * Starts for a result with the platform's own enter transition, as [finishWithoutOverridingAnimation] ends.
     */
    @Suppress("DEPRECATION")
    fun startActivityForResultWithAnimation(intent: Intent, requestCode: Int) = startActivityForResult(intent, requestCode)

    override fun onBackPressed() {
        val containerId = getFragmentContainerId()
        val fragment = if (containerId != View.NO_ID) supportFragmentManager.findFragmentById(containerId) else null
        if ((fragment as? BackPressHandler)?.handleOnBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }
}
