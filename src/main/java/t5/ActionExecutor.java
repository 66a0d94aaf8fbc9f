/*
 * Runs the action described by an ActionResult, returning an ActionExecResult.
 */
package t5;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

public interface ActionExecutor {
    public ActionExecResult execute(ActionResult actionResult);
}
