package captcha

import backendvalue.BackendValue
import backendvalue.BackendValueConverter

/**
 * The kind of captcha the backend asks for.
 */
enum class CaptchaType(override val backendValue: String) : BackendValue {
    YANDEX("yandex"),
    GEETEST("geetest");

    companion object : BackendValueConverter<CaptchaType> by BackendValueConverter()
}
