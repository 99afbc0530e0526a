/*
 * Hosts the registration flow. It gets a retained Dagger component for the auth method in its
 * start intent, injects the router and navigator holder, then shows a toolbar over a fragment
 * container. Navigation commands reach the navigator only between onStart and onStop, and
 * fragments look up dependencies through find.
 */
package com.yandex.dalveto.androidapp.profile.presentation.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import auth.AuthServices
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.yandex.crowd.core.ui.fragment.BackPressHandler
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity
import dependencies.AppDependencies
import ya.DependencyLocator
import dependencies.DependencyResolver
import javax.inject.Inject
import com.yandex.dalveto.androidapp.utils.KeyboardUtils

class RegistrationFlowActivity : BasePreWorkerActivity(), DependencyResolver {

    @Inject
    lateinit var router: RegistrationFlowRouter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var dependencies: Map<Class<out AppDependencies>, @JvmSuppressWildcards AppDependencies>

    private lateinit var navigator: Navigator

    /**
     * Injection and router restore run before super.onCreate because that is where saved fragments
     * are recreated, and those fragments may already need the router.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupDependencies()
        router.onRestoreInstanceState(savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_flow)
        setupViews()
        navigator = RegistrationFlowNavigator(this, R.id.content_container)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        router.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The navigator is set only while the activity is started, so commands sent while it is
        // stopped wait in the holder.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        navigatorHolder.removeNavigator()
        super.onStop()
    }

    private fun setupDependencies() {
        // After a configuration change ViewModelProvider returns the existing holder, so the
        // factory and the auth method read here are used only on first creation; getAuthTypeExtra
        // throws if the extra is absent.
        RegistrationFlowComponentHolder.createFactory(intent.getAuthTypeExtra())
            .let { ViewModelProvider(this, it) }
            .get(RegistrationFlowComponentHolder::class.java)
            .component
            .inject(this)
    }

    private fun setupViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        setTitle(R.string.empty)
        toolbar.setNavigationIcon(R.drawable.navigation_arrow)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        KeyboardUtils.hideKeyboardSafe(this, currentFocus)

        val topFragment = supportFragmentManager.findFragmentById(
            R.id.content_container
        )
        // The back press counts as handled only when the top fragment is a BackPressHandler that
        // returns true; otherwise, including when the container is empty, the whole flow exits.
        if (topFragment !is BackPressHandler || !topFragment.handleOnBackPressed()) {
            router.flowExit()
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(wrapStartIntent(intent))
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(wrapStartIntent(intent), options)
    }

    /**
     * Checks this flow's map first, keyed by the exact class requested, and only then asks the
     * parent resolver.
     */
    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        return dependencies[clazz]
            ?: DependencyLocator.parentResolver(this).find(clazz)
    }

    companion object {

        fun getStartIntent(context: Context, authType: AuthServices.Method): Intent {
            return Intent(context, RegistrationFlowActivity::class.java).apply {
                putAuthTypeExtra(authType)
            }
        }
    }
}
