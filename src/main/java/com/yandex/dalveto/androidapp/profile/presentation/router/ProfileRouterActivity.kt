/*
 * Hosts the profile editing flow in one activity whose fragment screens are driven by Cicerone
 * navigation commands. onCreate first builds and injects the profile dependency graph through
 * ProfileRouterViewModel, then calls super, creates an AppNavigator that intercepts two custom
 * commands, inflates the layout and pushes the first screen. The navigator is attached to
 * ProfileNavigatorHolder only between onResume and onPause. The repository's latest profile
 * revision is saved into the state bundle and handed back to the view model when the activity is
 * recreated.
 */
package com.yandex.dalveto.androidapp.profile.presentation.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.appbar.AppBarLayout
import com.yandex.crowd.core.ui.bottomsheet.BottomSheets
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity
import com.yandex.dalveto.androidapp.common.BasePreWorkerActivity
import com.yandex.dalveto.androidapp.core.navigation.BackWithMessage
import com.yandex.dalveto.androidapp.phone.PhoneScenario
import com.yandex.dalveto.androidapp.profile.di.route.ProfileEditModuleDelegate
import com.yandex.dalveto.androidapp.profile.domain.entities.ProfileEditModel
import com.yandex.dalveto.androidapp.profile.domain.gateways.ProfileEditingRepository
import com.yandex.dalveto.androidapp.tasks.common.SwitcheableToolbarView
import javax.inject.Inject
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast as Toasts2
import dependencies.AppDependencies
import ya.DependencyLocator
import dependencies.DependencyResolver

class ProfileRouterActivity : BasePreWorkerActivity(), SwitcheableToolbarView, DependencyResolver {
    companion object {
        /**
         * Bundle key written by onSaveInstanceState and read back by setupDependencies.
         */
        private const val PROFILE_EDIT_MODEL_KEY = "profile_edit_model"

        @JvmStatic
        fun getProfileEditStartIntent(context: Context): Intent =
            Intent(context, ProfileRouterActivity::class.java)

        /**
         * Stores the scenario id under "phone_scenario"; without this extra, phoneScenario falls
         * back to the CHANGE id.
         */
        @JvmStatic
        fun getProfileEditMissingPhoneIntent(
            context: Context,
            phoneScenario: PhoneScenario
        ): Intent =
            Intent(context, ProfileRouterActivity::class.java)
                .apply {
                    putExtra("phone_scenario", phoneScenario.id)
                }
    }

    /**
     * Filled by profileComponent.inject; it stays null if setupDependencies returns early, hence
     * the safe calls in the lifecycle methods.
     */
    @Inject
    @JvmField
    var profileNavigatorHolder: ProfileNavigatorHolder? = null

    @Inject
    @JvmField
    var profileEditingRepository: ProfileEditingRepository? = null

    /**
     * Looked up first by find, before DependencyLocator is asked.
     */
    @Inject
    lateinit var dependencies: Map<Class<out AppDependencies?>?, @JvmSuppressWildcards AppDependencies?>

    /**
     * Lazy, so the intent is read only on first use.
     */
    private val phoneScenario: PhoneScenario by lazy {
        PhoneScenario.getPhoneScenarioById(
            intent.getIntExtra(
                "phone_scenario",
                PhoneScenario.CHANGE.id
            )
        )
    }

    private lateinit var viewModel: ProfileRouterViewModel

    private lateinit var navigator: Navigator
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbarContainer: ViewGroup
    private lateinit var toolbar: Toolbar

    private fun injectViews() {
        appBarLayout = findViewById(R.id.appBarLayout)
        toolbarContainer = findViewById(R.id.toolbarContainer)
        toolbar = findViewById(R.id.toolbar)
    }

    private fun setContentFragment(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the back stack itself, so pushing again
        // would duplicate the first screen.
        if (savedInstanceState != null) return

        // For example, a scenario whose mustChangePhone() is true opens ChangePhoneScreen; any
        // other scenario opens the plain edit screen.
        val screen = if (phoneScenario.mustChangePhone()) {
            ProfileScreen.ChangePhoneScreen(phoneScenario)
        } else {
            ProfileScreen.ProfileEditScreen
        }
        val command: Command = Forward(screen)
        navigator.applyCommands(arrayOf(command))
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow goes through onBackPressed, so it behaves like the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun find(clazz: Class<out AppDependencies>): AppDependencies? {
        return dependencies[clazz] ?: DependencyLocator.findDependencies(this, clazz)
    }

    /**
     * With no worker component, this opens login, finishes, and returns before viewModel or any
     * injected field is set.
     */
    private fun setupDependencies(savedInstanceState: Bundle?) {
        val component =
            DalvetoApplication.getInjectManager().workerComponent ?: run {
                startActivity(LoginActivity.getStartIntent(this))
                finish()
                return
            }

        val workerManager = component.workerManager

        val moduleDelegate = ProfileEditModuleDelegate(workerManager)

        // ViewModelProvider returns the same instance after a configuration change, so init reuses
        // the component built the first time.
        viewModel = ViewModelProvider(this).get(ProfileRouterViewModel::class.java)
        viewModel.init(
            moduleDelegate,
            savedInstanceState?.getParcelable<ProfileEditModel>(PROFILE_EDIT_MODEL_KEY),
            phoneScenario
        )

        val profileComponent = viewModel.requireProfileComponent()
        profileComponent.inject(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so dependencies are ready before the base class
        // restores any fragments.
        setupDependencies(savedInstanceState)

        super.onCreate(savedInstanceState)

        navigator = object : AppNavigator(this, R.id.fragmentContainer) {
            override fun applyCommand(command: Command) {
                // A BackWithMessage shows its message as a toast and is then replaced by a plain
                // Back.
                val targetCommand = if (command is BackWithMessage) {
                    Toasts2.show(command.message)
                    Back()
                } else if (command is ProfileRouter.ShowDialogCommand) {
                    if (phoneScenario.mustChangePhone()) {
                        finish()
                    } else {
                        viewModel.updateUser()
                        BottomSheets
                            .newInstance(
                                R.drawable.ic_candy_checkmark,
                                getString(R.string.validation_editing_finish_title),
                                getString(R.string.validation_editing_finish_button),
                            )
                            .show(supportFragmentManager, null)
                    }

                    command
                } else {
                    command
                }
                super.applyCommand(targetCommand)
            }
        }

        setContentView(R.layout.activity_profile_router)

        injectViews()

        setToolbar()

        setContentFragment(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops commands from reaching a navigator whose activity is not in
        // the foreground.
        profileNavigatorHolder?.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        profileNavigatorHolder?.setNavigator(navigator)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the repository was never injected, null is stored, and the view model later receives
        // a null model.
        val model = profileEditingRepository?.latestProfileRevision
        outState.putParcelable(PROFILE_EDIT_MODEL_KEY, model)
    }

    override fun addCustomToolbarView(view: View, overwrite: Boolean) {
        // The overwrite flag sets the app bar's enabled state; removeCustomToolbarView always
        // turns it back on.
        appBarLayout.isEnabled = overwrite
        toolbarContainer.addView(view)
    }

    override fun removeCustomToolbarView(view: View) {
        toolbarContainer.removeView(view)
        appBarLayout.isEnabled = true
    }

    override fun startActivity(intent: Intent) {
        // Every launch from this activity, including the login redirect, goes through
        // wrapStartIntent from the base class.
        super.startActivity(wrapStartIntent(intent))
    }

    override fun startActivity(intent: Intent, options: Bundle?) {
        super.startActivity(wrapStartIntent(intent), options)
    }
}
