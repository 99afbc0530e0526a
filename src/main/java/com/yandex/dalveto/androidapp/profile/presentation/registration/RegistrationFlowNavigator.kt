/*
 * Extends the Cicerone app navigator with the Atop command, which adds a fragment over the current
 * one instead of replacing it. Every other command goes to the base navigator.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

class RegistrationFlowNavigator(
    activity: FragmentActivity,
    containerId: Int
) : AppNavigator(activity, containerId) {

    override fun applyCommand(command: Command) {
        when (command) {
            is Atop -> fragmentAtop(command)
            else -> super.applyCommand(command)
        }
    }

    private fun fragmentAtop(atop: Atop) {
        // Throws ClassCastException unless the screen is a FragmentScreen.
        val screen = atop.screen as FragmentScreen
        val nextFragment = screen.createFragment(fragmentFactory)
        val tx = fragmentManager.beginTransaction()
        setupFragmentTransaction(
            screen,
            tx,
            fragmentManager.findFragmentById(containerId),
            screen.createFragment(fragmentFactory)
        )
        tx.add(containerId, nextFragment)
            .addToBackStack(screen.screenKey)
            .commit()
        // Keeps the navigator's record of stack keys in step with the back-stack entry added
        // above.
        localStackCopy.add(screen.screenKey)
    }
}
