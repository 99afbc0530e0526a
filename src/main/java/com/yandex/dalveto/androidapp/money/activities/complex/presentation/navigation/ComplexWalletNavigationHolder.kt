/*
 * Forwards every NavigatorHolder call to the given holder, giving that holder its own open type.
 */
package com.yandex.dalveto.androidapp.money.activities.complex.presentation.navigation

import com.github.terrakok.cicerone.NavigatorHolder

open class ComplexWalletNavigationHolder(holder: NavigatorHolder) : NavigatorHolder by holder {
}
