/*
 * Hosts a task page in a WebView, opened through startForResult with a WebViewRequest. When it
 * finishes, it returns a WebViewResponse holding the request, the log, navigations, events and
 * captured screenshot URIs. onCreate restores the request, screenshots and logger from saved state
 * or the launch intent, wires the page clients and a JavaScript interface named "DALVETO", then
 * loads the URL once cookies are prepared. One cached task suite pool lookup serves both
 * screenshot analytics and render-process unresponsiveness tracking. onDestroy disposes the
 * CompositeDisposable that holds most of the Rx work.
 */
package com.yandex.dalveto.androidapp.workspace.services.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewRenderProcess;
import android.webkit.WebViewRenderProcessClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;
import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.ConfigurationUtils;
import com.yandex.dalveto.androidapp.utils.task.AnalyticTaskUtils;
import com.yandex.dalveto.androidapp.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.workspace.services.webview.screenshots.Screenshoter;
import com.yandex.dalveto.androidapp.workspace.view.WebView;

import shared.platform.core.lib.logging.AppLogger;
import shared.platform.core.lib.utils.math.MathUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

public class WebViewActivity extends BaseWorkerActivity {

    /**
     * The same key is used for the launch intent extra and for the saved state, and
     * restoreRequestState checks the saved state first.
     */
    public static final String PARAM_REQUEST_KEY = "workspace:request";
    public static final String PARAM_RESPONSE_KEY = "workspace:response";
    public static final String PARAM_SCREENSHOTS_KEY = "workspace:screenshots";

    /**
     * These three fields are filled by the worker component in setupWithInjections.
     */
    DalvetoCookieManager cookieManager;

    Screenshoter screenshoter;

    TaskSuitePoolProvider taskSuitePoolProvider;

    private ProgressBar mProgress;

    private WebViewServiceWebViewClient mWebViewClient;
    private WebViewServiceWebChromeClient mWebChromeClient;
    private WebView mWebView;
    private WebViewRequest mRequest;

    private ArrayList<Uri> mScreenshots;

    private WebViewLogger mLogger;

    /**
     * Built lazily by getTaskSuitePoolSingle and set back to null when a load fails, so the next
     * caller starts a new lookup.
     */
    private Single<TaskSuitePool> taskSuitePoolSingle;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * -1 means no unresponsive episode is open; otherwise it holds the elapsedRealtime value from
     * the moment the render process first became unresponsive.
     */
    private long unresponsivnessStartTimeMs = -1;

    @SuppressLint("AutoDispose")
    private void captureScreenshot() {
        // The zip succeeds only if both the screenshot and the pool arrive, and an error from
        // either is wrapped as WEBVIEW_CAPTURE_SCREENSHOT_ERROR. Results are observed on the main
        // thread because success changes mScreenshots and shows a toast.
        subscriptions.add(screenshoter.captureScreenshot(WebViewActivity.this)
                .zipWith(getTaskSuitePoolSingle(), ScreenshotResult::new)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(InteractorError.WEBVIEW_CAPTURE_SCREENSHOT_ERROR.wrapSingle())
                .subscribe(this::onCaptureScreenshotSuccessful, this::onCaptureScreenshotFailure));
    }

    /**
     * Reads mRequest's pool id, so it must not run before onCreate has restored the request.
     */
    private Single<TaskSuitePool> createTaskSuitePoolSingle() {
        // a failed load drops the cached single so that the next call retries
        return taskSuitePoolProvider.provideLocalOrRemoteRx(mRequest.getPoolId())
                .onErrorResumeNext(throwable -> Completable.fromAction(() -> taskSuitePoolSingle = null)
                        .R(AndroidSchedulers.mainThread())
                        .andThen(Single.error(throwable)));
    }

    /**
     * cache() lets the screenshot flow and the unresponsiveness tracking share one load instead of
     * each requesting the pool.
     */
    private Single<TaskSuitePool> getTaskSuitePoolSingle() {
        if (taskSuitePoolSingle == null) {
            taskSuitePoolSingle = createTaskSuitePoolSingle().cache();
        }
        return taskSuitePoolSingle;
    }

