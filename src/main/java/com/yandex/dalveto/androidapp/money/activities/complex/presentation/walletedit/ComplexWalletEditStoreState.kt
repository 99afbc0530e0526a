/*
 * Declares a marker interface with no members, so it only gives implementing types a shared type.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.walletedit

interface ComplexWalletEditStoreState
