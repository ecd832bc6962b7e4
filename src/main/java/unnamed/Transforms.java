package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Transforms {
    /** The items, each mapped by the function, in order. */
    public static <A, B> List<B> map(Iterable<A> items, Function<? super A, ? extends B> function) {
        List<B> mapped = new ArrayList<>();
        items.forEach(item -> mapped.add(function.apply(item)));
        return mapped;
    }
}
