/*
 * Extends the Cicerone AppNavigator so that, after each forward or back-to transition, the
 * activity chrome follows the target screen. It sets the requested orientation, the checked
 * navigation item and the drawer state. Drawer state passes through a BehaviorRelay: transitions
 * and updateDrawerState push a DrawerLayoutState, but only a subscription from
 * subscribeToNavigationDrawerChanges applies it, on the main thread, to the toggle, the action bar
 * and the drawer lock mode. The relay keeps its latest value, so a later subscriber still renders
 * the last state pushed. The app's BackWithMessage and ReplaceSubscreen commands are handled after
 * the base class has processed the command.
 */
package com.yandex.dalveto.androidapp

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.yandex.dalveto.androidapp.core.navigation.BackWithMessage
import com.yandex.dalveto.androidapp.nav.MainNavigationView
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MainNavigator(
    private val navigationView: MainNavigationView,
    private val drawerLayout: DrawerLayout,
    private val drawerToggle: ActionBarDrawerToggle,
    private val appComaptActivity: AppCompatActivity,
    containerId: Int
) : AppNavigator(appComaptActivity, containerId) {

    /**
     * Holds only the most recent state; states pushed while nobody is subscribed collapse into
     * that latest value.
     */
    private val drawerStateRelay = BehaviorRelay.create<DrawerLayoutState>()

    fun subscribeToNavigationDrawerChanges(): Disposable {
        return drawerStateRelay
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                renderDrawerLayout(it)
            }
    }

    /**
     * Null until a first state has been pushed by a transition or by updateDrawerState.
     */
    val currentDrawerState: DrawerLayoutState?
        get() = drawerStateRelay.value

    private fun setCheckedItem(screen: Screen?) {
        if (screen is DalvetoScreen) {
            navigationView.setCheckedItem(screen.screenId)
        }
    }

    /**
     * Only the two map screens allow free rotation; every other screen, including a null BackTo
     * target, is forced to portrait.
     */
    private fun switchOrientationMode(screen: Screen?) {
        val mode = if (screen is DalvetoScreen.AvailableTasksMapScreen
            || screen is DalvetoScreen.ReservedTasksMapScreen
        ) {
            SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            SCREEN_ORIENTATION_PORTRAIT
        }

        appComaptActivity.requestedOrientation = mode
    }

    override fun applyCommand(command: Command) {
        super.applyCommand(command)

        // BackWithMessage ends up as a plain back(); ReplaceSubscreen goes to the visible
        // fragments.
        if (command is BackWithMessage) {
            back()
        } else if (command is ReplaceSubscreen) {
            replaceSubscreen(command)
        }
    }

    private fun replaceSubscreen(subscreen: ReplaceSubscreen) {
        // Walks the fragment manager's list from its end, offers the subscreen to each visible
        // fragment and stops at the first that accepts; if none accepts, nothing changes.
        for (f in fragmentManager.fragments.reversed()) {
            if (f.isVisible) {
                if (subscreen.screen.tryReplaceSubscreen(f)) {
                    break
                }
            }
        }
    }

    override fun backTo(command: BackTo) {
        // A null target gets portrait, no checked item and the default unlocked drawer state.
        super.backTo(command)
        switchOrientationMode(command.screen)
        setCheckedItem(command.screen)
        onScreenChanged(command.screen)
    }

    override fun forward(command: Forward) {
        super.forward(command)
        switchOrientationMode(command.screen)
        setCheckedItem(command.screen)
        onScreenChanged(command.screen)
    }

    private fun onScreenChanged(newScreen: Screen?) {
        // Pushing to the relay rather than rendering here means the change is applied only while a
        // subscription exists.
        drawerStateRelay.accept(resolveDrawerLayoutState(newScreen))
    }

    private fun renderDrawerLayout(drawerLayoutState: DrawerLayoutState) {
        // When showing the up arrow, the toggle indicator is turned off before home-as-up is
        // enabled; when restoring the drawer icon, home-as-up is cleared before the indicator is
        // turned back on.
        if (drawerLayoutState.isSetDrawerIndicatorFirst) {
            drawerToggle.isDrawerIndicatorEnabled = drawerLayoutState.isDrawerIndicatorEnabled
            appComaptActivity.supportActionBar?.setDisplayHomeAsUpEnabled(drawerLayoutState.isDisplayHomeAsUpEnabled)
        } else {
            appComaptActivity.supportActionBar?.setDisplayHomeAsUpEnabled(drawerLayoutState.isDisplayHomeAsUpEnabled)
            drawerToggle.isDrawerIndicatorEnabled = drawerLayoutState.isDrawerIndicatorEnabled
        }

        drawerLayout.setDrawerLockMode(drawerLayoutState.drawerLockMode)
    }

    fun updateDrawerState(drawerState: DrawerLayoutState) {
        drawerStateRelay.accept(drawerState)
    }

    override fun unexistingActivity(screen: ActivityScreen, activityIntent: Intent) {
    }

    /**
     * The listed screens get an up arrow and a drawer locked closed; any other screen, null
     * included, gets the drawer indicator and an unlocked drawer. For example, CategoriesScreen
     * yields (false, true, LOCK_MODE_LOCKED_CLOSED, true).
     */
    private fun resolveDrawerLayoutState(newScreen: Screen?): DrawerLayoutState {
        return when (newScreen) {
            is DalvetoScreen.AvailableFiltersSortScreen,
            is DalvetoScreen.RequestersScreen,
            is DalvetoScreen.CategoriesScreen,
            is DalvetoScreen.LocalConfigScreen,
            is DalvetoScreen.EventsHistoryScreen,
            is DalvetoScreen.GeofencesMapScreen,
            is DalvetoScreen.EditLocalConfigScreen,
            is DalvetoScreen.CreateEarningsGoalScreen,
            is DalvetoScreen.DeleteAccountFlowScreen,
            is DalvetoScreen.LanguagesSelectionFlowScreen -> {
                DrawerLayoutState(
                    isDrawerIndicatorEnabled = false,
                    isDisplayHomeAsUpEnabled = true,
                    drawerLockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    isSetDrawerIndicatorFirst = true
                )
            }
            else -> {
                DrawerLayoutState(
                    isDrawerIndicatorEnabled = true,
                    isDisplayHomeAsUpEnabled = false,
                    drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED,
                    isSetDrawerIndicatorFirst = false
                )
            }
        }
    }

    /**
     * Parcelled by hand as four ints in field order, with booleans written as 1 or 0.
     */
    data class DrawerLayoutState(
        val isDrawerIndicatorEnabled: Boolean,
        val isDisplayHomeAsUpEnabled: Boolean,
        val drawerLockMode: Int,
        val isSetDrawerIndicatorFirst: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDrawerIndicatorEnabled) 1 else 0)
            parcel.writeInt(if (isDisplayHomeAsUpEnabled) 1 else 0)
            parcel.writeInt(drawerLockMode)
            parcel.writeInt(if (isSetDrawerIndicatorFirst) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DrawerLayoutState> {
            override fun createFromParcel(parcel: Parcel): DrawerLayoutState {
                // Reads must follow the exact write order; any nonzero int reads back as true.
                return DrawerLayoutState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DrawerLayoutState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
