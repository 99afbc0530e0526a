/*
 * A screen that loads the URL from its start intent in a web view and shows it with a toolbar
 * title and a progress bar. getStartIntent packs the URL, an Action and a State into extras, and
 * private getters read them back on every access. onCreate finds the views, builds the web clients
 * and then loads the page, and on first creation it reports the initial events. Each page start
 * records currentUrl, and a URL that matches completionRedirectRegex reports SUCCESSFUL and sends
 * the user back to RootActivity. Connect-account events are reported only when the action is
 * CONNECT.
 */
package com.yandex.dalveto.androidapp.money.activities

import reporting.ErrorReporter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import com.yandex.dalveto.androidapp.BaseActivity
import com.yandex.dalveto.androidapp.R
import com.yandex.dalveto.androidapp.RootActivity
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebChromeClient
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebViewClient
import com.yandex.dalveto.androidapp.utils.ActivityUtils

/**
 * A screen with a web view for Payoneer interaction.
 */
class PayoneerActivity : BaseActivity() {

    /**
     * Extra keys shared by getStartIntent and the url, action and state getters, so both sides
     * must use the same key.
     */
    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_ACTION = "payoneer_action"
        private const val EXTRA_STATE = "payoneer_state"

        /**
         * Action and State are enums, which are Serializable, so putExtra stores them as
         * Serializable and the getters cast them back.
         */
        fun getStartIntent(context: Context, url: String, action: Action, state: State): Intent {
            val intent = Intent(context, PayoneerActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_ACTION, action)
            intent.putExtra(EXTRA_STATE, state)
            return intent
        }
    }

    /**
     * Matches http(s) URLs that contain one of the two listed words and later contain
     * "/profile/money"; reaching such a page ends this screen in onPageLoadStarted.
     */
    private val completionRedirectRegex = "^http[s]*://[\\w\\W]*(toloka|yang)[\\w\\W]*/profile/money[\\w\\W]*".toRegex()
    /**
     * Stays blank until the first page starts loading, which is why openInBrowser falls back to
     * url.
     */
    private var currentUrl = ""
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var webViewClient: WebViewClient
    private lateinit var webChromeClient: WebChromeClient

    /**
     * analyticsValue is reported under ANALYTICS_ARG_NAME ("action").
     */
    enum class Action(val analyticsValue: String) {
        REGISTER("register_account"),
        CONNECT("connect_account"),
        CHECK("check_account");

        companion object {
            const val ANALYTICS_ARG_NAME = "action"
        }
    }

    /**
     * Reported under "state", and only while the action is CONNECT.
     */
    enum class State(val analyticsValue: String) {
        SUCCESSFUL("successful"),
        INITIATED("initiated"),
        CANCELLED("cancelled"),
        RETRIED("retried");

        companion object {
            const val ANALYTICS_ARG_NAME = "state"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.workspace_webview_activity)

        injectViews()
        initClients()
        setupViews()

        // Runs only on first creation, so recreating the activity after a configuration change
        // does not report the initial events a second time.
        if (savedInstanceState == null) {
            trackInitialEvents()
        }
    }

    /**
     * Back steps through the web history first; only leaving the screen reports CANCELLED.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            trackPayoneerConnectAccount(State.CANCELLED)

            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_open_in_browser, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow behaves like Back, including history navigation and the
            // CANCELLED report.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            R.id.actionOpenInBrowser -> {
                trackOpenInBrowser(action)
                openInBrowser()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    /**
     * If the extra is missing, the empty string is shown as the title and passed to loadUrl.
     */
    private val url: String
        get() = intent.getStringExtra(EXTRA_URL) ?: ""

    /**
     * The cast throws if the extra is missing or has another type; getStartIntent always sets it.
     */
    private val action: Action
        get() = intent.getSerializableExtra(EXTRA_ACTION) as Action

    private val state: State
        get() = intent.getSerializableExtra(EXTRA_STATE) as State

    /**
     * Must run before initClients, because both clients are constructed with webView.
     */
    private fun injectViews() {
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progress)
    }

    private fun initClients() {
        webViewClient = object : WebViewClient(webView) {

            override fun onPageLoadStarted(url: String) {
                currentUrl = url

                if (completionRedirectRegex.matches(url)) {
                    trackPayoneerConnectAccount(State.SUCCESSFUL)

                    finishTask()
                } else {
                    setTitle(url)
                    progressBar.visibility = View.VISIBLE
                }
            }

            override fun onPageLoadFinished(url: String?) {
                super.onPageLoadFinished(url)
                progressBar.visibility = View.GONE
            }
        }
        // Forwards the load percentage to the progress bar.
        webChromeClient = object : WebChromeClient(webView) {
            override fun onPageLoadProgress(progress: Int) = progressBar.setProgress(progress)
        }
    }

    /**
     * The clients are attached before loadUrl, so the first page also passes through
     * onPageLoadStarted.
     */
    private fun setupViews() {
        ActivityUtils.setupToolbar(this, R.id.toolbar)
        setTitle(url)

        webView.setWebViewClient(webViewClient)
        webView.setWebChromeClient(webChromeClient)
        webView.setAllowZoom(true)
        webView.loadUrl(url)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing RootActivity in the task, and
     * the extras ask it to show the money content with dialog 1.
     */
    private fun finishTask() {
        val returnIntent = Intent(this, RootActivity::class.java)

        returnIntent.putExtra("content_id", R.id.money)
        returnIntent.putExtra("dialog_id", 1)

        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(returnIntent)
        finish()
    }

    private fun trackInitialEvents() {
        trackRedirectToPayoneer(action)
        trackPayoneerConnectAccount(state)
    }

    private fun trackRedirectToPayoneer(action: Action) {
        ErrorReporter.report(
            "payoneer_redirect_to_payoneer",
            mapOf(Action.ANALYTICS_ARG_NAME to action.analyticsValue)
        )
    }

    /**
     * action is read from the intent on each call, so REGISTER and CHECK never report anything
     * here.
     */
    private fun trackPayoneerConnectAccount(state: State) {
        if (action == Action.CONNECT) {
            ErrorReporter.report(
                "payoneer_connect_account",
                mapOf(State.ANALYTICS_ARG_NAME to state.analyticsValue)
            )
        }
    }

    private fun trackOpenInBrowser(action: Action) {
        ErrorReporter.report(
            "payoneer_open_in_browser",
            mapOf(Action.ANALYTICS_ARG_NAME to action.analyticsValue)
        )
    }

    /**
     * resolveActivity checks that some app can handle the view intent before starting it, which
     * avoids ActivityNotFoundException.
     */
    private fun openInBrowser() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(currentUrl.ifBlank { url })
        )

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
