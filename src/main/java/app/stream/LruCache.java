/*
 * A size-bounded cache that evicts the least recently used entries. The LinkedHashMap runs in
 * access order, so get and put move a key to the end and iteration starts at the eldest entry. put
 * adds the item's size to currentSize, then trims from the front until the total fits maxSize.
 * Dropped values, and replaced values that are not equal to the new one, are reported through
 * onItemEvicted, and subclasses set item sizes through getItemSize.
 */
package app.stream;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    private final Map<T, LruCache.Entry<Y>> map;
    private final long initialMaxSize;
    private long maxSize;
    private long currentSize;

    public LruCache(long size) {
        this.map = new LinkedHashMap<>(100, 0.75F, true);
        this.initialMaxSize = size;
        this.maxSize = size;
    }

    public synchronized Y get(T key) {
        LruCache.Entry<Y> value = this.map.get(key);
        return value != null?value.value:null;
    }

    public synchronized Y put(T key, Y item) {
        int itemSize = this.getItemSize(item);
        // An item as large as the whole cache is not stored and goes straight to onItemEvicted,
        // and any current entry for the key stays untouched; with the default size 1 and a maxSize
        // of 1, nothing is cached.
        if(itemSize >= this.maxSize) {
            this.onItemEvicted(key, item);
            return null;
        } else {
            if(item != null) {
                this.currentSize += itemSize;
            }

            LruCache.Entry<Y> old = this.map.put(key, item != null?new LruCache.Entry<>(item, itemSize):null);
            if(old != null) {
                this.currentSize -= old.size;
                if(!old.value.equals(item)) {
                    this.onItemEvicted(key, old.value);
                }
            }

            this.evictToMaxSize();
            return old != null?old.value:null;
        }
    }

    public synchronized Y remove(T key) {
        LruCache.Entry<Y> value = this.map.remove(key);
        if(value == null) {
            return null;
        } else {
            this.currentSize -= value.size;
            return value.value;
        }
    }

    /**
     * The default size of 1 makes maxSize a count of entries; for example, with maxSize 3 a fourth
     * put drops the least recently used key.
     */
    protected int getItemSize(Y item) {
        return 1;
    }

    protected void onItemEvicted(T key, Y item) {
    }

    protected synchronized void trimToSize(long size) {
        while(this.currentSize > size) {
            Iterator<Map.Entry<T, LruCache.Entry<Y>>> eldest = this.map.entrySet().iterator();
            Map.Entry<T, LruCache.Entry<Y>> toRemove = eldest.next();
            LruCache.Entry<Y> value = toRemove.getValue();
            this.currentSize -= value.size;
            T key = toRemove.getKey();
            eldest.remove();
            this.onItemEvicted(key, value.value);
        }

    }

    private void evictToMaxSize() {
        this.trimToSize(this.maxSize);
    }

    public void evictAll() {
        this.trimToSize(0L);
    }

    public synchronized long getMaxSize() {
        return this.maxSize;
    }

    static final class Entry<Y> {
        final Y value;
        final int size;

        Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
