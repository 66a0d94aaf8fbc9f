// Stand-in for the security-tracker SDK's environment context (the SDK can't be had here): the
// gateway address and headers, handed in by the host that runs the tracker.
package com.didichuxing.tracklib;

import java.util.Map;

public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
