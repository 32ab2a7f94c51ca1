/*
 * Collects written bytes in a list of sealed chunks plus one current buffer, so large outputs grow
 * without recopying earlier data. Writes fill the buffer until it is full, then flushBuffer moves
 * it into the chunk list and allocates a larger one; toByteString seals the partly filled buffer
 * and joins all chunks. Both write methods and toByteString synchronize on the instance.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;

public final class ChunkedByteOutput extends OutputStream {

    public static final byte[] EMPTY = new byte[0];
    public final int chunkSize;
    public final ArrayList<ByteString> chunks;
    public byte[] buffer;
    public int count;
    /**
     * Total bytes already moved into chunks; flushedSize + count is the total written.
     */
    public int flushedSize;

    public ChunkedByteOutput(int size) {
        this.chunkSize = 128;
        this.chunks = new ArrayList<>();
        this.buffer = new byte[128];
    }

    public final synchronized ByteString toByteString() {
        int size = this.count;
        byte[] current = this.buffer;
        int length = current.length;
        // A partly filled buffer is copied at its exact length and kept for more writes, while a
        // full buffer is handed over as is and replaced by EMPTY, whose length 0 makes the next
        // write flush.
        if (size < length) {
            if (size > 0) {
                byte[] copy = new byte[size];
                System.arraycopy(current, 0, copy, 0, Math.min(length, size));
                this.chunks.add(new LiteralByteString(copy));
            }
        } else {
            this.chunks.add(new LiteralByteString(current));
            this.buffer = EMPTY;
        }
        // count is reset so the same bytes are not sealed again by a later call.
        this.flushedSize += this.count;
        this.count = 0;
        return ByteString.copyFrom(this.chunks);
    }

    public final void flushBuffer(int minSize) {
        // Expects a full buffer, since the whole array becomes a chunk regardless of count.
        this.chunks.add(new LiteralByteString(this.buffer));
        int length = this.flushedSize + this.buffer.length;
        this.flushedSize = length;
        // The new size is the largest of chunkSize, minSize and half the total flushed; after
        // three full 128-byte buffers, flushedSize is 384 and the next buffer holds 192 bytes.
        this.buffer = new byte[Math.max(this.chunkSize, Math.max(minSize, length >>> 1))];
        this.count = 0;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[2];
        args[0] = Integer.toHexString(System.identityHashCode(this));
        synchronized (this) {
            args[1] = Integer.valueOf(this.flushedSize + this.count);
        }
        return String.format("<ByteString.Output@%s size=%d>", args);
    }

    @Override
    public final synchronized void write(int oneByte) {
        if (this.count == this.buffer.length) {
            flushBuffer(1);
        }
        byte[] current = this.buffer;
        int pos = this.count;
        this.count = pos + 1;
        current[pos] = (byte) oneByte;
    }

    @Override
    public final synchronized void write(byte[] data, int offset, int length) {
        byte[] current = this.buffer;
        int capacity = current.length;
        int pos = this.count;
        int free = capacity - pos;
        if (length <= free) {
            System.arraycopy(data, offset, current, pos, length);
            this.count += length;
            return;
        }
        // Fills the remaining space first, then flushes with rest as the minimum size so the new
        // buffer takes all leftover bytes in one copy.
        System.arraycopy(data, offset, current, pos, free);
        int rest = length - free;
        flushBuffer(rest);
        System.arraycopy(data, offset + free, this.buffer, 0, rest);
        this.count = rest;
    }
}
