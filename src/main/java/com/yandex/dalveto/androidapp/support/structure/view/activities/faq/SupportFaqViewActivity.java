/*
 * Shows a single FAQ entry as a question and its formatted answer, both given as string resource
 * ids. getStartIntent packs the title and the two ids into extras. onCreate reads them back
 * through SavedStateUtils from the saved state or the intent, closes the screen if any is missing,
 * and otherwise fills the two text views. onSaveInstanceState writes the same three keys, so a
 * recreated activity restores the same entry.
 */
package com.yandex.dalveto.androidapp.support.structure.view.activities.faq;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.support.structure.view.activities.BaseSupportViewActivity;
import com.yandex.dalveto.androidapp.support.structure.view.activities.SupportContentFormatter;
import com.yandex.dalveto.androidapp.utils.ActivityUtils;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;

public class SupportFaqViewActivity extends BaseSupportViewActivity {
    private static final String EXTRA_TITLE = "EXTRA_SUPPORT_GROUP_TITLE";
    private static final String EXTRA_QUESTION_ID = "EXTRA_SUPPORT_FAQ_QUESTION_ID";
    private static final String EXTRA_ANSWER_ID = "EXTRA_SUPPORT_FAQ_ANSWER_ID";

    /**
     * Prefix placed before both the question text and the answer text.
     */
    private static final CharSequence QA_PREFIX = "— ";

    private String title;
    @StringRes private int questionResId;
    @StringRes private int answerResId;

    public static Intent getStartIntent(Context context, String title, @StringRes int question, @StringRes int answer) {
        return new Intent(context, SupportFaqViewActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_QUESTION_ID, question)
                .putExtra(EXTRA_ANSWER_ID, answer);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState, @NonNull WorkerComponent composer) {
        super.onCreate(savedInstanceState, composer);
        setContentView(R.layout.support_faq_view_activity);
        ActivityUtils.setupToolbar(this, R.id.toolbar);

        TextView question = findViewById(R.id.question_text);
        TextView answer = findViewById(R.id.answer_text);

        Intent intent = getIntent();
        title = SavedStateUtils.getStringArg(intent, savedInstanceState, EXTRA_TITLE);
        questionResId = SavedStateUtils.getIntArg(intent, savedInstanceState, EXTRA_QUESTION_ID, 0);
        answerResId = SavedStateUtils.getIntArg(intent, savedInstanceState, EXTRA_ANSWER_ID, 0);

        // Zero marks a missing id because it is the default passed to getIntArg, and a valid
        // resource id is never zero. Finishing here keeps getString from being called with an
        // invalid id.
        if (title == null || questionResId == 0 || answerResId == 0) {
            finish();
            return;
        }

        setupWithInjections(composer);
        setTitle(title);

        question.setText(QA_PREFIX + getString(questionResId));
        // TextUtils.concat keeps the spans of the formatted answer, which plain string
        // concatenation, as used for the question, would drop. The link movement method then makes
        // links in the answer respond to taps.
        answer.setText(TextUtils.concat(QA_PREFIX, SupportContentFormatter.format(this, answerResId)));
        answer.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match the intent extras, so onCreate reads each value under the same key whether it
        // comes from the bundle or from the intent.
        outState.putString(EXTRA_TITLE, title);
        outState.putInt(EXTRA_QUESTION_ID, questionResId);
        outState.putInt(EXTRA_ANSWER_ID, answerResId);
    }

    @Override
    protected void setupWithInjections(@NonNull WorkerComponent component) {
        // This screen has no injected dependencies.
    }
}
