// Stand-in for the map voice-assistant SDK's action execution result (the SDK is not part of this
// project): type only.
package com.didi.map.sdk.assistant.nav;

public class ActionExecResult {
}
