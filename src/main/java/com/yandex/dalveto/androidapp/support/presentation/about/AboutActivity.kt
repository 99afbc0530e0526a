/*
 * Shows an about screen. On creation it injects dependencies, inflates the view binding, sets up
 * the toolbar, fills in the version text and makes three agreement and policy rows open their URLs
 * through the injected web router. Injection has to run before the version text is built, because
 * the version getter reads the injected environment fields. The toolbar home button is treated as
 * back navigation.
 */
package com.yandex.dalveto.androidapp.support.presentation.about

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.yandex.dalveto.androidapp.AppEnv
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.DalvetoApplication
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule
import com.yandex.dalveto.androidapp.databinding.ActivityAboutBinding
import com.yandex.dalveto.androidapp.utils.ActivityUtils
import com.yandex.dalveto.androidapp.utils.environment.EnvironmentUtils
import javax.inject.Inject
import web.WebRouter

class AboutActivity : BaseActivity() {

    /**
     * Nullable backing field; the binding getter throws IllegalStateException if it is read before
     * onCreate assigns this.
     */
    private var _binding: ActivityAboutBinding? = null
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var webRouter: WebRouter

    @Inject
    lateinit var environmentUtils: EnvironmentUtils

    @Inject
    lateinit var appEnv: AppEnv

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the version text is set, since the lateinit fields read there would
        // otherwise throw UninitializedPropertyAccessException.
        DalvetoApplication.getInjectManager().mainComponent.inject(this)
        _binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtils.setupToolbar(this, R.id.toolbar)

        binding.textViewVersion.text = versionInfo

        binding.textViewLicenceAgreement.isVisible = true
        binding.textViewUserAgreement.isVisible = true
        binding.textViewPrivacyPolicy.isVisible =  true

        binding.textViewLicenceAgreement.setOnClickListener { openUrl(R.string.about_license_agreement_url) }
        binding.textViewUserAgreement.setOnClickListener { openUrl(R.string.about_user_agreement_url) }
        binding.textViewPrivacyPolicy.setOnClickListener{openUrl(R.string.privacy_policy_url)}
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts as back, and returning true marks the menu event as
            // handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Recomputed on each read. Test builds get four newline-joined lines: the formatted version,
     * the backend URL, the stored backend API version and a build number. Other builds get only
     * the formatted version line.
     */
    private val versionInfo: String
        private get() {
            val buildInfo = getString(
                R.string.about_version, "2.55.0"
            )

            return if (environmentUtils.isTestBuild()) {
                listOf(
                    buildInfo,
                    "Environment: ${appEnv.backendUrl}",
                    "ApiVersion: ${PreferencesModule.getAppVersionPrefs(this).currentBackendApiVersion}",
                    "BuildNumber: 38"
                ).joinToString(separator = "\n")
            } else {
                buildInfo
            }
        }

    /**
     * Resolves the string resource to URL text and hands it to the web router, with this activity
     * as context.
     */
    private fun openUrl(@StringRes stringRes: Int) {
        val url = getString(stringRes)
        webRouter.openUrl(this, url)
    }

    companion object {

        @JvmStatic
        fun getStartIntent(context: Context): Intent {
            return Intent(context, AboutActivity::class.java)
        }
    }
}
