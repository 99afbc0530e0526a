/*
 * Exposes the TerminationPresenter from its graph as a property instead of injecting it into a
 * target.
 */
package com.yandex.dalveto.androidapp.profile.di.registration.termination

import com.yandex.dalveto.androidapp.profile.presentation.registration.termination.TerminationPresenter

interface TerminationComponent {

    val presenter: TerminationPresenter
}
