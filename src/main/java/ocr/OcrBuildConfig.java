/*
 * Fixed settings for a release, non-debug build, all compile-time constants that javac inlines at
 * their use sites.
 */
package ocr;

public final class OcrBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didichuxing.security.ocr";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.9.3";

    public static final String BUILD_CHANNEL = "example";

}