    @Override
    public void finish() {
        // Logged before the response below reads the events from the logger.
        logWebViewEvent(WebViewEvent.WEBVIEW_CLOSE, null);

        final Intent resultIntent = new Intent();
        // Screenshot URIs saved in earlier instances of the activity are included because
        // mScreenshots is restored from saved state.
        final WebViewResponse result =
                new WebViewResponse(mRequest, mLogger.getLog(), mLogger.getNavigations(), mLogger.getEvents(), mScreenshots);

        resultIntent.putExtra(PARAM_RESPONSE_KEY, result);
        // The result is set before super.finish so the calling activity receives it, and it is
        // always RESULT_OK.
        setResult(RESULT_OK, resultIntent);

        super.finish();
    }

    /**
     * Returns true when the page history had an entry to return to, which tells onBackPressed the
     * press was used up.
     */
    private boolean goWebViewBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("AutoDispose")
    private void loadUrlWithInitializedCookies(String url, boolean coldStart) {
        Completable initCookiesCompletable;
        // A fresh launch resets the cookies; a recreated activity only initializes them and keeps
        // the session it already had.
        if (coldStart) {
            initCookiesCompletable = cookieManager.resetDalvetoCookies();
        } else {
            initCookiesCompletable = cookieManager.initDalvetoCookies();
        }

        // Errors from cookie preparation are reported under the WEBVIEW_COOKIES category with
        // WEBVIEW_COOKIES_INIT_ON_WEB_VIEW_CREATE_ERROR; the page load itself is passed to A.
        subscriptions.add(initCookiesCompletable
                .K(AndroidSchedulers.mainThread())
                .A(throwable -> mWebView.load(url))
                .subscribe(
                        Functions.EMPTY_ACTION,
                        throwable -> AppLogger.reportError(new DalvetoAppException(WorkspaceError.WEBVIEW_COOKIES_INIT_ON_WEB_VIEW_CREATE_ERROR,
                                ErrorCategory.WEBVIEW_COOKIES, throwable))
                )
        );
    }

    private void logScreenshotCaptured(Uri uri) {
        logWebViewEvent(WebViewEvent.SCREENSHOT_CAPTURED, mWebView.getUrl(), uri.toString());
    }

    private void logWebViewEvent(WebViewEvent event, String url, String data) {
        // Each event is stamped with the wall-clock time at which it is logged and stored in the
        // UrlsLogger, which finish and the saved state later read.
        mLogger.getUrlsLogger().log(new WebViewEvent.Data(event, url, System.currentTimeMillis(), data));
    }

    private void logWebViewEvent(WebViewEvent event, String url) {
        logWebViewEvent(event, url, null);
    }

    private void onCaptureScreenshotFailure(Throwable throwable) {
        AppLogger.logError(throwable, "Failed to capture webview screenshot");
        showNotification(R.string.capture_screenshoot_failure);
    }

    /**
     * The URI is stored first so it is part of the response and the saved state. It is then logged
     * with the current page URL, reported to analytics with the pool, and confirmed with a toast.
     */
    private void onCaptureScreenshotSuccessful(ScreenshotResult result) {
        saveCapturedScreenshot(result.uri);
        logScreenshotCaptured(result.uri);
        trackScreenshotCaptured(result.pool);
        showNotification(R.string.capture_screenshoot_successful);
    }

