package com.didi.sdk.foundation.net.core.initconfig;

/**
 * IDC (data-centre) routing config.
 */
public interface INetIDCConfig {
  boolean isEnabled();
}
