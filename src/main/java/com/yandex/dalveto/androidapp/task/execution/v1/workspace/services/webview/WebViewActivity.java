/*
 * Shows a task page in a WebView and returns what happened there as a WebViewResponse result: the
 * lines the page logged through the DALVETO interface, navigations, web view events and the URIs
 * of screenshots the user took. onCreate restores the request, the screenshot list and the logger
 * from the saved Bundle or the launching intent. It wires the clients to the progress bar, the
 * title and cookie checks, and loads the URL only after the cookies are set up. The task suite
 * pool is loaded lazily, cached and shared by screenshot tracking and unresponsiveness reports.
 * Most Rx subscriptions go into one CompositeDisposable, which onDestroy disposes.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.yandex.crowd.core.errors.ErrorCategory;
import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.TaskSuitePool;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.CookiesStateChecker;
import com.yandex.dalveto.androidapp.task.execution.common.workspace.cookies.DalvetoCookieManager;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.logs.WebViewEvent;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.services.webview.screenshots.Screenshoter;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WebView;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.CollectionUtils;
import com.yandex.dalveto.androidapp.utils.task.TaskTracker;

import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.WorkspaceError;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.ranges.RangesKt;

import reporting.ErrorReporter;

import com.yandex.dalveto.androidapp.design.toast.DalvetoToast;

public class WebViewActivity extends BaseWorkerActivity {
    /**
     * Used as the intent extra in startForResult; restoreRequestState checks the saved Bundle for
     * the same key first and falls back to the intent extra.
     */
    public static final String PARAM_REQUEST_KEY = "workspace:request";
    /**
     * finish puts the WebViewResponse under this key in the result intent with RESULT_OK.
     */
    public static final String PARAM_RESPONSE_KEY = "workspace:response";
    public static final String PARAM_SCREENSHOTS_KEY = "workspace:screenshots";

    @Inject
    Screenshoter screenshoter;

    @Inject
    DalvetoCookieManager cookieManager;

    @Inject
    TaskSuitePoolProvider taskSuitePoolProvider;

    /**
     * Disposed in onDestroy so these callbacks stop running once the activity is destroyed.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    private ProgressBar mProgress;
    private WebView mWebView;

    private WebViewRequest mRequest;
    private ArrayList<Uri> mScreenshots;
    private WebViewLogger mLogger;
    /**
     * Null until first needed, and set back to null when a load fails so the next call starts a
     * new load.
     */
    @Nullable
    private Single<TaskSuitePool> taskSuitePoolSingle;

    private WebViewServiceWebChromeClient mWebChromeClient;
    private WebViewServiceWebViewClient mWebViewClient;

    /**
     * A value of -1 means no unresponsive period is open; any other value is the
     * SystemClock.elapsedRealtime reading when the renderer first reported it was unresponsive.
     */
    private long unresponsivnessStartTimeMs = -1;

    public static void startForResult(final BaseActivity activity, @NonNull final WebViewRequest request,
                                      final int requestCode) {
        final Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAM_REQUEST_KEY, request);

        activity.startActivityForResultWithAnimation(intent, requestCode);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void captureScreenshot() {
        // zipWith emits only when both the screenshot and the pool succeed; an error from either
        // goes through onErrorResumeNext with the screenshot error wrapper to the failure handler,
        // and results are delivered on the main thread because the handlers change mScreenshots
        // and show toasts.
        final Disposable subscribe = screenshoter.captureScreenshot(this)
                .zipWith(
                        getTaskSuitePoolSingle(),
                        (uri, pool) -> new ScreenshotResult(uri, pool)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(InteractorError.WEBVIEW_CAPTURE_SCREENSHOT_ERROR.wrapSingle())
                .subscribe(
                        screenshotResult -> onCaptureScreenshotSuccessful(screenshotResult),
                        this::onCaptureScreenshotFailure
                );

        subscriptions.add(subscribe);
    }

    private Single<TaskSuitePool> createTaskSuitePoolSingle() {
        // On failure it first clears the cached field on the main thread and then passes on the
        // same error, so cache() in getTaskSuitePoolSingle does not keep the failure for every
        // later subscriber.
        return taskSuitePoolProvider
                .provideLocalOrRemoteRx(mRequest.getPoolId())
                .onErrorResumeNext(throwable ->
                        Completable.fromAction(
                                () -> {
                                    // Drop the cached single so the next request retries
                                    taskSuitePoolSingle = null;
                                }
                        )
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .andThen(Single.error(throwable))
                );
    }

    private Single<TaskSuitePool> getTaskSuitePoolSingle() {
        if (taskSuitePoolSingle == null) {
            // cache() lets all subscribers share one load, so a screenshot followed by an
            // unresponsiveness report fetches the pool only once.
            taskSuitePoolSingle = createTaskSuitePoolSingle().cache();
        }

        return taskSuitePoolSingle;
    }

    @Override
    public void finish() {
        // Logged before the response is built so the close event is part of the returned events.
        logWebViewEvent(WebViewEvent.WEBVIEW_CLOSE, null);

        final Intent intent = new Intent();
        final WebViewResponse response = new WebViewResponse(
                mRequest,
                mLogger.getLog(),
                mLogger.getNavigations(),
                mLogger.getEvents(),
                mScreenshots
        );

        intent.putExtra(PARAM_RESPONSE_KEY, response);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first moves through the page history; the activity handles back itself only when
        // the WebView has no page to go back to.
        if (!goWebViewBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState, @NonNull WorkerComponent workerComponent) {
        super.onCreate(savedInstanceState, workerComponent);
        // Injection must happen before loadUrlWithInitializedCookies below uses cookieManager.
        setupWithInjections(workerComponent);
        setContentView(R.layout.workspace_webview_activity);

        ActivityUtils.setupToolbar(this, R.id.toolbar);

        mProgress = (ProgressBar) findViewById(R.id.webview_progress);

        mWebView = (WebView) findViewById(R.id.webview);
        setupUnresponsivnessWatcher(mWebView);

        // The request has to be restored before the clients are built, because the view client
        // takes its script URLs and script from it.
        mRequest = restoreRequestState(savedInstanceState);
        mScreenshots = restoreScreenshotsState(savedInstanceState);
        mLogger = restoreLoggerState(savedInstanceState);

        mWebChromeClient = new WebViewServiceWebChromeClient(mWebView);

        mWebViewClient = new WebViewServiceWebViewClient(
                mWebView,
                mRequest.getScriptUrls(),
                mRequest.getScript(),
                mLogger.getUrlsLogger()
        );

        final String url = mRequest.getUrl();

        setTitle(url);

        mWebChromeClient.setProgressListener(newProgress -> {
            mProgress.setProgress(newProgress);
        });

        mWebViewClient.setStartListener(currentUrl -> {
            setTitle(currentUrl);
            mProgress.setVisibility(View.VISIBLE);
        });

        // When a page finishes loading, the progress bar is hidden and a cookie check is scheduled
        // for that URL.
        mWebViewClient.setFinishListener(currentUrl -> {
            mProgress.setVisibility(View.GONE);
            scheduleCookiesCheck(currentUrl);

        });

        // The logger is exposed to page script as DALVETO before loading, so the first page can
        // already call it.
        mWebView.addJavascriptInterface(mLogger, "DALVETO");
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setAllowZoom(true);
        // Passes true only on the first creation, so cookies are reset then; after recreation they
        // are only initialized.
        loadUrlWithInitializedCookies(url, (savedInstanceState == null));

        // The open event is logged only on the first creation; after recreation the restored
        // logger already contains it.
        if (savedInstanceState == null) {
            logWebViewEvent(WebViewEvent.WEBVIEW_OPEN, mRequest.getUrl());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_workspace_webview, menu);

        final MenuItem captureScreenshotItem = menu.findItem(R.id.itemCaptureScreenshot);
        if (captureScreenshotItem != null) {
            // The screenshot item is shown only when the request allows screenshots.
            captureScreenshotItem.setVisible(mRequest.areScreenshotsAllowed());
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        // If the renderer is still unresponsive when the screen goes away, the period is reported
        // with user_closing_screen set to true.
        trackUnresponsiveWebViewIfNeeded(true);

        mWebViewClient.onDestroy();
        mWebView.destroy();

        subscriptions.dispose();

        // Cookies are reset only when the activity is really finishing, not when it is destroyed
        // to be recreated.
        if (isFinishing()) {
            resetCookies();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);

            // The toolbar home button goes through finish, so the result is returned just as it
            // would be from back navigation.
            case android.R.id.home:
                finish();
                return true;
            case R.id.itemCaptureScreenshot:
                captureScreenshot();
                return true;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        saveScreenshotsState(outState);
        saveLoggerState(outState);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent workerComponent) {
        workerComponent.inject(this);
    }

    private boolean goWebViewBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("AutoDispose")
    private void loadUrlWithInitializedCookies(final String url, boolean needToResetCookie) {
        // Reset on first creation and initialize after recreation; either way the page loads only
        // after this Completable ends.
        Completable completable = needToResetCookie ? cookieManager.resetDalvetoCookies() : cookieManager.initDalvetoCookies();

        final Disposable subscribe = completable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((error) -> mWebView.load(url))
                .subscribe(Functions.EMPTY_ACTION,
                        e -> ErrorReporter.report(
                                new DalvetoAppException(
                                        WorkspaceError.WEBVIEW_COOKIES_INIT_ON_WEB_VIEW_CREATE_ERROR,
                                        ErrorCategory.WEBVIEW_COOKIES,
                                        e
                                )
                        )
                );

        subscriptions.add(subscribe);
    }

    private void logScreenshotCaptured(final Uri uri) {
        // The event holds the URL shown at capture time, with the screenshot URI as its comment.
        logWebViewEvent(WebViewEvent.SCREENSHOT_CAPTURED, mWebView.getUrl(),
                uri.toString());
    }

    private void logWebViewEvent(final WebViewEvent eventName,
                                 final String url) {
        logWebViewEvent(eventName, url, null);
    }

    private void logWebViewEvent(final WebViewEvent eventName, final String url,
                                 final String comment) {
        // Each event is stamped with wall-clock time in milliseconds and stored in the UrlsLogger,
        // which is saved with the activity state.
        final WebViewEvent.Data event = new WebViewEvent.Data(eventName, url,
                System.currentTimeMillis(), comment);
        mLogger.getUrlsLogger().log(event);
    }

    private void onCaptureScreenshotFailure(final Throwable throwable) {
        ErrorReporter.report(throwable, "Failed to capture webview screenshot");

        showNotification(R.string.capture_screenshoot_failure);
    }

    private void onCaptureScreenshotSuccessful(final ScreenshotResult screenshotResult) {
        saveCapturedScreenshot(screenshotResult.uri);
        logScreenshotCaptured(screenshotResult.uri);
        trackScreenshotCaptured(screenshotResult.pool);

        showNotification(R.string.capture_screenshoot_successful);
    }

    @SuppressLint({"CheckResult", "AutoDispose"})
    private void resetCookies() {
        // Runs without being added to subscriptions, with empty handlers, so any error is ignored
        // and the reset is not cancelled by the dispose in onDestroy.
        cookieManager
                .resetDalvetoCookies()
                .subscribe(
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @NonNull
    private WebViewLogger restoreLoggerState(@Nullable Bundle savedInstanceState) {
        return new WebViewLogger(savedInstanceState);
    }

    @NonNull
    private WebViewRequest restoreRequestState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getParcelable(PARAM_REQUEST_KEY) != null) {
            return savedInstanceState.getParcelable(PARAM_REQUEST_KEY);
        } else {
            return getIntent().getParcelableExtra(PARAM_REQUEST_KEY);
        }
    }

    @NonNull
    private ArrayList<Uri> restoreScreenshotsState(@Nullable Bundle savedInstanceState) {
        // Without a saved list it starts empty, so on the first creation the response carries no
        // screenshots until the user takes one.
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAM_SCREENSHOTS_KEY)) {
            return savedInstanceState.getParcelableArrayList(PARAM_SCREENSHOTS_KEY);
        } else {
            return new ArrayList<>();
        }
    }

    private void saveCapturedScreenshot(final Uri uri) {
        mScreenshots.add(uri);
    }

    private void saveLoggerState(@NonNull final Bundle outState) {
        mLogger.onSaveInstanceState(outState);
    }

    private void saveScreenshotsState(@NonNull final Bundle outState) {
        outState.putParcelableArrayList(PARAM_SCREENSHOTS_KEY, mScreenshots);
    }

    private void scheduleCookiesCheck(final String url) {
        final Disposable subscribe = cookieManager.scheduleCookiesCheck(CookiesStateChecker.Source.TASK_WEB_VIEW, url);

        subscriptions.add(subscribe);
    }

    private void setupUnresponsivnessWatcher(WebView webView) {
        // The render process client exists only from Android Q; on older versions the start time
        // stays -1 and nothing is ever reported.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            webView.setWebViewRenderProcessClient(new WebViewRenderProcessClient() {
                @Override
                public void onRenderProcessUnresponsive(@NonNull android.webkit.WebView view, WebViewRenderProcess renderProcess) {
                    // Only the first unresponsive callback of a period sets the start time, so
                    // repeated callbacks keep the earliest time.
                    if (unresponsivnessStartTimeMs == -1) {
                        unresponsivnessStartTimeMs = SystemClock.elapsedRealtime();
                    }
                }

                @Override
                public void onRenderProcessResponsive(@NonNull android.webkit.WebView view, WebViewRenderProcess renderProcess) {
                    // The renderer recovered while the screen was still open, so an open period is
                    // reported with closingMode false.
                    trackUnresponsiveWebViewIfNeeded(false);
                }
            });
        }
    }

    private void showNotification(@StringRes int text) {
        DalvetoToast.show(this, text, Toast.LENGTH_SHORT);
    }

    @SuppressLint({"AutoDispose", "CheckResult"})
    private void trackUnresponsiveWebViewIfNeeded(boolean closingMode) {
        if (unresponsivnessStartTimeMs == -1) {
            return;
        }

        // The duration is clamped to at least 10 ms: a 3 ms gap is reported as 10, and a 2500 ms
        // gap as 2500.
        long unresponsivnessDurationMs = RangesKt.coerceIn(
                SystemClock.elapsedRealtime() - unresponsivnessStartTimeMs,
                (long) 10, Long.MAX_VALUE
        );

        // The report waits for the pool. The start time is cleared only after a successful report,
        // so if the pool fails to load the period stays open and can be reported again later, for
        // example from onDestroy.
        getTaskSuitePoolSingle().subscribe(
                pool -> {
                    ErrorReporter.report(
                            "web_view_unresponsive",
                            CollectionUtils.newHashMap(
                                    CollectionUtils.entry("unresponsivness_duration_ms", unresponsivnessDurationMs),
                                    CollectionUtils.entry("user_closing_screen", closingMode),
                                    CollectionUtils.entry("assignment_id", mRequest.getAssignmentId()),
                                    CollectionUtils.entry("project_id", Long.toString(pool.getProjectId())),
                                    CollectionUtils.entry("project_name", pool.getLightweightTec().getTitle())
                            )
                    );
                    unresponsivnessStartTimeMs = -1;
                },
                throwable -> ErrorReporter.report(throwable, "Failed to load task pool for unresponsiveness report")
        );
    }

    private void trackScreenshotCaptured(TaskSuitePool pool) {
        TaskTracker.getInstance().trackTaskCaptureScreenshot(pool, mRequest.getAssignmentId());
    }

    /**
     * Pairs the screenshot URI with the pool so the success handler can save, log and track both
     * in one call.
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
