// Stand-in for the navigation engine's result type (the engine is not part of this project); the
// files built here only name the type.
package com.didi.hawiinav.core.engine.car;

public class CarEngineResult {
    public static class Params {
    }
}
