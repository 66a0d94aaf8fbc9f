// Stand-in for the voice-assistant SDK's start data (the SDK is not part of this project):
// AssistantManager hands it on to the assistant plug-in it loaded.
package com.didi.map.sdk.assistant.business;

public class AssistantData {
}
