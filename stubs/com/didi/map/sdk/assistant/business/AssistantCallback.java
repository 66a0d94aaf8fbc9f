// Stand-in for the voice-assistant SDK's callback type (the SDK is not part of this project):
// AssistantManager hands it on to the assistant plug-in it loaded.
package com.didi.map.sdk.assistant.business;

public interface AssistantCallback {
}
