// Stand-in for the audio-recorder SDK's PCM recorder type (the SDK is not part of this project).
package com.didi.sdk.audiorecorder.helper.recorder.modules;

public interface PcmRecorder {
}
