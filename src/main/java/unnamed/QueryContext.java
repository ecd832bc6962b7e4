package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** A query's context: ensureReady fills its cache from the loader, once. */
public final class QueryContext {
    public final Cache cache = new Cache();
    private final Supplier<Map<?, ?>> loader;
    private boolean ready;

    public QueryContext(Supplier<Map<?, ?>> loader) {
        this.loader = loader;
    }

    public void ensureReady() {
        if (!ready) {
            cache.values.addAll(loader.get().entrySet());
            ready = true;
        }
    }

    /** The cached entries of the query's result. */
    public static final class Cache {
        public final List<Map.Entry<?, ?>> values = new ArrayList<>();
    }
}
