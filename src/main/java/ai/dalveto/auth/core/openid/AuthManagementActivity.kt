/*
 * Hosts the auth flow: the companion builds request and response intents that differ only in
 * action, and onCreate injects webRouter before anything reads the lazily built AuthFlow. Each
 * incoming intent, on first creation or through onNewIntent, goes to AuthFlow.handle, whose
 * Boolean result becomes deepLinkHandled. onResume finishes with RESULT_CANCELED whenever that
 * flag is false. The flag is saved and restored, so a recreated activity does not handle its
 * intent a second time.
 */
package ai.dalveto.auth.core.openid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import javax.inject.Inject
import web.WebRouter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import o.AuthDependencies
import o.DaggerAuthComponent
import q.AuthFlow
import q.AuthNavigator
import q.AuthResultHandler
import ya.DependenciesProvider
import ya.findDependencies

class AuthManagementActivity : AppCompatActivity() {

    companion object {

        private fun createIntent(context: Context) =
            Intent(context, AuthManagementActivity::class.java)

        fun createRequestIntent(
            context: Context,
            requestUri: Uri
        ): Intent =
            createIntent(context).apply {
                action = "ai.dalveto.intent.action.HANDLE_REQUEST"
                data = requestUri
            }

        fun createResponseIntent(
            context: Context,
            responseUri: Uri?
        ): Intent =
            createIntent(context).apply {
                action = "ai.dalveto.intent.action.HANDLE_RESPONSE"
                data = responseUri
            }
    }

    @Inject
    lateinit var webRouter: WebRouter

    /**
     * When false, the next onResume closes the activity, so it stays true only while the last
     * handled intent was accepted.
     */
    private var deepLinkHandled = false

    private fun onAuthResult(activity: AuthManagementActivity, result: ActivityResult) {
        // The result contents are ignored; clearing the flag makes the next onResume finish with
        // RESULT_CANCELED unless a newer intent sets it again.
        activity.deepLinkHandled = false
    }

    private fun restoreState(savedInstanceState: Bundle) {
        deepLinkHandled = savedInstanceState.getBoolean("deepLinkHandled")
    }

    private fun handleIntent(intent: Intent) {
        deepLinkHandled = getAuthComponent().handle(intent)
    }

    /**
     * Registered in a field initializer, so registration happens before the activity is started,
     * as the activity result API requires.
     */
    private val authLauncher = registerForActivityResult(StartActivityContract()) { result ->
        onAuthResult(this, result)
    }

    internal fun launch(intent: Intent, options: ActivityOptionsCompat?) {
        authLauncher.launch(intent, options)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before handleIntent, because building AuthFlow reads the lateinit webRouter;
        // requireNotNull throws if findDependencies returns null.
        DaggerAuthComponent.builder()
            .dependencies(
                requireNotNull(
                    findDependencies(application as DependenciesProvider, AuthDependencies::class.java)
                )
            )
            .build()
            .inject(this)

        if (savedInstanceState == null) {
            handleIntent(intent)
        } else {
            restoreState(savedInstanceState)
        }
    }

    override fun onResume() {
        super.onResume()

        if (!deepLinkHandled) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("deepLinkHandled", deepLinkHandled)
    }

    /**
     * Built on first use only, which comes after injection in onCreate, and then reused for every
     * later intent.
     */
    private val authComponent = lazy {
        AuthFlow(
            authNavigator = AuthNavigator(
                authManagementActivity = this,
                webRouter = webRouter
            ),
            authResultHandler = AuthResultHandler(activity = this),
        )
    }

    private fun getAuthComponent(): AuthFlow = authComponent.value
}
