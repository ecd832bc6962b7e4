package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** A query's context: ensureReady fills its cache from the loader, once. */
public final class QueryContext {
    public final Cache cache = new Cache();
    private final Callable<Map<?, ?>> loader;
    private boolean ready;

    public QueryContext(Callable<Map<?, ?>> loader) {
        this.loader = loader;
    }

    public void ensureReady() {
        if (!ready) {
            try {
                cache.values.addAll(loader.call().entrySet());
            } catch (Exception e) {
                throw new IllegalStateException("Query cache could not be loaded", e);
            }
            ready = true;
        }
    }

    /** The cached entries of the query's result. */
    public static final class Cache {
        public final List<Map.Entry<?, ?>> values = new ArrayList<>();
    }
}
