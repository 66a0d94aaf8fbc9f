/*
 * Holds a transaction's data: a concurrent value map, a key list and tag and id sets. clear
 * empties all four and logs instead of throwing if that fails, and isEmpty reports true as soon as
 * any single collection is empty.
 */
package transaction;

import common.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TransactionInfo {

    /**
     * ConcurrentHashMap rejects null keys and null values, unlike the other three collections.
     */
    public ConcurrentHashMap<String,Object> values;
    /**
     * A list, so keys may repeat and keep insertion order, whereas tags and ids drop duplicates.
     */
    public List<String> keys;
    public Set<String> tags;
    public Set<String> ids ;

    public TransactionInfo(){
        values = new ConcurrentHashMap<>();
        keys = new ArrayList<>();
        tags = new HashSet<>();
        ids = new HashSet<>();
    }
    
    public void clear(){
        // Any Throwable, errors included, is logged with a fixed message and not rethrown, so
        // callers never see a failure here.
        try{
            if(values!=null){
                values.clear();
            }
            if(keys!=null){
                keys.clear();
            }
            if(tags!=null){
                tags.clear();
            }
            if(ids!=null){
                ids.clear();
            }
        } catch (Throwable throwable) {
            Logger.error("TransactionInfo clear fail");
        }
    }
    
    public boolean isEmpty(){
        // Uses OR: with two values, two keys, one tag and no ids, this returns true.
        return values.isEmpty() || keys.isEmpty() || tags.isEmpty() || ids.isEmpty();
    }
}
