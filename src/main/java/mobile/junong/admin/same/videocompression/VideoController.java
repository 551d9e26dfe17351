/*
 * Makes a smaller MP4 copy of a video in one pass that runs on the caller's thread. convertVideo
 * checks the paths, writes into a temp file, and keeps the result only if it is smaller than the
 * source. convert reads rotation, duration and bit rate from the metadata, then runs one loop in
 * three steps: the extractor feeds the decoder, the decoder renders into the encoder's surface,
 * and the muxer writes what the encoder returns. The audio is copied after the video is done.
 * Every codec, surface, muxer and extractor is released in finally blocks.
 */
package mobile.junong.admin.same.videocompression;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to a smaller H.264 MP4 with Android's own media classes: the source video
 * track is decoded straight onto the input surface of an encoder that runs at a lower bit rate,
 * and the audio track is copied as it is. Picture size and rotation are kept.
 */
public class VideoController {
    private static final String TAG = "VideoController";

    public static final int COMPRESS_QUALITY_LOW = 3;

    private static final String OUTPUT_MIME = "video/avc";
    /**
     * With 25 frames per second and a key-frame interval of 2, the encoder is asked for a key
     * frame about every 50 frames.
     */
    private static final int FRAME_RATE = 25;
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Each dequeue call waits at most 10 ms, so one pass of the loop cannot block for long on any
     * single stage.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Called on the converting thread, at most once for each whole percentage point gained, and
     * with 100 once the audio is copied.
     */
    public interface CompressProgressListener {
        /** How much of the video is done, 0-100. */
        void onProgress(float percent);
    }

    /**
     * Compresses the video at sourcePath into destinationPath. The work is written to a file in
     * the Temp folder ({@link Config#VIDEO_COMPRESSOR_TEMP_DIR}) beside the destination and moved
     * there only when complete. Runs on the calling thread.
     *
     * @param quality COMPRESS_QUALITY_LOW (a bit rate of 1 bit per second for each pixel of the
     *                picture)
     * @return true if destinationPath now holds the smaller video; false if the video could not
     * be compressed, or the result would not be smaller than the source (the caller then keeps
     * the source)
     */
    public boolean convertVideo(String sourcePath, String destinationPath, int quality, CompressProgressListener listener) {
        // MediaCodec.getInputBuffer and getOutputBuffer, used below, exist only from Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || sourcePath == null || destinationPath == null) {
            return false;
        }
        File source = new File(sourcePath);
        File destination = new File(destinationPath);
        if (!source.isFile()) {
            return false;
        }
        // getAbsoluteFile gives a parent folder even when destinationPath is a bare file name.
        File parent = destination.getAbsoluteFile().getParentFile();
        File tempDir = new File(parent, Config.VIDEO_COMPRESSOR_TEMP_DIR);
        if (!tempDir.isDirectory() && !tempDir.mkdirs()) {
            return false;
        }
        File temp = new File(tempDir, destination.getName());
        boolean ok = false;
        try {
            ok = convert(sourcePath, temp.getAbsolutePath(), listener);
            if (ok) {
                // A result that is no smaller than the source, or is empty, is thrown away. For
                // example, a 9 MB output from an 8 MB source returns false.
                if (temp.length() >= source.length() || temp.length() == 0) {
                    ok = false;
                } else {
                    // The old destination is removed first so that the rename does not run into an
                    // existing file.
                    if (destination.exists()) {
                        destination.delete();
                    }
                    ok = temp.renameTo(destination);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "convertVideo failed: " + sourcePath, e);
            ok = false;
        } finally {
            // The temp file is removed on every path; after a successful rename it no longer
            // exists, so nothing is deleted.
            if (temp.exists()) {
                temp.delete();
            }
        }
        return ok;
    }

    /** Bit rate in bit/s at COMPRESS_QUALITY_LOW, e.g. 1280x720 gives 921600. */
    static int bitRate(int width, int height) {
        // 1920x1080 gives 2073600 bit/s.
        return width * height;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean convert(String sourcePath, String outPath, CompressProgressListener listener) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int rotation = 0;
        long durationUs = 0;
        int sourceBitRate = 0;
        try {
            retriever.setDataSource(sourcePath);
            // parseInt turns missing or unreadable metadata into 0. A rotation of 0 means no turn,
            // and a duration or bit rate of 0 means unknown.
            rotation = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // The metadata duration is in milliseconds; multiplying by 1000L gives the
            // microseconds that MediaCodec timestamps use.
            durationUs = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            sourceBitRate = parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } finally {
            retriever.release();
        }

        MediaExtractor videoExtractor = new MediaExtractor();
        MediaExtractor audioExtractor = null;
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface inputSurface = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            videoExtractor.setDataSource(sourcePath);
            int videoTrack = findTrack(videoExtractor, "video/");
            if (videoTrack < 0) {
                return false;
            }
            videoExtractor.selectTrack(videoTrack);
            MediaFormat inputFormat = videoExtractor.getTrackFormat(videoTrack);
            int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
            // If the metadata gave no duration, the track's own duration is used; without either,
            // no progress is reported until the final 100.
            if (durationUs <= 0 && inputFormat.containsKey(MediaFormat.KEY_DURATION)) {
                durationUs = inputFormat.getLong(MediaFormat.KEY_DURATION);
            }
            int targetBitRate = bitRate(width, height);
            // With a known source rate, a target that is not lower ends the work early. For
            // example, 1280x720 needs 921600, and a source at 800000 bit/s returns false.
            if (sourceBitRate > 0 && targetBitRate >= sourceBitRate) {
                // The source is already at or below the asked rate.
                return false;
            }

            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The orientation hint must be set before the muxer starts.
            muxer.setOrientationHint(rotation);

            audioExtractor = new MediaExtractor();
            audioExtractor.setDataSource(sourcePath);
            int audioTrack = findTrack(audioExtractor, "audio/");
            int muxerAudioTrack = -1;
            if (audioTrack >= 0) {
                audioExtractor.selectTrack(audioTrack);
                // Tracks can only be added before muxer.start, so the audio track is registered
                // here, ahead of the video track that is added when the encoder reports its
                // format.
                muxerAudioTrack = muxer.addTrack(audioExtractor.getTrackFormat(audioTrack));
            }

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, targetBitRate);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The surface is created between configure and start, as MediaCodec requires for
            // surface input.
            inputSurface = encoder.createInputSurface();
            encoder.start();

