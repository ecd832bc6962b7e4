package unnamed;

/** Maps an input to its result. */
public interface Validator {
    Object apply(Object input);
}
