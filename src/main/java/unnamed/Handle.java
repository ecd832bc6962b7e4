package unnamed;

/** The handle of a key type. */
public interface Handle {
}
