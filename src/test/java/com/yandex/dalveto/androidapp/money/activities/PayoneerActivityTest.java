package com.yandex.dalveto.androidapp.money.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import kotlin.text.Regex;

/**
 * The seeded worker "payoneer" has a NEW Payoneer account. Its card on the money page asks whether the worker has
 * a Payoneer account; connecting fetches the login link and opens it in PayoneerActivity, and the outside site's
 * redirect to the web profile's money page ends the flow back on the money page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayoneerActivityTest {

    @Test
    public void connectingOpensTheLoginLinkAndTheSitesRedirectReturnsToTheMoneyPage() throws Exception {
        BackendStandIn.signIn("payoneer", "payoneer");
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, MoneyMainFragment.getNewInstance()).commitNow();

        String connect = screen.getString(R.string.money_payoneer_status_idle);
        BackendStandIn.clickable(BackendStandIn.await("the Payoneer card's connect button", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return BackendStandIn.shown(screen.getWindow().getDecorView(), connect);
        })).performClick();
        Dialog question = BackendStandIn.await("the do-you-have-an-account dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() ? dialog : null;
        });
        String title = screen.getString(R.string.money_payoneer_dialog_connect_title);
        BackendStandIn.await("the dialog's title", () -> BackendStandIn.shown(question.getWindow().getDecorView(), title));
        BackendStandIn.clickable(BackendStandIn.shown(question.getWindow().getDecorView(),
                screen.getString(R.string.money_payoneer_dialog_connect_negative_button))).performClick();
        Intent payoneerScreen = BackendStandIn.await("the Payoneer screen", () -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(screen).getNextStartedActivity();
        });
        assertEquals(PayoneerActivity.class.getName(), payoneerScreen.getComponent().getClassName());

        PayoneerActivity activity = Robolectric.buildActivity(PayoneerActivity.class, payoneerScreen).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        String loginLink = Shadows.shadowOf(webView).getLastLoadedUrl();
        assertTrue(loginLink, loginLink.startsWith(BackendStandIn.start() + "/payoneer/login?worker=3"));

        WebViewClient client = Shadows.shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, loginLink, null);
        assertFalse(activity.isFinishing());
        // The site ends by sending the worker to the web profile's money page, on a web host that the screen's own
        // end-address check (completionRedirectRegex) knows: the host's name is read from that check.
        Field check = PayoneerActivity.class.getDeclaredField("completionRedirectRegex");
        check.setAccessible(true);
        String host = ((Regex) check.get(activity)).getPattern().replaceAll(".*\\((\\w+)\\|.*", "$1");
        client.onPageStarted(webView, "https://" + host + ".example/profile/money?payoneer=connected", null);
        assertTrue(activity.isFinishing());
        Intent back = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(R.id.money, back.getIntExtra("content_id", 0));
    }
}
