package unnamed;

/** Takes values for its callback. */
public final class Consumer<T> {
    public final Callback callback;

    public Consumer(Callback callback) {
        this.callback = callback;
    }

    /** The receiver of a consumer's values. */
    public interface Callback {
    }
}
