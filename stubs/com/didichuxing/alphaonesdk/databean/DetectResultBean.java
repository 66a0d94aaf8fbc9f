// Stand-in for the safety detection SDK's result model (the SDK is not part of this project).
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
