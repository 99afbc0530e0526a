package com.yandex.dalveto.androidapp;

import ai.dalveto.auth.core.openid.AuthManagementActivity;
import ai.dalveto.auth.core.openid.RedirectUriReceiverActivity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.yandex.dalveto.androidapp.auth.integration.login.LoginActivity;
import com.yandex.dalveto.androidapp.auth.keycloak.phone.InputPhoneFragment;
import com.yandex.dalveto.androidapp.di.application.AppEnvModule;
import com.yandex.dalveto.androidapp.tasks.available.presentation.list.AvailableTasksTabsFragment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in of stubs/backend with the README's command, as its own process, where the setting
 * dalveto.backend points (the pom sets it for every test run): once a JVM, unless one answers there already.
 * It runs until the JVM ends; its console (SMS codes, captcha answers) goes to target/backend-stand-in.log.
 */
public final class BackendStandIn {

    private static final String STARTED = "dalveto.backend.started";

    private BackendStandIn() {
    }

    /** Returns the stand-in's base URL; gives the test's app its install record. */
    public static String start() throws Exception {
        String url = AppEnvModule.localBackendUrl();
        if (url == null) {
            throw new IllegalStateException("dalveto.backend is not set");
        }
        URI uri = URI.create(url);
        synchronized (System.class) {
            if (System.getProperty(STARTED) == null && !answers(uri)) {
                Process process = new ProcessBuilder("mvn", "-q", "-B", "-f", "stubs/backend/pom.xml", "compile", "exec:java",
                        "-Dport=" + uri.getPort())
                        .redirectErrorStream(true).redirectOutput(new File("target/backend-stand-in.log")).start();
                // mvn runs the stand-in's JVM as a child of its launcher script: both end with this JVM.
                Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                    process.descendants().forEach(ProcessHandle::destroy);
                    process.destroy();
                }));
                for (int wait = 0; !answers(uri); wait++) {
                    if (!process.isAlive() || wait > 600) {
                        throw new IllegalStateException("the backend stand-in did not start: see target/backend-stand-in.log");
                    }
                    Thread.sleep(100);
                }
            }
            System.setProperty(STARTED, url);
        }
        // The device's part: the running app's install record (from the store), which Robolectric's package manager lacks.
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        return url;
    }

    /**
     * Signs the app in as the given user through its own sign-in screens, as a worker would: LoginActivity's flow
     * lists the identity providers, the first one is tapped, and the app opens the stand-in's sign-in page through
     * AuthManagementActivity. Only the browser's part is done here: the page's form is posted with the login and
     * password, and the redirect it answers with goes to RedirectUriReceiverActivity, as Android hands it on. Returns
     * the intent of the screen that the sign-in flow opens at its end (RootActivity for a worker; for a new user, whom
     * the flow asks for a phone on the sign-in screen, the sign-in screen's own, which opens at that phone step for a
     * signed-in user). Call it in each test that needs it: Robolectric gives every test a new application.
     */
    public static Intent signIn(String login, String password) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication started = Shadows.shadowOf(app);
        List<ActivityController<?>> screens = signInScreens(login, password);
        FragmentManager loginFragments = ((FragmentActivity) screens.get(screens.size() - 1).get()).getSupportFragmentManager();
        Intent end = await("the screen after sign-in", () -> {
            Intent root = next(started, RootActivity.class.getName());
            return root != null || !shows(loginFragments, InputPhoneFragment.class) ? root : LoginActivity.getStartIntent(app, false);
        });
        // The sign-in screens are paused, as Android pauses them before the next screen comes up (they stop only
        // once it is up: the app stays in the foreground).
        for (ActivityController<?> screen : screens) {
            screen.pause();
        }
        return end;
    }

    /**
     * The part of {@link #signIn} up to the sign-in page's answer, handed back to LoginActivity; what follows is the
     * app's own (its check of the user's status). Returns the sign-in screens, LoginActivity's last.
     */
    public static List<ActivityController<?>> signInScreens(String login, String password) throws Exception {
        start();
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication started = Shadows.shadowOf(app);
        ActivityController<LoginActivity> loginScreen =
                Robolectric.buildActivity(LoginActivity.class, LoginActivity.getStartIntent(app, false)).setup();
        await("the sign-in screen's identity providers", () -> firstProvider(loginScreen.get().getWindow().getDecorView()))
                .performClick();
        Intent request = await("the sign-in request", () -> next(started, AuthManagementActivity.class.getName()));
        ActivityController<AuthManagementActivity> management =
                Robolectric.buildActivity(AuthManagementActivity.class, request).setup();
        Intent page = await("the sign-in page", () -> next(started, Intent.ACTION_VIEW));
        String redirect = browse(page.getData().toString(), login, password);
        ActivityController<RedirectUriReceiverActivity> receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE)).setup();
        management.newIntent(await("the sign-in response", () -> next(started, AuthManagementActivity.class.getName())));
        ShadowActivity result = Shadows.shadowOf(management.get());
        Shadows.shadowOf(loginScreen.get()).receiveResult(request, result.getResultCode(), result.getResultIntent());
        return List.of(receiver, management, loginScreen);
    }

    /** Whether a fragment of that class is resumed among these fragments or theirs. */
    private static boolean shows(FragmentManager fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() || shows(fragment.getChildFragmentManager(), type)) {
                return true;
            }
        }
        return false;
    }

    /** The browser's part: posts the sign-in page's form with the login and password; returns where it redirects. */
    private static String browse(String page, String login, String password) throws IOException {
        return submit(page, "username=" + URLEncoder.encode(login, StandardCharsets.UTF_8)
                + "&password=" + URLEncoder.encode(password, StandardCharsets.UTF_8));
    }

    /** The browser's part: posts the page's form with the given fields (encoded) and its hidden ones; returns where it redirects. */
    public static String submit(String page, String fields) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(page).openConnection();
        String html = new String(get.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        StringBuilder form = new StringBuilder(fields);
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
        while (hidden.find()) {
            form.append('&').append(hidden.group(1)).append('=')
                    .append(URLEncoder.encode(hidden.group(2).replace("&quot;", "\""), StandardCharsets.UTF_8));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        String location = post.getHeaderField("Location");
        if (post.getResponseCode() != 302 || location == null) {
            throw new IllegalStateException(page + " refused " + fields + " (HTTP " + post.getResponseCode() + ")");
        }
        return location;
    }

    /** The next started activity with that class name or action, if one was started; others before it are dropped. */
    private static Intent next(ShadowApplication started, String classNameOrAction) {
        for (Intent intent = started.getNextStartedActivity(); intent != null; intent = started.getNextStartedActivity()) {
            if (classNameOrAction.equals(intent.getAction())
                    || intent.getComponent() != null && classNameOrAction.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static View firstProvider(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            return ((RecyclerView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstProvider(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the value is there (the app's io work runs on its own threads), for up to 20 s, doing
     * the device's part meanwhile (see {@link #tellNetworkCallbacks}).
     */
    public static <T> T await(String what, Callable<T> value) throws Exception {
        for (int wait = 0; wait < 400; wait++) {
            tellNetworkCallbacks();
            ShadowLooper.idleMainLooper();
            T found = value.call();
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("no " + what + " within 20 s");
    }

    /**
     * Opens the drawer's item (a menu item or a header view) on the main screen, once the main screen shows the tasks
     * screen it opens on when the worker is known: that screen would replace one opened before it. Robolectric draws no
     * frames, so the drawer's closing slide is ended at once; the main screen navigates once the drawer has closed.
     */
    public static void openFromDrawer(RootActivity root, int id) throws Exception {
        await("the tasks screen", () -> root.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AvailableTasksTabsFragment ? true : null);
        DrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        MenuItem item = ((NavigationView) root.findViewById(R.id.nav_view)).getMenu().findItem(id);
        if (item != null) {
            root.onNavigationItemSelected(item);
        } else {
            root.findViewById(id).performClick();
        }
        drawer.closeDrawer(GravityCompat.START, false);
    }

    /** Where view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The shown TextView under view whose text is exactly text, or null. */
    public static TextView shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown dialog that shows text, or null: the main screen's start may show its own too (a newer version's offer). */
    public static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shown(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The view, or its nearest parent, that a tap on it reaches: one with a listener, or one that handles taps itself
     * (a tab's view selects its tab); null where none in its window does.
     */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            if (!(view.getParent() instanceof View)) {
                return null;
            }
            view = (View) view.getParent();
        }
        return view;
    }

    /** The last code that the stand-in's console shows as sent to the phone (its digits). */
    public static String smsCode(String digits) throws Exception {
        Matcher sent = Pattern.compile("SMS to \\+?" + digits + ": code (\\d+)")
                .matcher(new String(Files.readAllBytes(Paths.get("target/backend-stand-in.log"))));
        String code = null;
        while (sent.find()) {
            code = sent.group(1);
        }
        return code;
    }

    /** The device's part: a browser that opens web links, for the pages the app hands on to one. */
    public static void browserInstalled() {
        ComponentName browser = new ComponentName("browser", "browser.Main");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("http");
        links.addDataScheme("https");
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addActivityIfNotPresent(browser);
        Shadows.shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addIntentFilterForActivity(browser, links);
    }

    /** The device's part: its Wi-Fi is up and validated, as WorkManager's network constraints ask. */
    public static void validatedNetwork() {
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(validated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
    }

    private static final Set<ConnectivityManager.NetworkCallback> TOLD = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * The device's part that Robolectric leaves out: Android tells a newly registered network callback of the network
     * that is up, which the app's network manager waits for before any request.
     */
    public static void tellNetworkCallbacks() {
        ConnectivityManager manager = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        List<ConnectivityManager.NetworkCallback> callbacks;
        try {
            callbacks = new ArrayList<>(Shadows.shadowOf(manager).getNetworkCallbacks());
        } catch (ConcurrentModificationException registering) {
            return;
        }
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            if (network != null && TOLD.add(callback)) {
                callback.onAvailable(network);
            }
        }
    }

    private static boolean answers(URI uri) {
        try (Socket ignored = new Socket(uri.getHost(), uri.getPort())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
