/*
 * Custom actions that the Flutterwave wallet edit presenter feeds into its reducer: a fetched
 * country name, and an updated wallet description text.
 */
package com.yandex.dalveto.androidapp.money.activities.flutterwave.presentation

import com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit.ComplexWalletEditAction

internal sealed interface FlutterwaveWalletEditAction : ComplexWalletEditAction.CustomAction {
    class CountryNameUpdated(val countryName: String) : FlutterwaveWalletEditAction
    class WalletDescriptionUpdated(val description: String) : FlutterwaveWalletEditAction
}
