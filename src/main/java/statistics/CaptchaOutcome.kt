package statistics

/**
 * How a captcha shown to the user ended.
 */
enum class CaptchaOutcome {
    PASSED,
    FAILED,
    CANCELLED,
    TIMEOUT_ERROR,
}
