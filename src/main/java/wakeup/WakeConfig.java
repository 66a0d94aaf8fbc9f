/*
 * Collects wake-engine settings in a key-value map: named setters store the data path and
 * microphone flag under fixed keys, and put and putInt store arbitrary entries. Values therefore
 * mix String, Boolean and Integer objects in one raw HashMap.
 */
package wakeup;

import java.util.HashMap;

public class WakeConfig {

    public static final String CHANNEL_CONFIG = "channelConfig";
    public static final String USE_MIC = "useMic";
    public static final String DATA_PATH = "dataPath";

    public HashMap params;

    public WakeConfig(){
        params = new HashMap();
    }


    public void setDataPath(String dataPath){
        params.put(DATA_PATH, dataPath);
    }

    public void put(String key, String value){
        params.put(key, value);
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller show up in this
     * config.
     */
    public HashMap getParams(){
        return params;
    }

    public void setUseMic(boolean useMic){
        // Stored as a boxed Boolean under useMic, the same key WakeManager reads with optBoolean.
        params.put(USE_MIC, useMic);
    }

    public void putInt(String key, int value){
        params.put(key, value);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
