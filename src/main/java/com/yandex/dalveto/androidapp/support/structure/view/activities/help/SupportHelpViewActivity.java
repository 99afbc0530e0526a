/*
 * Shows one help article: a toolbar title and a single text view with content formatted from a
 * resource, whose links are sent to the WebRouter. getStartIntent stores the title and content
 * resource id as extras. onCreate reads them through SavedStateUtils from the Intent or the saved
 * Bundle, and onSaveInstanceState writes them back under the same keys. A missing title or a
 * content id of 0 finishes the activity before injection or any text setup.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.SupportContentFormatter;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

import javax.inject.Inject;

import web.WebRouter;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class SupportHelpViewActivity extends BaseSupportViewActivity {

    /**
     * Shared by the Intent extras and the saved state, so both paths must keep using the same
     * keys.
     */
    private static final String EXTRA_TITLE = "EXTRA_SUPPORT_GROUP_TITLE";
    private static final String EXTRA_CONTENT_ID = "EXTRA_SUPPORT_HELP_CONTENT_ID";

    private String title;
    private int contentResId;

    @Inject
    protected WebRouter webRouter;

    public static Intent getStartIntent(Context context, String title, int contentId) {
        return new Intent(context, SupportHelpViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(SupportHelpViewActivity.EXTRA_CONTENT_ID, contentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent component) {
        super.onCreate(savedInstanceState, component);
        setContentView(R.layout.support_help_view_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);

        final TextView contentText = findViewById(R.id.content_text);

        final Intent intent = getIntent();
        title = SavedStateUtils.getStringArg(intent, savedInstanceState, EXTRA_TITLE);
        // 0 is returned when neither the Intent nor the Bundle holds the id; Android never gives a
        // valid resource that id, so 0 means missing.
        contentResId = SavedStateUtils.getIntArg(intent, savedInstanceState, EXTRA_CONTENT_ID, 0);

        // Both the title and the content resource are required to show the screen
        if (title == null || contentResId == 0) {
            finish();
        } else {
            // Injection runs only on this branch, so webRouter is set before the link listener
            // below can call it.
            setupWithInjections(component);
            setTitle(title);
            contentText.setText(SupportContentFormatter.format(this, contentResId));
            // linkifyHtml installs its own movement method on the view; the listener returns
            // handleLink's result to say whether the click was handled.
            BetterLinkMovementMethod.linkifyHtml(contentText).setOnLinkClickListener(
                    (textView, linkUrl) -> {
                        Context context = textView.getContext();
                        return webRouter.handleLink(context, linkUrl);
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE, title);
        outState.putInt(EXTRA_CONTENT_ID, contentResId);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        component.inject(this);
    }
}
