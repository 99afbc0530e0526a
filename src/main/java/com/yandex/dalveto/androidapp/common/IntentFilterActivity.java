/*
 * Turns an incoming URI intent, received at creation or through onNewIntent, into navigation, with
 * handleIntent as the one path both entry points use. A missing URI is reported and the activity
 * closes. Otherwise the link source is worked out and the URI is parsed as an app destination,
 * then as an http link. A good parse stores any referral code, and a failed one is reported to the
 * attribution interactor that matches the source. The Facebook interactor and the events tracker
 * are told in every case, and openNextActivity then picks the screen. The injected fields must be
 * set in onCreate before handleIntent runs.
 */
package com.yandex.dalveto.androidapp.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.splashscreen.SplashScreen;

import com.yandex.dalveto.androidapp.BaseActivity;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.app.persistence.PreferencesModule;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkTransport;
import com.yandex.dalveto.androidapp.deeplinks.DeepLinkEventsTrackerInteractor;
import com.yandex.dalveto.androidapp.deeplinks.DeeplinkUtils;
import com.yandex.dalveto.androidapp.deeplinks.HttpLinksDestination;
import com.yandex.dalveto.androidapp.deeplinks.LinkSource;
import com.yandex.dalveto.androidapp.deeplinks.ParseResult;
import com.yandex.dalveto.androidapp.deeplinks.PendingDeepLinkData;
import com.yandex.dalveto.androidapp.deeplinks.Result;
import com.yandex.dalveto.androidapp.deeplinks.DalvetoDestination;
import com.yandex.dalveto.androidapp.deeplinks.UriDestination;
import com.yandex.dalveto.androidapp.errors.handlers.SimpleStandardErrorsView;
import com.yandex.dalveto.androidapp.errors.handlers.StandardErrorHandlers;
import com.yandex.dalveto.androidapp.notifications.UriActivityResolver;
import com.yandex.dalveto.androidapp.preferences.ReferralPreferences;
import com.yandex.dalveto.androidapp.resources.user.UserManager;
import com.yandex.dalveto.androidapp.splash.SplashScreenActivity;
import com.yandex.dalveto.androidapp.support.referral.FacebookCampaignInteractor;
import com.yandex.dalveto.androidapp.utils.AppsFlyerInteractor;
import com.yandex.dalveto.androidapp.utils.BranchInteractor;

import com.yandex.dalveto.androidapp.errors.exceptions.app.ViewError;
import com.yandex.dalveto.androidapp.errors.exceptions.app.DalvetoAppException;
import reporting.ErrorReporter;

/**
 * Receives URI intents and deep links and routes them to the next screen.
 */
public class IntentFilterActivity extends BaseActivity {

    /**
     * Query parameter whose value retainReferralCode stores as a registration code, and only when
     * the link parsed.
     */
    private static final String KEY_REF_CODE_QUERY_PARAM_NAME = "referralCode";

    /**
     * This field and the five after it are package-private so the members injector can assign
     * them. They stay null until inject runs in onCreate.
     */
    UserManager userManager;

    FacebookCampaignInteractor facebookCampaignInteractor;

    BranchInteractor branchInteractor;

    ReferralPreferences referralPreferences;

    AppsFlyerInteractor appsFlyerInteractor;

    DeepLinkEventsTrackerInteractor deepLinkEventsTracker;

    /**
     * Created in onCreate after injection; finishWithError depends on it.
     */
    private StandardErrorHandlers errorHandlers;

    /**
     * An explicit extra on the intent takes precedence, then the Branch check, then the AppsFlyer
     * check. Opaque URIs such as mailto:x fail isHierarchical, so they never reach either
     * interactor and end as UNDEFINED.
     */
    private LinkSource extractLinkSource(Intent intent, Uri uri) {
        LinkSource fromExtra = DeeplinkUtils.getLinkSourceExtra(intent);
        if (fromExtra != null) {
            return fromExtra;
        }

        if (uri.isHierarchical() && branchInteractor.isDeeplinkUriFromBranch(uri)) {
            return LinkSource.BRANCH_DIRECT_DEEPLINK;
        }

        if (uri.isHierarchical() && appsFlyerInteractor.isDeeplinkUriFromAppsFlyer(uri)) {
            return LinkSource.APPS_FLYER_DIRECT;
        }

        return LinkSource.UNDEFINED;
    }

