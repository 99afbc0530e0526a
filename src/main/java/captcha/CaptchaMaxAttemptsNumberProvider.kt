package captcha

import io.reactivex.Single

/**
 * How many captcha attempts the backend allows before it stops the user.
 */
fun interface CaptchaMaxAttemptsNumberProvider {

    fun maxAttemptsNumber(): Single<Int>
}
