/*
 * Configures a SearchSeeker from stream metadata: a time-to-sample mapping, a frame timestamp
 * seeker, duration, total samples, the byte range to search, an estimated frame size and a minimum
 * search step.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzph;

public final class ChunkedSeekSource extends SearchSeeker {
    public ChunkedSeekSource(StreamMetadata parser, int frameMarker, long startPosition, long endPosition) {
        // With maxFrameSize 1000 and minFrameSize 200, the estimate is 1200 / 2 + 1 = 601. Without
        // a known maxFrameSize, fixed 4096-sample blocks with 2 channels of 16 bits give 4096 * 2
        // * 16 / 8 + 64 = 16448. The last argument is never below 6.
        super(
                (zzph) timeUs -> parser.getSampleNumber(timeUs),
                new FrameTimestampSeeker(parser, frameMarker),
                parser.getDurationUs(),
                parser.totalSamples,
                startPosition,
                endPosition,
                parser.maxFrameSize > 0
                    ? ((long) parser.maxFrameSize + parser.minFrameSize) / 2L + 1L
                    : (parser.minBlockSize == parser.maxBlockSize && parser.minBlockSize > 0 ? parser.minBlockSize : 4096L)
                        * parser.channels * parser.bitsPerSample / 8L + 64L,
                Math.max(6, parser.minFrameSize));
    }
}
