/*
 * Reads an audio stream in 2048-byte chunks and feeds each chunk to id3Reader, after zzd has
 * decided whether the data looks like this format. zzd first skips the leading tags, then needs
 * several back-to-back frame headers before it accepts the stream. zze must be called before zzf,
 * because zzf needs the stored output. zzg resets the reader and stores a new time offset, which
 * the next zzf call applies.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzpr;
import com.google.android.gms.internal.ads.zzps;
import com.google.android.gms.internal.ads.zzpu;
import com.google.android.gms.internal.ads.zzpx;

public final class AdtsExtractor implements zzpr {
    public static final zzpx FACTORY = DefaultExtractors.FACTORY;

    public final Id3Reader id3Reader = new Id3Reader(true, null);

    public final ParsableByteArray frameBuffer = new ParsableByteArray(2048);

    /**
     * Set once, by the first zzd call, to the byte offset after the leading tags; -1 means not yet
     * set.
     */
    public long firstFramePosition = -1L;

    public final ParsableByteArray headerBuffer = new ParsableByteArray(10);

    /**
     * Reads bits straight out of headerBuffer's backing array, so every peek into
     * headerBuffer.data can be parsed here.
     */
    public final ParsableBitArray bitReader = new ParsableBitArray(this.headerBuffer.data, this.headerBuffer.data.length);

    public zzpu extractorOutput;

    public long timeOffset;

    public boolean started;

    public boolean seekMapSent;

    public AdtsExtractor(int flags) {
    }

    @Override
    public final boolean zzd(zzps input) {
        int startPosition = 0;

        // skip any leading ID3 tags
        while (true) {
            ((ExtractorInput) input).zzh(this.headerBuffer.data, 0, 10, false);
            this.headerBuffer.setPosition(0);

            // The loop repeats while the first three bytes equal 4801587, one pass per tag.
            if (this.headerBuffer.readUnsignedInt24() != 4801587) {
                break;
            }
            this.headerBuffer.skipBytes(3);
            // The tag body size excludes the 10 header bytes, so both are added; a 1000-byte body
            // moves startPosition to 1010.
            int synchSafeInt = this.headerBuffer.readSynchSafeInt();
            startPosition += synchSafeInt + 10;
            ((ExtractorInput) input).skipFully(synchSafeInt, false);
        }
        input.zzl();
        ((ExtractorInput) input).skipFully(startPosition, false);
        if (this.firstFramePosition == -1L) {
            this.firstFramePosition = startPosition;
        }
        // currentPosition is the candidate start of the first frame; a failed match moves it one
        // byte further on.
        int currentPosition = startPosition;
        while (true) {
            int validFrames = 0;
            int validFramesSize = 0;
            while (true) {
                ((ExtractorInput) input).zzh(this.headerBuffer.data, 0, 2, false);
                this.headerBuffer.setPosition(0);
                // The two bytes, masked with 65526, must equal 65520 to count as a frame header.
                if ((this.headerBuffer.readUnsignedShort() & 65526) == 65520) {
                    // The count is checked before the current frame's length is added, so at the
                    // fourth match validFramesSize covers only three frames and must exceed 188.
                    if (++validFrames >= 4 && validFramesSize > 188) {
                        return true;
                    }
                    ((ExtractorInput) input).zzh(this.headerBuffer.data, 0, 4, false);
                    this.bitReader.setPosition(14);
                    int frameLength = this.bitReader.readBits(13);
                    // A length of 6 or less cannot cover the header bytes already peeked, so the
                    // stream is rejected.
                    if (frameLength <= 6) {
                        return false;
                    }
                    ((ExtractorInput) input).skipFully(frameLength - 6, false);
                    validFramesSize += frameLength;
                } else {
                    // On a mismatch both counters restart at the next byte; a search reaching 8192
                    // bytes past startPosition rejects the stream.
                    input.zzl();
                    currentPosition++;
                    if (currentPosition - startPosition >= 8192) {
                        return false;
                    }
                    ((ExtractorInput) input).skipFully(currentPosition, false);
                    break;
                }
            }
        }
    }

    @Override
    public final void zze(zzpu output) {
        this.extractorOutput = output;
        // Registers the reader with the output before output.zzbj() is called.
        this.id3Reader.zzb(output, new SampleQueueConfig(Integer.MIN_VALUE, 0, 1));
        output.zzbj();
    }

    @Override
    public final int zzf(zzps input, PositionHolder positionHolder) throws ParserException {
        ParcelUtils.checkNotNull(this.extractorOutput);
        int bytesRead = input.zza(this.frameBuffer.data, 0, 2048);
        if (!this.seekMapSent) {
            // Sent once, before the first chunk is handled, even when that read returns -1.
            this.extractorOutput.zzbk(new ConstantSeekMap(-9223372036854775807L, 0L));
            this.seekMapSent = true;
        }
        // -1 from the read is passed on as the end-of-input result; 0 means more data may follow.
        if (bytesRead == -1) {
            return -1;
        }
        this.frameBuffer.setPosition(0);
        this.frameBuffer.setLimit(bytesRead);
        // Only the first chunk after a start or a zzg call gives the stored offset to the reader.
        if (!this.started) {
            this.id3Reader.timeOffset = this.timeOffset;
            this.started = true;
        }
        this.id3Reader.zzd(this.frameBuffer);
        return 0;
    }

    @Override
    public final void zzg(long position, long timeUs) {
        // Clearing started makes the next read pass the new timeUs offset to id3Reader.
        this.started = false;
        this.id3Reader.zza();
        this.timeOffset = timeUs;
    }
}
