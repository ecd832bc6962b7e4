package unnamed;

import java.util.Iterator;
import java.util.function.Function;

public final class Transforms {
    /** A view of the items, each mapped by the function when it is read. */
    public static <A, B> Iterable<B> map(Iterable<A> items, Function<? super A, ? extends B> function) {
        return () -> new Iterator<B>() {
            private final Iterator<A> it = items.iterator();

            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public B next() {
                return function.apply(it.next());
            }
        };
    }
}
