/*
 * Declares key-based string and integer lookups on a track format, with common key names.
 */
package media;

public interface TrackFormat {
	public static final String KEY_MIME = "mime";
	public static final String KEY_WIDTH = "width";
	public static final String KEY_HEIGHT = "height";

	public String getString(String name);

	public int getInteger(String name);
}
