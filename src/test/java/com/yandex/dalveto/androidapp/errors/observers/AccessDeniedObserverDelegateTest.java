/*
 * Checks that a worker whose account is deleted from outside the app is logged out when the
 * backend next refuses a request. The test signs in, starts RootActivity with the intent signIn
 * returns, then deletes that worker through raw HTTP calls as if from another device.
 * deleteElsewhere runs an authorization-code exchange: it posts the credentials, takes the code
 * from the redirect's Location header, trades it for an access token and sends a DELETE with that
 * token. After one app request draws the refusal, the test expects LoginActivity to be started, a
 * deleted-worker toast and the auth service reporting not authorized.
 */
package com.yandex.dalveto.androidapp.errors.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A worker whose account is deleted elsewhere is logged out to sign-in on the next refusal. */
@RunWith(RobolectricTestRunner.class)
public class AccessDeniedObserverDelegateTest {

    @Test
    public void aWorkerDeletedElsewhereIsLoggedOutToSignInWhenTheBackendNextRefuses() throws Exception {
        Intent main = BackendStandIn.signIn("leaving", "leaving");
        Application app = ApplicationProvider.getApplicationContext();
        // The shadow keeps the activities started on this application, read after the refusal.
        ShadowApplication started = Shadows.shadowOf(app);
        Robolectric.buildActivity(RootActivity.class, main).setup();
        deleteElsewhere("leaving");

        // test() subscribes, so the request is really made; its refusal is what should drive the
        // app to sign-in.
        DalvetoApplication.getInjectManager().getWorkerComponent().getTaskSuitePoolsManager().createAssignment(1001L, null, false)
                .test();
        BackendStandIn.await("the sign-in screen", () -> {
            // Started intents are taken off one at a time; any not aimed at LoginActivity is
            // consumed and null is returned for it.
            Intent next = started.getNextStartedActivity();
            return next == null || next.getComponent().getClassName().equals(LoginActivity.class.getName()) ? next : null;
        });
        assertEquals(app.getString(R.string.welcome_deleted_worker_role), ShadowToast.getTextOfLatestToast());
        // blockingGet waits for the authorized answer; false means the session was dropped.
        assertFalse(DalvetoApplication.getInjectManager().getMainComponent().getKeycloakAuthService().authorized().blockingGet());
    }

    /** The account is deleted on another device: signed in there, it asks the backend to delete the worker. */
    private static void deleteElsewhere(String login) throws Exception {
        String base = BackendStandIn.start();
        String realm = base + "/realms/local/protocol/openid-connect";
        HttpURLConnection form = call(realm + "/auth", "POST",
                "username=" + login + "&password=" + login + "&redirect_uri=elsewhere%3A%2F%2Fapp&state=s", null);
        String code = form.getHeaderField("Location").replaceAll(".*[?&]code=([^&]*).*", "$1");
        HttpURLConnection token = call(realm + "/token", "POST", "grant_type=authorization_code&code=" + code, null);
        // The token response body is read as UTF-8 JSON, and only its access_token field is kept.
        String access = new JSONObject(new String(token.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getString("access_token");
        // The deletion must answer 200; the token travels in the Authorization header that call
        // sets.
        assertEquals(200, call(base + "/api/users/current/worker", "DELETE", null, access).getResponseCode());
    }

    private static HttpURLConnection call(String url, String method, String form, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the auth answer's own Location header, which carries the
        // code, stays readable.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (token != null) {
            // The token is sent with the OAuth scheme word in front, not Bearer.
            connection.setRequestProperty("Authorization", "OAuth " + token);
        }
        if (form != null) {
            // Output must be enabled before getOutputStream, which sends the form as the request
            // body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The connection is returned unread; the caller's first getHeaderField, getResponseCode or
        // getInputStream is what waits for the response.
        return connection;
    }
}
