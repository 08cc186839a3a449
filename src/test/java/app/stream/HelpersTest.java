/*
 * Tests five helpers with plain JUnit: a size-bounded LRU cache, a stream that stops at its mark
 * limit, a reusable stream wrapper that records read failures, disk cache keys fed into a SHA-256
 * digest, and a cache of load paths that also stores misses. Each test builds its objects fresh
 * and checks results step by step, so each assertion depends on the calls before it.
 */
package app.stream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import org.junit.Test;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.signature.EmptySignature;
import app.signature.ObjectKey;
import cache.LoadPathCache;

/** Jobs 13 to 17: LRU cache, mark-limited and recyclable streams, cache keys, load path cache. */
public class HelpersTest {

    /**
     * Sizes each item by its string length and logs each eviction as "key=item", so tests can
     * check both what left the cache and in which order.
     */
    private static final class RecordingCache extends LruCache<String, String> {
        final List<String> evicted = new ArrayList<>();

        RecordingCache(long size) {
            super(size);
        }

        @Override
        protected int getItemSize(String item) {
            return item.length();
        }

        @Override
        protected void onItemEvicted(String key, String item) {
            evicted.add(key + "=" + item);
        }
    }

    @Test
    public void lruCacheEvictsLeastRecentlyUsedFirst() {
        // Capacity 4 with one-character items: a, b and c fill 3, and reading a makes b the least
        // recently used, so putting "d" (size 2, total 5) evicts only b and brings the total back
        // to 4.
        RecordingCache cache = new RecordingCache(4);
        cache.put("a", "1");
        cache.put("b", "2");
        cache.put("c", "3");
        assertEquals("1", cache.get("a"));
        cache.put("d", "44");
        assertEquals(List.of("b=2"), cache.evicted);
        assertNull(cache.get("b"));
        assertEquals("1", cache.get("a"));

        // replacing with an equal item is no eviction, with another item it is
        assertEquals("1", cache.put("a", "1"));
        // put returns the previous item in both cases; only the replacement by a different item
        // "5" is logged, as the second eviction "a=1".
        assertEquals("1", cache.put("a", "5"));
        assertEquals("a=1", cache.evicted.get(1));

        // an item as large as the cache is refused and reported; the old entry stays
        assertNull(cache.put("a", "large"));
        // The five-character "large" exceeds the capacity of 4, so put returns null and reports it
        // through onItemEvicted without storing it.
        assertEquals("a=large", cache.evicted.get(2));
        assertEquals("5", cache.get("a"));

        // remove returns the removed item once, then null.
        assertEquals("44", cache.remove("d"));
        assertNull(cache.remove("d"));
        cache.put("e", "6");
        cache.evicted.clear();
        // evictAll reports the remaining entries from least to most recently used: c untouched
        // since its put, a last read after its replacement, e put last.
        cache.evictAll();
        assertEquals(List.of("c=3", "a=5", "e=6"), cache.evicted);
    }

    @Test
    public void limitedStreamStopsAtTheMarkUntilReset() throws IOException {
        LimitedInputStream in = new LimitedInputStream(
                new BufferedInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10})));
        assertEquals(1, in.read());
        // After byte 1 is read, mark(4) leaves four bytes readable: available reports 4, the read
        // takes 2, 3 and 4, skip(5) gets only byte 5, and reads and skips then act as at end of
        // stream.
        in.mark(4);
        assertEquals(4, in.available());
        byte[] buffer = new byte[8];
        assertEquals(3, in.read(buffer, 0, 3));
        assertEquals(1, in.skip(5));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 8));
        assertEquals(0, in.skip(1));
        // reset goes back to the mark and lifts the limit: bytes 2 to 10 come as 8 plus 1, then
        // the real end of the data.
        in.reset();
        assertEquals(9, in.read(buffer, 0, 8) + in.read(buffer, 0, 8));
        assertEquals(-1, in.read());
    }

    @Test
    public void recyclableStreamDelegatesRecordsFailuresAndIsReused() throws IOException {
        // Reads and skips pass through to the wrapped stream: 7 is read, 8 skipped, and 9 is the
        // one byte left for the four-byte array.
        RecyclableInputStream in = RecyclableInputStream.obtain(new ByteArrayInputStream(new byte[]{7, 8, 9}));
        assertEquals(7, in.read());
        assertEquals(1, in.skip(1));
        assertEquals(1, in.read(new byte[4]));
        assertNull(in.getException());
        in.release();

        IOException failure = new IOException("broken");
        // After release, obtain hands back the same wrapper object around the new stream, as
        // assertSame confirms.
        RecyclableInputStream again = RecyclableInputStream.obtain(new InputStream() {
            @Override
            public int read() throws IOException {
                throw failure;
            }
        });
        assertSame(in, again);
        try {
            again.read();
        } catch (IOException e) {
            assertSame(failure, e);
        }
        // The wrapper keeps the exact IOException its source threw, and rethrows that same object
        // to the caller.
        assertSame(failure, again.getException());
        again.release();
        // A wrapper obtained after release starts with no recorded exception.
        assertNull(RecyclableInputStream.obtain(new ByteArrayInputStream(new byte[0])).getException());
    }

    @Test
    public void objectKeyDigestsItsTextAndEmptySignatureNothing() throws Exception {
        // ObjectKey(42) feeds the digest the text "42" in Key.CHARSET, so its SHA-256 equals a
        // fresh digest of those bytes; equality and hashCode follow the wrapped object, so 42 and
        // "42" differ.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new ObjectKey(42).updateDiskCacheKey(digest);
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("42".getBytes(Key.CHARSET));
        assertArrayEquals(expected, digest.digest());
        assertEquals(new ObjectKey("x"), new ObjectKey("x"));
        assertEquals(new ObjectKey("x").hashCode(), "x".hashCode());
        assertNotEquals(new ObjectKey(42), new ObjectKey("42"));

        EmptySignature.getInstance().updateDiskCacheKey(digest);
        // digest() resets the MessageDigest, so after EmptySignature adds nothing the result
        // equals the hash of no input; getInstance returns one shared object.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
        assertSame(EmptySignature.getInstance(), EmptySignature.getInstance());
    }

    @Test
    public void loadPathCacheStoresPathsAndRecordedMisses() {
        // The stored path has a single String-to-String decode path with no decoders and a unit
        // transcoder.
        LoadPathCache cache = new LoadPathCache();
        LoadPath<String, String, String> path = new LoadPath<>(String.class, String.class, String.class,
                Collections.singletonList(new DecodePath<>(String.class, String.class, String.class,
                        Collections.emptyList(), new UnitTranscoder<>(), null)), null);
        cache.put(String.class, String.class, String.class, path);
        // Putting null records a miss: get then returns a placeholder that isEmptyPath recognizes,
        // while a key never put returns null.
        cache.put(Integer.class, String.class, String.class, null);

        assertSame(path, cache.get(String.class, String.class, String.class));
        assertFalse(cache.isEmptyPath(path));
        assertTrue(cache.isEmptyPath(cache.get(Integer.class, String.class, String.class)));
        assertNull(cache.get(String.class, Integer.class, String.class));
    }
}
