/*
 * Returns the value of each map entry it is applied to and drops the key; type is set once at
 * construction.
 */
package unnamed;

import java.util.Map;
import java.util.function.Function;

/** Maps a cache entry to its value. */
public final class EntryMapper implements Function<Map.Entry<?, ?>, Object> {
    public final int type;

    public EntryMapper(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Map.Entry<?, ?> entry) {
        return entry.getValue();
    }
}
