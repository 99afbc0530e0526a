// Stand-in for the Keycloak sign-in client's token store (the client library is not served): keeps the current
// session's tokens in the given SharedPreferences, as JSON under one key.
package keycloak

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import org.json.JSONObject

class SessionTokensRepository(
    private val sharedPreferences: SharedPreferences,
    private val sessionTokensConverter: SessionTokensConverter,
    private val scheduler: Scheduler
) {

    fun get(): Maybe<SessionTokens> =
        Maybe.fromCallable<SessionTokens> {
            sharedPreferences.getString(KEY, null)?.let { sessionTokensConverter.fromJson(JSONObject(it)) }
        }.subscribeOn(scheduler)

    fun save(tokens: SessionTokens): Completable =
        Completable.fromAction {
            sharedPreferences.edit().putString(KEY, sessionTokensConverter.toJson(tokens).toString()).commit()
        }.subscribeOn(scheduler)

    fun clear(): Completable =
        Completable.fromAction { sharedPreferences.edit().remove(KEY).commit() }.subscribeOn(scheduler)

    class SessionTokensConverter {

        fun toJson(tokens: SessionTokens): JSONObject =
            JSONObject()
                .put("accessToken", tokens.accessToken)
                .put("refreshToken", tokens.refreshToken)
                .put("issuedAt", tokens.issuedAt)
                .put("accessExpiresAt", tokens.accessExpiresAt)
                .put("refreshExpiresAt", tokens.refreshExpiresAt)

        fun fromJson(json: JSONObject): SessionTokens =
            SessionTokens(
                json.getString("accessToken"),
                json.getString("refreshToken"),
                json.getLong("issuedAt"),
                json.getLong("accessExpiresAt"),
                json.getLong("refreshExpiresAt")
            )
    }

    private companion object {
        const val KEY = "session_tokens"
    }
}
