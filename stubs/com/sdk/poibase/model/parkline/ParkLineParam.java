// Stand-in for the POI SDK's park-line request parameters (the SDK is not part of this project);
// the files built here only name the type.
package com.sdk.poibase.model.parkline;

public class ParkLineParam {
}
