/*
 * Reads the first audio track of a file with MediaExtractor, feeds it through a MediaCodec decoder
 * and gathers the decoded PCM bytes in memory. Those bytes are then read as little-endian 16-bit
 * values, and each frame's channels are averaged into one mono sample. create checks that the file
 * exists, runs decode on a new instance and returns it; decode fills sampleRate and samples. A
 * ProgressListener can stop the decode loop early, and the samples then hold whatever was decoded
 * up to that point.
 */
package com.lanvovo.nucleus.android.media.util.soundfile;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * An audio file decoded to 16-bit PCM, the channels mixed down to one; used to draw waveforms.
 */
public class SoundFile {
    public interface ProgressListener {
        /** Returns false to cancel the decoding. */
        boolean reportProgress(double fractionComplete);
    }

    public static class InvalidInputException extends Exception {
        public InvalidInputException(String message) {
            super(message);
        }
    }

    public int sampleRate;
    public ShortBuffer samples;

    public static SoundFile create(String fileName, ProgressListener listener) throws IOException, InvalidInputException {
        if (!new File(fileName).exists()) throw new FileNotFoundException(fileName);
        SoundFile soundFile = new SoundFile();
        soundFile.decode(fileName, listener);
        return soundFile;
    }

    public int getNumSamples() {
        // Counts mono samples, not bytes and not per-channel values; decode must have run first,
        // since samples is unset before it.
        return samples.limit();
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public ShortBuffer getSamples() {
        // duplicate shares the sample data but has its own position and limit, so a caller reading
        // it does not move this buffer's position.
        return samples.duplicate();
    }

    public void decode(String fileName, ProgressListener listener) throws IOException, InvalidInputException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(fileName);
        MediaFormat format = null;
        // Stops at the first track whose MIME type starts with audio/; selecting it makes
        // readSampleData return only that track's data.
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
            }
        }
        if (format == null) throw new InvalidInputException("No audio track found in " + fileName);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // 0 when the format has no duration, which turns off progress reports in the loop below.
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        MediaCodec codec = null;
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        try {
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            while (true) {
                if (!inputDone) {
                    // Waits up to 10000 microseconds for a free input buffer; a negative index
                    // means none was free, and the pass moves on to draining output.
                    int in = codec.dequeueInputBuffer(10000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // readSampleData returns a negative size once the track is exhausted; that
                        // empty buffer is then queued with the end-of-stream flag.
                        inputDone = size < 0;
                        codec.queueInputBuffer(in, 0, Math.max(size, 0), extractor.getSampleTime(), inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        if (!inputDone) extractor.advance();
                        // The fraction is the extractor's current time over the duration, e.g.
                        // 5000000 of 10000000 microseconds gives 0.5; a false return leaves the
                        // loop and skips the remaining input.
                        if (listener != null && durationUs > 0 && !listener.reportProgress((double) extractor.getSampleTime() / durationUs)) break;
                    }
                }
                // Output is drained on every pass, even while input is still being fed, so the
                // decoder's buffers keep moving; negative indices cover timeouts and format or
                // buffer changes.
                int out = codec.dequeueOutputBuffer(info, 10000);
                if (out >= 0) {
                    byte[] chunk = new byte[info.size];
                    codec.getOutputBuffer(out).get(chunk);
                    pcm.write(chunk);
                    codec.releaseOutputBuffer(out, false);
                    // The normal exit: the decoder carries the end-of-stream flag on its last
                    // output buffer.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
                }
            }
            codec.stop();
        } finally {
            // Runs on success, on cancel and on exception, releasing the decoder (if it was
            // created) and the extractor.
            if (codec != null) codec.release();
            extractor.release();
        }
        // The decoder output is read here as interleaved 16-bit little-endian values, one per
        // channel per frame.
        ShortBuffer all = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        // One slot per frame: 8000 shorts from a stereo track give 4000 mono samples, and an odd
        // leftover short is dropped by the integer division.
        samples = ShortBuffer.allocate(all.limit() / channels);
        while (samples.hasRemaining()) {
            int sum = 0;
            // Summing in an int keeps full-scale values from wrapping: 30000 and 20000 sum to
            // 50000 and average to 25000.
            for (int c = 0; c < channels; c++) sum += all.get();
            samples.put((short) (sum / channels));
        }
        // Puts the position back at 0 so readers start from the first sample.
        samples.rewind();
    }
}
