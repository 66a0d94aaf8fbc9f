/*
 * Compile-time constants for this build: release type, application id, debug off, empty flavor,
 * version name and version code.
 */
package r7;

public final class BuildInfo {


    public static final String buildType = "release";

    public static final String applicationId = "com.example.nav.driving.sdk.driverprovider";

    public static final boolean debug = false;

    public static final String flavor = "";

    public static final String versionName = "1.0";

    public static final int versionCode = 1;
}
