package com.yandex.dalveto.androidapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.yandex.dalveto.androidapp.task.execution.common.WorkspacePage;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SandboxChannelJSInterfaceImpl;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.view.WorkspaceWebView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Starts the app under Robolectric as Android starts it: the Application from the manifest, then the launcher
 * activity (or the one named by -Ddalveto.activity=, or the one a -Ddalveto.uri= deep link resolves to), prints
 * each screen's view tree and saves a screenshot. An activity that a screen starts is followed, up to
 * -Ddalveto.follow= (default 5) screens; a screen that starts none gets a tap on the view named by -Ddalveto.click=
 * (an id, else a string resource or a text that the screen shows; default secondary_action, the onboarding's skip,
 * which a screen that shows no view of that name gets; a comma-separated list names one a screen, its last for the
 * rest), if it has one, or the nearest view above that text that handles taps (one that none handles is reported),
 * and a screen that the tap changes in place (a fragment, a tab) is printed again;
 * an intent that it sends to another app is printed with its extras. With -Ddalveto.login=LOGIN:PASSWORD the app
 * first signs in through its sign-in screens (BackendStandIn.signIn) and the runner begins at the screen they open,
 * or at the -Ddalveto.uri= link or -Ddalveto.activity= screen. With -Ddalveto.submit=true the runner plays the v1 task
 * screen's workspace page, whose script does not run here, as the task tests do: it answers each task and submits. A dialog that a screen shows is printed after it. The backend stand-in is started first. Not part of the normal test run; see the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    private static final String LAUNCHER_FALLBACK = ".splash.SplashScreenActivity";
    private static final String SKIP = "secondary_action";

    public static void main(String[] args) {
        List<Failure> failures = JUnitCore.runClasses(StartRunner.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendStandIn.start();
        Application app = ApplicationProvider.getApplicationContext();
        // A device's part for the app's works: WorkManager runs them in the default process, and a network constraint
        // waits for a validated network.
        app.getApplicationInfo().processName = app.getPackageName();
        BackendStandIn.validatedNetwork();
        System.out.println("Application: " + app.getClass().getName());
        String login = System.getProperty("dalveto.login", "");
        Intent intent = firstIntent(app);
        if (login.contains(":")) {
            Intent signedIn = BackendStandIn.signIn(login.substring(0, login.indexOf(':')), login.substring(login.indexOf(':') + 1));
            System.out.println("Signed in as " + login.substring(0, login.indexOf(':')));
            intent = System.getProperty("dalveto.uri", "").isEmpty() && System.getProperty("dalveto.activity", "").isEmpty() ? signedIn : intent;
        }
        int follow = Integer.getInteger("dalveto.follow", 5);
        for (int screen = 1; intent != null && screen <= follow; screen++) {
            intent = show(app, intent, screen);
        }
    }

    private static Intent firstIntent(Application app) {
        String activity = System.getProperty("dalveto.activity");
        String uri = System.getProperty("dalveto.uri");
        if (uri != null && !uri.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("no activity handles " + uri);
            }
            return intent.setComponent(new ComponentName(app.getPackageName(), info.activityInfo.name));
        }
        if (activity == null || activity.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
            activity = found.isEmpty() ? LAUNCHER_FALLBACK : found.get(0).activityInfo.name;
        }
        if (activity.startsWith(".")) {
            activity = app.getPackageName() + activity;
        }
        return new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(app.getPackageName(), activity));
    }

    /** Shows one screen; returns the intent of the activity it started, if any. */
    @SuppressWarnings("unchecked")
    private static Intent show(Application app, Intent intent, int screen) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("\n=== Screen " + screen + ": " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create().start()
                .postCreate(null).resume();
        Activity activity = controller.get();
        Intent next = settle(app, activity);
        // The splash keeps itself on screen until it finishes (a pre-draw listener that cancels each draw), so a
        // finishing screen is not made visible: under the paused looper its frames would never end.
        if (!activity.isFinishing()) {
            controller.visible();
            next = next != null ? next : settle(app, activity);
        }
        if (next == null && activity instanceof TaskActivity && Boolean.getBoolean("dalveto.submit")) {
            WorkspacePage page = new WorkspacePage(WorkspaceWebView.class,
                    (channel, message) -> ((SandboxChannelJSInterfaceImpl) channel).postMessageToApp(message));
            page.open(activity);
            page.fromPage(WorkspacePage.answers("assignment:submit", page.awaitToPage("assignment:resume").getJSONObject("data")));
            System.out.println("--> submit the page's answers");
            next = settle(app, activity);
        }
        View root = activity.getWindow().getDecorView();
        printTree(root, "");
        saveScreenshot(root, type.getSimpleName() + "-" + screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("--- dialog");
                printTree(dialog.getWindow().getDecorView(), "");
            }
        }
        String[] names = System.getProperty("dalveto.click", SKIP).split(",");
        String name = names[Math.min(screen, names.length) - 1];
        View click = next != null || activity.isFinishing() ? null : clickable(app, root, name);
        if (click == null && next == null && !activity.isFinishing() && !name.equals(SKIP)) {
            // A link passes the onboarding on its way, which shows none of the names meant for the link's screen.
            name = SKIP;
            click = clickable(app, root, name);
        }
        if (click != null && click.isShown()) {
            System.out.println("--> tap " + name);
            click.performClick();
            next = settle(app, activity);
            // A tap that opens a screen in this activity (a fragment) starts none: the screen is printed again.
            if (next == null && !activity.isFinishing()) {
                System.out.println("\n=== Screen " + screen + " after the tap: " + type.getName());
                printTree(root, "");
                saveScreenshot(root, type.getSimpleName() + "-" + screen + "-tapped");
            }
        }
        controller.pause().stop().destroy();
        if (next != null && next.getComponent() != null) {
            System.out.println("--> started " + next.getComponent().getClassName());
            return next;
        }
        if (next != null) {
            System.out.println("--> sent " + next.getAction() + " " + next.getDataString());
            for (String key : next.getExtras() == null ? Set.<String>of() : next.getExtras().keySet()) {
                Object value = next.getExtras().get(key);
                System.out.println("    " + key + ": " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value));
            }
        }
        return null;
    }

    /**
     * The view with that id, else the tappable view that shows the string resource of that name, or that text; where
     * nothing above that text handles a tap, says so.
     */
    private static View clickable(Application app, View root, String name) {
        View view = root.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
        int text = app.getResources().getIdentifier(name, "string", app.getPackageName());
        TextView shown = view == null ? BackendStandIn.shown(root, text != 0 ? app.getString(text) : name) : null;
        View tapped = shown != null ? BackendStandIn.clickable(shown) : view;
        if (shown != null && tapped == null) {
            System.out.println("--> no view handles a tap on " + name);
        }
        return tapped;
    }

    /**
     * Lets the screen's work run (main looper, io threads) for up to 5 s; returns the activity it started, if any. The
     * user allows the permissions that the screen asks for. A single-task or single-top screen that starts itself (the
     * main screen after a link) gets the intent, as Android hands it to the running one instead of making another.
     */
    private static Intent settle(Application app, Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            BackendStandIn.tellNetworkCallbacks();
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                String[] names = next.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                System.out.println("--> allow " + String.join(", ", names));
                Shadows.shadowOf(app).grantPermissions(names);
                Shadows.shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
                next = null;
            }
            if (next != null && activity.getComponentName().equals(next.getComponent())
                    && app.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
                System.out.println("--> new intent for " + activity.getClass().getName());
                InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, next);
                next = null;
            }
            Thread.sleep(50);
        }
        return next;
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // A web view draws nothing here: the page that the app loaded into it is printed instead (its start).
        if (view instanceof WebView && Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            String page = Shadows.shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("\\s+", " ");
            line.append(" page: ").append(page, 0, Math.min(page.length(), 300));
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void saveScreenshot(View root, String name) throws IOException {
        File dir = new File(System.getProperty("dalveto.screenshots", "target/screenshots"));
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
