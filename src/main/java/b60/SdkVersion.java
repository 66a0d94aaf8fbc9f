/*
 * Returns the SDK version as a fixed string literal.
 */
package b60;

public class SdkVersion {
    public static String getVersion() {
        return "10.3.7";
    }
}
