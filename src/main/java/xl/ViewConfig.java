/*
 * Build settings for the view library, inlined as compile-time constants into any code that reads
 * them.
 */
package xl;

/**
 * This class defines view configurations
 */
public final class ViewConfig {

	public static final boolean DEBUG = false;

	public static final String FLAVOR = "hh";

	public static final String BUILD_TYPE = "release";

	public static final String MODULE = "kf";

	public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.business.view";
}
