package com.yandex.dalveto.androidapp.tasks.available.presentation.list;

import static com.yandex.dalveto.androidapp.BackendStandIn.await;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yandex.dalveto.androidapp.BackendStandIn;
import com.yandex.dalveto.androidapp.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 16: the signed-in worker's main screen lists the available projects that the backend offers. */
@RunWith(RobolectricTestRunner.class)
public class AvailableTasksListTest {

    private static TextView shown(View view, String text) {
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

    @Test
    public void theSeededProjectsAreListed() throws Exception {
        Intent main = BackendStandIn.signIn("worker", "worker");
        View root = Robolectric.buildActivity(RootActivity.class, main).setup().get().getWindow().getDecorView();
        await("the first project's card", () -> shown(root, "Is the photo a shop front?"));
        await("the second project's card", () -> shown(root, "Check opening hours on site"));
    }
}
