package com.yandex.dalveto.androidapp.task.execution.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.observers.TestObserver;

/**
 * The workspace page's part in a task screen's test (its script does not run under Robolectric): it keeps each message
 * that the app posts to the page, and posts the page's own messages to the app's channel.
 */
public class WorkspacePage {

    private static final String TO_PAGE = "javascript:window.dalvetoSandboxChannel._postMessage(";

    /** How a screen's channel object takes a message from the page. */
    public interface Channel {
        void post(Object channel, String message) throws Exception;
    }

    private final List<JSONObject> toPage = new CopyOnWriteArrayList<>();
    private final Class<? extends WebView> workspace;
    private final Channel channel;
    private ShadowWebView page;
    private String lastUrl;

    public WorkspacePage(Class<? extends WebView> workspace, Channel channel) {
        this.workspace = workspace;
        this.channel = channel;
    }

    /**
     * Finds the screen's workspace and plays the page's part up to its assets: once the app has loaded the page, it
     * tells the app so, and that the task's assets are set up.
     */
    public void open(Activity screen) throws Exception {
        page = shadowOf(BackendStandIn.await("the workspace", () -> {
            pump();
            return find(screen.getWindow().getDecorView(), workspace);
        }));
        BackendStandIn.await("the workspace page", () -> {
            pump();
            return page.getLastLoadDataWithBaseURL();
        });
        fromPage(new JSONObject().put("eventType", "dalveto:sandbox:load:done"));
        awaitToPage("dalveto:assets:setup");
        fromPage(new JSONObject().put("eventType", "dalveto:assets:setup:done"));
    }

    public void fromPage(JSONObject message) throws Exception {
        channel.post(page.getJavascriptInterface("dalvetoAppChannel"), message.put("dalvetoEvent", true).toString());
    }

    /** Runs the main looper task by task, keeping each message that the app posts to the page. */
    public void pump() throws Exception {
        BackendStandIn.tellNetworkCallbacks();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        keepToPage();
        while (!looper.isIdle()) {
            looper.runOneTask();
            keepToPage();
        }
    }

    private void keepToPage() throws Exception {
        String url = page == null ? null : page.getLastLoadedUrl();
        if (url != null && !url.equals(lastUrl)) {
            lastUrl = url;
            String js = Uri.decode(url);
            if (js.startsWith(TO_PAGE)) {
                toPage.add(new JSONObject(js.substring(TO_PAGE.length(), js.length() - 1)));
            }
        }
    }

    /** The app's next message of that type to the page that no earlier call returned. */
    public JSONObject awaitToPage(String eventType) throws Exception {
        return BackendStandIn.await("the app's " + eventType, () -> {
            pump();
            for (JSONObject message : toPage) {
                if (eventType.equals(message.optString("eventType"))) {
                    toPage.remove(message);
                    return message;
                }
            }
            return null;
        });
    }

    /** The page's event that sends the assignment's answers, one to each of its tasks. */
    public static JSONObject answers(String eventType, JSONObject assignment) throws Exception {
        JSONArray solutions = new JSONArray();
        JSONArray tasks = assignment.getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            solutions.put(new JSONObject().put("task_id", tasks.getJSONObject(i).getString("id"))
                    .put("output_values", new JSONObject().put("answer", "yes")));
        }
        return new JSONObject().put("eventType", eventType).put("data", new JSONObject().put("solutions", solutions));
    }

    /** Takes a task of the pool for the signed-in worker. */
    public static AssignmentData take(WorkerComponent worker, long pool) throws Exception {
        TestObserver<AssignmentData> taking = worker.getTaskSuitePoolsManager().createAssignment(pool, null, false).test();
        return BackendStandIn.await("the taken task", () -> first(taking));
    }

    public static <T> T first(TestObserver<T> observer) {
        if (!observer.errors().isEmpty()) {
            throw new AssertionError(observer.errors().get(0));
        }
        return observer.values().isEmpty() ? null : observer.values().get(0);
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
