/*
 * Checks that the PayPal consent screen builds its start URL from the settings' "params" and
 * finishes with the authorization code only once a navigation reaches the configured redirect URI.
 * The request helper makes fake WebResourceRequests, so the test can drive the activity's own
 * WebViewClient through shouldOverrideUrlLoading without a network. Robolectric shadows supply the
 * URL the WebView last loaded and the result the activity set.
 */
package com.yandex.dalveto.androidapp.money.activities.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.PaypalValidatorSettings;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPalWebViewActivityTest {

    /**
     * Only the URL changes from call to call; every other field is fixed to a main-frame GET
     * redirect with no gesture and no headers.
     */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void theConsentPageFinishesWithTheCodeOnlyWhenItReachesTheRedirect() throws Exception {
        PaypalValidatorSettings settings = new PaypalValidatorSettings(new JSONObject()
                .put("url", "https://paypal.example/connect")
                .put("params", new JSONObject().put("client_id", "client").put("scope", "openid")
                        .put("redirect_uri", "https://we.taskhub.example/paypal/return")));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PayPalWebViewActivity.class)
                .putExtra("PAYPAL_SETTINGS", settings);
        PayPalWebViewActivity activity = Robolectric.buildActivity(PayPalWebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.web_view);
        // The last loaded URL comes from the WebView shadow, so the two query checks show that the
        // activity appended the "params" entries to the base "url".
        Uri loaded = Uri.parse(Shadows.shadowOf(webView).getLastLoadedUrl());
        assertEquals("client", loaded.getQueryParameter("client_id"));
        assertEquals("https://we.taskhub.example/paypal/return", loaded.getQueryParameter("redirect_uri"));

        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        // This URL is on the PayPal host and even carries a code, but it is not the redirect URI,
        // so the activity must keep running.
        client.shouldOverrideUrlLoading(webView, request("https://paypal.example/login?code=early"));
        assertFalse(activity.isFinishing());

        // The host is upper case here while the settings hold it in lower case, and an extra
        // "state" parameter follows the code; the activity must still treat this as the redirect.
        client.shouldOverrideUrlLoading(webView, request("https://WE.taskhub.example/paypal/return?code=abc&state=x"));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The "code" query value, "abc", is returned under CODE_FIELD together with RESULT_OK.
        assertEquals("abc", shadow.getResultIntent().getStringExtra(PayPalWebViewActivity.CODE_FIELD));
    }
}
