package com.yandex.dalveto.androidapp.task.execution.v1.workspace.views.recorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Writes a 44-byte PCM WAV header with zero size fields, then patches the sizes from the final
 * file length.
 */
public class WavFile {

  public static final int HEADER_SIZE = 44;

  private WavFile() {
  }

  /**
   * Update header params of wav-file after writing. 
   * Supposing that RandomAccessFile contains full wav data. 
   * @param writer is opened on the record file.
   * @throws IOException
   */
  public static void updateHeader(RandomAccessFile writer) throws IOException {
    int headerSize = HEADER_SIZE;
    // Example: 44 header bytes plus 96 000 audio bytes give a 96 044-byte file, chunk size 96 036
    // and data size 96 000.
    int fileSize = (int) writer.length();
    // Chunk size (file size - 8 bytes for 2 params)
    writer.seek(4);
    // reverseBytes because RandomAccessFile.writeInt is big-endian, while WAV size fields are
    // little-endian.
    writer.writeInt(Integer.reverseBytes(fileSize - 8));

    // Subchunk2 size (current size - header size)
    writer.seek(40); // if header size is standard, ensured by init method
    writer.writeInt(Integer.reverseBytes(fileSize - headerSize));
  }

  /**
   * Write format data to the first header bytes.
   * @throws IOException
   */
  public static void writeHeader(RandomAccessFile writer, short nChannels, int sampleRate,
    short bitDepth) throws IOException {

    // Example at 48000 Hz, mono, 16-bit: bytesPerSample 2, byteRate 96 000, blockAlign 2.
    int bytesPerSample = bitDepth/8;
    int byteRate = sampleRate*nChannels*bytesPerSample;

    // Multi-byte fields are little-endian, and the casts split each int low byte first.
    byte[] header = new byte[] {
        'R', 'I', 'F', 'F',  // chunkId
        0, 0, 0, 0,          // chunkSize (need update)
        'W', 'A', 'V', 'E',  // format
        'f', 'm', 't', ' ',  // subchunk1Id
        16, 0, 0, 0,         // subchunk1Size (have PCM header format)
        1, 0,               // format (PCM)
        (byte) nChannels, 0,   // numChannels
        (byte) (sampleRate % 256), (byte) (sampleRate / 256), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24), // sampleRate
        (byte) (byteRate % 256), (byte) (byteRate / 256), (byte) (byteRate >> 16), (byte) (byteRate >> 24), // byteRate
        (byte) (nChannels*bytesPerSample), 0,         // blockAlign
        (byte) bitDepth, 0,          // bitsPerSample
        'd', 'a', 't', 'a', // subchunk2Id
        0, 0, 0, 0           // subchunk2Size (need update)
    };
    writer.write(header);
  }
}
