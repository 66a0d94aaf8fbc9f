/*
 * Stores, for each string key, a list of PoiItem plus an optional extra object, wrapped together
 * in a StoreEntry. Writers drop null keys or items, and a single item is wrapped in a one-element
 * list. Readers return null on a null key, a missing entry, an index outside the list or an item
 * of the wrong type. The typed getters share getItemAt and filter its result with instanceof.
 */
package koom.store;

import androidx.annotation.Nullable;

import com.didi.common.map.model.hundredninenmadlu_2;
import poi.PoiItem;
import overlay.Overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KeyedStore {

    /**
     * A thread-safe map of keys to StoreEntry objects
     */
    public Map<String, StoreEntry> items;

    public KeyedStore() {
        // ConcurrentHashMap rejects null keys and values, which is why the methods check the key
        // before touching the map.
        items = new ConcurrentHashMap<>();
    }

    public void putItems(String key, List<PoiItem> value, Object valueM) {
        // A null or empty list is ignored, so an existing entry under the key stays unchanged
        // rather than being cleared.
        if (key == null || value == null || value.isEmpty()) {
            return;
        }
        // This replaces any earlier entry and keeps the caller's list itself, so later changes to
        // that list show up here.
        items.put(key, new StoreEntry(value, valueM));
    }

    public void putItemWithoutValue(String key, PoiItem value) {
        putItem(key, value, null);
    }

    public void putItem(String key, PoiItem value, Object valueM) {
        if (key == null || value == null) {
            return;
        }
        List<PoiItem> list = new ArrayList<>(1);
        list.add(value);
        items.put(key, new StoreEntry(list, valueM));
    }

    public PoiItem getItem(String key) {
        return getItemAt(key, 0);
    }

    /**
     * @return 如果取不到或不是hundredninenmadlu_2类型，则返回null
     */
    public hundredninenmadlu_2 getTypedItem(String key) {
        PoiItem item = getItem(key);
        // instanceof is false for null, so a missing item and a mismatched type both give null.
        if (item instanceof hundredninenmadlu_2) {
            return (hundredninenmadlu_2) item;
        }
        return null;
    }

    /**
     * @return 如果取不到或不是Overlay类型，则返回null
     */
    public Overlay getSecondaryItem(String key) {

        PoiItem item = getItem(key);
        if (item instanceof Overlay) {
            return (Overlay) item;
        }
        return null;
    }

    @Nullable
    public PoiItem getItemAt(String key, int index) {
        if (key == null) {
            return null;
        }
        StoreEntry entry = items.get(key);
        PoiItem item = null;
        if (entry != null && entry.items != null && !entry.items.isEmpty()) {
            int size = entry.items.size();
            // Example: with two items, index 1 returns the second item, while index 2 or -1 skips
            // this branch and returns null.
            if (index >= 0 && index < size) {
                item = entry.items.get(index);
            }
        }
        return item;
    }

    /**
     * @return 如果取不到或不是hundredninenmadlu_2类型，则返回null
     */
    public hundredninenmadlu_2 getTypedItemAt(String key, int index) {
        PoiItem item = getItemAt(key, index);
        if (item instanceof hundredninenmadlu_2) {
            return (hundredninenmadlu_2) item;
        }
        return null;
    }

    /**
     * @return 如果取不到或不是Overlay类型，则返回null
     */
    public Overlay getSecondaryItemAt(String key, int index) {
        PoiItem item = getItemAt(key, index);
        if (item instanceof Overlay) {
            return (Overlay) item;
        }
        return null;
    }

    public List<PoiItem> getItems(String key) {
        List<PoiItem> item = null;
        if (key != null) {
            StoreEntry entry = items.get(key);
            // An entry with an empty list reads the same as no entry, which is null.
            if (entry != null && entry.items != null && !entry.items.isEmpty()) {
                item = entry.items;
            }
        }
        return item;
    }

    public StoreEntry getEntry(String key) {
        if (key != null)
            return items.get(key);
        return null;
    }

    public Object getValue(String key) {
        if (key != null) {
            StoreEntry entry = items.get(key);
            // Null here can mean a missing key or an entry stored through putItemWithoutValue.
            if (entry != null)
                return entry.value;
        }
        return null;
    }

    public void clear() {
        items.clear();
    }

    public void remove(String key) {
        if (key != null) {
            items.remove(key);
        }
    }

    public int size() {
        return items.size();
    }

    public boolean containsKey(String key) {
        return key != null && items.containsKey(key);
    }

    /**
     * @return 返回items key的集合
     */
    public Set<String> keys() {
        // This returns the map's live key view, not a copy, so removing a key from it removes that
        // entry.
        return items.keySet();
    }

    /**
     * @return 返回内容的浅克隆
     */
    public Map<String, StoreEntry> snapshot() {
        // The entries are shared with the store, so changing an entry's list through the snapshot
        // changes the stored data.
        return new HashMap<>(items);
    }

}
