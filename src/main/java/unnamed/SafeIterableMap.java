/*
 * Keeps key-value pairs in insertion order and lets callers iterate while the map changes.
 * putIfAbsent writes straight into a LinkedHashMap. Each iterator call first copies the current
 * entries into a list, so later puts neither show up in nor disturb an iteration already under
 * way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** An insertion-ordered map whose iterator walks a snapshot, so the map may change meanwhile. */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Map<K, V> map = new LinkedHashMap<>();

    /**
     * Returns the value already held for the key, or null when nothing was stored before and the
     * new value went in.
     */
    public V putIfAbsent(K key, V value) {
        return map.putIfAbsent(key, value);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The copy is taken when the iterator is created, so an entry added afterwards is seen
        // only by the next iterator.
        return new EntryIterator<>(new ArrayList<>(map.entrySet()).iterator());
    }

    public static final class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        private final Iterator<Map.Entry<K, V>> entries;

        EntryIterator(Iterator<Map.Entry<K, V>> entries) {
            this.entries = entries;
        }

        @Override
        public boolean hasNext() {
            return entries.hasNext();
        }

        @Override
        public Map.Entry<K, V> next() {
            return entries.next();
        }
    }
}
