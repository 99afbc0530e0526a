/*
 * Reports four captcha events through ErrorReporter: shown and closed carry the scope and the
 * statistics, while submit and reload carry only the scope.
 */
package analytics

import reporting.ErrorReporter
import statistics.CaptchaStatistics
import java.util.Locale

/**
 * The captcha events, reported through ErrorReporter with the scope and the captcha's statistics.
 */
object Analytics {

    /**
     * JvmStatic lets Java code call these on the class itself.
     */
    @JvmStatic
    fun trackCaptchaShown(scope: AnalyticsScope, statistics: CaptchaStatistics) =
        ErrorReporter.report("captcha_shown", params(scope, statistics))

    @JvmStatic
    fun trackCaptchaClosed(scope: AnalyticsScope, statistics: CaptchaStatistics) =
        ErrorReporter.report("captcha_closed", params(scope, statistics))

    @JvmStatic
    fun trackCaptchaSubmit(scope: AnalyticsScope) =
        ErrorReporter.report("captcha_submit", mapOf(SCOPE to scope.trackingValue))

    @JvmStatic
    fun trackCaptchaReload(scope: AnalyticsScope) =
        ErrorReporter.report("captcha_reload", mapOf(SCOPE to scope.trackingValue))

    /**
     * outcome is the context's name in lower case under an English locale, so it does not change
     * with the device language; request_url carries the captcha key.
     */
    private fun params(scope: AnalyticsScope, statistics: CaptchaStatistics): Map<String, Any?> = mapOf(
        SCOPE to scope.trackingValue,
        "refresh_count" to statistics.refreshCount,
        "attempt_number" to statistics.attemptNumber,
        "request_url" to statistics.captchaKey,
        "outcome" to statistics.context.name.lowercase(Locale.ENGLISH),
    )

    private const val SCOPE = "scope"
}
