package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalWebViewActivity;
import com.yandex.dalveto.androidapp.money.activities.views.PayPalWebViewActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Job 38: the seeded worker "paypaler" has no PayPal wallet yet. From the money screen's PayPal card the wallet screen
 * opens PayPal's page (the stand-in's) in the web view; the email given there comes back as a code through the
 * page's redirect, which the app confirms (confirm-paypal), and the wallet shows that email.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPalWalletActivityTest {

    @Test
    public void thePayPalPageConnectsTheWallet() throws Exception {
        ActivityController<RootActivity> main =
                Robolectric.buildActivity(RootActivity.class, BackendStandIn.signIn("paypaler", "paypaler")).setup();
        BackendStandIn.openFromDrawer(main.get(), R.id.money);
        BackendStandIn.await("the PayPal card's withdraw button", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            View withdraw = main.get().findViewById(R.id.withdraw_text);
            return withdraw != null && withdraw.isShown() ? withdraw : null;
        }).performClick();
        Intent walletScreen = BackendStandIn.await("the PayPal wallet screen", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(main.get()).getNextStartedActivity();
        });
        assertEquals(PayPalWalletActivity.class.getName(), walletScreen.getComponent().getClassName());

        main.pause().stop();
        PayPalWalletActivity wallet = Robolectric.buildActivity(PayPalWalletActivity.class, walletScreen).setup().get();
        ShadowActivity.IntentForResult pageScreen = Shadows.shadowOf(wallet).getNextStartedActivityForResult();
        PayPalWebViewActivity page = Robolectric.buildActivity(PayPalWebViewActivity.class, pageScreen.intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        String url = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(BackendStandIn.start() + "/paypal/authorize?"));
        assertEquals("local-paypal", Uri.parse(url).getQueryParameter("client_id"));

        String redirect = connect(url, "pia@paypal.example");
        Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PayPalWebViewActivityTest.request(redirect));
        ShadowActivity result = Shadows.shadowOf(page);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        Shadows.shadowOf(wallet).receiveResult(pageScreen.intent, result.getResultCode(), result.getResultIntent());
        BackendStandIn.await("the connected PayPal email", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return "pia@paypal.example".equals(((TextView) wallet.findViewById(R.id.wallet_id)).getText().toString()) ? true : null;
        });
    }

    /** The browser's part: posts the page's form with the email; returns where it redirects. */
    private static String connect(String page, String email) throws Exception {
        String html = new String(new URL(page).openConnection().getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder("email=").append(URLEncoder.encode(email, StandardCharsets.UTF_8));
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
        while (hidden.find()) {
            form.append('&').append(hidden.group(1)).append('=')
                    .append(URLEncoder.encode(hidden.group(2).replace("&quot;", "\""), StandardCharsets.UTF_8));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        return post.getHeaderField("Location");
    }
}
