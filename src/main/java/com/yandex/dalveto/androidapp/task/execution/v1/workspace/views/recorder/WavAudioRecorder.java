/*
 * Captures 16-bit PCM audio from AudioRecord on a background thread into a RandomAccessFile that
 * begins with a WAV header, and fixes the header sizes on stop. getInstance() tries sample rates
 * in order and returns the first instance that reaches READY, or null if none does. Expected
 * order: setOutputFile() writes the header, start() launches the writer thread, stop() stops
 * capture, waits for the thread, patches the header and closes the file, and reset() returns to
 * READY. state is volatile because the writer thread polls it while the caller's thread changes
 * it. Failures are reported and set state to ERROR.
 */
package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import reporting.ErrorReporter;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavAudioRecorder {

  /**
   * Tried in this order; the first rate whose AudioRecord initializes is used.
   */
  private final static int[] preferredSampleRates = new int[] {48000, 47250, 44100, 44056, 37800, 32000, 22050, 16000, 50000, 50400, 88200, 96000, 176400, 192000, 352800, 2822400, 5644800};

  private final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

  private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

  private static final int TIMER_INTERVAL = 120;

  private AudioRecord audioRecorder;

  private volatile State state;

  private RandomAccessFile outFile;

  private final int mSampleRate;

  private final short mBitsPerSample;

  private final short mChannels;

  private int mBufferSize;

  private byte[] buffer;

  private int payloadSize;

  private long startRecordingTime;

  private Thread writerThread;

  enum State {INITIALIZING, READY, RECORDING, PAUSED, STOPPED, ERROR}

  public WavAudioRecorder (int audioSource, int sampleRate, int channelConfig, int audioFormat) {
    state = State.INITIALIZING;

    mSampleRate = sampleRate;
    // Any format other than PCM_16BIT counts as 8 bits, and any channel config other than mono as
    // 2 channels.
    mBitsPerSample = (short) (audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 16 : 8);
    mChannels = (short) (channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2);

    // Example at 48,000 Hz mono 16-bit: 120 × 48,000 = 5,760,000, /1000 = 5,760, × 2 × 1 × 16 / 8
    // = 23,040 bytes; a device minimum above that replaces it.
    final int MILLIS = TIMER_INTERVAL * sampleRate;
    final int SECS = MILLIS / 1000;
    mBufferSize = SECS * 2 * mChannels * mBitsPerSample / 8;

    try {
        if (mBufferSize < AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)) {
          mBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
          // frames per buffer; not used further
          int framePeriod = mBufferSize / (mBitsPerSample * 2 * mChannels / 8);
        }

        buffer = new byte[mBufferSize];

        audioRecorder = new AudioRecord(audioSource, sampleRate, channelConfig,
                audioFormat, mBufferSize);

        // An AudioRecord that fails to initialize is released, and the thrown exception is
        // reported by the catch below.
        if (audioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
          audioRecorder.release();
          state = State.ERROR;
          throw new Exception("AudioRecord initialization failed");
        }

        state = State.READY;

    } catch (Exception ex) {
        ErrorReporter.report(ex, WavAudioRecorder.class.getSimpleName());
        state = State.ERROR;
    }
  }

  public static WavAudioRecorder getInstance() {
      for (int tryRate: preferredSampleRates) {
          WavAudioRecorder candidate = new WavAudioRecorder(MediaRecorder.AudioSource.VOICE_RECOGNITION,
                  tryRate, CHANNEL_CONFIG, AUDIO_FORMAT);
          if (candidate.getState() == State.READY) {
              return candidate;
          }
      }
      return null;
  }

  private void writerThreadFun() {
    // Loops until state leaves RECORDING or the AudioRecord is stopped; only positive read counts
    // are written and counted, so payloadSize equals the audio bytes after the header.
    while (state == State.RECORDING) {
      if (audioRecorder.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
        break;
      }

      int nread = audioRecorder.read(buffer, 0, mBufferSize);

      try {
          if (outFile != null && state == State.RECORDING && nread > 0) {
            outFile.write(buffer, 0, nread);
            payloadSize += nread;
          }
        } catch (IOException ex) {
          ErrorReporter.report(ex, WavAudioRecorder.class.getSimpleName());
        }
    }
  }

  /**
   * Meaningful only after start(), which sets startRecordingTime.
   */
  public long getTimeOfRecording() {
    return System.currentTimeMillis() - startRecordingTime;
  }

  /**
   * Clears file and counters and sets READY regardless of the previous state, so a recorder in
   * ERROR becomes startable again; the AudioRecord is reused.
   */
  public void reset() {
    outFile = null;
    payloadSize = 0;
    state = State.READY;
    buffer = new byte[mBufferSize];
  }

  public void setOutputFile(File outFile) {
      try {
          // "rw" mode does not truncate an existing file; RecorderView deletes and recreates its
          // temp file before calling this.
          this.outFile = new RandomAccessFile(outFile,"rw");
          WavFile.writeHeader(this.outFile, mChannels, mSampleRate, mBitsPerSample);
      } catch (Exception ex) {
          ErrorReporter.report(ex, "Error set rec-out-file");
          this.state = WavAudioRecorder.State.ERROR;
      }
  }

  public void start() {
    if (state == State.READY) {
      audioRecorder.startRecording();
      payloadSize = 0;
      startRecordingTime = System.currentTimeMillis();
      writerThread = new Thread() {
        @Override
        public void run() {
          writerThreadFun();
        }
      };
      // Set before the thread starts; otherwise the writer loop would see a non-RECORDING state
      // and exit at once.
      state = State.RECORDING;

      writerThread.start();
    }
  }

  public void stop() {
    // Stopping capture ends the writer loop; join() then waits so that every write lands before
    // the header is patched.
    audioRecorder.stop();
      try {
          writerThread.join();
          // A repeated stop() skips the header update and close.
          if (state != State.STOPPED) {
            state = State.STOPPED;
            if (outFile == null) {
              throw new Exception("stop() called without file");
            }
            // Writes the RIFF and data sizes derived from the final file length.
            WavFile.updateHeader(outFile);
            outFile.close();
          }
          writerThread.interrupt();
      } catch (Exception ex) {
          ErrorReporter.report(ex, WavAudioRecorder.class.getSimpleName());
          state = State.ERROR;
      }
  }

  public int getSize() {
    return payloadSize;
  }

  public State getState() {
    return state;
  }
}
