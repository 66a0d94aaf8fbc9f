/*
 * Event ID constants and a helper that reports one event by its ID through EventReporter.
 */
package tf;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

public class EventCodes {

    /**
     * Six-digit event IDs kept as strings; report passes them on unchanged.
     */
    public static final String EVENT_CODE_101001="101001";
    public static final String EVENT_CODE_101002="101002";
    public static final String EVENT_CODE_101010="101010";
    public static final String EVENT_CODE_101020="101020";
    public static final String EVENT_CODE_101021="101021";
    public static final String EVENT_CODE_101012="101012";
    public static final String EVENT_CODE_101022="101022";
    public static final String EVENT_CODE_101034="101034";
    public static final String EVENT_CODE_101042="101042";
    public static final String EVENT_CODE_101023="101023";
    public static final String EVENT_CODE_101013="101013";
    public static final String EVENT_CODE_101024="101024";
    public static final String EVENT_CODE_101036="101036";
    public static final String EVENT_CODE_101033="101033";
    public static final String EVENT_CODE_101030="101030";
    public static final String EVENT_CODE_101051="101051";
    public static final String EVENT_CODE_101032="101032";
    public static final String EVENT_CODE_101040="101040";
    public static final String EVENT_CODE_101041="101041";
    public static final String EVENT_CODE_101037="101037";



    /**
     * Each call builds a new one-entry map with key "eventid" set to the given ID and hands it to
     * EventReporter; nothing else is added, and a null ID is stored in the map as is.
     */
    public static void report(String eventId){
        Map<String, Object> params=new HashMap<>();
        params.put("eventid", eventId);
        EventReporter.report(params);
    }

}
