/*
 * A bottom-docked widget that records WAV audio into a temporary file, shows elapsed time and size
 * while recording, and on save copies the file to a timestamped one and announces it with a local
 * broadcast. show() attaches the view and reports its height through OnLayoutUpdate; Start creates
 * the temp file, points the recorder at it, starts it and a one-second UI ticker; Stop ends
 * recording and shows Reset and Save; Reset discards the file; Save copies it, broadcasts, and
 * hides. mLatestCreatedFileUri and mLatestCreatedFile track the temp file between handlers and are
 * nulled whenever it is deleted or handed off.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.crowd.core.ui.view.LoadingView;
import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.DalvetoApplication;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;
import com.yandex.dalveto.androidapp.utils.IOUtils;

import storage.FileStore;
import reporting.ErrorReporter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecorderView extends android.widget.FrameLayout {

    /**
     * Broadcast action for a saved recording, carrying extras "uri" and "state"; state is
     * "success" when the recorder ended STOPPED, otherwise "fail".
     */
    public static final String ACTION_RECORDING_FINISHED = "recording.completed";

    private static final int SEC_MS = 1000;

    private static final int MINS_MS = 60 * 1000;

    /**
     * Tick period of the stats ticker, the delay before stats appear, and the offset subtracted
     * from elapsed time.
     */
    private static final int DELAY_MS = 1000;

    private final WavAudioRecorder mRecorder;

    private final View mCurrentView;

    // recorder
    private LinearLayout mStats;

    private TextView mTimer;

    private TextView mSize;

    private File mLatestCreatedFile;

    private Uri mLatestCreatedFileUri;

    private Button mStartBtn;

    private Button mStopBtn;

    private Button mResetBtn;

    private Button mSaveBtn;

    private final View mCloseBtn;

    private View mFinishControls;

    private ViewGroup mViewContainer;

    private SupplementWidget.OnLayoutUpdate mOnLayoutUpdate;

    /**
     * 80 dp in pixels, for example 160 px at density 2.0; used as the view height and reported to
     * OnLayoutUpdate while shown.
     */
    private final int mLayoutHeight = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());


    private ScheduledExecutorService mScheduler;

    /**
     * Produces saved names such as WAV_yyyyMMdd_HHmmss.wav, so two saves in the same second share
     * a name.
     */
    private final DateFormat mFileDateFormater = new SimpleDateFormat("yyyyMMdd_HHmmss");

    private final FileStore mFileStore;

    private final LoadingView loadingView;

    @SuppressLint("DefaultLocale")
    public RecorderView(final Context context) {
        super(context, null);

        // With attachToRoot true the inflater returns the root, so mCurrentView is this
        // FrameLayout with the layout added as its child, and show()/hide() add or remove this
        // view itself.
        mCurrentView = LayoutInflater.from(context).inflate(R.layout.workspace_recorder, this, true);
        mCurrentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                mLayoutHeight, Gravity.BOTTOM));

        mFileStore = DalvetoApplication.getInjectManager().getMainComponent().getDelegationFileStore();
        mRecorder = WavAudioRecorder.getInstance();
        mStats = mCurrentView.findViewById(R.id.recorder_stats);
        mTimer = mCurrentView.findViewById(R.id.recorder_timer);
        mSize = mCurrentView.findViewById(R.id.recorder_size);

        mStartBtn = mCurrentView.findViewById(R.id.recorder_start_btn);
        mStopBtn = mCurrentView.findViewById(R.id.recorder_stop_btn);
        mResetBtn = mCurrentView.findViewById(R.id.recorder_reset_btn);
        mSaveBtn = mCurrentView.findViewById(R.id.recorder_save_btn);
        mCloseBtn = mCurrentView.findViewById(R.id.recorder_close_btn);
        mFinishControls = mCurrentView.findViewById(R.id.recorder_finish_controls);

        loadingView = mCurrentView.findViewById(R.id.loading_view);
        loadingView.setBackgroundColor(Color.TRANSPARENT);

        mStartBtn.setOnClickListener(v -> {
            // Start acts only in READY; presses during recording or after stop are ignored.
            if (mRecorder.getState() == WavAudioRecorder.State.READY) {

                mLatestCreatedFileUri = createTempAudioFile();
                mLatestCreatedFile = new File(mLatestCreatedFileUri.getPath());

                // setOutputFile writes the WAV header and switches the recorder to ERROR if that
                // fails, which the next check catches.
                mRecorder.setOutputFile(mLatestCreatedFile);
                if (mRecorder.getState() != WavAudioRecorder.State.ERROR) {
                    mRecorder.start();
                    // A new single-thread scheduler per recording; each tick hands the text update
                    // to ThreadUtils.runInUi.
                    mScheduler = Executors.newSingleThreadScheduledExecutor();
                    mScheduler.scheduleAtFixedRate(() -> ThreadUtils.runInUi(() -> {
                        // Example: 75,400 ms elapsed minus 1,000 gives 74,400, so min 1, sec 14
                        // and the text "01:14"; the first tick near 1,000 ms shows "00:00" and
                        // clamping prevents negatives.
                        long delay = mRecorder.getTimeOfRecording() - DELAY_MS;
                        delay = Math.max(delay, 0);
                        final long min = delay / MINS_MS;
                        final long sec = (delay - (min * MINS_MS)) / SEC_MS;
                        mTimer.setText(String.format("%02d:%02d", min, sec));
                        mSize.setText(Formatter.formatFileSize(context, mRecorder.getSize()));
                    }), DELAY_MS, DELAY_MS, TimeUnit.MILLISECONDS);

                    // Controls are hidden at once, and stats with Stop appear after DELAY_MS, in
                    // step with the first tick.
                    loadingView.showWithDuration(100);
                    mCloseBtn.setVisibility(GONE);
                    mStartBtn.setVisibility(GONE);

                    mStats.postDelayed(() -> {
                        mStats.setVisibility(VISIBLE);
                        mStopBtn.setVisibility(VISIBLE);
                        loadingView.hideWithDuration(0);
                    }, DELAY_MS);
                } else {
                    // On failure the UI stays unchanged with Start still visible.
                    ErrorReporter.report(new RuntimeException("Unsuccessful attempt to start recording"), RecorderView.class.getSimpleName());
                }
            }
        });

        mStopBtn.setOnClickListener(v -> {
            // The RECORDING check also guarantees mScheduler was created by Start before it is
            // shut down.
            if (mRecorder.getState() == WavAudioRecorder.State.RECORDING) {
                mRecorder.stop();
                mScheduler.shutdownNow();
            }

            // stop() sets ERROR when finishing the file fails; the temp file is then deleted so
            // Save has nothing to copy.
            if (mRecorder.getState() == WavAudioRecorder.State.ERROR) {
                if (mLatestCreatedFileUri != null) {
                    mFileStore.delete(mLatestCreatedFileUri);
                }
                mLatestCreatedFileUri = null;
                mLatestCreatedFile = null;
            }

            mStopBtn.setVisibility(GONE);
            mFinishControls.setVisibility(VISIBLE);
            // Finished layout: stats move to the top with 15sp text, while reset() restores
            // centered 25sp.
            mStats.setGravity(Gravity.TOP);
            mTimer.setTextSize(15f);
            mSize.setTextSize(15f);

        });

        mResetBtn.setOnClickListener(v -> {
            if (mLatestCreatedFileUri != null) {
                mFileStore.delete(mLatestCreatedFileUri);
            }
            mLatestCreatedFileUri = null;
            mLatestCreatedFile = null;
            // The recorder is already READY when reset() runs, so reset() skips its
            // stop-and-delete branch and only restores the UI.
            mRecorder.reset();
            RecorderView.this.reset();
        });

        mSaveBtn.setOnClickListener(v -> {
            // 44 is WavFile.HEADER_SIZE; a file holding only the header has no audio, so saving is
            // skipped but the cleanup below still runs.
            if (!(mLatestCreatedFile == null || mLatestCreatedFile.length() == 44)) {

                try {
                    Uri uri = RecorderView.this.saveRecord(mLatestCreatedFileUri);
                    // The temp copy is removed once the timestamped copy exists; only the new uri
                    // is broadcast.
                    mFileStore.delete(mLatestCreatedFileUri);

                    Intent intent = new Intent(ACTION_RECORDING_FINISHED)
                            .putExtra("uri", uri)
                            .putExtra("state", mRecorder.getState() == WavAudioRecorder.State.STOPPED ? "success" : "fail");

                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                } catch (IOException e) {
                    // On a copy failure no broadcast is sent; the recorder is still reset and the
                    // view hidden.
                    ErrorReporter.report(e, "Cannot save record");
                }

            }
            mRecorder.reset();
            mLatestCreatedFileUri = null;
            mLatestCreatedFile = null;
            RecorderView.this.hide();
        });

        // Closing only hides; the recorder state is left for reset(), which runs on detach.
        mCloseBtn.setOnClickListener(v -> RecorderView.this.hide());
    }

    /**
     * Any existing uri for the fixed temp name is deleted first. The new uri uses scheme
     * "file" because mLatestCreatedFile is built from its path.
     */
    private Uri createTempAudioFile() {
        final Uri uri = mFileStore.getFileUri("temp_workspace_audio.wav");
        if (uri != null) {
            mFileStore.delete(uri);
        }
        return mFileStore.createFile("temp_workspace_audio.wav", "file");
    }

    public void hide() {
        // Both are null until the first show(), so hide() before that does nothing; reporting
        // height 0 releases the bottom space.
        if (mViewContainer != null) mViewContainer.removeView(mCurrentView);
        if (mOnLayoutUpdate != null)
            mOnLayoutUpdate.onSupplementWidgetLayoutUpdate(SupplementWidget.Position.BOTTOM, 0);
    }

    public void hideAndReset() {
        hide();
        reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing this view from a container attached to a window, as hide() does, lands here, so
        // recording stops and the temp file is discarded.
        reset();
    }

    public void reset() {
        // Stop and delete only while recording or finished-but-unsaved; stop() on a STOPPED
        // recorder skips the header update because its state is already STOPPED.
        if (mRecorder.getState() == WavAudioRecorder.State.RECORDING ||
                mRecorder.getState() == WavAudioRecorder.State.STOPPED) {
            mRecorder.stop();
            mRecorder.reset();
            if (mLatestCreatedFileUri != null) {
                mFileStore.delete(mLatestCreatedFileUri);
            }
            mLatestCreatedFileUri = null;
            mLatestCreatedFile = null;
        }

        // The scheduler is null before the first Start and already shut down after Stop.
        if (mScheduler != null && !mScheduler.isShutdown()) {
            mScheduler.shutdownNow();
        }

        mStartBtn.setVisibility(VISIBLE);

        mStats.setVisibility(GONE);
        mStopBtn.setVisibility(GONE);

        mCloseBtn.setVisibility(VISIBLE);

        mFinishControls.setVisibility(GONE);
        mStats.setGravity(Gravity.CENTER);
        mTimer.setTextSize(25f);
        mSize.setTextSize(25f);
    }

    /**
     * hide() and reset() first, so showing again detaches from any previous container and begins
     * from the start state.
     */
    public void show(ViewGroup container, SupplementWidget.OnLayoutUpdate mOnLayoutUpdate) {
        hide();
        reset();
        mViewContainer = container;
        this.mOnLayoutUpdate = mOnLayoutUpdate;
        mViewContainer.addView(mCurrentView);
        // Reports the full height so the host can reserve bottom space for the widget.
        this.mOnLayoutUpdate.onSupplementWidgetLayoutUpdate(SupplementWidget.Position.BOTTOM, mLayoutHeight);

        // re-init widgets (if got recreated)
        mStats = mCurrentView.findViewById(R.id.recorder_stats);
        mTimer = mCurrentView.findViewById(R.id.recorder_timer);
        mSize = mCurrentView.findViewById(R.id.recorder_size);

        mStartBtn = mCurrentView.findViewById(R.id.recorder_start_btn);
        mStopBtn = mCurrentView.findViewById(R.id.recorder_stop_btn);
        mResetBtn = mCurrentView.findViewById(R.id.recorder_reset_btn);
        mSaveBtn = mCurrentView.findViewById(R.id.recorder_save_btn);
        mFinishControls = mCurrentView.findViewById(R.id.recorder_finish_controls);
    }

    // additional methods

    private Uri saveRecord(Uri src) throws IOException {
        final String fileName = String.format("WAV_%s.wav", mFileDateFormater.format(new Date()));

        // Any exception from the "content" attempt, including one thrown while copying, triggers a
        // retry with scheme "file" under the same name.
        try {
            return saveRecord(src, fileName, "content");
        } catch (Exception e) {
            return saveRecord(src, fileName, "file");
        }
    }

    private Uri saveRecord(Uri src, String fileName, String scheme) throws IOException {
        // The destination is created before copying; both streams close via try-with-resources and
        // IOException reaches the caller.
        final Uri dst = mFileStore.createFile(fileName, scheme);
        try (InputStream in = mFileStore.openInputStream(src);
             OutputStream out = mFileStore.openOutputStream(dst, "w")) {
            IOUtils.copy(in, out);
        }
        return dst;
    }
}
