/*
 * Pools InputStream wrappers: obtain takes one from a shared queue, or creates one, and points it
 * at a source stream; release clears it and returns it to the queue. All other calls forward to
 * the source. Reads and skip store any IOException before rethrowing it, so it can be checked
 * later through getException. A released instance has no stream, so it must not be used until
 * obtain hands it out again.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

import com.bumptech.glide.util.Util;

public final class RecyclableInputStream extends InputStream {
    /**
     * Shared by all instances; obtain and release touch it only while synchronized on it.
     */
    private static final Queue<RecyclableInputStream> POOL = Util.createQueue(0);
    private IOException exception;
    private InputStream    stream;

    public static RecyclableInputStream obtain(InputStream source) {
        RecyclableInputStream instance;
        synchronized(POOL) {
            instance = POOL.poll();
        }

        if(instance == null) {
            instance = new RecyclableInputStream();
        }

        instance.setStream(source);
        return instance;
    }

    @Override
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public void close() throws IOException {
        // Closes the source only; the wrapper does not go back to the pool until release is
        // called.
        this.stream.close();
    }

    public IOException getException() {
        return this.exception;
    }

    @Override
    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
        	return this.stream.read();
		} catch (IOException e) {
			// Only the reads and skip record failures; errors from available, close, mark or reset
			// just propagate.
			exception = e;
			throw e;
		}
    }
    
    @Override
	public synchronized void reset() throws IOException {
		this.stream.reset();
	}
    
    @Override
    public long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }


    @Override
    public int read(byte[] buffer) throws IOException {
        int value;

        try {
            value = this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return value;
    }
    
    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    	int value;

        try {
            value = this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }

        return value;
    }

    public void release() {
        this.exception = null;
        this.stream = null;
        synchronized(POOL) {
            POOL.offer(this);
        }
    }


    RecyclableInputStream() {
    }

    void setStream(InputStream value) {
        this.stream = value;
    }
}
