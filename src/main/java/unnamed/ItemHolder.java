/*
 * Holds a single Item, set once at construction and kept in a public final field.
 */
package unnamed;

/** Holds one item. */
public final class ItemHolder {
    public final Item item;

    public ItemHolder(Item item) {
        this.item = item;
    }
}
