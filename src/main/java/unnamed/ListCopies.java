package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCopies {
    /** An unmodifiable copy of the items, in order. */
    public static <T> List<T> copyOf(Iterable<T> items) {
        List<T> copy = new ArrayList<>();
        items.forEach(copy::add);
        return Collections.unmodifiableList(copy);
    }
}
