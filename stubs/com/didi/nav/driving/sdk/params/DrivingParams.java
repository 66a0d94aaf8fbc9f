// Stand-in for the self-driving SDK's parameters (the SDK is not part of this project): the signed-in
// driver the host hands it; empty until the host sets them.
package com.didi.nav.driving.sdk.params;

public class DrivingParams {
    private static final DrivingParams INSTANCE = new DrivingParams();

    public final UserInfo userInfo = new UserInfo();
    public String driverId = "";

    public static DrivingParams getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getDriverId() {
        return driverId;
    }

    public static class UserInfo {
        public String userId = "";

        public String getUserId() {
            return userId;
        }
    }
}
