/*
 * Decodes an audio file to 16-bit PCM and keeps only the first channel. create checks that the
 * file exists, then decode picks the first audio track and feeds it through a platform decoder. It
 * collects every output byte and keeps each channel-th sample. Progress goes to the caller's
 * listener, which can stop the decode early.
 */
package com.lanvovo.android.media.util.soundfile;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An audio file decoded to 16-bit PCM, the first channel only, for drawing its wave form.
 */
public class SoundFile {

    /**
     * Called after each input chunk is queued, with the share of the duration read so far.
     */
    public interface ProgressListener {
        /** Returns false to stop decoding. */
        boolean reportProgress(double fractionComplete);
    }

    public static class InvalidInputException extends Exception {
        public InvalidInputException(String message) {
            super(message);
        }
    }

    private int sampleRate;
    private int numSamples;
    private ShortBuffer samples;

    public static SoundFile create(String path, ProgressListener progressListener) throws IOException, InvalidInputException {
        File file = new File(path);
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile();
        soundFile.decode(file, progressListener);
        return soundFile;
    }

    /**
     * Fills sampleRate, numSamples and samples, and blocks the calling thread until the decoder
     * signals end of stream or the listener says stop.
     */
    private void decode(File file, ProgressListener progressListener) throws IOException, InvalidInputException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getPath());
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            // The first audio track wins and later ones are ignored.
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = trackFormat;
                break;
            }
        }
        if (format == null) {
            throw new InvalidInputException("No audio track found in " + file);
        }
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // With no duration in the format this is 0, and then progress is never reported, so the
        // listener cannot stop the decode.
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        MediaCodec codec = null;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            // Input and output alternate in one loop. Each dequeue waits up to 10 ms, and a
            // negative index means nothing is ready yet.
            while (!outputDone) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(inIndex), 0);
                        if (size < 0) {
                            // An empty buffer flagged end of stream tells the decoder that no more
                            // input is coming; its last output then carries the same flag.
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                            if (durationUs > 0 && !progressListener.reportProgress((double) extractor.getSampleTime() / durationUs)) {
                                // Leaves the loop early, and the PCM gathered so far is kept and
                                // used.
                                break;
                            }
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    ByteBuffer out = codec.getOutputBuffer(outIndex);
                    byte[] chunk = new byte[info.size];
                    out.get(chunk);
                    pcm.write(chunk, 0, chunk.length);
                    codec.releaseOutputBuffer(outIndex, false);
                    // Only output flagged end of stream ends the loop, so everything queued is
                    // drained first.
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            codec.stop();
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }

        ShortBuffer all = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // The decoded stream interleaves channels, so 8000 shorts with 2 channels give 4000
        // samples, taken from indices 0, 2, 4 and so on.
        numSamples = all.remaining() / channels;
        samples = ShortBuffer.allocate(numSamples);
        for (int i = 0; i < numSamples; i++) {
            samples.put(all.get(i * channels));
        }
        // Rewound so a reader of getSamples starts at the first sample.
        samples.rewind();
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumSamples() {
        return numSamples;
    }

    public ShortBuffer getSamples() {
        return samples;
    }
}
