package unnamed;

public final class Pipeline {
    /** One step of a pipeline. */
    public interface Step {
        Object apply(Object input);
    }
}
