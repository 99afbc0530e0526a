package com.yandex.dalveto.androidapp.workspace.views.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;

import h.g.a.b.b.a;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records 16-bit mono PCM into a WAV file on a separate writer thread. State moves READY ->
 * RECORDING -> STOPPED, or to ERROR on failure.
 */
public class WavAudioRecorder {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * INITIALIZING : recorder is initializing;
     * READY : recorder has been initialized, recorder not yet started
     * RECORDING : recording
     * ERROR : reconstruction needed
     * STOPPED: reset needed
     */
    enum State {INITIALIZING, READY, RECORDING, PAUSED, STOPPED, ERROR}

    /**
     * Milliseconds of audio in one buffer period.
     */
    private static final int TIMER_INTERVAL = 120;
    private static final int[] validSampleRates = new int[]{8000, 11025, 16000, 22050, 32000, 37800, 44056, 44100, 47250, 4800, 50000, 50400, 88200, 96000, 176400, 192000, 352800, 2822400, 5644800};
    private final int mSampleRate;
    private final short mBitsPerSample;
    private final short mChannels;
    private volatile State state = State.INITIALIZING;
    private int mBufferSize; // number of raw audio bytes in each period
    private AudioRecord audioRecorder;
    private RandomAccessFile outFile;
    private int payloadSize;
    private Thread writerThread;
    private byte[] buffer;
    private long startRecordingTime;

    /**
     * Returns the state of the recorder in a WavAudioRecorder.State typed object.
     * Useful, as no exceptions are thrown.
     *
     * @return recorder state
     */
    public State getState() {
        return state;
    }

    public static WavAudioRecorder getInstance() {
        WavAudioRecorder result = null;
        // Rates below SAMPLE_RATE are skipped. Returns the first recorder that reaches READY, or
        // null when none does.
        for (int rate : validSampleRates) {
            if (rate >= SAMPLE_RATE) {
                WavAudioRecorder wavRecorder = new WavAudioRecorder(MediaRecorder.AudioSource.VOICE_RECOGNITION, rate, CHANNEL_CONFIG, AUDIO_FORMAT);
                if (wavRecorder.getState() == WavAudioRecorder.State.READY) {
                    result = wavRecorder;
                    break;
                }
                if (wavRecorder.audioRecorder != null) {
                    wavRecorder.audioRecorder.release();
                }
            }
        }
        return result;
    }

    /**
     * Returns the number of recorded audio bytes. The number increases as long as the state is RECORDING.
     * It is set to zero by {@link #start()} and {@link #reset()}.
     *
     * @return number of bytes
     */
    public int getSize() {
        return payloadSize;
    }

    /**
     * Returns the duration of time of recording.
     *
     * @return time in milliseconds
     */
    public long getTimeOfRecording() {
        return System.currentTimeMillis() - startRecordingTime;
    }

    /**
     * (Re)sets the recorder to the READY state.
     */
    public void reset() {
        RandomAccessFile file = outFile;
        // With outFile null the writer thread stops writing to the file.
        outFile = null; // ensure no more output will be written to the file
        if (file != null) {
            try {
                file.close();
            } catch (IOException e) {
                a.f(e, "WavAudioRecorder");
            }
        }
        payloadSize = 0;
        state = State.READY;
        buffer = new byte[mBufferSize];
    }

    /**
     * Opens the output file and writes the WAV header to it.
     *
     * @param fd the file where audio data should be written
     */
    public void setOutputFile(@NonNull final File fd) {
        try {
            outFile = new RandomAccessFile(fd, "rw");
            WavFile.writeHeader(outFile, mChannels, mSampleRate, mBitsPerSample);
        } catch (final Exception e) {
            a.f(e, "Error set rec-out-file");
            state = State.ERROR;
        }
    }

    /**
     * Starts recording and the writer thread that stores audio data in the output file.
     */
    public void start() {
        // Ignored unless READY.
        if (state == State.READY) {
            //Do nothing if not prepared
            audioRecorder.startRecording();
            payloadSize = 0;
            startRecordingTime = System.currentTimeMillis();
            writerThread = new Thread() {
                @Override
                public void run() {
                    writerThreadFun();
                }
            };
            state = State.RECORDING;
            writerThread.start();
        }
    }

    /**
     * Stops recording, waits for the writer thread and finishes the WAV header of the output file.
     * Sets the state to STOPPED, or to ERROR if that fails.
     */
    public void stop() {
        // Stopping the AudioRecord ends the writer loop through its recording state, so the join
        // can return.
        audioRecorder.stop();
        try {
            writerThread.join();
            {
                // A second stop() while already STOPPED skips the header update and close.
                if (state != State.STOPPED) {
                    state = State.STOPPED;
                    if (outFile != null) {
                        WavFile.updateHeader(outFile);
                        outFile.close();
                    } else {
                        // Caught below and turns the state into ERROR.
                        throw new Exception("stop() called without file");
                    }
                }
                writerThread.interrupt();
            }
        } catch (Exception e) {
            a.f(e, "WavAudioRecorder");
            state = State.ERROR;
        }
    }

    /**
     * Private method run by a separate thread that reads audio data from the recorder into the output file
     */
    private void writerThreadFun() {
        while (state == State.RECORDING && audioRecorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
            // Blocks until audio is available.
            int bytesRead = audioRecorder.read(buffer, 0, mBufferSize);  // blocks until available
            try {
                RandomAccessFile file = outFile;
                if (file != null) {
                    if (state == State.RECORDING && bytesRead > 0) {
                        file.write(buffer, 0, bytesRead);
                        payloadSize += bytesRead;
                    }
                }
            } catch (IOException e) {
                a.f(e, "WavAudioRecorder");
            }
        }
    }

    public WavAudioRecorder(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        mSampleRate = sampleRate;
        // Any format other than PCM_16BIT counts as 8-bit, and any channel config other than mono
        // counts as 2 channels.
        mBitsPerSample = (short) ((audioFormat == AudioFormat.ENCODING_PCM_16BIT) ? 16 : 8);
        mChannels = (short) ((channelConfig == AudioFormat.CHANNEL_IN_MONO) ? 1 : 2);
        try {
            // Example at 16000 Hz: 16000 * 120 / 1000 = 1920 frames * 1 channel * 2 bytes * 2 =
            // 7680 bytes, two periods. Raised to the platform minimum if smaller.
            mBufferSize = (mSampleRate * TIMER_INTERVAL / 1000) * mChannels * (mBitsPerSample / 8) * 2;
            if (mBufferSize < AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)) {
                mBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
            }
            buffer = new byte[mBufferSize];
            audioRecorder = new AudioRecord(audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    mBufferSize);

            // On failure the state stays ERROR, and getInstance moves on to the next rate.
            if (audioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                state = State.ERROR;
                throw new Exception("AudioRecord initialization failed");
            }
            state = State.READY;
        } catch (final Exception e) {
            a.f(e, "WavAudioRecorder");
            state = State.ERROR;
        }
    }
}
