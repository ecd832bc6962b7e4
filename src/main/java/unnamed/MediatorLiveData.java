/*
 * LiveData that listens to other LiveData sources only while it is active. Activation registers
 * each source's MediatorSource as a permanent observer of that source, and deactivation removes
 * them again. Each MediatorSource forwards a change to its own observer only when the source's
 * version has moved, so a value it already reported is not passed on twice.
 */
package unnamed;

import java.util.Map;

public class MediatorLiveData<T> extends LiveData<T> {
    /**
     * Keyed by source LiveData; each value holds the wrapper that observes that source.
     */
    public final SafeIterableMap<LiveData<?>, MediatorLiveData.MediatorSource<?>> sources = new SafeIterableMap<>();

    public static final class MediatorSource<V> implements Observer<V> {
        /**
         * Starts at -1, so the first call forwards unless the source's version is also -1.
         */
        public int version = -1;
        public final LiveData<V> liveData;
        public final Observer observer;

        public MediatorSource(LiveData liveData, Observer observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override
        public final void onChanged(V v) {
            // If the source redelivers a value it already reported, the versions match and the
            // call is dropped.
            if (this.version != this.liveData.getVersion()) {
                this.version = this.liveData.getVersion();
                this.observer.onChanged(v);
            }
        }
    }

    @Override
    public final void onActive() {
        // Registration happens here rather than at insertion, so sources are observed only while
        // this LiveData is active.
        SafeIterableMap.EntryIterator it = (SafeIterableMap.EntryIterator) this.sources.iterator();
        while (it.hasNext()) {
            MediatorLiveData.MediatorSource mediatorSource = (MediatorLiveData.MediatorSource) ((Map.Entry) it.next()).getValue();
            mediatorSource.liveData.observeForever(mediatorSource);
        }
    }

    @Override
    public final void onInactive() {
        SafeIterableMap.EntryIterator it = (SafeIterableMap.EntryIterator) this.sources.iterator();
        while (it.hasNext()) {
            MediatorLiveData.MediatorSource mediatorSource = (MediatorLiveData.MediatorSource) ((Map.Entry) it.next()).getValue();
            mediatorSource.liveData.removeObserver(mediatorSource);
        }
    }
}
