package unnamed;

/** A component made for a context. */
public interface ContextComponent {
}
