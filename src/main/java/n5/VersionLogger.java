package n5;

/**
 * Utility to log version information
 */
public class VersionLogger {

    public static void logVersionInfo() {
        // Log version info in format: v1:{SDK_VERSION} build_app_type:{APP_TYPE}
        String versionInfo = "v1:" + AppConfig.SDK_VERSION
                + " build_app_type:" + AppConfig.APP_TYPE;
        // With the current AppConfig values this logs "v1:0.0.557 build_app_type:driver" under the
        // tag V_INFO.
        logging.Logger.getInstance().log("V_INFO", versionInfo);
    }
}