    private void finishWithError(DalvetoAppException errorEvent) {
        errorHandlers.handleUnknown(errorEvent);
        finish();
    }

    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // The NullPointerException is only built to carry a message. It is wrapped as
        // EMPTY_URI_ERROR, reported, then shown before the activity finishes.
        if (data == null) {
            NullPointerException e = new NullPointerException("Intent uri is absent");
            DalvetoAppException errorEvent = ViewError.EMPTY_URI_ERROR.wrap(e);
            ErrorReporter.report(errorEvent);
            finishWithError(errorEvent);
            return;
        }

        LinkSource linkSource = extractLinkSource(intent, data);
        PendingDeepLinkData pendingDeepLinkData = new PendingDeepLinkData(data, linkSource);

        ParseResult parseResult = DalvetoDestination.parseUri(data);
        if (parseResult.getResult() == Result.FAILURE) {
            // fall back to http links, keeping the first result if they fail too
            ParseResult httpParseResult = HttpLinksDestination.parseUri(data);
            if (httpParseResult.getResult() != Result.FAILURE) {
                parseResult = httpParseResult;
            }
        }

        // Computed after the http fallback, so referral retention and the error callbacks see the
        // final result. For example, an app-scheme failure with an http success counts as success.
        boolean isFailure = parseResult.getResult() == Result.FAILURE;

        if (!isFailure) {
            retainReferralCode(data);
        }

        // Only the source that matches gets a failure callback; an UNDEFINED source gets none.
        if (isFailure && linkSource.isBranch()) {
            branchInteractor.handleBranchDeeplinkError(data.toString());
        }

        if (isFailure && linkSource.isAppsFlyer()) {
            appsFlyerInteractor.handleAppsFlyerDeeplinkError(data.toString());
        }

        // Read even on failure. Of the three routes in openNextActivity, only the direct one uses
        // it.
        UriDestination validUri = parseResult.getValidUri();

        // This call and the received event run whatever the parse result was.
        facebookCampaignInteractor.handleDeeplink(data);

        deepLinkEventsTracker.reportDeepLinkReceived(pendingDeepLinkData, parseResult, isTaskRoot(), userManager.isWorker());

        openNextActivity(pendingDeepLinkData, parseResult, validUri);

        // Pairs with the always-true keep condition set in onCreate on the same versions; closing
        // the activity here is what ends it. On older versions the activity stays open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            finish();
        }
    }

    /**
     * The scheduled event is always reported first. As task root, the app routes through the
     * splash screen. A user who is not a worker goes to login. Otherwise the target is resolved to
     * an intent, the pending data is attached and the activity starts directly, and only this
     * route reports the executed event.
     */
    private void openNextActivity(PendingDeepLinkData pendingDeepLinkData, ParseResult parseResult, UriDestination mappedTarget) {
        deepLinkEventsTracker.reportDeepLinkScheduled(pendingDeepLinkData, parseResult);
        if (isTaskRoot()) {
            scheduleUriOpen();
            startActivityWithoutAnimation(SplashScreenActivity.getStartIntent(this, pendingDeepLinkData));
        } else if (!userManager.isWorker()) {
            scheduleUriOpen();
            startActivity(LoginActivity.getStartIntent(this, true, pendingDeepLinkData));
        } else {
            deepLinkEventsTracker.reportDeepLinkExecuted(pendingDeepLinkData, parseResult);
            startActivity(DeeplinkTransport.Companion.appendDeeplink(UriActivityResolver.resolveIntentToOpen(this, mappedTarget), pendingDeepLinkData));
        }
    }


    private void retainReferralCode(Uri data) {
        String code = data.getQueryParameter(KEY_REF_CODE_QUERY_PARAM_NAME);
        if (code != null) {
            // A link without the parameter leaves the stored registration code as it was.
            referralPreferences.edit().putRegistrationCode(code).apply();
        }
    }

    private void scheduleUriOpen() {
        // Clears the opened flag in the URI-open preferences. It is called only on the splash and
        // login routes, never on the direct route.
        PreferencesModule.getUriOpenPrefs(this).setOpened(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen has to be called before super.onCreate for the splash screen to
        // attach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // keep the splash screen shown
            SplashScreen.installSplashScreen(this)
                    .setKeepOnScreenCondition(() -> true);
        }

        super.onCreate(savedInstanceState);
        // Injection must come before handleIntent, which reads every injected field.
        DalvetoApplication.getInjectManager().getMainComponent().inject(this);

        errorHandlers = new StandardErrorHandlers(SimpleStandardErrorsView.create(this));

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A running instance handles new links the same way; errorHandlers is already set from
        // onCreate.
        handleIntent(intent);
    }

}
