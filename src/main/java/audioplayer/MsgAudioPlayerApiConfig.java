/*
 * Holds build settings as compile-time constants, which Java inlines into any code reading them,
 * so changing one means recompiling those readers.
 */
package audioplayer;

/**
 * Config for module compilation and packaging
 */
public final class MsgAudioPlayerApiConfig {
    public static final boolean DEBUG = false;

    public static final String FLAVOR = "hh";

    public static final String BUILD_TYPE = "release";

    public static final String MODULE = "kf";

    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.foundation.msg_audio_player.api";
}
