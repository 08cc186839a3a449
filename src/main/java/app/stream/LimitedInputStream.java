/*
 * Caps reads after a mark to that mark's readlimit, so reading never goes past what reset can
 * rewind. A limit of Integer.MIN_VALUE means no cap: mark sets the cap, each read or skip
 * subtracts what it consumed, and reset clears it again.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    private int limit = Integer.MIN_VALUE;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int available() throws IOException {
        return this.limit == Integer.MIN_VALUE?super.available():Math.min(this.limit, super.available());
    }

    private void consume(long numBytes) {
        // End of stream (-1) is skipped here so that it cannot raise the remaining cap.
        if(this.limit != Integer.MIN_VALUE && numBytes != -1L) {
            this.limit = (int)(this.limit - numBytes);
        }

    }

    /**
     * Returns -1 once the cap is used up, and otherwise the request clipped to the cap; for
     * example, after mark(10) and 7 bytes read, a request for 64 bytes gets 3.
     */
    private long bound(long numBytes) {
        if(this.limit == 0) {
            return -1L;
        } else {
            return this.limit != Integer.MIN_VALUE && numBytes > this.limit?this.limit:numBytes;
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.limit = readlimit;
    }

    @Override
    public int read() throws IOException {
        if(this.bound(1L) == -1L) {
            return -1;
        } else {
            int returned = super.read();
            this.consume(1L);
            return returned;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        long bound = this.bound(n);
        if(bound == -1L) {
            // At the cap nothing is skipped, and 0 is reported rather than -1.
            return 0L;
        } else {
            long skipped = super.skip(bound);
            this.consume(skipped);
            return skipped;
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int bound = (int)this.bound(byteCount);
        if(bound == -1) {
            return -1;
        } else {
            int returned = super.read(buffer, byteOffset, bound);
            this.consume(returned);
            return returned;
        }
    }
}
