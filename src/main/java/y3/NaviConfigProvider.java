/*
 * Supplies the setup that NaviEnvironment reads: isValid backs its isReady, getSdkConfig (which
 * returns a LocationProvider) feeds createParams, and getCarConfig is passed through.
 */
package y3;

import com.didi.hawiinav.core.engine.car.CarConfig;

import provider.LocationProvider;

/**
 * 配置管理，提供SdkConfig和CarConfig
 */
public interface NaviConfigProvider {

    boolean isValid();
    LocationProvider getSdkConfig();

    CarConfig getCarConfig();

}
