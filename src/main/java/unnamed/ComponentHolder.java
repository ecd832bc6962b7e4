/*
 * Keeps one component object, set at construction and returned as is by getComponent.
 */
package unnamed;

/** Holds a registered component. */
public final class ComponentHolder {
    private final Object component;

    public ComponentHolder(Object component) {
        this.component = component;
    }

    public Object getComponent() {
        return component;
    }
}
