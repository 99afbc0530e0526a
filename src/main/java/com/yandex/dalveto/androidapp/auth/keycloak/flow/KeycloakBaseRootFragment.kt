/*
 * Base for the Keycloak auth root fragments, tying the fragment lifecycle to a presenter and
 * exposing a held Dagger component as dependencies. A child fragment resolving a dependency gets
 * the held component when it matches the requested type; otherwise the lookup goes to the parent
 * resolver. Back presses, state saving and start are forwarded to the presenter.
 */
package com.yandex.dalveto.androidapp.auth.keycloak.flow

import dependencies.AppDependencies
import dependencies.DependencyResolver
import ya.findParentResolver

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.auth.keycloak.utils.ComponentHolder

@SuppressLint("AutoDispose")
internal abstract class KeycloakBaseRootFragment<P : KeycloakAuthRootPresenter, C : BaseKeycloakDaggerComponent> : Fragment(), DependencyResolver, BackPressHandler {

    /**
     * Supplied by subclasses and read by back handling, onSaveInstanceState and onStart.
     */
    protected abstract val presenter: P

    protected abstract val componentHolder: ComponentHolder<C>

    // Own component first, otherwise delegate to the parent resolver
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? =
        when {
            clazz.isInstance(componentHolder.component) -> componentHolder.component
            else -> findParentResolver(this).find(clazz)
        }

    /**
     * The returned flag tells the caller whether the press was consumed.
     */
    override fun handleOnBackPressed(): Boolean {
        return presenter.handleOnBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.auth_keycloak_root_fragment, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState()
    }

    /**
     * connect runs on every start, including each restart after a stop, so presenters must
     * tolerate repeated calls.
     */
    override fun onStart() {
        super.onStart()
        presenter.connect()
    }
}
