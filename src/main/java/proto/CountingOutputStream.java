/*
 * Output stream that discards its data and only counts the bytes written, so a length can be
 * measured without buffering.
 */
package proto;

import java.io.OutputStream;

/** Utility to count written bytes in stream. */
public final class CountingOutputStream extends OutputStream {
    public long byteCount;

    @Override
    public final void write(int b) {
        byteCount += 1L;
    }

    @Override
    public final void write(byte[] arr) {
        byteCount += arr.length;
    }

    @Override
    public final void write(byte[] arr, int off, int len) {
        // The last test catches int overflow: off 1 and len Integer.MAX_VALUE sum to a negative
        // number and are rejected.
        if (off < 0
                || off > arr.length
                || len < 0
                || off + len > arr.length
                || off + len < 0) {
            throw new IndexOutOfBoundsException();
        }
        byteCount += len;
    }
}
