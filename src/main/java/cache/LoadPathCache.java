/*
 * Caches load paths by the triple of data, resource and transcode classes, with reads and writes
 * locked on the map. A stored null becomes a shared sentinel, so get returns null only for a
 * triple never put, and isEmptyPath tells a recorded miss from a real path. get recycles one key
 * object between calls.
 */
package cache;

import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.DecodePath;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import androidx.collection.ArrayMap;

public class LoadPathCache {

   // stored in place of a null path, so a known miss can be told apart from an absent entry
   private static final LoadPath<?, ?, ?> EMPTY_PATH =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new UnitTranscoder<>(),
                                    null)),
                    null);


    private final ArrayMap<MultiClassKey,LoadPath<?,?,?>> loadPaths = new ArrayMap<>();
    // one lookup key kept for reuse between calls to get()
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();

    private MultiClassKey obtainKey(Class<?> dataClass,Class<?> resourceClass,Class<?> transcodeClass){
        // getAndSet(null) hands the cached key to one caller only, so concurrent lookups never
        // mutate the same key; a caller that finds it taken allocates a new one.
        MultiClassKey key = reusableKey.getAndSet(null);
        if(key==null){
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
    @SuppressWarnings("unchecked")
    public<Data,TResource,Transcode> LoadPath<Data,TResource,Transcode> get(Class<Data> dataClass,Class<TResource> resourceClass,Class<Transcode> transcodeClass){
        LoadPath<Data,TResource,Transcode> result;
        MultiClassKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        synchronized (loadPaths){
            // The cast is unchecked: the caller must have put a path whose types match the three
            // classes.
            result = (LoadPath<Data,TResource,Transcode>)loadPaths.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?,?,?> loadPath){
        //noinspection unchecked,rawtypes
        synchronized (loadPaths){
            // A fresh key is stored because the recycled key is mutated by each later get and
            // would corrupt this entry.
            loadPaths.put(
                    new MultiClassKey(dataClass,resourceClass,transcodeClass),loadPath==null ? EMPTY_PATH : loadPath);
        }
    }


    public boolean isEmptyPath(LoadPath<?,?,?> path){
        return EMPTY_PATH.equals(path);
    }
}
