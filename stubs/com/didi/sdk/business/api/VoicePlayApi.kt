// Stand-in for the host's voice-play API types (the host program is not part of this project).
package com.didi.sdk.business.api

interface VoicePlayApi {
    /** The priority a voice is played at. */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Priority

    /** Handed to the host with each voice it plays. */
    interface Listener
}
