/*
 * Combines per-key scores into one weighted average and reports it once through a ScoreReceiver,
 * on channels chosen by the current temperature. The constructor keeps only keys with positive
 * weight and splits them into optional keys (pendingKeys) and required keys (pendingRequired),
 * then schedules a timeout message. setScore and markRequiredReady shrink those pending sets and
 * call maybeSendScore. That method reports once every optional key has a score and either every
 * required key is done or all weighted keys have scores; the timeout clears the required set to
 * force the first of those conditions. reset restores the pending sets so another round can be
 * reported.
 */
package com.yandex.pulse.mvi.score;

import android.os.Message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import handler.CallbackHandler;

import temperature.TemperatureProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TotalScoreCalculator {

    /**
     * Handler callback that routes the delayed message 0 from the constructor to handleTimeout.
     */
    @Keep
    private final CallbackHandler.MessageCallback mHandlerCallback = message -> handleTimeout(message);

    /**
     * Weights by key, holding only positive weights; setScore uses it to filter keys and
     * maybeSendScore uses it to weight the average.
     */
    private final Map weights;
    private final Set requiredKeys;
    private final Map receivedScores;
    private final ScoreReceiver listener;
    private final Set pendingKeys;
    private final Set pendingRequired;
    /**
     * Positive-weight keys that are not required; reset refills pendingKeys from this set.
     */
    private final Set positiveKeys;
    private final CallbackHandler handler;
    private final double warmMultiplier;
    private final double warmOffset;
    private final TemperatureProvider temperatureProvider;

    /**
     * Set after a report, so later setScore or timeout calls send nothing until reset.
     */
    private boolean scoreSent;

    public TotalScoreCalculator(@NonNull TemperatureProvider temperatureProvider,
                                @NonNull ScoreReceiver listener,
                                @NonNull Map weights,
                                @NonNull Set requiredKeys,
                                long delayMs,
                                double warmMultiplier,
                                double warmOffset) {
        this.handler = new CallbackHandler(mHandlerCallback);
        this.temperatureProvider = temperatureProvider;
        this.warmMultiplier = warmMultiplier;
        this.warmOffset = warmOffset;
        this.listener = listener;
        this.weights = new HashMap(weights.size());
        this.positiveKeys = new HashSet(weights.size());
        this.requiredKeys = new HashSet<>(requiredKeys);
        // With weights {a=2.0, b=0.0, c=-1.0}, only a is kept, so setScore later ignores b and c.
        for (Map.Entry entry : (Set<Map.Entry>) weights.entrySet()) {
            String key = (String) entry.getKey();
            double weight = (Double) entry.getValue();
            if (weight > 0) {
                this.weights.put(key, weight);
                this.positiveKeys.add(key);
            }
        }
        // Required keys are tracked only in pendingRequired, so they never hold back the
        // pendingKeys check.
        this.positiveKeys.removeAll(requiredKeys);
        this.receivedScores = new HashMap(this.weights.size());
        this.pendingKeys = new HashSet(positiveKeys);
        this.pendingRequired = new HashSet(this.requiredKeys);
        // Starts the timeout; if it fires first, handleTimeout drops whatever required keys
        // remain.
        handler.sendEmptyMessageDelayed(0, delayMs);
    }

    private double clamp(double value, double min, double max) {
        return Math.min(Math.max(min, value), max);
    }

    private boolean allRequiredReceived() {
        return pendingRequired.isEmpty();
    }

    private void maybeSendScore() {
        if (scoreSent) {
            return;
        }
        if (pendingKeys.size() > 0) {
            // Still waiting for some non-required score
            return;
        }
        // Passing the pendingKeys check is not enough on its own: either no required key is
        // pending, or every positive-weight key, required or not, already has a score.
        if (allRequiredReceived() || receivedScores.size() >= weights.size()) {
            double compositeValue = 0;
            double totalWeight = 0;
            // Weighted average: with weights a=2, b=1 and scores a=80, b=50, the sum is 2*80 +
            // 1*50 = 210 over a weight of 3, giving 70. A key with no score adds nothing to either
            // total.
            for (Map.Entry entry : (Set<Map.Entry>) receivedScores.entrySet()) {
                Object key = entry.getKey();
                double weight = (Double) weights.get(key);
                if (weight > 0) {
                    double score = (Double) entry.getValue();
                    compositeValue += weight * score;
                    totalWeight += weight;
                }
            }
            sendScores(compositeValue, totalWeight);
            scoreSent = true;
            // Cancels the pending timeout, since the result has already been reported.
            handler.removeMessages(0);
        }
    }

    /**
     * Treats every outstanding required key as done and reports if all optional keys have scores;
     * if some are still pending, nothing is sent.
     */
    private void handleTimeout(Message msg) {
        pendingRequired.clear();
        maybeSendScore();
    }

    /**
     * Used when no weight was collected. Sends -1 with an empty map to the all-scores channel,
     * then to the channel for the current temperature; any other temperature string adds nothing.
     */
    private void sendEmptyScores() {
        final Map emptyScores = Collections.emptyMap();
        final double dummyScore = -1;
        listener.sendAllScores(dummyScore, emptyScores);
        final String temperature = temperatureProvider.getTemperature();
        switch (temperature) {
            case "cold":
                listener.sendColdScores(dummyScore, emptyScores);
                break;
            case "warm":
                listener.sendWarmScores(dummyScore, emptyScores);
                break;
            case "hot":
                listener.sendHotScores(dummyScore, emptyScores);
                break;
        }
    }

    /**
     * Cold reports to the cold and all channels. Warm reports to the warm channel, and also to the
     * all channel with a rescaled score when warmMultiplier is positive. Hot reports only to the
     * hot channel.
     */
    private void sendScores(double totalScore, double totalWeight) {
        if (totalWeight <= 0) {
            sendEmptyScores();
            return;
        }
        // A read-only view backed by receivedScores rather than a copy, so a later reset or
        // setScore changes what any receiver that keeps it sees.
        final Map scores = Collections.unmodifiableMap(receivedScores);
        final double compositeScore = totalScore / totalWeight;
        final String temperature = temperatureProvider.getTemperature();
        switch (temperature) {
            case "cold":
                listener.sendColdScores(compositeScore, scores);
                listener.sendAllScores(compositeScore, scores);
                break;
            case "warm":
                listener.sendWarmScores(compositeScore, scores);
                if (warmMultiplier > 0) {
                    // For example, composite 70 with multiplier 0.5 and offset 10 gives 45, while
                    // composite 90 with multiplier 2 and offset 0 gives 180, which is clamped to
                    // 100.
                    final double adjustedScore = warmOffset + compositeScore * warmMultiplier;
                    final double score = clamp(adjustedScore, 0, 100);
                    listener.sendAllScores(score, scores);
                }
                break;
            case "hot":
                listener.sendHotScores(compositeScore, scores);
                break;
        }
    }

    /**
     * Starts a new round by clearing the scores and refilling both pending sets. No new timeout is
     * scheduled here, so the next report depends on setScore or markRequiredReady.
     */
    public void reset() {
        receivedScores.clear();
        pendingKeys.clear();
        pendingKeys.addAll(positiveKeys);
        pendingRequired.clear();
        pendingRequired.addAll(requiredKeys);
        scoreSent = false;
    }

    /**
     * Ignores keys without a positive weight and negative values, but accepts zero, and a repeated
     * key overwrites its earlier score. Scores still collect after a report, but nothing is sent
     * again until reset.
     */
    public void setScore(String key, double value) {
        if (!weights.containsKey(key) || value < 0) {
            return;
        }
        receivedScores.put(key, value);
        pendingKeys.remove(key);
        pendingRequired.remove(key);
        maybeSendScore();
    }

    /**
     * Clears a required key without giving it a score, so it adds nothing to the average.
     */
    public void markRequiredReady(String key) {
        pendingRequired.remove(key);
        maybeSendScore();
    }

    public interface ScoreReceiver {
        void sendAllScores(double globalScore, Map scores);

        void sendWarmScores(double warmScore, Map scores);

        void sendHotScores(double hotScore, Map scores);

        void sendColdScores(double coldScore, Map scores);
    }
}
