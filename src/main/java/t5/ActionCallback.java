/*
 * Callback interface through which an ActionResult is delivered to its implementer.
 */
package t5;

import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionCallback {
    void onActionResult(ActionResult actionResult);
}
