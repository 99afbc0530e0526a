// Stand-in for the Keycloak sign-in client's work scheduling (the client library is not served): schedules
// RefreshSessionTokensWork for the moment the session's access token is due to be refreshed.
package work

import ai.dalveto.android.auth.keycloak.work.RefreshSessionTokensWork
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.yandex.dalveto.androidapp.utils.dateandtime.DateTimeProvider
import keycloak.Experiments
import keycloak.SessionTokens
import java.util.concurrent.TimeUnit

class AuthWorkManager(
    private val workManager: WorkManager,
    private val experiments: Experiments,
    private val dateTimeProvider: DateTimeProvider
) {

    /**
     * The time after which the access token is refreshed before use.
     */
    fun refreshAt(tokens: SessionTokens): Long =
        tokens.issuedAt + (tokens.accessExpiresAt - tokens.issuedAt) * experiments.tokenTTLExpirationPercentage() / 100

    fun scheduleRefresh(tokens: SessionTokens) {
        val delay = (refreshAt(tokens) - dateTimeProvider.now()).coerceAtLeast(0)
        val request = OneTimeWorkRequest.Builder(RefreshSessionTokensWork::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }

    fun cancelRefresh() {
        workManager.cancelUniqueWork(WORK_NAME)
    }

    private companion object {
        const val WORK_NAME = "refresh_session_tokens"
    }
}
