/*
 * Tracks how far an AudioTrack has played, in frames and microseconds. start binds a track and
 * resets the position state, and it must run before getPlaybackHeadPosition, which requires a
 * non-null track. getPlaybackHeadPosition reads the track's 32-bit head counter as unsigned and
 * extends it to 64 bits by counting wraparounds in headWrapCount. On SDK 29 and below it holds the
 * last reading through a zero-reading stall. Once stopTimestampUs is set, it extrapolates from the
 * stored timestamp frame instead of querying the track.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zznc;

import java.lang.reflect.Method;
import java.util.Objects;

public final class AudioPositionTracker {
    public final zznc timingCallback;
    public final long[] listenerBuffer;

    public AudioTrack audioTrack;
    public int outputFrameSize;
    public long bufferDurationUs;
    public int pcmFrameSize;
    public AudioTimestampSnapshot timestampSnapshot;
    public boolean hasTimestamp;
    public long startTimeUs;
    public long pauseStartUs;
    public boolean isPaused;
    public long stopTimestampUs;
    public long totalPausedUs;
    public int sampleRate;
    public long lastPlayPosUs;
    public long timestampLatencyUs;
    public long timestampPositionUs;
    public long lastRawHeadPosition;
    public long timestampFramePosition;
    public long headWrapCount;
    public long lastSampleCount;
    public long stallStartTimeMs;
    public long lastStallVerdictUs;
    public int stallKillCount;
    public int stallState;
    public long lastPositionFrames;
    public float volume;
    public Method getLatencyMethod;
    public boolean isOutputPcm;
    public boolean hasPendingStop;

    public AudioPositionTracker(zznc timingCallback) {
        this.timingCallback = timingCallback;
        // getLatency is looked up by reflection only on SDK 18 and above; if the lookup fails, the
        // field stays null.
        if (ArrayUtils.sdkInt >= 18) {
            try {
                getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
            } catch (NoSuchMethodException noSuchMethodException) {
            }
        }

        listenerBuffer = new long[10];
    }

    public final void start(AudioTrack audioTrack, boolean passthrough, int encoding, int pcmFrameSize, int outputFrameSize) {
        this.audioTrack = audioTrack;
        this.pcmFrameSize = pcmFrameSize;
        this.outputFrameSize = outputFrameSize;
        // A new snapshot is created for each bound track, so a previous track's snapshot is not
        // carried over.
        timestampSnapshot = new AudioTimestampSnapshot(audioTrack);
        // sampleRate must be read before the next line, because framesToDurationUs divides by it.
        sampleRate = audioTrack.getSampleRate();
        isOutputPcm = ArrayUtils.isPcmEncoding(encoding);
        // For PCM output, the buffer's frame count comes from integer division: 17640 / 4 = 4410
        // frames, which at 44100 Hz is 100000 µs. For non-PCM output, the -9223372036854775807
        // marker leaves the duration unset, the same marker the stop and stall checks compare
        // against.
        bufferDurationUs = isOutputPcm ? this.framesToDurationUs(outputFrameSize / pcmFrameSize) : -9223372036854775807L;
        lastRawHeadPosition = 0L;
        headWrapCount = 0L;
        hasPendingStop = false;
        stopTimestampUs = -9223372036854775807L;
        stallStartTimeMs = -9223372036854775807L;
        pauseStartUs = 0L;
        lastPositionFrames = 0L;
        volume = 1.0F;
    }

    public final long framesToDurationUs(long frames) {
        // Multiplying before dividing keeps sub-second precision: 24000 frames at 48000 Hz gives
        // 500000 µs. A sampleRate of 0 throws ArithmeticException.
        return frames * 1000000L / this.sampleRate;
    }

    public final long getPlaybackHeadPosition() {
        AudioTrack track = audioTrack;
        Objects.requireNonNull(track);
        // After a stop timestamp is set, the track is not queried. The position is extrapolated
        // from timestampFramePosition by the wall time elapsed since the stop, and it is capped at
        // timestampPositionUs.
        if (stopTimestampUs != -9223372036854775807L) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long stopTimestamp = stopTimestampUs;
            int rate = sampleRate;
            long positionLimit = timestampPositionUs;
            long framePosition = timestampFramePosition;
            // elapsedRealtime is in ms, so it is scaled to µs before subtracting. For example,
            // 500000 µs elapsed at 48000 Hz adds 24000 frames.
            long elapsedFrames = (elapsedRealtime * 1000L - stopTimestamp) * (long) rate / 1000000L;
            return Math.min(positionLimit, framePosition + elapsedFrames);
        } else {
            int playState = track.getPlayState();
            // In the AudioTrack API, state 1 is PLAYSTATE_STOPPED, which reports position 0.
            if (playState == 1) {
                return 0L;
            } else {
                // Masking treats the int as unsigned, so a reading of -1 becomes 4294967295
                // instead of a negative position.
                long rawHeadPosition = (long) track.getPlaybackHeadPosition() & 0xFFFFFFFFL;
                if (ArrayUtils.sdkInt <= 29) {
                    // On SDK 29 and below, a zero reading after a positive one while playing
                    // (state 3, PLAYSTATE_PLAYING) counts as a stall. The previous raw reading is
                    // returned, and the stall start time is recorded only once.
                    if (rawHeadPosition == 0L && lastRawHeadPosition > 0L && playState == 3) {
                        if (stallStartTimeMs == -9223372036854775807L) {
                            stallStartTimeMs = SystemClock.elapsedRealtime();
                        }
                        return this.lastRawHeadPosition;
                    }
                    // Any other reading ends a stall, so the next zero reading starts a fresh
                    // stall timer.
                    stallStartTimeMs = -9223372036854775807L;
                }

                // A smaller reading than last time means the 32-bit counter wrapped. For example,
                // last 4294967290 and now 5 raises headWrapCount to 1 and returns 5 + 2^32 =
                // 4294967301.
                if (lastRawHeadPosition > rawHeadPosition) {
                    ++headWrapCount;
                }

                lastRawHeadPosition = rawHeadPosition;
                return rawHeadPosition + (headWrapCount << 32);
            }
        }
    }
}
