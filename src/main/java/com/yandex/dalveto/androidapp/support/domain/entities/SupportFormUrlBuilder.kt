/*
 * Builds a support form URL by letting Element subclasses write query parameters into one shared
 * HttpUrl.Builder. The base URL gets two fixed parameters first, each addElement call writes its
 * element's parameters at once and in call order, and build renders the result. The
 * buildSupportFormUrl overloads chain from a strings provider factory to a provider, then to the
 * support URL resource, then to the base-URL version that runs the block.
 */
package com.yandex.dalveto.androidapp.support.domain.entities

import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.StringsProvider
import com.yandex.dalveto.androidapp.core.utils.StringsProviderFactory
import com.yandex.dalveto.androidapp.utils.isNotEmpty
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

@SupportFormUrlElementMarker
class SupportFormUrlBuilder(baseUrl: String) {
    /**
     * toHttpUrl throws IllegalArgumentException for a malformed base URL, so construction fails
     * before any element runs.
     */
    private val urlBuilder: HttpUrl.Builder =
        baseUrl
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter("cookiebanner", "false")
            .addQueryParameter("_ignoreAppBanner", "true")

    fun addElement(element: Element): SupportFormUrlBuilder =
        apply {
            element.writeTo(urlBuilder)
        }

    fun build(): String = urlBuilder.build().toString()

    abstract class Element {
        protected fun HttpUrl.Builder.writeNotNullQueryParameterTo(
            name: String,
            value: String?,
        ) {
            // Skips blank as well as null, so an empty email or a value of only spaces leaves no
            // parameter.
            if (!value.isNullOrBlank()) {
                addQueryParameter(name, value)
            }
        }

        protected fun HttpUrl.Builder.writeQueryParameterTo(
            name: String,
            value: String?,
        ) {
            // Adds even a null value; OkHttp then writes the name with no value.
            addQueryParameter(name, value)
        }

        protected fun HttpUrl.Builder.writeNotEmptyQueryParameterTo(
            name: String,
            value: JSONObject,
        ) {
            if (value.isNotEmpty) {
                addQueryParameter(name, value.toString())
            }
        }

        abstract fun writeTo(destination: HttpUrl.Builder)
    }

    companion object {
        const val FORM_INFO = "form-info"
        const val FORM_SUBJECT = "form-subject"

        @Suppress("unused")
        fun buildSupportFormUrl(
            stringsProviderFactory: StringsProviderFactory,
            builderAction: SupportFormUrlBuilder.() -> Unit,
        ): String = buildSupportFormUrl(stringsProviderFactory.get(), builderAction)

        fun buildSupportFormUrl(
            stringsProvider: StringsProvider,
            builderAction: SupportFormUrlBuilder.() -> Unit,
        ): String = buildSupportFormUrl(stringsProvider.getString(R.string.support_android_app_url), builderAction)

        fun buildSupportFormUrl(
            baseUrl: String,
            builderAction: SupportFormUrlBuilder.() -> Unit,
        ): String = SupportFormUrlBuilder(baseUrl).apply(builderAction).build()
    }
}
