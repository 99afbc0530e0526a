/*
 * Computes two client identity strings once, at construction, from build constants, device info
 * and the isTablet resource. It then stamps them on requests that lack either one. The plain
 * User-Agent reads like "Dalvik/Dalveto/2.55.0 (Linux; Android <release>; <brand> <model>)".
 * X-User-Agent is a semicolon-separated key=value list.
 */
package com.yandex.dalveto.androidapp.network.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import com.yandex.dalveto.androidapp.R

class UserAgentInterceptor(
    private val context: Context,
) : Interceptor {

    companion object {
        const val USER_AGENT_HEADER = "User-Agent"
        const val X_USER_AGENT_HEADER = "X-User-Agent"
    }

    private val userAgent: String
    private val xUserAgent: String

    init {
        val userAgentBuilder = StringBuilder()
        userAgentBuilder.apply {
            append("Dalvik/")
            append("Dalveto/")
            append("2.55.0/")
            // This drops the trailing "/" so the product part reads "Dalvik/Dalveto/2.55.0".
            deleteAt(length - 1)
            append(" (")
            append("Linux; ")
            append("Android ${Build.VERSION.RELEASE}; ")
            append("${Build.BRAND} ${Build.MODEL}; ")
            // Drops the trailing "; " left by the last part, so the parenthesis closes directly
            // after the model.
            delete(length - 2, length)
            append(")")
        }
        userAgent = userAgentBuilder.toString()

        val xUserAgentBuilder = StringBuilder()

        // Context is read only here, to choose "tablet" or "phone" from the resource flag.
        val deviceType = if (context.resources.getBoolean(R.bool.isTablet)) "tablet" else "phone"
        xUserAgentBuilder.apply {
            append("app=Dalveto;")
            append("app_version=2.55.0;")
            append("os=Android;")
            append("os_version=${Build.VERSION.RELEASE};")
            append("device_type=$deviceType;")
            append("device=${Build.BRAND} ${Build.MODEL};")

            // Removes the final ";" so the list ends with the device value.
            deleteAt(length - 1)
        }
        xUserAgent = xUserAgentBuilder.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // If either header is missing or blank, both are rewritten. A caller's value for the other
        // header is then overwritten too. Only a request carrying both non-blank headers passes
        // through unchanged.
        val newRequest = if (originalRequest.header(USER_AGENT_HEADER).isNullOrBlank() ||
            originalRequest.header(X_USER_AGENT_HEADER).isNullOrBlank()
        ) {
            originalRequest.newBuilder()
                .header(USER_AGENT_HEADER, userAgent)
                .header(X_USER_AGENT_HEADER, xUserAgent)
                .build()
        } else {
            originalRequest
        }
        return chain.proceed(newRequest)
    }
}
