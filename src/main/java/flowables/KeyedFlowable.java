package flowables;

import annotations.Nullable;

import reactive.Flowable;

/**
  * A Flowable that includes a key field.
  *
  * @param <K> the key type
  * @param <T> the value type
  */
public abstract class KeyedFlowable<K, T> extends Flowable<T> {
    /** The key. */
    public final K key;
    /**
     * Constructor.
     * @param key the key for this Flowable
     */
    public KeyedFlowable(@Nullable K key) {
        // The key may be null and cannot change, since the field is final.
        this.key = key;
    }

    /**
     * Returns the key of this Flowable.
     *
     * @return the key
     */
    public @Nullable
    K getKey() {
        return key;
    }
}
