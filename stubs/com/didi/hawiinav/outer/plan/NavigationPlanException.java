// Stand-in for the navigation SDK's route-plan error (the SDK is not part of this project).
package com.didi.hawiinav.outer.plan;

public class NavigationPlanException extends Exception {
}
