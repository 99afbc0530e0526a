/*
 * Hosts a web sign-in flow in a WebView and hands the outcome back to the calling activity.
 * onCreate reads PaypalValidatorSettings and builds the start URL, which carries client, merchant
 * and redirect parameters, and setupViews loads it. The WebViewClient checks each navigation. Once
 * one reaches the redirect URI's host and path, it sets RESULT_OK with the code or RESULT_CANCELED
 * with any error fields, then finishes. injectViews must run before setupViews, onStop or
 * onBackPressed, because they read the lateinit views.
 */
package com.yandex.dalveto.androidapp.money.activities.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.core.utils.ViewUtils
import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings
import com.yandex.dalveto.androidapp.utils.SavedStateUtils

import reporting.ErrorReporter

class PayPalWebViewActivity : BaseActivity() {

    companion object {
        private const val DEFAULT_MERCHANT_NAME = "Example.Service"
        private const val DEFAULT_MERCHANT_PRIVACY_POLICY = "https://service.example/legal/confidential/"
        private const val DEFAULT_MERCHANT_USER_AGREEMENT = "https://service.example/help/terms"

        /**
         * These keys name both the query parameters read from the redirect and the extras put into
         * the result Intent.
         */
        const val CODE_FIELD = "code"
        const val ERROR_FIELD = "error"
        const val ERROR_DESCRIPTION_FIELD = "error_description"
    }

    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Starts from settings.url and appends the parameters in this order. Each merchant getter is
     * handed the matching default constant, and state is always the same fixed literal.
     */
    private fun buildPaypalUrl(settings: PaypalValidatorSettings): Uri {
        val params = settings.params
        return Uri.parse(settings.url).buildUpon()
            .appendQueryParameter("client_id", params.clientId)
            .appendQueryParameter(
                "merchant_name",
                params.getMerchantName(DEFAULT_MERCHANT_NAME)
            )
            .appendQueryParameter(
                "merchant_privacy_policy_uri",
                params.getMerchantPrivacyPolicyUri(DEFAULT_MERCHANT_PRIVACY_POLICY)
            )
            .appendQueryParameter(
                "merchant_user_agreement_uri",
                params.getMerchantUserAgreementUri(DEFAULT_MERCHANT_USER_AGREEMENT)
            )
            .appendQueryParameter("scope", params.scope)
            .appendQueryParameter("redirect_uri", params.redirectUri)
            .appendQueryParameter("state", "paypal-confirmation")
            .build()
    }

    /**
     * Parsed from the same redirectUri sent as the redirect_uri parameter, so the navigation check
     * compares against exactly that value.
     */
    private fun buildRedirectUrl(settings: PaypalValidatorSettings): Uri {
        return Uri.parse(settings.params.redirectUri)
    }

    /**
     * Clears the whole query string, so returned codes or error text are not part of the tracked
     * URL.
     */
    private fun formatUrlForTracking(uri: Uri?): String {
        return uri?.buildUpon()?.clearQuery()?.build().toString()
    }

    private fun injectViews() {
        toolbar = findViewById(R.id.toolbar)
        webView = findViewById(R.id.web_view)
        progressBar = findViewById(R.id.progress_bar)
    }

    /**
     * Host comparison ignores case, and Kotlin's nullable equals treats two null hosts as equal.
     */
    private fun isHostEquals(first: Uri, second: Uri): Boolean {
        return first.host.equals(second.host, true)
    }

    /**
     * Path comparison also ignores case, and the query is never compared, so a redirect carrying
     * any parameters still matches.
     */
    private fun isPathEquals(first: Uri, second: Uri): Boolean {
        return first.path.equals(second.path, ignoreCase = true)
    }

    /**
     * Wires the toolbar, progress bar and WebView, then starts loading. The close button cancels
     * with no result extras.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupViews(serviceUrl: Uri, redirectUri: Uri) {
        setSupportActionBar(toolbar)
        setTitle(R.string.empty)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        progressBar.max = 100

        with(webView.settings) {
            javaScriptEnabled = true
        }

        with(webView) {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar.progress = newProgress
                    // The bar shows only while loading is under way. A progress of 42 passes true,
                    // while 0 and 100 both pass false.
                    ViewUtils.updateVisibility(
                        progressBar,
                        ViewUtils.VISIBLE_GONE_TRANSFORMER(
                            newProgress != 0 && newProgress != 100
                        )
                    )
                }
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val requestedUri = request.url
                    // Example: a navigation to the redirect host and path with code=abc in its
                    // query sets RESULT_OK with "abc" under CODE_FIELD.
                    if (isHostEquals(requestedUri!!, redirectUri) && isPathEquals(requestedUri, redirectUri)) {
                        val code = requestedUri.getQueryParameter(CODE_FIELD)
                        if (code != null) {
                            val intent = Intent()
                            intent.putExtra(CODE_FIELD, code)
                            setResult(Activity.RESULT_OK, intent)
                        } else {
                            // Without a code, each error field is copied only when present, so the
                            // canceled result may carry no extras at all.
                            val intent = Intent()
                            requestedUri.getQueryParameter(ERROR_FIELD)?.let {
                                intent.putExtra(ERROR_FIELD, it)
                            }
                            requestedUri.getQueryParameter(ERROR_DESCRIPTION_FIELD)?.let {
                                intent.putExtra(ERROR_DESCRIPTION_FIELD, it)
                            }
                            setResult(Activity.RESULT_CANCELED, intent)
                        }
                        finish()
                    }
                    // Returning false leaves every load to the WebView; this client only observes
                    // the redirect.
                    return false
                }
            }

            loadUrl(serviceUrl.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Settings come from the launching intent or the saved state, under the PAYPAL_SETTINGS
        // key.
        val settings: PaypalValidatorSettings? =
            SavedStateUtils.getParcelableArg(intent, savedInstanceState, "PAYPAL_SETTINGS", null)

        if (settings == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        setContentView(R.layout.paypal_web_view)
        injectViews()

        val serviceUrl = buildPaypalUrl(settings)
        val redirectUrl = buildRedirectUrl(settings)
        setupViews(serviceUrl, redirectUrl)
    }

    override fun onStop() {
        // Reporting runs only when the activity is really closing, not on every stop such as
        // moving to the background.
        if (isFinishing) {
            val history = mutableMapOf<String, Map<String, String?>>()
            webView.copyBackForwardList().run {
                for (i in 0 until size) {
                    val item = getItemAtIndex(i)
                    val historyUrl = Uri.parse(item.url)
                    // Entries are keyed "0", "1" and so on in back-forward order, each holding the
                    // query-free URL and the page title.
                    history[i.toString()] = mapOf("url" to formatUrlForTracking(historyUrl), "title" to item.title)
                }
            }
            ErrorReporter.report("paypal_connect_account", mapOf("history" to history))
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when no earlier
        // page is left.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }
}
