/*
 * Pairs a Key with a Value. The constructor is private, so create is the only way to build an
 * Entry.
 */
package unnamed;

/** A key-value entry. */
public final class Entry {
    public final Key key;
    public final Value value;

    private Entry(Key key, Value value) {
        this.key = key;
        this.value = value;
    }

    public static Entry create(Key key, Value value) {
        return new Entry(key, value);
    }

    public static final class Key {
    }

    public static final class Value {
    }
}
