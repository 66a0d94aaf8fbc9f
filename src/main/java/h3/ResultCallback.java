/*
 * Single-method callback through which a CarEngineResult.Params value is handed to the
 * implementer.
 */
package h3;

import com.didi.hawiinav.core.engine.car.CarEngineResult;

public interface ResultCallback {
    void onResult(CarEngineResult.Params params);
}
