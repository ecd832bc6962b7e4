package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value whose version grows with each set. observeForever gives the current value, if any, and
 * each new one; onActive runs for the first observer, onInactive when the last one goes.
 */
public class LiveData<T> {
    private final List<Observer<? super T>> observers = new ArrayList<>();
    private int version = -1;
    private T value;

    public int getVersion() {
        return version;
    }

    public void setValue(T value) {
        this.value = value;
        version++;
        for (Observer<? super T> observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void observeForever(Observer<? super T> observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        if (version >= 0) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            onInactive();
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
