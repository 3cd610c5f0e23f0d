// Stand-in for the mediator LiveData: a settable value that can forward the values of source LiveData.
package androidx.lifecycle;

import java.util.HashMap;

public class MediatorLiveData<T> extends LiveData<T> {
    /** Sources by their LiveData. */
    public final HashMap<LiveData, Source> mSources = new HashMap<>();

    /** A source: observes its LiveData and hands each value to the observer. */
    public static class Source<V> implements Observer<V> {
        public final LiveData<V> mLiveData;
        public final Observer<? super V> mObserver;

        public Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.mLiveData = liveData;
            this.mObserver = observer;
        }

        @Override
        public void onChanged(V value) {
            mObserver.onChanged(value);
        }
    }

    @Override
    public void onActive() {
        for (Source source : mSources.values()) {
            source.mLiveData.observeForever(source);
        }
    }

    @Override
    public void onInactive() {
        for (Source source : mSources.values()) {
            source.mLiveData.removeObserver(source);
        }
    }
}
