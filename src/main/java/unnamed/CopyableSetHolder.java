/*
 * Gives subclasses a public HashSet and requires a clone returning this type.
 */
package unnamed;

import java.util.HashSet;

public abstract class CopyableSetHolder<C> {

    public final HashSet items = new HashSet<>();

    @Override
    public abstract CopyableSetHolder<C> clone();
}
