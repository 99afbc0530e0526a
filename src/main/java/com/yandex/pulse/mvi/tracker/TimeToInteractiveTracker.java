/*
 * Measures time to interactive after the first frame. Once onFirstFrameDrawn is called, the
 * tracker subscribes to batches of blocking frames. Each batch moves the candidate time to the
 * latest frame end, adds long-task time to the blocking total and restarts a quiet-window timer.
 * When the timer fires after quietWindowMs with no new frames, finishTti reports the candidate and
 * the blocking time through TtiCallback and unsubscribes. onFirstFrameDrawn must come before any
 * frame batch, and reset unsubscribes, cancels the timer and clears all state.
 */
package com.yandex.pulse.mvi.tracker;

import android.os.Message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import time.Timestamp;

import frames.BlockFrameData;
import frames.BlockFrameDataListener;
import frames.BlockFrameDataSource;

import handler.CallbackHandler;

import java.util.List;

public class TimeToInteractiveTracker {

    @Keep
    private final CallbackHandler.MessageCallback mHandlerCallback = message -> finishTti(message);

    private final BlockFrameDataListener frameListener = blockFrameData -> onFrameData(blockFrameData);

    private final BlockFrameDataSource deliverBlocksFrameListener;
    private final CallbackHandler handler;
    private final long longTaskThresholdMs;
    private final long quietWindowMs;
    private final TtiCallback callback;

    /**
     * Sum, over frames starting at or after the first frame, of how long each ran beyond
     * longTaskThresholdMs.
     */
    private long blockingTimeMs;
    /**
     * -1 means no candidate yet; otherwise it holds the latest frame end seen, starting from the
     * first-frame time.
     */
    private long lastInteractiveMs;
    private Timestamp timeToInteractive;
    private Timestamp firstFrameDrawnTimestamp;

    public TimeToInteractiveTracker(@NonNull TtiCallback callback,
                                    @NonNull BlockFrameDataSource deliverBlocksFrameListener,
                                    long longTaskThresholdMs,
                                    long quietWindowMs) {
        lastInteractiveMs = -1;
        this.handler = new CallbackHandler(mHandlerCallback);
        this.callback = callback;
        this.deliverBlocksFrameListener = deliverBlocksFrameListener;
        this.longTaskThresholdMs = longTaskThresholdMs;
        this.quietWindowMs = quietWindowMs;
    }

    /**
     * Runs when the quiet window elapses. Setting timeToInteractive makes later onFirstFrameDrawn
     * calls no-ops until reset.
     */
    private void finishTti(Message message) {
        if (lastInteractiveMs == -1) {
            throw new IllegalStateException("mFirstConsistentlyInteractiveCandidateMs is null!");
        }
        timeToInteractive = Timestamp.fromMillis(lastInteractiveMs);
        deliverBlocksFrameListener.removeListener(frameListener);
        callback.onTimeToInteractive(timeToInteractive, blockingTimeMs);
    }

    private void onFrameData(List frames) {
        if (firstFrameDrawnTimestamp == null) {
            throw new IllegalStateException("mFirstFrameDrawnTimestamp is null!");
        }
        for (BlockFrameData frame : (List<BlockFrameData>) frames) {
            lastInteractiveMs = Math.max(lastInteractiveMs, frame.getEndMs());
            if (frame.startMs >= firstFrameDrawnTimestamp.millis) {
                // With a 50 ms threshold, a 120 ms frame adds 70 ms and a 30 ms frame adds 0.
                // Frames that started before the first frame still move the candidate but add no
                // blocking time.
                blockingTimeMs += Math.max(frame.durationMs - longTaskThresholdMs, 0L);
            }
        }
        // Restarting the timer means the report waits for a full quietWindowMs with no new frames.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, quietWindowMs);
    }

    public void reset() {
        deliverBlocksFrameListener.removeListener(frameListener);
        handler.removeMessages(0);

        firstFrameDrawnTimestamp = null;
        timeToInteractive = null;
        lastInteractiveMs = -1;
        blockingTimeMs = 0;
    }

    public void onFirstFrameDrawn(@NonNull Timestamp timestamp) {
        if (timeToInteractive != null) {
            // Interactivity time already determined. Ignore the new value
            return;
        }

        firstFrameDrawnTimestamp = timestamp;
        lastInteractiveMs = firstFrameDrawnTimestamp.millis;
        handler.sendEmptyMessageDelayed(0, quietWindowMs);
        deliverBlocksFrameListener.addListener(frameListener);
    }

    /**
     * Leaves the listener registered, so a frame batch that arrives before the next
     * onFirstFrameDrawn throws in onFrameData.
     */
    public void clearFirstFrameDrawn() {
        this.firstFrameDrawnTimestamp = null;
    }

    public interface TtiCallback {

        void onTimeToInteractive(Timestamp timeToInteractive, long blockTime);
    }
}
