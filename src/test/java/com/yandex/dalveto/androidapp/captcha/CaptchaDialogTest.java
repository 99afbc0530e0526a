/*
 * Signs in as the seeded worker who must solve a captcha, takes a task from its preview and drives
 * the captcha dialog. A right answer lets the take through to the task screen, a wrong one flips
 * the title and brings a new captcha, and reloads stop at the last allowed attempt.
 * captchaOnTakingATask sets the started shadow, which the tests read afterwards, so each test
 * calls it first. Answers come from BackendStandIn's log file, where the last matching line
 * belongs to the captcha currently shown.
 */
package com.yandex.dalveto.androidapp.captcha;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewSwitcher;

import androidx.test.core.app.ApplicationProvider;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.RootActivity;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.assignment.AssignmentExecution;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskActivity;
import com.yandex.dalveto.androidapp.task.execution.v1.TaskLightInfo;
import com.yandex.dalveto.androidapp.task.preview.view.TaskPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A worker whom the backend asks to prove to be human gets the captcha on taking a task. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogTest {

    /**
     * The application shadow whose queue of started activities the tests drain through
     * getNextStartedActivity.
     */
    private ShadowApplication started;

    @Test
    public void takingATaskShowsTheCaptchaAndItsRightAnswerLetsTheTakeGoThrough() throws Exception {
        CaptchaDialog captcha = captchaOnTakingATask();
        send(captcha, await("the captcha's answer", CaptchaDialogTest::answer));

        Intent task = await("the taken task's screen", () -> {
            Intent next = started.getNextStartedActivity();
            // Intents for anything other than the task screen are consumed and turned into null,
            // which keeps await waiting; a null intent means nothing is queued yet.
            return next == null || next.getComponent().getClassName().equals(TaskActivity.class.getName()) ? next : null;
        });
        TaskLightInfo taken = task.getParcelableExtra("taskSuiteLightInfo");
        WorkerComponent worker = DalvetoApplication.getInjectManager().getWorkerComponent();
        // The assignment id carried by the intent is fetched from the backend to check that the
        // take really made the assignment active.
        AssignmentExecution assignment = worker.getWorkspaceClientRequestStrategy().fetchAssignmentRx(taken.getAssignmentId())
                .blockingGet().getAssignment();
        assertEquals(AssignmentExecution.Status.ACTIVE, assignment.getStatus());
        // The task is given back, so that no task stays taken for later tests.
        worker.getWorkspaceClientRequestStrategy().finishAssignmentRx(assignment).blockingGet();
    }

    @Test
    public void aWrongAnswerGetsANewCaptchaUnderTheWrongAnswerTitleAndNoTask() throws Exception {
        CaptchaDialog captcha = captchaOnTakingATask();
        String right = await("the captcha's answer", CaptchaDialogTest::answer);
        // Any answer that differs from the right one will do, and choosing between 00000 and 00001
        // guarantees the difference.
        send(captcha, right.equals("00000") ? "00001" : "00000");

        ViewSwitcher title = captcha.requireDialog().findViewById(R.id.title);
        // Waits for the title switcher to move from its first child to its second.
        await("the wrong answer's title", () -> title.getDisplayedChild() == 1 ? title : null);
        // A newer captcha line is now the last one in the log, so its answer differs from the
        // rejected one.
        assertNotEquals(right, answer());
        // No activity was started, so the wrong answer took no task.
        assertNull(started.getNextStartedActivity());
    }

    @Test
    public void theCaptchaReloadsUpToTheAttemptsThatTheBackendAllows() throws Exception {
        CaptchaDialog captcha = captchaOnTakingATask();
        View reload = captcha.requireDialog().findViewById(R.id.reload_captcha);
        // Attempt 1 is the captcha shown on taking the task; each pass reloads once, so passes 2
        // and 3 use up the three attempts.
        for (int attempt = 2; attempt <= 3; attempt++) { // the seed's env allows 3 attempts
            String shown = await("the captcha's answer", CaptchaDialogTest::answer);
            await("a reload", () -> reload.isShown() && reload.isEnabled() ? reload : null).performClick();
            // Waits until the log's latest answer differs from the one read before the click,
            // which shows that a new captcha was made.
            await("attempt " + attempt, () -> shown.equals(answer()) ? null : answer());
        }
        // At the last attempt the reload is hidden as INVISIBLE, not GONE, so that exact value is
        // what the wait compares.
        await("no reload at the last attempt", () -> reload.getVisibility() == View.INVISIBLE ? reload : null);
    }

    /** Signs in as the seeded worker that must solve a captcha to take a task, and takes one from its preview. */
    private CaptchaDialog captchaOnTakingATask() throws Exception {
        Intent main = BackendStandIn.signIn("wary", "wary");
        started = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext());
        // The whole decor view is searched for the project card's text.
        View list = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        BackendStandIn.clickable(await("the project's card", () -> BackendStandIn.shown(list, "Is the photo a shop front?")))
                .performClick();
        // Clicking the card only queues the preview's intent, so it is taken from the shadow and
        // built into a real activity.
        TaskPreviewActivity preview = Robolectric.buildActivity(TaskPreviewActivity.class,
                await("the preview", started::getNextStartedActivity)).setup().get();
        await("the take button", () -> shownView(preview.findViewById(R.id.take_task))).performClick();
        // The dialog is looked up by its tag in the preview's fragment manager, and the lookup
        // yields null until the dialog has been added.
        return await("the captcha", () ->
                (CaptchaDialog) preview.getSupportFragmentManager().findFragmentByTag(CaptchaDialog.FRAGMENT_TAG));
    }

    private static void send(CaptchaDialog captcha, String answer) throws Exception {
        // The field is awaited until it is shown before the answer is typed and sent.
        EditText input = await("the captcha's field", () -> (EditText) shownView(captcha.requireDialog().findViewById(R.id.user_input)));
        input.setText(answer);
        captcha.requireDialog().findViewById(R.id.send_captcha).performClick();
    }

    private static View shownView(View view) {
        return view != null && view.isShown() ? view : null;
    }

    /** The answer of the last captcha that the stand-in's console shows. */
    private static String answer() throws Exception {
        // Rereads the whole log on each call; the group captures the digits after "answer", and
        // the loop keeps only the last match. For example, with the lines "Captcha a: answer 123"
        // and "Captcha b: answer 456" it returns 456, and with no line at all it returns null.
        Matcher made = Pattern.compile("Captcha \\S+: answer (\\d+)")
                .matcher(new String(Files.readAllBytes(Paths.get("target/backend-stand-in.log"))));
        String answer = null;
        while (made.find()) {
            answer = made.group(1);
        }
        return answer;
    }
}