    @Override
    public void onBackPressed() {
        // Back moves through the page history first and leaves the activity only when that history
        // is empty.
        if (!goWebViewBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_workspace_webview, menu);
        MenuItem itemCapture = menu.findItem(R.id.itemCaptureScreenshot);
        if (itemCapture != null) {
            // The capture item is shown only when the request allows screenshots.
            itemCapture.setVisible(mRequest.areScreenshotsAllowed());
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done before any use of cookieManager or taskSuitePoolProvider later in onCreate.
        setupDependencies();

        setContentView(R.layout.workspace_webview_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);
        mProgress = findViewById(R.id.webview_progress);
        mWebView = findViewById(R.id.webview);
        // Set up before any page loads, so an unresponsive render process during the first load is
        // also caught.
        setupUnresponsivnessWatcher(mWebView);

        // The request and logger must be restored before the clients below are built, because
        // those clients take the request's scripts and the logger's UrlsLogger.
        mRequest = restoreRequestState(savedInstanceState);
        mScreenshots = restoreScreenshotsState(savedInstanceState);
        mLogger = restoreLoggerState(savedInstanceState);

        mWebChromeClient = new WebViewServiceWebChromeClient(mWebView);
        mWebViewClient = new WebViewServiceWebViewClient(mWebView, mRequest.getScriptUrls(), mRequest.getScript(),
                mLogger.getUrlsLogger());

        final String url = mRequest.getUrl();
        setTitle(url);

        mWebChromeClient.setProgressListener(this::onPageProgressChanged);
        mWebViewClient.setStartListener(this::onWebClientStart);
        mWebViewClient.setFinishListener(this::onWebViewClientFinished);

        // Makes the logger object reachable from page JavaScript under the name "DALVETO".
        mWebView.addJavascriptInterface(mLogger, "DALVETO");

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setAllowZoom(true);

        // A null savedInstanceState marks a cold start, which selects the cookie reset path.
        loadUrlWithInitializedCookies(url, savedInstanceState == null);

        // Logged only on first creation; after recreation the restored logger already contains
        // this event, so logging it again would duplicate it.
        if (savedInstanceState == null) {
            logWebViewEvent(WebViewEvent.WEBVIEW_OPEN, mRequest.getUrl());
        }
    }

    @Override
    protected void onDestroy() {
        // An episode still open at this point is reported with user_closing_screen set to true.
        // Its subscription is not added to subscriptions, so the dispose below does not cancel it.
        trackUnresponsiveWebViewIfNeeded(true);
        mWebViewClient.onDestroy();
        mWebView.destroy();

        subscriptions.dispose();

        // isFinishing separates leaving the screen from destruction caused by a configuration
        // change, and cookies are reset only when leaving.
        if (isFinishing()) {
            resetCookies();
        }

        super.onDestroy();
    }

    @SuppressLint({"CheckResult", "AutoDispose"})
    private void resetCookies() {
        // The reset is not tied to the activity's subscriptions, so it still runs after they are
        // disposed, and its errors are ignored.
        cookieManager.resetDalvetoCookies()
                .subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button finishes the activity with a result, just like back when the
            // page has no history left.
            case android.R.id.home:
                finish();
                return true;
            case R.id.itemCaptureScreenshot:
                captureScreenshot();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The screenshot list and the logger are written under their own keys so that onCreate can
        // restore them.
        super.onSaveInstanceState(savedInstanceState);
        saveScreenshotsState(savedInstanceState);
        saveLoggerState(savedInstanceState);
    }

    private void onPageProgressChanged(int progress) {
        mProgress.setProgress(progress);
    }

    private void onWebClientStart(String url) {
        setTitle(url);
        mProgress.setVisibility(View.VISIBLE);
    }

    private void onWebViewClientFinished(String url) {
        mProgress.setVisibility(View.GONE);
        // A cookie check is scheduled after every finished page load, and its disposable is added
        // to subscriptions so that destruction cancels it.
        scheduleCookiesCheck(url);
    }

    private WebViewLogger restoreLoggerState(Bundle savedInstanceState) {
        return new WebViewLogger(savedInstanceState);
    }

    private WebViewRequest restoreRequestState(Bundle savedInstanceState) {
        // The saved request is preferred. Otherwise it comes from the launch intent, so the
        // activity must be started through startForResult for the extra to be present.
        if (savedInstanceState != null && savedInstanceState.getParcelable(PARAM_REQUEST_KEY) != null) {
            return savedInstanceState.getParcelable(PARAM_REQUEST_KEY);
        }

        Intent startIntent = getIntent();
        return startIntent.getParcelableExtra(PARAM_REQUEST_KEY);
    }

    private ArrayList<Uri> restoreScreenshotsState(Bundle savedInstanceState) {
        // containsKey makes sure a new empty list is created only when nothing was saved.
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAM_SCREENSHOTS_KEY)) {
            return savedInstanceState.getParcelableArrayList(PARAM_SCREENSHOTS_KEY);
        } else {
            return new ArrayList<>();
        }
    }

    private void saveCapturedScreenshot(Uri uri) {
        mScreenshots.add(uri);
    }

    private void saveLoggerState(Bundle savedInstanceState) {
        mLogger.onSaveInstanceState(savedInstanceState);
    }

    private void saveScreenshotsState(Bundle savedInstanceState) {
        savedInstanceState.putParcelableArrayList(PARAM_SCREENSHOTS_KEY, mScreenshots);
    }

    private void scheduleCookiesCheck(String url) {
        subscriptions.add(
                cookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.TASK_WEB_VIEW, url)
        );
    }

    /**
     * Opens the web view screen for the given request and expects a result.
     *
     * @param parentActivity current activity
     * @param request        request describing the page to open
     */
    public static void startForResult(BaseActivity parentActivity, WebViewRequest request, int requestCode) {
        Intent i = new Intent(parentActivity, WebViewActivity.class);
        i.putExtra(PARAM_REQUEST_KEY, request);
        parentActivity.startActivityForResult(i, requestCode, true);
    }

    private void setupUnresponsivnessWatcher(WebView webView) {
        // Render-process callbacks exist only from API level Q, so on older devices no
        // unresponsiveness is tracked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webView.setWebViewRenderProcessClient(new WebViewRenderProcessClient() {
                @Override
                public void onRenderProcessUnresponsive(android.webkit.WebView view, WebViewRenderProcess renderer) {
                    // Only the first unresponsive callback records the start time, so repeated
                    // callbacks do not shorten the measured episode.
                    if (unresponsivnessStartTimeMs == -1) {
                        unresponsivnessStartTimeMs = SystemClock.elapsedRealtime();
                    }
                }

                @Override
                public void onRenderProcessResponsive(android.webkit.WebView view, WebViewRenderProcess renderer) {
                    // Recovery reports the episode with user_closing_screen set to false.
                    trackUnresponsiveWebViewIfNeeded(false);
                }
            });
        }
    }

    private void showNotification(int messageResId) {
        DalvetoToast.show(this, messageResId, Toast.LENGTH_SHORT);
    }

    @Override
    protected void setupWithInjections(WorkerComponent injections) {
        injections.inject(this);
    }

    private void trackScreenshotCaptured(TaskSuitePool pool) {
        AnalyticTaskUtils.reportTaskWebViewEvent("task_webview_capture_screenshot", mRequest.getAssignmentId(),
                pool, ConfigurationUtils.isLandscape(this));
    }

    @SuppressLint({"CheckResult", "AutoDispose"})
    private void trackUnresponsiveWebViewIfNeeded(boolean isUserClosingScreen) {
        // Returns without reporting unless an episode is open.
        if (unresponsivnessStartTimeMs == -1) {
            return;
        }

        // Elapsed time since the episode began, rounded with MathUtils.roundDuration before it is
        // sent.
        long durationMs = MathUtils.roundDuration(SystemClock.elapsedRealtime() - unresponsivnessStartTimeMs, 10L, 10L);
        getTaskSuitePoolSingle()
                .subscribe(pool -> {
                    AppLogger.trackEvent("web_view_unresponsive", CollectionUtils.newHashMap(
                            CollectionUtils.entry("unresponsivness_duration_ms", durationMs),
                            CollectionUtils.entry("user_closing_screen", isUserClosingScreen),
                            CollectionUtils.entry("assignment_id", mRequest.getAssignmentId()),
                            CollectionUtils.entry("project_id", Long.toString(pool.getProjectId())),
                            CollectionUtils.entry("project_name", pool.getLightweightTec().getTitle())
                    ));
                    // The start time is cleared only after the event is tracked; if the pool load
                    // fails it stays set, so a later call reports the longer duration.
                    unresponsivnessStartTimeMs = -1;
                }, throwable -> AppLogger.logError(throwable, "Failed to track unresponsive webview"));
    }

    /**
     * Pairs the captured screenshot URI with the task suite pool so that one success callback
     * receives both.
     */
    private static class ScreenshotResult {

        final Uri uri;
        final TaskSuitePool pool;

        ScreenshotResult(Uri uri, TaskSuitePool pool) {
            this.uri = uri;
            this.pool = pool;
        }
    }
}
