/*
 * Compile-time build constants: version name and code, build type, a false debug flag, an empty
 * flavor, and one protobuf package string held in two fields, one of them deprecated.
 */
package tj0;

// 关于 BuildConfig 类的声明
public final class BuildInfo {

    /**
     * 版本名称与编译
     */
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";

    //protobuff
    @Deprecated
    public static final String PROTO_PACKAGE = "sctx.sdk.map.didi.com.proto";

    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PROTO_NAME = "sctx.sdk.map.didi.com.proto";
    public static final int VERSION_CODE = 1;
}
