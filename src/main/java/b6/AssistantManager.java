/*
 * Lazily created singleton. It picks one Assistant from the SPI loader by name and forwards start
 * and release to it. When no loaded assistant matched, both calls do nothing.
 */
package b6;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.business.AssistantCallback;
import com.didi.map.sdk.assistant.business.AssistantData;

import tz.SpiLoader;

public class AssistantManager {
    public static final String HAITUN = "haitun";
    public static final String DRIVER = "driver";
    public Assistant assistant;

    /**
     * The JVM initializes this holder class on the first getInstance call, so the SPI scan runs at
     * that point rather than when AssistantManager is loaded.
     */
    public static final class Holder{
        public static AssistantManager INSTANCE = new AssistantManager();
        public static AssistantManager getInstance(){
            return INSTANCE;
        }
    }

    public static AssistantManager getInstance(){
        return Holder.getInstance();
    }

    public AssistantManager(){

        Iterable<Assistant> list = SpiLoader.load(Assistant.class);
        // Each match overwrites the field, so if several loaded assistants are named haitun or
        // driver, the last one iterated is the one kept.
        for(Assistant assistant1 : list){

            if(assistant1 != null && (TextUtils.equals(HAITUN,assistant1.getName())
                    ||TextUtils.equals(DRIVER,assistant1.getName()))){
                assistant = assistant1;
            }
        }

    }

    public void start(AssistantCallback assistantCallback, AssistantData assistantData){

        if(assistant != null){
            assistant.start(assistantCallback,assistantData);
        }

    }

    public void release(){
        if(assistant != null){
            assistant.release();
        }
    }
}
