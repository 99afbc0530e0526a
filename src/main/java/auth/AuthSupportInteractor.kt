package auth

import io.reactivex.Single
import java.util.Locale

/**
 * Support for users who cannot sign in: the url of the support form on the given topic.
 */
interface AuthSupportInteractor {

    fun supportFormUrl(topic: Topic): Single<String>

    enum class Topic {
        AUTHORIZATION,
        MIGRATION,
        PHONE_DUPLICATION,
        SMS_TROUBLE;

        /**
         * The value of the topic in the support form.
         */
        fun toFormValue(): String = name.lowercase(Locale.ENGLISH)
    }
}
