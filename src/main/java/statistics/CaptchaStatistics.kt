package statistics

/**
 * What the captcha analytics report of one captcha: how often it was reloaded, the backend's
 * attempt number, the url of the request that asked for it, and how it ended.
 */
data class CaptchaStatistics(
    val refreshCount: Int,
    val attemptNumber: Int,
    val captchaKey: String,
    val context: CaptchaOutcome,
)
