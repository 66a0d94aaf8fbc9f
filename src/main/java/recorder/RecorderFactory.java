/*
 * Builds PCM recorders: each call returns a new DefaultPcmRecorder, and the passed config is never
 * read.
 */
package recorder;

import audio.RecorderConfig;
import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

public class RecorderFactory {

    public PcmRecorder createRecorder(RecorderConfig params) {
        return new DefaultPcmRecorder();
    }
}
