/*
 * Stands in for libcore.io.DiskLruCache, the disk LRU cache that RxCache imports under this package.
 * It hands every call on to com.jakewharton.disklrucache.DiskLruCache (com.jakewharton:disklrucache),
 * which has the same API in another package. That library only accepts keys matching [a-z0-9_-]{1,64},
 * so keys are lower-cased, other characters become '_' and long keys are cut to 64 characters.
 */
package libcore.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class DiskLruCache {

    private static final int MAX_KEY_LENGTH = 64;

    private final com.jakewharton.disklrucache.DiskLruCache cache;

    private DiskLruCache(com.jakewharton.disklrucache.DiskLruCache cache) {
        this.cache = cache;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize)
            throws IOException {
        return new DiskLruCache(com.jakewharton.disklrucache.DiskLruCache.open(directory, appVersion,
                valueCount, maxSize));
    }

    /**
     * Returns a snapshot of the entry named key, or null if it does not exist or is not readable.
     */
    public Snapshot get(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = cache.get(toKey(key));
        return snapshot == null ? null : new Snapshot(snapshot);
    }

    /**
     * Returns an editor for the entry named key, or null if another edit is in progress.
     */
    public Editor edit(String key) throws IOException {
        com.jakewharton.disklrucache.DiskLruCache.Editor editor = cache.edit(toKey(key));
        return editor == null ? null : new Editor(editor);
    }

    public void flush() throws IOException {
        cache.flush();
    }

    static String toKey(String key) {
        String k = key.toLowerCase(Locale.US).replaceAll("[^a-z0-9_-]", "_");
        return k.length() > MAX_KEY_LENGTH ? k.substring(0, MAX_KEY_LENGTH) : k;
    }

    public static final class Editor {
        private final com.jakewharton.disklrucache.DiskLruCache.Editor editor;

        private Editor(com.jakewharton.disklrucache.DiskLruCache.Editor editor) {
            this.editor = editor;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return editor.newOutputStream(index);
        }

        public void commit() throws IOException {
            editor.commit();
        }
    }

    public static final class Snapshot {
        private final com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot;

        private Snapshot(com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot) {
            this.snapshot = snapshot;
        }

        /**
         * The unbuffered stream of the value at index (a FileInputStream).
         */
        public InputStream getInputStream(int index) {
            return snapshot.getInputStream(index);
        }
    }
}
