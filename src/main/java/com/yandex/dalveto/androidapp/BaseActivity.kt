package com.yandex.dalveto.androidapp

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.utils.AnimationUtils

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
     * Starts the activity with no transition animation.
     */
    fun startActivityWithoutAnimation(intent: Intent) {
        startActivity(intent)
        AnimationUtils.removeTransitionAnimations(this)
    }

    /**
     * Starts the activity for a result, sliding it in from the right.
     */
    fun startActivityForResultWithAnimation(intent: Intent, requestCode: Int) {
        startActivityForResult(intent, requestCode)
        AnimationUtils.setSlideRightAnimation(this)
    }

    override fun onBackPressed() {
        val containerId = getFragmentContainerId()
        val fragment = if (containerId != View.NO_ID) supportFragmentManager.findFragmentById(containerId) else null
        if ((fragment as? BackPressHandler)?.handleOnBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }
}
