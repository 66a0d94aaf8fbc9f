package selvoza;

public final class BuildConfig {
    public static final String adapterPackage = "com.didichuxing.saimageloader.glidev3adapter";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    @Deprecated
    public static final String legacyAdapterPackage = "com.didichuxing.saimageloader.glidev3adapter";
    public static final String suffix = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.8";
}
