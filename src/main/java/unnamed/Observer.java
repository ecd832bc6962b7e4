package unnamed;

/** Told of each new value. */
public interface Observer<T> {
    void onChanged(T value);
}
