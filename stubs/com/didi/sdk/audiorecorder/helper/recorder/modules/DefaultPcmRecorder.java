// Stand-in for the audio-recorder SDK's default PCM recorder (the SDK is not part of this project);
// RecorderFactory only creates it.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public class DefaultPcmRecorder implements PcmRecorder {
}
