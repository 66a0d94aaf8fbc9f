/*
 * Holds one key's item list and an optional extra value; isEmpty treats a null list as empty.
 */
package koom.store;

import poi.PoiItem;

import java.util.List;

public class StoreEntry {

    public List<PoiItem> items;
    public Object value;

    public StoreEntry(List<PoiItem> items, Object value) {
        this.items = items;
        this.value = value;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

}
