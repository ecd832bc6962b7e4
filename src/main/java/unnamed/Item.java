package unnamed;

/** An item of a list. */
public final class Item {
}
