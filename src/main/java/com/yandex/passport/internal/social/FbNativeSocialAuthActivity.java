/*
 * Runs a Facebook login and turns its outcome into this activity's result. Success returns
 * RESULT_OK with the token and application ID as extras. Cancel returns RESULT_CANCELED with no
 * data. An error returns RESULT_CANCELED with the exception under an "exception" extra. onCreate
 * registers one callback on the instance's CallbackManager and starts the login only on a fresh
 * start, using scopes from a string array resource. onActivityResult forwards every result to that
 * same manager, which is how the registered callback receives the outcome.
 */
package com.yandex.passport.internal.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.m;
import com.yandex.passport.social.facebook.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class FbNativeSocialAuthActivity extends AppCompatActivity {

    private static final String logTag = FbNativeSocialAuthActivity.class.getSimpleName();

    /**
     * The callback registered in onCreate is attached to this manager, and onActivityResult feeds
     * it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static void cancelAuth(Activity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }

    /**
     * Logs the error and returns it to the caller under the "exception" extra, which works because
     * every Exception is Serializable.
     */
    public static void failAuth(Activity activity, Exception exception) {
        Log.e(logTag, "Error native auth", exception);
        Intent data = new Intent();
        data.putExtra("exception", exception);
        activity.setResult(RESULT_CANCELED, data);
        activity.finish();
    }

    /**
     * The token goes under "social-token" and the id under "application-id", and both are returned
     * with RESULT_OK.
     */
    public static void finishAuth(Activity activity, String token, String id) {
        Intent in = new Intent();
        in.putExtra("social-token", token);
        in.putExtra("application-id", id);
        activity.setResult(RESULT_OK, in);
        activity.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m.a(false);
        m.a(getApplication());
        LoginManager.a().a(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                finishAuth(FbNativeSocialAuthActivity.this, loginResult.a().b(), loginResult.a().h());
            }

            @Override
            public void onCancel() {
                cancelAuth(FbNativeSocialAuthActivity.this);
            }

            @Override
            public void onError(FacebookException error) {
                // An error whose message starts with "net::" is returned as an IOException that
                // wraps the original. Any other error, including one with a null message, is
                // returned unchanged.
                if(error.getMessage() != null && error.getMessage().startsWith("net::")) {
                    failAuth(FbNativeSocialAuthActivity.this, new IOException(error));
                } else {
                    failAuth(FbNativeSocialAuthActivity.this, error);
                }
            }
        });

        // The login starts only on first creation, so recreating the activity does not launch a
        // second login.
        if(savedInstanceState == null) {
            List<String> permissionNeeded = Arrays.asList(getResources().getStringArray(R.array.passport_facebook_scopes));
            LoginManager.a().b();
            LoginManager.a().a(FbNativeSocialAuthActivity.this, permissionNeeded);
        }
    }
}
