/*
 * Adapts an Android MediaFormat to the TrackFormat interface, forwarding key lookups and
 * tolerating a null wrapped format.
 */
package media;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.os.Build;

public class FormatWrapper 
		implements TrackFormat {

	public final MediaFormat format;

	public FormatWrapper(
			MediaFormat trackFormat) {
		format = trackFormat;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String getString(String name) {
		// With no wrapped format, every key reads as null.
		return format == null ? null : format.getString(name);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public int getInteger(String name) {
		// With no wrapped format, every key reads as 0, which looks the same as a stored zero.
		return format == null ? 0 : format.getInteger(name);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder(128);
		// Uses the runtime class's full name, giving for example media.FormatWrapper{null} when no
		// format is held.
		builder.append(getClass().getName()).append('{');

		if (format != null) {
			builder.append(format.toString());
		} else {
			builder.append("null");
		}

		builder.append('}');

		return builder.toString();
	}
}
