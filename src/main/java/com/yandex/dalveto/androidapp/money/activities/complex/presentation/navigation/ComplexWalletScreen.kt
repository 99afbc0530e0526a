/*
 * Defines the destinations the router can open. There is a wallet editing fragment, an activity
 * started from a ready-made Intent, and a fragment for choosing among records. Each destination
 * builds its own fragment or intent when Cicerone asks for it.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.yandex.dalveto.androidapp.money.activities.complex.ComplexWalletViewId
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.ComplexWalletItemsChoosingFragment
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.bankchoosing.list.ComplexWalletItemSelectorRecordViewModel
import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditFragment

sealed class ComplexWalletScreen : Screen {

    object WalletScreen : ComplexWalletScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ComplexWalletEditFragment.newInstance
        }
    }

    class IntentActivity(val intent: Intent) : ComplexWalletScreen(), ActivityScreen {
        /**
         * The same stored Intent is returned on every call, and the context is not used.
         */
        override fun createIntent(context: Context): Intent = intent
    }

    data class ItemSelectorScreen(
        val id: ComplexWalletViewId,
        val items: List<ComplexWalletItemSelectorRecordViewModel>,
    ) : ComplexWalletScreen(), FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // The view id and the record list are passed straight to the choosing fragment, and
            // the FragmentFactory argument is ignored.
            return ComplexWalletItemsChoosingFragment.getNewInstance(id, items)
        }
    }
}
