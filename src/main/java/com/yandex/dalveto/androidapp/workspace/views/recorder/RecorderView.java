/*
 * Bottom panel that drives a WavAudioRecorder. Start creates a timestamped WAV file and begins
 * recording, while a one-second scheduled task refreshes the elapsed time and byte count on the UI
 * thread. Stop ends recording and shows the reset and save controls. Save passes an intent with
 * the file path, name and result state to g.q.a.a.b(context).d. show() adds the view to a
 * container and reports its height through OnLayoutUpdate; hide() removes it and reports zero.
 * reset() stops recording, deletes an unsaved file and restores the initial layout.
 */
package com.yandex.dalveto.androidapp.workspace.views.recorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yandex.dalveto.androidapp.R;
import com.yandex.dalveto.androidapp.workspace.utils.SupplementWidget;
import com.yandex.dalveto.androidapp.task.execution.v1.workspace.utils.ThreadUtils;

import h.g.a.b.b.a;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecorderView extends FrameLayout {

    public final static String ACTION_RECORDING_FINISHED = "recording.completed";

    private static final int SEC_MS = 1000;
    private static final int MINS_MS = 60000;
    private static volatile RecorderView sInstance;
    /**
     * 80 dp in pixels, used both as the view height and as the height reported to OnLayoutUpdate;
     * at density 2.0 it is 160 px.
     */
    private final int LAYOUT_HEIGHT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
    private final View mCurrentView;
    private LinearLayout mStats;
    private TextView mTimer;
    private TextView mSize;
    private Button mStartBtn;
    private Button mStopBtn;
    private Button mResetBtn;
    private Button mSaveBtn;
    private final View mCloseBtn;

    private final WavAudioRecorder mRecorder;

    private View mFinishControls;
    private File mLatestCreatedFile;
    private ScheduledExecutorService mScheduler;
    private ViewGroup mViewContainer;
    private SupplementWidget.OnLayoutUpdate mOnLayoutUpdate;

    @SuppressLint("DefaultLocale")
    public RecorderView(@NonNull final Context context) {
        super(context, null);
        // Because attachToRoot is true, inflate returns the root, so mCurrentView is this view
        // itself; adding or removing it moves the whole panel.
        mCurrentView = LayoutInflater.from(context).inflate(R.layout.workspace_recorder, this, true);
        //noinspection ResourceType
        mCurrentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LAYOUT_HEIGHT, Gravity.BOTTOM));

        mRecorder = WavAudioRecorder.getInstance();
        mStats = (LinearLayout) mCurrentView.findViewById(R.id.recorder_stats);
        mTimer = (TextView) mCurrentView.findViewById(R.id.recorder_timer);
        mSize = (TextView) mCurrentView.findViewById(R.id.recorder_size);
        mStartBtn = (Button) mCurrentView.findViewById(R.id.recorder_start_btn);
        mStopBtn = (Button) mCurrentView.findViewById(R.id.recorder_stop_btn);
        mResetBtn = (Button) mCurrentView.findViewById(R.id.recorder_reset_btn);
        mSaveBtn = (Button) mCurrentView.findViewById(R.id.recorder_save_btn);
        mCloseBtn = mCurrentView.findViewById(R.id.recorder_close_btn);
        mFinishControls = mCurrentView.findViewById(R.id.recorder_finish_controls);

        mStartBtn.setOnClickListener((v) -> {
            if (mRecorder.getState() == WavAudioRecorder.State.READY) {
                // A new file is made for each start. setOutputFile sets ERROR if opening the file
                // or writing its header fails, which the next check catches.
                mLatestCreatedFile = createAudioFile();
                mRecorder.setOutputFile(mLatestCreatedFile);
                if (mRecorder.getState() != WavAudioRecorder.State.ERROR) {
                    mRecorder.start();

                    mScheduler = Executors.newSingleThreadScheduledExecutor();
                    // Runs immediately and then each second. Example: elapsed 125,400 ms gives
                    // minutes 2 and seconds (125400 − 120000) / 1000 = 5, shown as "02:05".
                    mScheduler.scheduleAtFixedRate(() -> ThreadUtils.runInUi(() -> {
                        long elapsed = mRecorder.getTimeOfRecording();
                        long minutes = elapsed / MINS_MS;
                        long seconds = (elapsed - MINS_MS * minutes) / SEC_MS;

                        mTimer.setText(String.format("%02d:%02d", minutes, seconds));
                        mSize.setText(Formatter.formatFileSize(context, mRecorder.getSize()));
                    }), 0, 1, TimeUnit.SECONDS);

                    mStats.setVisibility(VISIBLE);
                    mStartBtn.setVisibility(GONE);
                    mStopBtn.setVisibility(VISIBLE);
                    mCloseBtn.setVisibility(GONE);
                } else {
                    a.f(new RuntimeException("Unsuccessful attempt to start recording"), "RecorderView");
                }
            }
        });
        mStopBtn.setOnClickListener((v) -> {
            if (mRecorder.getState() == WavAudioRecorder.State.RECORDING) {
                mRecorder.stop();
                mScheduler.shutdownNow();
            }
            // If stopping failed, the partial file is deleted and forgotten, so Save later sends
            // nothing.
            if (mRecorder.getState() == WavAudioRecorder.State.ERROR) {
                if (mLatestCreatedFile != null) {
                    //noinspection ResultOfMethodCallIgnored
                    mLatestCreatedFile.delete();
                }
                mLatestCreatedFile = null;
            }
            mStopBtn.setVisibility(GONE);
            mFinishControls.setVisibility(VISIBLE);
            // Switches to the compact layout (top gravity, 15 sp); reset() restores centre gravity
            // and 25 sp.
            mStats.setGravity(Gravity.TOP);
            mTimer.setTextSize(15);
            mSize.setTextSize(15);
        });
        mResetBtn.setOnClickListener((v) -> {
            if (mLatestCreatedFile != null) {
                //noinspection ResultOfMethodCallIgnored
                mLatestCreatedFile.delete();
            }
            mLatestCreatedFile = null;
            // The recorder is READY before reset() runs, so reset() does not try to stop it a
            // second time.
            mRecorder.reset();
            reset();
        });
        mSaveBtn.setOnClickListener((v) -> {
            // 44 bytes is a WAV file with a header only
            if (mLatestCreatedFile != null && mLatestCreatedFile.length() != 44) {
                Intent i = new Intent(ACTION_RECORDING_FINISHED);
                i.putExtra("filePath", mLatestCreatedFile.getAbsolutePath());
                i.putExtra("fileName", mLatestCreatedFile.getName());
                // "success" only when stop() completed and the WAV header was finalised.
                i.putExtra("state", (mRecorder.getState() == WavAudioRecorder.State.STOPPED) ? "success" : "fail");
                g.q.a.a.b(context).d(i);
            }
            // Leaves the saved file on disk: with the recorder READY, a later reset() skips the
            // delete branch.
            mRecorder.reset();
            hide();
        });
        // Close only hides the panel; detaching the view triggers onDetachedFromWindow, which runs
        // reset().
        mCloseBtn.setOnClickListener((v) -> hide());
    }

    /**
     * Double-checked locking on the volatile field. A call with a different context creates a new
     * instance; calls with the same context return that instance.
     */
    public static RecorderView getInstance(@NonNull final Context context) {
        // Contexts are compared by identity, so a different Activity gets a fresh view while
        // repeat calls from the same one reuse it.
        if (sInstance == null || sInstance.getContext() != context) {
            synchronized (RecorderView.class) {
                if (sInstance == null || sInstance.getContext() != context) {
                    sInstance = new RecorderView(context);
                }
            }
        }
        return sInstance;
    }

    public void hide() {
        // Before the first show() there is no container and no callback, so hide() has no effect.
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
        // Leaving the window, for example through hide(), stops any recording and deletes an
        // unsaved file.
        reset();
    }

    public void reset() {
        // STOPPED means a finished recording was never saved, so its file is deleted too. In READY
        // or ERROR the file is left alone here.
        if (mRecorder.getState() == WavAudioRecorder.State.RECORDING || mRecorder.getState() == WavAudioRecorder.State.STOPPED) {
            mRecorder.stop();
            mRecorder.reset();
            if (mLatestCreatedFile != null) {
                //noinspection ResultOfMethodCallIgnored
                mLatestCreatedFile.delete();
                mLatestCreatedFile = null;
            }
        }
        // Skips the shutdown when no recording has started yet or when the scheduler is already
        // shut down.
        if (mScheduler != null && !mScheduler.isShutdown()) {
            mScheduler.shutdownNow();
        }
        mStartBtn.setVisibility(VISIBLE);
        mStats.setVisibility(GONE);
        mStopBtn.setVisibility(GONE);
        mCloseBtn.setVisibility(VISIBLE);
        mFinishControls.setVisibility(GONE);
        mStats.setGravity(Gravity.CENTER);
        mTimer.setTextSize(25);
        mSize.setTextSize(25);
    }

    public void show(final ViewGroup container, final SupplementWidget.OnLayoutUpdate onLayoutUpdate) {
        // Clears any earlier attachment and state first, so the panel always opens in its initial
        // layout. onLayoutUpdate must not be null, because it is called directly below.
        hide();
        reset();
        mViewContainer = container;
        mOnLayoutUpdate = onLayoutUpdate;
        container.addView(mCurrentView);
        mOnLayoutUpdate.onSupplementWidgetLayoutUpdate(SupplementWidget.Position.BOTTOM, LAYOUT_HEIGHT);

        // Looks the child views up again; mCloseBtn is final and is not looked up again.
        mStats = (LinearLayout) mCurrentView.findViewById(R.id.recorder_stats);
        mTimer = (TextView) mCurrentView.findViewById(R.id.recorder_timer);
        mSize = (TextView) mCurrentView.findViewById(R.id.recorder_size);
        mStartBtn = (Button) mCurrentView.findViewById(R.id.recorder_start_btn);
        mStopBtn = (Button) mCurrentView.findViewById(R.id.recorder_stop_btn);
        mResetBtn = (Button) mCurrentView.findViewById(R.id.recorder_reset_btn);
        mSaveBtn = (Button) mCurrentView.findViewById(R.id.recorder_save_btn);
        mFinishControls = mCurrentView.findViewById(R.id.recorder_finish_controls);
    }

    private File createAudioFile() {
        // Subfolder of the shared public Music directory; the result of mkdirs is ignored.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Dalveto");
        if (!path.exists()) {
            //noinspection ResultOfMethodCallIgnored
            path.mkdirs();
        }

        // The timestamp has one-second resolution, for example WAV_yyyyMMdd_HHmmss.wav.
        String name = "WAV_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".wav";
        return new File(path, name);
    }
}
