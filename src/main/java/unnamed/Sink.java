/*
 * Appends each entry to a public list in call order; duplicates are kept as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects entries, in order. */
public final class Sink {
    public final List<Entry> entries = new ArrayList<>();

    public void add(Entry entry) {
        entries.add(entry);
    }
}
