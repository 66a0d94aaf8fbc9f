package com.didi.sdk.foundation.net.core.initconfig;

import java.util.Map;

/**
 * The app's request config: the params every request carries (see NetConstants.CommonParams).
 */
public interface INetRequestConfig {
  Map<String, Object> getCommonParams();
}
