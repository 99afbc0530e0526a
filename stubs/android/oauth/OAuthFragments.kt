// Stand-in for the Keycloak sign-in library's sign-in screen (the library is not served): opens the realm's
// sign-in page through AuthManagementActivity, exchanges the code that comes back for the session's tokens,
// and tells the login flow how it ended.
package oauth

import ai.dalveto.auth.core.openid.AuthManagementActivity
import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import auth.AuthProvider
import auth.AuthServices
import common.CommonDependencies
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ya.DependencyLocator
import java.util.UUID

object OAuthFragments {

    @JvmStatic
    fun create(identityProvider: AuthProvider): Fragment =
        OAuthFragment().apply { arguments = bundleOf(IDENTITY_PROVIDER to identityProvider) }

    internal const val IDENTITY_PROVIDER = "identityProvider"
}

class OAuthFragment : Fragment() {

    private val dependencies by lazy {
        requireNotNull(DependencyLocator.findDependencies(this, CommonDependencies::class.java))
    }

    private val launcher = registerForActivityResult(StartActivityForResult()) { onResult(it) }

    private var state: String? = null

    private var authorization: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state = savedInstanceState?.getString(STATE)
        if (state == null) {
            val newState = UUID.randomUUID().toString()
            state = newState
            val provider = requireArguments().getParcelable<AuthProvider>(OAuthFragments.IDENTITY_PROVIDER)
            val page = dependencies.keycloakAuthService.authorizationPageUrl(newState, provider?.alias)
            launcher.launch(AuthManagementActivity.createRequestIntent(requireContext(), page))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE, state)
    }

    override fun onDestroy() {
        authorization?.dispose()
        super.onDestroy()
    }

    /**
     * Only an answer to this screen's own request, carrying a code, signs in; anything else cancels.
     */
    private fun onResult(result: ActivityResult) {
        val response = result.data?.data
        val code = response?.getQueryParameter("code")
        if (result.resultCode != Activity.RESULT_OK || code == null || response.getQueryParameter("state") != state) {
            dependencies.keycloakAuthListener.onCancel()
            return
        }
        authorization = dependencies.keycloakAuthService.authorize(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    dependencies.loginListener.onLogin(AuthServices.Method.KEYCLOAK)
                    dependencies.keycloakAuthListener.onComplete()
                },
                { dependencies.keycloakAuthListener.onCancel() }
            )
    }

    private companion object {
        const val STATE = "state"
    }
}
