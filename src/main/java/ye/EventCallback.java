/*
 * Follows a session from start through voice start and end, recognition, result, stop and recorded
 * audio. Most events pass a trace id and an id, and extra data arrives as a map.
 */
package ye;

import java.util.Map;

public interface EventCallback {

    void onSessionStart(String traceId, String id);

    void onVoiceStart(String traceId, String id);

    void onVoiceEnd(String traceId, String id);

    void onRecognize(String traceId, String id);

    void onResult(String traceId, String id);

    void onExtra(Map<String, Object> extra);

    /**
     * Unlike the other events, onError takes no trace id, only the id with a code and a message.
     */
    void onError(String id, String code, String msg);

    void onStop(String traceId, String id);

    void onAudioRecorded(String traceId, String id);
}
