// Stand-in for the navigation engine's car settings (the engine is not part of this project); the
// files built here only name the type.
package com.didi.hawiinav.core.engine.car;

public class CarConfig {
}
