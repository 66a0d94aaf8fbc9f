// Stand-in for the driving-recorder SDK's response base type (the SDK is not served).
package com.didi.drivingrecorder.net.http;

public class BaseResponse {
}