            // The muxer's hint turns the picture; the decoder draws it unturned onto the encoder's surface.
            inputFormat.setInteger(MediaFormat.KEY_ROTATION, 0);
            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            // Giving the decoder the encoder's surface means a releaseOutputBuffer with render set
            // to true hands that frame straight to the encoder.
            decoder.configure(inputFormat, inputSurface, null, 0);
            decoder.start();

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            int muxerVideoTrack = -1;
            float lastPercent = -1;
            while (!encoderDone) {
                // 1. Feed the decoder with samples of the source.
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        // readSampleData returns -1 once the track has no more samples; a null
                        // buffer is treated the same way.
                        int size = buffer == null ? -1 : videoExtractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            // The end of the stream is signalled with an empty buffer that carries
                            // the end-of-stream flag.
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, videoExtractor.getSampleTime(), 0);
                            videoExtractor.advance();
                        }
                    }
                }
                // 2. Render decoded frames onto the encoder's surface.
                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        // Empty buffers, such as a bare end-of-stream buffer, are released without
                        // rendering.
                        boolean render = info.size > 0;
                        decoder.releaseOutputBuffer(index, render);
                        if (render && listener != null && durationUs > 0) {
                            // Progress comes from the frame's timestamp over the duration. For
                            // example, 6240000 µs of 12480000 µs gives 50.
                            float percent = Math.min(100f, info.presentationTimeUs * 100f / durationUs);
                            // lastPercent starts at -1, so the first frame at 0% is already
                            // reported.
                            if (percent - lastPercent >= 1f) {
                                lastPercent = percent;
                                listener.onProgress(percent);
                            }
                        }
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            decoderDone = true;
                            // With surface input there is no buffer to flag, so the encoder is
                            // told directly that no more frames will come; its own end-of-stream
                            // buffer later ends the loop.
                            encoder.signalEndOfInputStream();
                        }
                    }
                }
                // 3. Write what the encoder has made.
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // Any other negative index, such as try-again-later, falls through and the loop
                // runs again.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (muxerStarted) {
                        throw new IllegalStateException("encoder format changed twice");
                    }
                    // The encoder's output format carries its codec data, so the video track can
                    // only be added, and the muxer started, at this point.
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(index);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        // The codec data already went to the muxer with the format.
                        info.size = 0;
                    }
                    // Encoded data that arrives before the muxer has started is dropped.
                    if (info.size > 0 && encoded != null && muxerStarted) {
                        // Position and limit mark only the valid bytes of the output buffer for
                        // the muxer.
                        encoded.position(info.offset);
                        encoded.limit(info.offset + info.size);
                        muxer.writeSampleData(muxerVideoTrack, encoded, info);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoderDone = true;
                    }
                }
            }
            // If the encoder never reported a format, nothing was written, and false makes
            // convertVideo discard the temp file.
            if (!muxerStarted) {
                return false;
            }

            // 4. Copy the audio samples unchanged.
            if (muxerAudioTrack >= 0) {
                // One buffer is reused for every audio sample, sized by audioBufferSize.
                ByteBuffer buffer = ByteBuffer.allocate(audioBufferSize(audioExtractor.getTrackFormat(audioTrack)));
                MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
                while (true) {
                    int size = audioExtractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    // Samples are read at offset 0 of the buffer, and an extractor sync sample is
                    // marked as a key frame for the muxer.
                    audioInfo.set(0, size, audioExtractor.getSampleTime(),
                            (audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(muxerAudioTrack, buffer, audioInfo);
                    audioExtractor.advance();
                }
            }
            if (listener != null) {
                listener.onProgress(100f);
            }
            return true;
        } finally {
            if (decoder != null) {
                try {
                    // stop can throw if the codec never reached the running state; release is
                    // still called.
                    decoder.stop();
                } catch (Exception ignored) {
                }
                decoder.release();
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (Exception ignored) {
                }
                encoder.release();
            }
            if (inputSurface != null) {
                inputSurface.release();
            }
            if (muxer != null) {
                try {
                    // The muxer is stopped only if it was started, since stopping one that was
                    // never started throws.
                    if (muxerStarted) {
                        muxer.stop();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "muxer stop failed", e);
                }
                muxer.release();
            }
            videoExtractor.release();
            if (audioExtractor != null) {
                audioExtractor.release();
            }
        }
    }

    /**
     * Returns the first track whose MIME type starts with the prefix, or -1 if there is none.
     */
    private static int findTrack(MediaExtractor extractor, String mimePrefix) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(mimePrefix)) {
                return i;
            }
        }
        return -1;
    }

    private static int audioBufferSize(MediaFormat format) {
        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
            // The track's declared maximum sample size is used, but never less than 65536 bytes;
            // without that key, 262144 bytes.
            return Math.max(format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE), 64 * 1024);
        }
        return 256 * 1024;
    }

    /**
     * Surrounding spaces are ignored; null or text that is not a number gives 0.
     */
    private static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
