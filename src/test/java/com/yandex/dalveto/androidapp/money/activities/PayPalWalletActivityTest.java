/*
 * Opens the wallet screen for "paypaler" through MoneyEditableWalletActivityTest's helper, then
 * follows the web-view page that the wallet starts for a result. The page's URL is checked, the
 * email form is submitted through BackendStandIn, and the returned redirect is fed to the page's
 * WebViewClient. The page's result is then handed back to the wallet by hand, and the test waits
 * until the wallet shows the email.
 */
package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalWebViewActivity;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalWebViewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The seeded worker "paypaler" has no PayPal wallet yet. From the money screen's PayPal card the wallet screen
 * opens PayPal's page (the stand-in's) in the web view; the email given there comes back as a code through the
 * page's redirect, which the app confirms (confirm-paypal), and the wallet shows that email.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPalWalletActivityTest {

    @Test
    public void thePayPalPageConnectsTheWallet() throws Exception {
        Intent walletScreen = MoneyEditableWalletActivityTest.walletScreen("paypaler");
        assertEquals(PayPalWalletActivity.class.getName(), walletScreen.getComponent().getClassName());

        PayPalWalletActivity wallet = Robolectric.buildActivity(PayPalWalletActivity.class, walletScreen).setup().get();
        // The wallet starts the page for a result during setup alone, with no tap needed.
        ShadowActivity.IntentForResult pageScreen = Shadows.shadowOf(wallet).getNextStartedActivityForResult();
        PayPalWebViewActivity page = Robolectric.buildActivity(PayPalWebViewActivity.class, pageScreen.intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BackendStandIn.start() + "/paypal/authorize?"));
        assertEquals("local-paypal", Uri.parse(url).getQueryParameter("client_id"));

        // The form body is URL-encoded, so %40 is the @ in the email that is checked at the end.
        String redirect = BackendStandIn.submit(url, "email=pia%40paypal.example");
        // The redirect is handed straight to the client, because no page load actually happens
        // under Robolectric.
        Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PayPalWebViewActivityTest.request(redirect));
        ShadowActivity result = Shadows.shadowOf(page);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // Robolectric does not route results between activities built separately, so the page's
        // result is delivered to the wallet here.
        Shadows.shadowOf(wallet).receiveResult(pageScreen.intent, result.getResultCode(), result.getResultIntent());
        BackendStandIn.await("the connected PayPal email", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return "pia@paypal.example".equals(((TextView) wallet.findViewById(R.id.wallet_id)).getText().toString()) ? true : null;
        });
    }
}
