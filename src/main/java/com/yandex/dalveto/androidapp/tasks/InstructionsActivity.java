/*
 * Shows one pool's instructions in a WebView. The pool id comes in as an intent extra from
 * getStartIntent and survives recreation through onSaveInstanceState. onCreate uses it to start
 * doLoadInstruction, which fetches the instruction through the injected TaskSuitePoolProvider and
 * either renders its HTML or shows a toast and closes. The toolbar's home button also closes the
 * screen.
 */
package com.yandex.dalveto.androidapp.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import com.yandex.dalveto.androidapp.BaseWorkerActivity;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.errors.exceptions.app.InteractorError;
import com.yandex.dalveto.androidapp.resources.user.worker.di.WorkerComponent;
import com.yandex.dalveto.androidapp.resources.v2.model.pool.tec.InstructionsData;
import com.yandex.dalveto.androidapp.resources.v2.pool.TaskSuitePoolProvider;
import com.yandex.dalveto.androidapp.utils.AnalyticUtils;
import com.yandex.dalveto.androidapp.utils.SavedStateUtils;
import com.yandex.dalveto.androidapp.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InstructionsActivity extends BaseWorkerActivity {

    /**
     * One key serves both the intent extra and the saved state bundle, so getLongArg can find the
     * id in either.
     */
    private static final String EXTRA_POOL_ID = "poolId";

    TaskSuitePoolProvider mTaskSuitePoolProvider;
    private long mPoolId;

    @SuppressLint("CheckResult")
    private void doLoadInstruction() {
        // Errors from the fetch are replaced with what
        // InteractorError.ASSIGNMENT_SHOW_INSTRUCTION.wrapSingle returns. observeOn moves the
        // consumers below onto the Android main thread, which the WebView and toast calls need.
        mTaskSuitePoolProvider.provideLocalOrRemoteInstruction(mPoolId, 30)
                .onErrorResumeNext(InteractorError.ASSIGNMENT_SHOW_INSTRUCTION.wrapSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .a((Consumer<InstructionsData>) instructionsData -> {
                    // Both checks are needed because an instruction flagged as present can still
                    // be empty text. In either missing case the user gets a toast and the activity
                    // finishes rather than showing a blank page.
                    if (instructionsData.hasInstruction() && !TextUtils.isEmpty(instructionsData.getInstruction())) {
                        WebView webView = findViewById(R.id.instruction);
                        final String html = instructionsData.getInstruction();
                        webView.loadData(html, "text/html; charset=utf-8", "UTF-8");
                    } else {
                        ToastUtils.showToast(this, getString(R.string.no_instuctions_message));
                        finish();
                    }
                }, (Consumer<Throwable>) error -> {
                    // The error is only reported, and this consumer does not finish the activity.
                    AnalyticUtils.reportFilteredNonFatal(error);
                });
    }

    public static Intent getStartIntent(final Context context, final long poolId) {
        return new Intent(context, InstructionsActivity.class)
                .putExtra(EXTRA_POOL_ID, poolId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If setupDependencies returns false, onCreate stops before the layout is set and before
        // the pool id is read.
        if (!setupDependencies()) return;

        setContentView(R.layout.instructions_activity);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().a(true);

        // -1 marks a missing id. For example, an intent built without the extra and with no saved
        // state yields -1, and the activity finishes without loading.
        mPoolId = SavedStateUtils.getLongArg(getIntent(), savedInstanceState, EXTRA_POOL_ID, -1L);

        if (mPoolId == -1L) {
            finish();
        } else {
            doLoadInstruction();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();
        boolean result;
        if (itemId == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putLong(EXTRA_POOL_ID, mPoolId);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void setupWithInjections(WorkerComponent component) {
        component.inject(this);
    }
}
